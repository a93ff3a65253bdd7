package app.auth2;

import app.async.CoroutineLauncher;
import kotlinx.coroutines.Job;

import app.flow.FlowUtils;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

/**
 * Holds the OTP screen state as flows, plus at most one running countdown job in timerJob.
 */
public final class ResendTimerViewModel extends ViewModel {
   public Job timerJob;
   public final MutableStateFlow<Boolean> isSubmitting;
   public final MutableStateFlow<String> email;
   public final MutableStateFlow<String> errorMessage;
   public final MutableStateFlow<Boolean> isLoading;
   public final MutableStateFlow<Boolean> isSuccess;
   public final MutableStateFlow<Boolean> isSending;
   public final MutableStateFlow<Integer> resendCountdown;
   public final MutableStateFlow<Boolean> isError;
   public final MutableStateFlow<Boolean> isDone;
   // The e-mail OTP screen's state: the code typed, whether the code mail went out, and whether
   // the server refused the address.
   public final MutableStateFlow<String> otp;
   public final MutableStateFlow<Boolean> isOtpSent;
   public final MutableStateFlow<Boolean> emailError;

   public ResendTimerViewModel() {
      Boolean falseValue = Boolean.FALSE;
      this.isSubmitting = FlowUtils.createState(falseValue);
      this.email = FlowUtils.createState("");
      this.errorMessage = FlowUtils.createState(null);
      this.isLoading = FlowUtils.createState(falseValue);
      this.isSuccess = FlowUtils.createState(falseValue);
      this.isSending = FlowUtils.createState(falseValue);
      // The countdown starts at 30, the same value startResendTimer resets it to.
      this.resendCountdown = FlowUtils.createState(Integer.valueOf(30));
      this.isError = FlowUtils.createState(falseValue);
      this.isDone = FlowUtils.createState(falseValue);
      this.otp = FlowUtils.createState("");
      this.isOtpSent = FlowUtils.createState(falseValue);
      this.emailError = FlowUtils.createState(falseValue);
   }

   // The code the user submits; EmailOTPVerificationFragment verifies each non-blank code.
   public final Flow<String> getCanResend() {
      return this.otp;
   }

   // Watched by the fragment's second collector: the same submitted code.
   public final Flow<String> getIsVerificationSuccessful() {
      return this.otp;
   }

   // The resend countdown of the OTP screen.
   public final void startTimer() {
      startResendTimer();
   }

   // Cancels any running countdown and starts a new one from 30
   public final void startResendTimer() {
      // Only one countdown may run. The previous job is cancelled before timerJob is replaced, so
      // two timers never tick together.
      Job job = this.timerJob;
      if(job != null) {
         job.cancel(null);
      }

      Integer countdown = Integer.valueOf(30);
      MutableStateFlow resendCountdown = this.resendCountdown;
      resendCountdown.setValue(countdown);
      // Launched in viewModelScope, so the countdown is cancelled when the view model is cleared.
      this.timerJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, completion) -> CountdownCoroutineKt.countdownResend(this, completion), 3);
   }
}
