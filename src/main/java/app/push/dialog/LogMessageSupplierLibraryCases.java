/*
 * Returns a value chosen by the kind fixed at construction. Kinds 0 to 4 return the results of
 * static calls on two push dialog fragments. Kinds 17 to 28, and every unlisted kind, return fixed
 * database-helper log messages. The kind is final, so an instance gives the same answer on every
 * call.
 */
package app.push.dialog;

import com.moengage.pushbase.internal.fragments.LaterDialogFragment;
import com.moengage.pushbase.internal.fragments.TimePickerFragment;

import database.DocumentViewModel;

/*
 * Cases of LogMessageSupplier that only library internals reach (the real library does this work);
 * kept aside, out of the build. The app builds only kinds 14 and 15 (ComposeDialogFragment's
 * default onConfirm and onCancel).
 */
public final class LogMessageSupplierLibraryCases {
    /**
     * Set once by the constructor; invoke switches on it on every call.
     */
    public final int kind;

    /**
     * Kinds 5 to 16 have no case of their own, so they fall to the default message, as does any
     * negative or larger kind. For example, kind 5 and kind 100 both return the INAPPS column
     * message.
     */
    public Object invoke() {
        switch (kind) {
            case 0:
                return LaterDialogFragment.m();
            case 1:
                return LaterDialogFragment.l();
            case 2:
                return TimePickerFragment.n();
            case 3:
                return TimePickerFragment.m();
            case 4:
                return TimePickerFragment.l();
            // Each message case first reads the database version field into a local, then returns
            // a fixed string that does not depend on it.
            case 17:
                int tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelper onUpgrade() Updating DB";
            case 18:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 18";
            case 19:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 19";
            case 20:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelper onCreate() Database Created";
            case 21:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelper portInAppV2ToV3() : InAppV3 table does not exist. Cannot migrate data";
            case 22:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelper portInAppV2ToV3(): InAppV2 table does not exist. Cannot migrate data";
            case 23:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelper portInAppV2ToV3() : Could generate in-appv3 payload. Will not migrate the campaign.";
            case 24:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelper portInAppV2ToV3() ";
            case 25:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelper addMSGTagIfRequiredInbox()  updating inbox table";
            case 26:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelper isTableExists(): ";
            case 27:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelper onUpgrade() Database Upgrade.";
            case 28:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelperfailed to port data. FROM V2.";
            // The default is the only branch reached by kinds outside 0 to 4 and 17 to 28, so its
            // message also stands for those unlisted kinds.
            default:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelper: failed to add column INAPPS";
        }
    }

    /**
     * Fixes which branch of invoke every later call takes.
     */
    public LogMessageSupplierLibraryCases(int kind) {
        this.kind = kind;
    }
}
