/*
 * Supplies two composable bodies as function objects chosen by id. Id 0 passes the
 * login_background_animation drawable, with FillWidth scaling, to a single call. Any other id
 * builds a remembered progress getter over an animation state and passes both on. Each branch
 * reads the Composer from its second argument, ignores the other two and returns Unit. The
 * companion holds one shared instance per branch.
 */
package app.login

import androidx.compose.foundation.layout.FillElement
import com.lanletra.recruiter.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

class BackgroundAnimationContent(val id: Int) : (Any?, Any?, Any?) -> Any? {
    companion object {
        @JvmField
        val backgroundImage = BackgroundAnimationContent(0)

        @JvmField
        val backgroundAnimation = BackgroundAnimationContent(1)
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (id) {
            0 -> {
                // Both branches require the Composer as the second argument; any other type there
                // throws ClassCastException.
                val composer = arg2 as androidx.compose.runtime.Composer
                val modifier = jd.c_2.f(Modifier, 0.5f)
                F2.d_2.d(p8.b_2.K(R.drawable.login_background_animation, composer, 6), "Background Animation image", modifier, null, ContentScale.FillWidth, 0.0f, null, composer, 25008, 104)
                return Unit
            }
            else -> {
                val composer = arg2 as androidx.compose.runtime.Composer
                val compositionResult = r8.f_2.D(a5.o_2(), composer, 6)
                val animationState = app.util5.F_2.h(compositionResult.value as W4.i_2, composer)
                val alignment2: FillElement = androidx.compose.foundation.layout.d_2.c
                // The composition value must be a non-null W4.i_2 here, or this cast throws.
                val value = compositionResult.value as W4.i_2
                // remembered progress provider, recreated when the animation state changes
                composer.startReplaceGroup(-17327000)
                val changed = composer.changed(animationState)
                var remembered = composer.rememberedValue()
                // The getter is rebuilt only when animationState changed or the slot still holds
                // the Composer.Empty value. Otherwise recompositions reuse the stored lambda.
                if (changed || remembered === androidx.compose.runtime.Composer.Empty) {
                    remembered = FloatStateGetter(animationState, 0)
                    composer.updateRememberedValue(remembered)
                }
                // The group opened above is closed right after this line; it must stay paired with
                // startReplaceGroup so the remembered slot keeps its position across
                // recompositions.
                val progress = remembered as () -> Any?
                composer.endReplaceGroup()
                r4.t_2.g(value, progress, alignment2, false, null, null, false, composer, 384, 0, 65528)
                return Unit
            }
        }
    }
}
