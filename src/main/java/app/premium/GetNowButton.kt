/*
 * Draws the fixed "Get Now" label as the content slot of a button. The text style comes from the
 * Material typography read from the composition, with colour bb.b_2.g. The companion holds two
 * shared instances, so callers can pass one of them instead of creating a new lambda.
 */
package app.premium

import I.t0_2
import androidx.compose.material.Typography
import b0.I1_2
import b0.y1_2
import b1.N_2

/** Content of the "Get Now" button; both kinds render the same label. */
class GetNowButton(@JvmField val kind: Int) : (t0_2, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(buttonScope: t0_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Composition is skipped only when the changed flags masked by 0x11 equal 16 and
                // the composer allows skipping. Any other flag value draws the text again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y1_2.b("Get Now", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(fb.d_2.k(composer.consume(I1_2.a) as Typography, composer), bb.b_2.g, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 6, 0, 65534)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y1_2.b("Get Now", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, N_2.a(fb.d_2.k(composer.consume(I1_2.a) as Typography, composer), bb.b_2.g, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 6, 0, 65534)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CONTENT_DEFAULT = GetNowButton(0)
        @JvmField
        val CONTENT_ALT = GetNowButton(1)
    }
}
