package app.notification.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The access request preview: the "get access" button with an action that opens nothing. */
@RunWith(AndroidJUnit4::class)
class ButtonPreviewsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun accessRequestPreviewShowsTheButtonAndItsPressOpensNothing() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { ButtonPreviews.emptyRowLambda.invoke(currentComposer, 0) }
        compose.onNodeWithText("Get access").performClick()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        controller.pause().stop().destroy()
    }
}
