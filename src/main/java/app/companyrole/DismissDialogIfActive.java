/*
 * Coroutine body that dismisses an UndoToastBottomSheet once, when the dialog can still be
 * dismissed. invoke builds a fresh copy through create with the given continuation and runs
 * invokeSuspend on it at once with Unit. The body has no suspension point, rethrows a failed
 * incoming result, and returns Unit.
 */
package app.companyrole;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DismissDialogIfActive extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final UndoToastBottomSheet sheet;

    public DismissDialogIfActive(UndoToastBottomSheet undoToastBottomSheet, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sheet = undoToastBottomSheet;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DismissDialogIfActive) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DismissDialogIfActive(this.sheet, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        UndoToastBottomSheet sheet = this.sheet;
        // The guard skips dismiss while the activity is finishing or the fragment manager has
        // saved its state, because dismiss commits a fragment transaction and that throws
        // IllegalStateException after state is saved. requireActivity itself throws
        // IllegalStateException if the sheet is no longer attached.
        if (!sheet.requireActivity().isFinishing() && !sheet.requireActivity().getSupportFragmentManager().isStateSaved()) {
            sheet.dismiss();
        }
        return Unit.INSTANCE;
    }
}
