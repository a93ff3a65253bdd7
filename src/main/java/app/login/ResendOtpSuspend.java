/*
 * Coroutine body run when a resend result arrives. create copies the fragment into a new instance
 * and stores the incoming value. invoke runs that instance at once. If the value is Boolean true,
 * it logs LOGIN_OTP_RESENT and resubmits the phone number through the fragment.
 */
package app.login;

import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2;

import app.ui.credits.CommonUtils;
import app.user.prefs.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final 
class ResendOtpSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the first argument passed to create; it must be a Boolean or null.
     */
    public Object resent;
    public final LoginFragmentv2 fragment;

    public ResendOtpSuspend(kotlin.coroutines.Continuation continuation2, LoginFragmentv2 loginFragmentv2) {
        super(2, continuation2);
        this.fragment = loginFragmentv2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        ResendOtpSuspend resendOtpSuspend = new ResendOtpSuspend(continuation2, this.fragment);
        resendOtpSuspend.resent = obj;
        return resendOtpSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance, so the stored value of one run never leaks into another.
        return ((ResendOtpSuspend) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Boolean bool = (Boolean) this.resent;
        // null and false do nothing; a non-Boolean value throws ClassCastException at the cast
        // above.
        if (bool != null && bool.booleanValue()) {
            CommonUtils.trackFragmentEvent(this.fragment, AnalyticsEvent.LOGIN_OTP_RESENT, null);
            // Runs only after the analytics event has been logged.
            LoginFragmentv2.submitPhoneNumber(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
