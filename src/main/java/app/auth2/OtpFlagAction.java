/*
 * A no-argument action bound to a ResendTimerViewModel. Id 0 writes true and then false to isDone,
 * and any other id writes false to isLoading, each through compareAndSet against null. It always
 * returns Unit.
 */
package app.auth2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtpFlagAction implements Function0 {
   public final int $id;
   public final ResendTimerViewModel $viewModel;

   public OtpFlagAction(ResendTimerViewModel viewModel, int id) {
      this.$id = id;
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      if(this.$id != 0) {
         ResendTimerViewModel viewModel = this.$viewModel;
         Boolean falseValue = Boolean.FALSE;
         MutableStateFlow isLoading = viewModel.isLoading;
         isLoading.compareAndSet(null, falseValue);
         return Unit.INSTANCE;
      } else {
         ResendTimerViewModel viewModel = this.$viewModel;
         Boolean value = Boolean.TRUE;
         MutableStateFlow isDone = viewModel.isDone;
         isDone.compareAndSet(null, value);
         value = Boolean.FALSE;
         isDone.compareAndSet(null, value);
         return Unit.INSTANCE;
      }
   }
}
