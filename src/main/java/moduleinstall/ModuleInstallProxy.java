/*
 * Client-side binder proxy that only forwards the remote binder and its interface descriptor to
 * its base class.
 */
package moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class ModuleInstallProxy extends zaa {
    public ModuleInstallProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
