/*
 * Coroutine body that swaps an UndoToastBottomSheet for a new CompanyRoleBottomSheet, which is set
 * with setUndo(true) and shown under the tag "CompanyRoleBS". invoke builds a fresh copy through
 * create with the given continuation and runs invokeSuspend on it at once with Unit. The body has
 * no suspension point, rethrows a failed incoming result, and returns Unit.
 */
package app.companyrole;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowRoleDialogIfActive extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final UndoToastBottomSheet sheet;

    public ShowRoleDialogIfActive(UndoToastBottomSheet undoToastBottomSheet, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sheet = undoToastBottomSheet;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowRoleDialogIfActive) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowRoleDialogIfActive(this.sheet, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        UndoToastBottomSheet sheet = this.sheet;
        // show and dismiss both commit fragment transactions, and these throw
        // IllegalStateException after state is saved, so the guard skips both together. The new
        // sheet goes to the undo sheet's parent manager before the undo sheet is dismissed.
        if (!sheet.requireActivity().isFinishing() && !sheet.requireActivity().getSupportFragmentManager().isStateSaved()) {
            CompanyRoleBottomSheet companyRoleBottomSheet = new CompanyRoleBottomSheet();
            companyRoleBottomSheet.setUndo(true);
            companyRoleBottomSheet.show(sheet.getParentFragmentManager(), "CompanyRoleBS");
            sheet.dismiss();
        }
        return Unit.INSTANCE;
    }
}
