/*
 * Navigation arguments for a screen that needs one non-null String, cityName, which fromBundle
 * reads from a Bundle into the arguments map. equals, hashCode and toString all work from that
 * single map entry.
 */
package app.postjob.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ThanksFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException when the key is absent or its value is null, so every
     * instance this returns holds a non-null cityName.
     */
    @NonNull
    public static ThanksFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ThanksFragmentArgs __result = new ThanksFragmentArgs();
        // The class loader is set before reading so the bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(ThanksFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("cityName")) {
            String cityName = bundle.getString("cityName");
            if (cityName != null) {
                __result.arguments.put("cityName", cityName);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"cityName\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"cityName\" is missing and does not have an android:defaultValue");
    }

    public String getCityName() {
        return (String) this.arguments.get("cityName");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ThanksFragmentArgs that = (ThanksFragmentArgs) object;
        if (this.arguments.containsKey("cityName") != that.arguments.containsKey("cityName")) {
            return false;
        }
        return getCityName() == null ? that.getCityName() == null : getCityName().equals(that.getCityName());
    }

    public int hashCode() {
        // For example, a null cityName gives 31; otherwise the result is 31 plus the string's
        // hash.
        return (31 * 1) + (getCityName() != null ? getCityName().hashCode() : 0);
    }

    public String toString() {
        return "ThanksFragmentArgs{cityName=" + getCityName() + "}";
    }
}
