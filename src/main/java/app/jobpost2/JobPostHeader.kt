/*
 * Draws the banner row's content: a leading icon whose drawable id comes from the holder's a
 * field, then a sentence naming the posting type and how many posts of that type remain. The
 * caller's flag decides between paid and free, and both the wording and the count shown follow
 * that flag. The whole body is skipped when the composer reports that nothing changed.
 */
package app.jobpost2

import I.W
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.G_2
import androidx.compose.ui.Modifier
import theme.AppTypography as AppTextStyles
class JobPostHeader(
    @JvmField val isPostingAsPaidJob: G_2,
    @JvmField val isJobPostPossible: Boolean,
    @JvmField val paidJobPostsLeft: Int,
    @JvmField val freeJobPostsLeft: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as W
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // Skips recomposition when the changed bits masked with 0x11 equal 16 and the composer
        // permits skipping; otherwise the icon and the text are emitted again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Padding modifier with 10f in one of its four positions, applied to the icon.
            val paddingValues: Modifier = androidx.compose.foundation.layout.a_2.q(Modifier, 0.0F, 0.0F, 10f, 0.0F, 11)
            // The holder's a value is resolved through p8.b_2.K and drawn with the label "Icon"
            // and the padding above.
            F2.d_2.d(
                p8.b_2.K(isPostingAsPaidJob.a, composer, 0),
                "Icon",
                paddingValues,
                null,
                null,
                0.0F,
                null,
                composer,
                432,
                120
            )
            // The group brackets the two typography reads made while the string is built.
            composer.startReplaceGroup(-661886461)
            // Builds styled text with the regular style for the whole sentence and the emphasis
            // style only on the posting type. Example: flag true and paid 2 give "You are now
            // posting a paid job (2 left)", with "paid job " emphasised.
            val builder = androidx.compose.ui.text.AnnotatedString.Builder()
            val typography: ProvidableCompositionLocal<*> = Z1_2.b
            builder.pushStyle(AppTextStyles.regularTextStyle(composer.consume(typography) as Typography, composer).a)
            builder.append("You are now posting a ")
            builder.pushStyle(AppTextStyles.emphasisTextStyle(composer.consume(typography) as Typography, composer).a)
            if (isJobPostPossible) {
                builder.append("paid job ")
            } else {
                builder.append("free job ")
            }
            // Pops only the emphasis style, so the count that follows falls back to the regular
            // style.
            builder.pop()
            // The count follows the same flag as the wording, so the paid wording never shows the
            // free count.
            val postsLeft = if (isJobPostPossible) paidJobPostsLeft else freeJobPostsLeft
            builder.append("($postsLeft left)")
            val annotatedString = builder.toAnnotatedString()
            composer.endReplaceGroup()
            X1_2.c(
                annotatedString,
                null,
                0L,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                null,
                composer,
                0,
                0,
                262142
            )
        }
        return Unit
    }
}
