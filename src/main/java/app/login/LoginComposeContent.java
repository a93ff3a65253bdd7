/*
 * Supplies the login fragment's Compose content in two layers. The outer layer, any kind other
 * than 0, wraps the inner layer in ComposeMarker.Wrap through n0.c_2.e with a fixed key. The inner
 * layer, kind 0, draws JobUiUtils.LoginScreen with the fragment's ScreenState and a callback kept
 * across recompositions. Both layers skip their work when the composer reports nothing changed.
 */
package app.login;

import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2;

import app.ui.common.ComposeMarker;
import app.ui.session.ScreenState;
import app.jobs.ui2.JobUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final 
class LoginComposeContent implements Function2 {
    public final int kind;
    public final LoginFragmentv2 fragment;
    public LoginComposeContent(LoginFragmentv2 loginFragmentv2, int i) {
        this.kind = i;
        this.fragment = loginFragmentv2;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The low two bits of the changed argument equal to 2, with skipping allowed,
                // means this group is skipped. For example 6 & 3 is 2, while 7 & 3 is 3 and forces
                // a rerun.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final LoginFragmentv2 loginFragmentv2 = this.fragment;
                    final ScreenState viewModel = loginFragmentv2.getViewModel();
                    // The replace group brackets the remember block so the stored callback stays
                    // in its own slot.
                    composer.startReplaceGroup(-897026791);
                    boolean i = composer.changedInstance(loginFragmentv2);
                    Object M = composer.rememberedValue();
                    // Reuse the remembered callback unless the fragment instance changed.
                    if (i || M == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Builds a LoginFragmentCallback of kind 2 for this fragment; it is
                        // created again only when the fragment instance changes.
                        M = new LoginFragmentCallback(loginFragmentv2, 2);
                        composer.updateRememberedValue(M);
                    }
                    Function1 function1 = (Function1) M;
                    composer.endReplaceGroup();
                    JobUiUtils.LoginScreen(viewModel, function1, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Wraps a kind-0 instance for the same fragment, so the outer layer always
                    // renders the inner login screen.
                    ComposeMarker.Wrap(n0.c_2.e(408993031, new LoginComposeContent(this.fragment, 0), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
