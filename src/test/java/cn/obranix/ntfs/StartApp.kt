/*
 * Prints the launched screen rather than asserting anything, so its single test fails only if
 * launching or the semantics query throws.
 */
package cn.obranix.ntfs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.obranix.ntfs.ui.pages.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The start (not part of the test suite): Robolectric creates App and launches MainActivity, then this
 * prints what the screen shows, its texts and content descriptions. Run after the build with
 * `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(AndroidJUnit4::class)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // setup() takes the activity through create, start and resume; the empty compose rule
        // launches nothing itself and finds the content this sets.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Lets pending composition settle before the tree is read.
        compose.waitForIdle()
        val shown = SemanticsMatcher.keyIsDefined(SemanticsProperties.Text) or
            SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)
        println("== The screen of MainActivity ==")
        // The unmerged tree lists each text on its own node instead of merging it into a clickable
        // parent.
        for (node in compose.onAllNodes(shown, useUnmergedTree = true).fetchSemanticsNodes()) {
            // A node matched only by its description has no Text, so the empty default prints
            // nothing here.
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.forEach { println("text: $it") }
            node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.forEach { println("description: $it") }
        }
    }
}
