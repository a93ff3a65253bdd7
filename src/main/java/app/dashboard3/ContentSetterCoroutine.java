/*
 * Coroutine body that replaces the dashboard's Compose content. It takes the activity's binding,
 * builds a DorraDexContent from the stored category, DorraDex, activity and UiActionInvoker, wraps
 * it in an n0.b_2 and sets it on the binding's composeView. create copies all four captured values
 * into a fresh instance with the new Continuation, and invoke runs that copy once with Unit. The
 * body never suspends, so it completes in the same call.
 */
package app.dashboard3;

import androidx.compose.ui.platform.ComposeView;

import binding.DashboardBinding;
import app.dashboard.DorraDexContent;
import app.dashboard.UiActionInvoker;

import com.lanletra.recruiter.base.entities.Category;
import com.lanletra.recruiter.data.entities.dashboard.DorraDex;
import com.lanletra.recruiter.ui.DashboardActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ContentSetterCoroutine extends SuspendLambda implements Function2 {
    public final UiActionInvoker contentState;
    public final Category category;
    public final DorraDex dorraDex;
    public final DashboardActivity activity;

    public ContentSetterCoroutine(DashboardActivity dashboardActivity, Category category, DorraDex dorraDex, UiActionInvoker uiActionInvoker, Continuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity;
        this.category = category;
        this.dorraDex = dorraDex;
        this.contentState = uiActionInvoker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the binding is touched.
        ResultKt.throwOnFailure(obj);
        DashboardBinding binding = this.activity.getBinding();
        UiActionInvoker uiActionInvoker = this.contentState;
        Category category = this.category;
        DorraDex dorraDex = this.dorraDex;
        DorraDexContent dorraDexApi = new DorraDexContent(category, dorraDex, this.activity, uiActionInvoker, 9);
        n0.b_2 content = new n0.b_2(dorraDexApi, 337894187, true);
        ((ComposeView) binding.composeView).setContent(content);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UiActionInvoker contentState = this.contentState;
        ContentSetterCoroutine continuation2 = new ContentSetterCoroutine(this.activity, this.category, this.dorraDex, contentState, continuation);
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContentSetterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
