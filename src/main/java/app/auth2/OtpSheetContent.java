/*
 * Compose content for ComposeDialogFragment's sheet. The inner body reads the sheet's message and
 * hands it to SdkUtils.emailWarning with three SheetDismissAction callbacks, ids 0, 1 and 2, and
 * each of these dismisses the sheet. The callbacks are remembered per sheet instance, so
 * recomposition reuses them unless the sheet changes.
 */
package app.auth2;

import androidx.compose.runtime.Composer;

import app.db.tasks.SdkUtils;
import app.ui.theme.AppThemeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Sheet content. A nonzero id wraps the id-0 body in AppTheme. Id 0 renders the email warning
 * with confirm, cancel and dismiss actions.
 */
public final class OtpSheetContent implements Function2 {
   public final int $id;
   public final ComposeDialogFragment $sheet;

   public OtpSheetContent(ComposeDialogFragment sheet, int id) {
      this.$id = id;
      this.$sheet = sheet;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      if(this.$id != 0) {
         Composer composer = (Composer)composerObject;
         if((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The id-0 variant is wrapped under key -2132696480, so the same lambda is reused
            // across recompositions at this spot.
            AppThemeKt.AppTheme((Function2) ComposableLambdaKt.composableLambda(composer, -2132696480, true, new OtpSheetContent(this.$sheet, 0)), composer, 48);
         }

         return Unit.INSTANCE;
      } else {
         Composer composer = (Composer)composerObject;
         if((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            ComposeDialogFragment sheet = this.$sheet;
            // The message is read fresh on every composition that is not skipped; it is not
            // remembered.
            String message = sheet.message;
            composer.startReplaceableGroup(1194391883);
            boolean confirmChanged = composer.changed(sheet);
            Object confirmValue = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // A new action fills the slot when the sheet changed or the slot is still empty on the
            // first composition.
            if(confirmChanged || confirmValue == empty) {
               confirmValue = new SheetDismissAction(sheet, 0);
               composer.updateRememberedValue(confirmValue);
            }

            Function0 onConfirm = (Function0)confirmValue;
            composer.endReplaceableGroup();
            // Group keys differ per callback so each remembered slot stays separate; the three
            // groups must keep the same order between compositions.
            composer.startReplaceableGroup(1194395751);
            boolean cancelChanged = composer.changed(sheet);
            Object cancelValue = composer.rememberedValue();
            if(cancelChanged || cancelValue == empty) {
               cancelValue = new SheetDismissAction(sheet, 1);
               composer.updateRememberedValue(cancelValue);
            }

            Function0 onCancel = (Function0)cancelValue;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1194388604);
            boolean dismissChanged = composer.changed(sheet);
            Object dismissValue = composer.rememberedValue();
            if(dismissChanged || dismissValue == empty) {
               dismissValue = new SheetDismissAction(sheet, 2);
               composer.updateRememberedValue(dismissValue);
            }

            Function0 onDismiss = (Function0)dismissValue;
            composer.endReplaceableGroup();
            // The argument order is message, confirm, cancel, dismiss; swapping the remembered
            // values would change which sheet callback each action fires.
            SdkUtils.emailWarning(message, onConfirm, onCancel, onDismiss, composer, 0);
         }

         return Unit.INSTANCE;
      }
   }
}
