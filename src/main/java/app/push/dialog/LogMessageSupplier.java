package app.push.dialog;

import com.moengage.pushbase.internal.fragments.LaterDialogFragment;
import com.moengage.pushbase.internal.fragments.TimePickerFragment;

import app.auth2.SignInDialogFragment;

import database.DocumentViewModel;

import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The result depends only on kind. 0–4 delegate to fragment helpers, 8 makes a new state, 17 and
 * above return fixed log text, and the rest return Unit.
 */
public final class LogMessageSupplier implements Function0 {
    public final int kind;

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0–4 return whatever these static helpers return.
                return LaterDialogFragment.m();
            case 1:
                return LaterDialogFragment.l();
            case 2:
                return TimePickerFragment.n();
            case 3:
                return TimePickerFragment.m();
            case 4:
                return TimePickerFragment.l();
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Each call creates a separate state object that starts at false, so callers do
                // not share it.
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                String tag = SignInDialogFragment.TAG;
                return Unit.INSTANCE;
            case 17:
                int tagN = DocumentViewModel.dbVersion;
                // Kinds 17–28 and the default each return one fixed message string.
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
            // The default covers every kind not listed, including 29 and above and any negative
            // value.
            default:
                tagN = DocumentViewModel.dbVersion;
                return "Core_MoEDatabaseHelper: failed to add column INAPPS";
        }
    }

    public LogMessageSupplier(int kind) {
        this.kind = kind;
    }
}
