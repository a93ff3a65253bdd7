/*
 * Maps the screens' style requests onto the app's typography readers: each one-letter function
 * takes a Material 3 Typography and a Composer, ignores the composer, and returns one theme
 * extension (headingStyle, titleStyle, bodyBoldStyle, subtitleStyle, bodyStyle, captionStyle or
 * labelStyle) called on that typography. Several letters share one reader, so changing a reader
 * changes every letter that calls it. The result depends only on the typography passed in, not on
 * [a].
 */
package bb

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import theme.AppTypography
import theme.bodyBoldStyle
import theme.bodyStyle
import theme.captionStyle
import theme.headingStyle
import theme.labelStyle
import theme.subtitleStyle
import theme.titleStyle

/**
 * The app's named text styles read off the Material 3 typography, under their scrambled name:
 * each takes the typography the screen consumed and the composer, as the compiled-form code
 * calls them, and gives one of the app's styles (theme/Type.kt); [a] is the app's typography.
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object h_2 {
    /**
     * Callers may pass this in as t; no function here reads it itself.
     */
    @JvmField val a: Typography = AppTypography.theme

    // headings
    @JvmStatic fun R(t: Typography, composer: Composer): TextStyle = t.headingStyle()
    /**
     * Same result as R: both call headingStyle.
     */
    @JvmStatic fun E(t: Typography, composer: Composer): TextStyle = t.headingStyle()
    /**
     * L, K, N, O and S all return titleStyle of t, so they differ in name only.
     */
    @JvmStatic fun L(t: Typography, composer: Composer): TextStyle = t.titleStyle()
    @JvmStatic fun K(t: Typography, composer: Composer): TextStyle = t.titleStyle()
    @JvmStatic fun N(t: Typography, composer: Composer): TextStyle = t.titleStyle()
    @JvmStatic fun O(t: Typography, composer: Composer): TextStyle = t.titleStyle()
    @JvmStatic fun S(t: Typography, composer: Composer): TextStyle = t.titleStyle()

    // body
    @JvmStatic fun H(t: Typography, composer: Composer): TextStyle = t.bodyBoldStyle()
    /**
     * G, s and t all call subtitleStyle, so they give the same style though grouped apart.
     */
    @JvmStatic fun G(t: Typography, composer: Composer): TextStyle = t.subtitleStyle()
    /**
     * l, u, n, m, v and w return bodyStyle; H above is the only letter giving bodyBoldStyle.
     */
    @JvmStatic fun l(t: Typography, composer: Composer): TextStyle = t.bodyStyle()
    @JvmStatic fun u(t: Typography, composer: Composer): TextStyle = t.bodyStyle()
    @JvmStatic fun n(t: Typography, composer: Composer): TextStyle = t.bodyStyle()
    @JvmStatic fun m(t: Typography, composer: Composer): TextStyle = t.bodyStyle()
    @JvmStatic fun v(t: Typography, composer: Composer): TextStyle = t.bodyStyle()
    @JvmStatic fun w(t: Typography, composer: Composer): TextStyle = t.bodyStyle()
    @JvmStatic fun s(t: Typography, composer: Composer): TextStyle = t.subtitleStyle()
    @JvmStatic fun t(t: Typography, composer: Composer): TextStyle = t.subtitleStyle()

    // small
    @JvmStatic fun k(t: Typography, composer: Composer): TextStyle = t.captionStyle()
    /**
     * j, h and f return captionStyle, as k does.
     */
    @JvmStatic fun j(t: Typography, composer: Composer): TextStyle = t.captionStyle()
    @JvmStatic fun h(t: Typography, composer: Composer): TextStyle = t.captionStyle()
    /**
     * b, d and e are the only letters returning labelStyle.
     */
    @JvmStatic fun b(t: Typography, composer: Composer): TextStyle = t.labelStyle()
    @JvmStatic fun d(t: Typography, composer: Composer): TextStyle = t.labelStyle()
    @JvmStatic fun e(t: Typography, composer: Composer): TextStyle = t.labelStyle()
    @JvmStatic fun f(t: Typography, composer: Composer): TextStyle = t.captionStyle()
}
