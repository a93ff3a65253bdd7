/*
 * Serves four-argument Compose item calls (scope, index or entry, composer, change flags) and
 * routes each to one of three bodies chosen by branch, each reading its data from captured. Branch
 * 0 draws one slide from a loaded state's slide list. Branch 1 shows an action screen wired to a
 * captured callback. Any other value draws a team member card from a captured list, skipping work
 * when the flags and composer allow. Each body returns Unit.
 */
package app.dispatch2

import app.common.UiUtils
import app.common2.WidgetHelper
import com.lanletra.recruiter.base.entities.gtm.GtmSlide
import com.lanletra.recruiter.base.entities.userdashboard.TeamMember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Composable item lambdas grouped into one class; [branch] selects the body
 * and [captured] holds the value it works on.
 */
class ComposeItemLambda(
    @JvmField val captured: Any?,
    @JvmField val branch: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNUSED_VARIABLE", "UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (branch) {
            // pager page showing one slide
            0 -> {
                val scope = p1 as M.y_2
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                (p4 as Number).toInt()
                // captured must be a GtmLoadedState here, or the cast throws ClassCastException.
                val slides = (captured as GtmLoadedState).data.slides
                // A null slide list, or a null entry at index, leaves the page empty.
                val slide = if (slides != null) slides[index] as GtmSlide? else null
                if (slide != null) {
                    UiUtils.GtmSlideContent(slide, composer, 0)
                }
                return Unit
            }
            // navigation destination; both actions use the same callback
            1 -> {
                val scope = p1 as x.e_2
                val entry = p2 as K3.r
                val composer = p3 as androidx.compose.runtime.Composer
                (p4 as Number).toInt()
                val callback = captured as Function0<Unit>
                UiUtils.GtmActionScreen(callback, callback, composer, 0)
                return Unit
            }
            // team member list item
            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val changed = (p4 as Number).toInt()
                var composerI = changed
                // Bits 0x30 say whether index changed. If the caller left both clear, the composer
                // is asked: 32 if it changed, 16 if not.
                if ((changed and 0x30) == 0) {
                    composerI = changed or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping requires bits 0x80 and 0x10 set and 0x01 clear. For example, changed =
                // 144 keeps its own bits and 144 & 0x91 = 144, so it skips if the composer is
                // skipping. With changed = 0, the result is 16 or 32, which never matches, so the
                // card is drawn.
                if ((composerI and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // captured must be a list with an element at index, or this throws.
                    WidgetHelper.TeamMemberCard(
                        androidx.compose.foundation.layout.d_2.n(Modifier, 240f),
                        (captured as List<*>)[index] as TeamMember,
                        composer,
                        6
                    )
                }
                return Unit
            }
        }
    }
}
