/*
 * Passes an IBinder and a string to its base class and adds the BundleCompat interface.
 */
package service.binder;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class BinderServiceProxy extends zza implements BundleCompat {
    public BinderServiceProxy(IBinder binder, String str) {
        super(binder, str);
    }
}
