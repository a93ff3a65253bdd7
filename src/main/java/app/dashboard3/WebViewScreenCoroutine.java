/*
 * Coroutine body for a web-view dialog that closes the dialog and then, depending on the Screen it
 * was given, may open a follow-up on the hosting dashboard. PAYMENT_PLAN shows the payment plan
 * with TEAM as the action. GTM opens the one-time UIs activity. Any other screen only navigates
 * up. invoke builds a fresh instance through create and runs it at once, without suspending.
 */
package app.dashboard3;

import com.lanletra.recruiter.base.enums.Screen;
import com.lanletra.recruiter.ui.DashboardActivity;
import com.lanletra.recruiter.ui.WebViewDialogFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.navigation.fragment.NavHostFragment;
import lornetia.ui.BoostComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewScreenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebViewDialogFragment fragment;
    public final Screen screen;

    public WebViewScreenCoroutine(WebViewDialogFragment webViewDialogFragment, Screen screen, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = webViewDialogFragment;
        this.screen = screen;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new WebViewScreenCoroutine(this.fragment, this.screen, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewScreenCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Navigating up happens first and for every screen, so the dialog leaves the back stack
        // before the dashboard opens anything new.
        NavHostFragment.findNavController(this.fragment).navigateUp();
        if (this.screen == Screen.PAYMENT_PLAN) {
            // When no dashboard is found the lookup gives null and the follow-up is skipped,
            // leaving only the navigation up.
            DashboardActivity dashboardActivityOf = BoostComposables.dashboardActivityOf(this.fragment);
            if (dashboardActivityOf != null) {
                dashboardActivityOf.showPaymentPlan(app.premium.DashboardAction.TEAM);
            }
        }
        // The two checks are separate ifs, but a single Screen value can match at most one of
        // them.
        if (this.screen == Screen.GTM) {
            DashboardActivity dashboardActivityOf2 = BoostComposables.dashboardActivityOf(this.fragment);
            if (dashboardActivityOf2 != null) {
                dashboardActivityOf2.onOpenOneTimeUisActivity();
            }
        }
        return Unit.INSTANCE;
    }
}
