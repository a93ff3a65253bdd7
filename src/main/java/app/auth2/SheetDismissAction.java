/*
 * A sheet callback that always dismisses its ComposeDialogFragment first. Id 0 then runs the
 * sheet's onConfirm, id 1 runs onCancel, and any other id only dismisses.
 */
package app.auth2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetDismissAction implements Function0 {
   public final int $id;
   public final ComposeDialogFragment $sheet;

   public SheetDismissAction(ComposeDialogFragment sheet, int id) {
      this.$id = id;
      this.$sheet = sheet;
   }

   @Override
   public final Object invoke() {
      int id = this.$id;
      if(id != 0) {
         if(id != 1) {
            // Ids other than 0 and 1, such as 2, end up here and run no sheet callback.
            this.$sheet.dismiss();
            return Unit.INSTANCE;
         } else {
            ComposeDialogFragment sheet = this.$sheet;
            sheet.dismiss();
            sheet.onCancel.invoke();
            return Unit.INSTANCE;
         }
      } else {
         ComposeDialogFragment sheet = this.$sheet;
         sheet.dismiss();
         sheet.onConfirm.invoke();
         return Unit.INSTANCE;
      }
   }
}
