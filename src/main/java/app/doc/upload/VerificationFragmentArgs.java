/*
 * Reads two boolean navigation arguments, isEdit and isFromProfileEdit, from a Bundle into a map.
 * It provides value-based equality, hashing and a string form over those two values.
 */
package app.doc.upload;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class VerificationFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static VerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VerificationFragmentArgs __result = new VerificationFragmentArgs();
        // Sets the bundle's class loader to this class's loader before any key is read.
        bundle.setClassLoader(VerificationFragmentArgs.class.getClassLoader());
        // A missing key defaults to false, so a map built by fromBundle always holds both keys.
        if (bundle.containsKey("isEdit")) {
            boolean isEdit = bundle.getBoolean("isEdit");
            __result.arguments.put("isEdit", isEdit);
        } else {
            __result.arguments.put("isEdit", false);
        }
        if (bundle.containsKey("isFromProfileEdit")) {
            boolean isFromProfileEdit = bundle.getBoolean("isFromProfileEdit");
            __result.arguments.put("isFromProfileEdit", isFromProfileEdit);
        } else {
            __result.arguments.put("isFromProfileEdit", false);
        }
        return __result;
    }

    public boolean isEdit() {
        // Unboxes the stored Boolean, so the key must be present, which fromBundle ensures.
        return (boolean) arguments.get("isEdit");
    }

    public boolean isFromProfileEdit() {
        return (boolean) arguments.get("isFromProfileEdit");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VerificationFragmentArgs that = (VerificationFragmentArgs) object;
        // Two instances are equal only when each key is present in both or in neither, and the
        // values match.
        if (arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
            return false;
        }
        if (isEdit() != that.isEdit()) {
            return false;
        }
        if (arguments.containsKey("isFromProfileEdit") != that.arguments.containsKey("isFromProfileEdit")) {
            return false;
        }
        if (isFromProfileEdit() != that.isFromProfileEdit()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, isEdit true and isFromProfileEdit false give 31*(31*1+1)+0 = 992. Equal
        // instances hash equally because both use the same two values.
        result = 31 * result + (isEdit() ? 1 : 0);
        result = 31 * result + (isFromProfileEdit() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DocVerificationScreenv3FragmentArgs{"
                + "isEdit=" + isEdit()
                + ", isFromProfileEdit=" + isFromProfileEdit()
                + "}";
    }

}
