/*
 * Rebuilds a ModuleRequest from a parcel. It reads the object's end position, then loops over
 * field headers up to that position. Fields 1 to 4 fill modules, enabled, sessionId and locale,
 * and any other field number is skipped. Fields absent from the parcel keep their defaults of
 * null, false, null and null.
 */
package moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.util5.AppUtils;
import apifeature.ModuleFeature;

public final class ModuleRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppUtils.readObjectHeader(parcel);
        ArrayList modules = null;
        boolean enabled = false;
        String sessionId = null;
        String locale = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field number; for example,
            // a header of 65539 gives field 3.
            char fieldId = (char) header;
            if (fieldId == 1) {
                modules = AppUtils.readTypedList(parcel, header, ModuleFeature.CREATOR);
            } else if (fieldId == 2) {
                enabled = AppUtils.readBooleanField(header, parcel);
            } else if (fieldId == 3) {
                sessionId = AppUtils.readString(header, parcel);
            } else if (fieldId != 4) {
                // Unknown numbers are skipped, so parcels carrying extra fields still read.
                AppUtils.skipField(header, parcel);
            } else {
                locale = AppUtils.readString(header, parcel);
            }
        }
        // Checked after the loop, once the read position has reached or passed the end that the
        // header announced.
        AppUtils.checkFullyRead(end, parcel);
        // If the modules field was absent, modules stays null here and the constructor's
        // checkNotNull rejects it.
        return new ModuleRequest(modules, enabled, sessionId, locale);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModuleRequest[i];
    }
}
