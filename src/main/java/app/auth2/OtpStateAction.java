/*
 * A no-argument action that updates a ResendTimerViewModel's flags, hides the keyboard, and then
 * calls the supplied onSuccess callback. Nonzero ids write isSending true, isError false and
 * isSuccess true before hiding the keyboard. Id 0 writes isError false, hides the keyboard, and
 * then writes isSuccess true. Flag writes go through compareAndSet against null, and both branches
 * end with onSuccess and return Unit.
 */
package app.auth2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.focus.FocusManager;
import app.keyboard.PreferenceUtils;
import app.platform.KeyboardControllerImpl;
import app.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtpStateAction implements Function0 {
   public final int $id;
   public final ResendTimerViewModel $viewModel;
   public final FocusManager $focusManager;
   public final SoftwareKeyboardController $keyboardController;
   public final Function0 $onSuccess;

   public OtpStateAction(ResendTimerViewModel viewModel, FocusManager focusManager, SoftwareKeyboardController keyboardController, Function0 onSuccess, int id) {
      this.$id = id;
      this.$viewModel = viewModel;
      this.$focusManager = focusManager;
      this.$keyboardController = keyboardController;
      this.$onSuccess = onSuccess;
   }

   @Override
   public final Object invoke() {
      if(this.$id != 0) {
         ResendTimerViewModel viewModel = this.$viewModel;
         MutableStateFlow isSending = viewModel.isSending;
         Boolean trueValue = Boolean.TRUE;
         isSending.compareAndSet(null, trueValue);
         Boolean falseValue = Boolean.FALSE;
         MutableStateFlow isError = viewModel.isError;
         isError.compareAndSet(null, falseValue);
         MutableStateFlow isSuccess = viewModel.isSuccess;
         isSuccess.compareAndSet(null, trueValue);
         // Passes the focus manager to PreferenceUtils.hideKeyboard, then hides the soft keyboard
         // through the controller when one is present.
         PreferenceUtils.hideKeyboard(this.$focusManager);
         SoftwareKeyboardController keyboardController = this.$keyboardController;
         // The controller may be null, in which case hide is skipped; a non-null controller must
         // be a KeyboardControllerImpl or the cast throws.
         if(keyboardController != null) {
            ((KeyboardControllerImpl)keyboardController).hide();
         }
         // onSuccess is called last, after the flag writes and keyboard hiding in this branch.
         this.$onSuccess.invoke();
         return Unit.INSTANCE;
      } else {
         ResendTimerViewModel viewModel = this.$viewModel;
         Boolean falseValue = Boolean.FALSE;
         MutableStateFlow isError = viewModel.isError;
         isError.compareAndSet(null, falseValue);
         PreferenceUtils.hideKeyboard(this.$focusManager);
         SoftwareKeyboardController keyboardController = this.$keyboardController;
         if(keyboardController != null) {
            ((KeyboardControllerImpl)keyboardController).hide();
         }
         Boolean trueValue = Boolean.TRUE;
         MutableStateFlow isSuccess = viewModel.isSuccess;
         isSuccess.compareAndSet(null, trueValue);
         this.$onSuccess.invoke();
         return Unit.INSTANCE;
      }
   }
}
