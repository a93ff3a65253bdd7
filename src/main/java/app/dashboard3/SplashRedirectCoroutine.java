/*
 * Coroutine body that sends the splash screen to the login screen. It starts LoginActivityv2,
 * forwarding the data URI of the intent that opened the splash, then finishes the splash and
 * completes with Unit. invoke builds a fresh instance through create and runs it at once. Nothing
 * in invokeSuspend suspends.
 */
package app.dashboard3;

import android.content.Intent;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.lanletra.recruiter.ui.SplashActivity;
import com.lanletra.recruiter.ui.loginv2.LoginActivityv2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashRedirectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashRedirectCoroutine(SplashActivity splashActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SplashRedirectCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashRedirectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any navigation happens.
        ResultKt.throwOnFailure(obj);
        int i = SplashActivity.zero;
        SplashActivity splashActivity = this.activity;
        Intent intent = new Intent(splashActivity, (Class<?>) LoginActivityv2.class);
        Uri data = splashActivity.getIntent().getData();
        // The URI is copied only when present. A splash opened without data leads to a login
        // intent without data, while a deep link reaches the login screen unchanged.
        if (data != null) {
            intent.setData(data);
        }
        splashActivity.startActivity(intent);
        // Finishing after the start removes the splash from the back stack.
        splashActivity.finish();
        return Unit.INSTANCE;
    }
}
