/*
 * Coroutine body that receives a nullable Boolean and calls EmailOTPVerificationFragment.submitOtp
 * on the held fragment when that value is true. create stores the incoming value in flag on a
 * fresh instance. invoke then runs invokeSuspend at once, so each value gets its own instance and
 * the body never suspends.
 */
package app.postjob.ui;

import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmailOtpVerifiedContinuation extends SuspendLambda implements Function2 {
    /**
     * Value passed to create. It is read as a Boolean, so any other type fails the cast in
     * invokeSuspend.
     */
    public Object flag;
    public final EmailOTPVerificationFragment fragment;

    public EmailOtpVerifiedContinuation(EmailOTPVerificationFragment emailOTPVerificationFragment, Continuation completion) {
        super(2, completion);
        this.fragment = emailOTPVerificationFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        EmailOtpVerifiedContinuation continuation = new EmailOtpVerifiedContinuation(this.fragment, completion);
        continuation.flag = value;
        return continuation;
    }

    public final Object invoke(Object value, Object completion) {
        return ((EmailOtpVerifiedContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed result is rethrown before the flag is examined.
        ResultKt.throwOnFailure(result);
        // Only an emitted true triggers the submit; null and false are ignored
        Boolean bool = (Boolean) this.flag;
        if (bool != null && bool.booleanValue()) {
            EmailOTPVerificationFragment.submitOtp(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
