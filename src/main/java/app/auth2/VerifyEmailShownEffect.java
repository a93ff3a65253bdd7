/*
 * Logs the EOTP_VERIFY_EMAIL_SHOWN analytics event once, using the captured Context and a null
 * parameter argument. invoke builds a fresh instance tied to the supplied continuation through
 * create and runs invokeSuspend on it immediately. With no suspension point in the body, the call
 * logs the event and returns Unit without suspending.
 */
package app.auth2;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.credits.CommonUtils;
import app.user.prefs.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerifyEmailShownEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context $context;

   public VerifyEmailShownEffect(Context context, Continuation continuation) {
      super(2, continuation);
      this.$context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new VerifyEmailShownEffect(this.$context, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope is cast but otherwise unused; create receives it and discards it.
      return ((VerifyEmailShownEffect)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CommonUtils.logEvent(this.$context, AnalyticsEvent.EOTP_VERIFY_EMAIL_SHOWN, null);
      return Unit.INSTANCE;
   }
}
