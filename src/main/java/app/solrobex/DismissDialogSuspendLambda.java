/*
 * Coroutine body that, when run, closes the fragment's bottom sheet with state loss allowed, but
 * only while the fragment's state is not yet saved. create builds a fresh instance for each run,
 * and invoke starts that instance with Unit as the result. invokeSuspend never returns the
 * suspended marker, so it completes in a single step.
 */
package app.solrobex;

import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.serialization.BaseBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Dismisses the fragment's bottom sheet unless its state is already saved. */
public final class DismissDialogSuspendLambda extends SuspendLambda implements Function2 {
  public final SolroBexFragment fragment;

  public DismissDialogSuspendLambda(SolroBexFragment fragment, Continuation continuation2) {
    // An arity of 2 matches the scope and continuation that invoke receives as a Function2.
    super(2, continuation2);
    this.fragment = fragment;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new DismissDialogSuspendLambda(fragment, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The first argument is cast to CoroutineScope, so passing anything else throws
    // ClassCastException.
    return ((DismissDialogSuspendLambda)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows a failure that was passed in as the resume result before any work is done.
    ResultKt.throwOnFailure(result);
        // Non-suspending call
        if (!fragment.isStateSaved()) {
            BaseBottomSheetDialogFragment bottomSheet = fragment.bottomSheet;
            // With no sheet shown there is nothing to dismiss.
            if (bottomSheet != null) {
                bottomSheet.dismissAllowingStateLoss();
            }
        }
    return kotlin.Unit.INSTANCE;
  }
}
