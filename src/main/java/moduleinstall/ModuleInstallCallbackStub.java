/*
 * Binder stub that receives module-install callbacks under the interface descriptor given to its
 * base class. Incoming transactions reach zaa, which reads the parcel according to the code. Only
 * code 2 completes normally: it unpacks a Status and an InstallResponse and passes them to
 * onResult, which hands both, together with the TaskCompletionSource, to
 * UiHelpers.trySetTaskResult.
 */
package moduleinstall;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.ui.util.UiHelpers;
import moduleresponse.AvailabilityResponse;
import moduleresponse.InstallIntentResponse;
import moduleresponse.InstallResponse;

public final class ModuleInstallCallbackStub extends zab implements ModuleInstallCallbacks {
    public final TaskCompletionSource taskSource;

    public ModuleInstallCallbackStub(TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status, InstallResponse installResponse) {
        UiHelpers.trySetTaskResult(status, installResponse, this.taskSource);
    }

    @Override
    public final boolean zaa(int code, Parcel parcel, Parcel reply, int flags) {
        // Codes 1, 3 and 4 read their arguments and then fall through to the
        // UnsupportedOperationException below. Any other code returns false, the binder convention
        // for a transaction it does not handle.
        if (code != 1) {
            if (code == 2) {
                Status status = (Status) zac.zaa(parcel, Status.CREATOR);
                InstallResponse installResponse = (InstallResponse) zac.zaa(parcel, InstallResponse.CREATOR);
                zac.zab(parcel);
                // Reading both values before the call means onResult always receives the status
                // and the response from the same transaction.
                onResult(status, installResponse);
                return true;
            }
            if (code != 3) {
                if (code != 4) {
                    return false;
                }
                Status status2 = (Status) zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
            } else {
                Status status3 = (Status) zac.zaa(parcel, Status.CREATOR);
                InstallIntentResponse intentResponse = (InstallIntentResponse) zac.zaa(parcel, InstallIntentResponse.CREATOR);
                zac.zab(parcel);
            }
        } else {
            Status status4 = (Status) zac.zaa(parcel, Status.CREATOR);
            AvailabilityResponse availabilityResponse = (AvailabilityResponse) zac.zaa(parcel, AvailabilityResponse.CREATOR);
            zac.zab(parcel);
        }
        throw new UnsupportedOperationException();
    }
}
