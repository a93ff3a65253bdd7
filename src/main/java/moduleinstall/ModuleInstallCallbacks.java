/*
 * Binder interface with one callback, which delivers an install status together with its
 * InstallResponse.
 */
package moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import moduleresponse.InstallResponse;

public interface ModuleInstallCallbacks extends IInterface {
    void onResult(Status status, InstallResponse installResponse);
}
