/*
 * Coroutine body run for each phone number value. create makes a fresh instance holding the
 * fragment and the incoming value. invoke runs it at once with Unit. For a non-empty string it
 * logs LOGIN_PHONE_NUMBER_ENTERED with a single phone_no entry that puts "91" before the number.
 * Nothing is logged for null or empty input, and the body never suspends.
 */
package app.login;

import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2;

import app.ui.credits.CommonUtils;
import app.user.prefs.AnalyticsEvent;

import kotlin.collections.MapsKt;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final 
class SendPhoneOtpSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument; it must be a String or null.
     */
    public Object phoneNumber;
    public final LoginFragmentv2 fragment;

    public SendPhoneOtpSuspend(kotlin.coroutines.Continuation continuation2, LoginFragmentv2 loginFragmentv2) {
        super(2, continuation2);
        this.fragment = loginFragmentv2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        SendPhoneOtpSuspend sendPhoneOtpSuspend = new SendPhoneOtpSuspend(continuation2, this.fragment);
        sendPhoneOtpSuspend.phoneNumber = obj;
        return sendPhoneOtpSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each value in its own object.
        return ((SendPhoneOtpSuspend) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        String str = (String) this.phoneNumber;
        // Skips null and empty strings. A string holding only spaces still passes this check and
        // is logged.
        if (str != null && str.length() > 0) {
            AnalyticsEvent analyticsEvent = AnalyticsEvent.LOGIN_PHONE_NUMBER_ENTERED;
            // Prepends "91" to the raw text. For example "12345" becomes "9112345", and the result
            // is stored in a one-entry HashMap.
            HashMap map = MapsKt.hashMapOf(new Pair("phone_no", "91".concat(str)));
            CommonUtils.trackFragmentEvent(this.fragment, analyticsEvent, map);
        }
        return Unit.INSTANCE;
    }
}
