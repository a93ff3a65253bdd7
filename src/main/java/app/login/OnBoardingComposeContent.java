/*
 * Supplies the onboarding fragment's Compose content in two layers. Any kind other than 0 wraps a
 * kind-0 instance in ComposeMarker.Wrap through n0.c_2.e with a fixed key. Kind 0 renders
 * AppBannerComposable.AppBanner with a remembered ActionCallback bound to the fragment. Each layer
 * returns Unit and skips its body when the changed flags and the composer allow it.
 */
package app.login;

import app.actions.ActionCallback;
import app.banner.AppBannerComposable;

import com.lanletra.recruiter.ui.loginv2.OnBoardingFragmentv2;

import app.ui.common.ComposeMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final 
class OnBoardingComposeContent implements Function2 {
    public final int kind;
    public final OnBoardingFragmentv2 fragment;
    public OnBoardingComposeContent(OnBoardingFragmentv2 onBoardingFragmentv2, int i) {
        this.kind = i;
        this.fragment = onBoardingFragmentv2;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skips when the low two bits of the changed value are 2 and the composer is
                // skipping. For example 2 & 3 is 2 and skips, while 1 & 3 is 1 and renders.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(549238445);
                    final OnBoardingFragmentv2 onBoardingFragmentv2 = this.fragment;
                    boolean i = composer.changedInstance(onBoardingFragmentv2);
                    Object M = composer.rememberedValue();
                    // Reuse the remembered callback unless the fragment instance changed.
                    if (i || M == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Kind 9 of ActionCallback is stored in the slot and rebuilt only when
                        // changedInstance reports a different fragment.
                        M = new ActionCallback(onBoardingFragmentv2, 9);
                        composer.updateRememberedValue(M);
                    }
                    Function1 function1 = (Function1) M;
                    composer.endReplaceGroup();
                    // The banner receives the same callback object across recompositions as long
                    // as the fragment stays the same.
                    AppBannerComposable.AppBanner(function1, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Nests the kind-0 content for the same fragment inside the wrapper with
                    // changed flags of 48.
                    ComposeMarker.Wrap(n0.c_2.e(-545405827, new OnBoardingComposeContent(this.fragment, 0), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
