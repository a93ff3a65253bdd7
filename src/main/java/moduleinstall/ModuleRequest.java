/*
 * Parcelable request naming the modules to act on, plus an enabled flag, a session id and a
 * locale. writeToParcel lays out four numbered fields inside an object header, and
 * ModuleRequestCreator reads them back by number, so the numbers on both sides must match.
 * Equality and hash both cover all four fields.
 */
package moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;


import java.util.ArrayList;
import java.util.Arrays;

import app.state.StringResources;
import parcelable.SafeParcelBase;

public final class ModuleRequest extends SafeParcelBase {

    @NonNull
    public static final Parcelable.Creator<ModuleRequest> CREATOR = new ModuleRequestCreator();
    public final String locale;
    public final String sessionId;
    public final ArrayList modules;
    public final boolean enabled;

    public ModuleRequest(ArrayList modules, boolean enabled, String sessionId, String locale) {
        super(0);
        // modules must be non-null, or checkNotNull throws. sessionId and locale may be null.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(modules);
        this.modules = modules;
        this.enabled = enabled;
        this.sessionId = sessionId;
        this.locale = locale;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof ModuleRequest)) {
            ModuleRequest moduleRequest = (ModuleRequest) obj;
            if (this.enabled == moduleRequest.enabled && com.google.android.gms.common.internal.Objects.equal(this.modules, moduleRequest.modules) && com.google.android.gms.common.internal.Objects.equal(this.sessionId, moduleRequest.sessionId) && com.google.android.gms.common.internal.Objects.equal(this.locale, moduleRequest.locale)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests hash alike.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled), this.modules, this.sessionId, this.locale});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = StringResources.beginObjectHeader(20293, parcel);
        StringResources.writeTypedList(parcel, 1, this.modules, false);
        // Field 2 stores the flag as an int, written as 1 when enabled is true and 0 when it is
        // false.
        StringResources.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        StringResources.writeString(parcel, 3, this.sessionId, false);
        StringResources.writeString(parcel, 4, this.locale, false);
        // Uses the start position returned by beginObjectHeader, so the two calls must enclose
        // every field write.
        StringResources.finishObjectHeader(headerStart, parcel);
    }
}
