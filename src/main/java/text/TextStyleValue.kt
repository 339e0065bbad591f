/*
 * Adapts Compose's TextStyle.copy to a call with every parameter plus an int mask, so Java code
 * can leave chosen parameters unchanged by setting their bits. A parameter is taken from the
 * arguments when its bit is clear and from the style itself when its bit is set, and then all of
 * them go to the real copy in one call.
 */
@file:JvmName("TextStyleValue")

package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

/**
 * TextStyle.copy with the older parameter list and Kotlin's default mask, as NotificationTitleLambda
 * calls it: a set bit n keeps the style's own value for parameter n (0 is color, 17 textIndent).
 */
@JvmName("copy")
fun copy(
    style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit,
    baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?,
    background: Color, textDecoration: TextDecoration?, shadow: Shadow?, textAlign: TextAlign?,
    textDirection: TextDirection?, lineHeight: TextUnit, textIndent: TextIndent?, defaults: Int
): TextStyle {
    // Kotlin's infix and binds tighter than ==, so this tests whether bit n of defaults is clear.
    // With defaults 6 (bits 1 and 2 set), the style keeps its fontSize and fontWeight and takes
    // the passed color and every other argument.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // When its bit is clear, a null textAlign or textDirection becomes Unspecified rather than
    // being handed on as null. The other nullable parameters pass null straight through.
    return style.copy(
        color = if (given(0)) color else style.color,
        fontSize = if (given(1)) fontSize else style.fontSize,
        fontWeight = if (given(2)) fontWeight else style.fontWeight,
        fontStyle = if (given(3)) fontStyle else style.fontStyle,
        fontSynthesis = if (given(4)) fontSynthesis else style.fontSynthesis,
        fontFamily = if (given(5)) fontFamily else style.fontFamily,
        fontFeatureSettings = if (given(6)) fontFeatureSettings else style.fontFeatureSettings,
        letterSpacing = if (given(7)) letterSpacing else style.letterSpacing,
        baselineShift = if (given(8)) baselineShift else style.baselineShift,
        textGeometricTransform = if (given(9)) textGeometricTransform else style.textGeometricTransform,
        localeList = if (given(10)) localeList else style.localeList,
        background = if (given(11)) background else style.background,
        textDecoration = if (given(12)) textDecoration else style.textDecoration,
        shadow = if (given(13)) shadow else style.shadow,
        textAlign = if (given(14)) textAlign ?: TextAlign.Unspecified else style.textAlign,
        textDirection = if (given(15)) textDirection ?: TextDirection.Unspecified else style.textDirection,
        lineHeight = if (given(16)) lineHeight else style.lineHeight,
        textIndent = if (given(17)) textIndent else style.textIndent
    )
}
