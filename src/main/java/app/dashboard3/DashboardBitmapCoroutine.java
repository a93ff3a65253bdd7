/*
 * Coroutine body, bound to a dashboard activity and a Compose view, that captures the view into a
 * bitmap and saves it. The coroutine's result is whatever saveBitmapToUri returns. create copies
 * the two captured references into a fresh instance for each continuation, and invoke builds that
 * instance and runs it at once with Unit. invokeSuspend does all the work in one pass and has no
 * suspension point, so it never returns the suspended marker.
 */
package app.dashboard3;

import android.graphics.Bitmap;

import androidx.compose.ui.platform.ComposeView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.text.CommonUtilsKt;
import com.lanletra.recruiter.ui.DashboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardActivity activity;
    public final ComposeView view;

    public DashboardBitmapCoroutine(DashboardActivity dashboardActivity, ComposeView composeView, Continuation continuation2) {
        super(2, continuation2);
        this.activity = dashboardActivity;
        this.view = composeView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DashboardBitmapCoroutine(this.activity, this.view, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DashboardBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any capture or
        // saving happens.
        ResultKt.throwOnFailure(obj);
        // The captured bitmap is handed straight to the save call together with the activity, with
        // no null check in between.
        Bitmap captureViewBitmap = CommonUtilsKt.captureViewBitmap(this.view);
        return CommonUtilsKt.saveBitmapToUri(this.activity, captureViewBitmap);
    }
}
