/*
 * Navigation arguments holder with one optional string, destination, kept in a map. fromBundle
 * always stores the key, with null when the bundle lacks it, so for instances it builds, equals
 * and hashCode compare only the string.
 */
package app.dashboard2;

import java.util.HashMap;

import androidx.annotation.NonNull;
import android.os.Bundle;

public final class UserDashboardFragmentArgs implements androidx.navigation.NavArgs {

    public final HashMap arguments = new HashMap();

    @NonNull
    public static UserDashboardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        UserDashboardFragmentArgs userDashboardFragmentArgs = new UserDashboardFragmentArgs();
        // Sets the class loader before reading, so the bundle unparcels its contents with this
        // app's classes.
        bundle.setClassLoader(UserDashboardFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("destination")) {
            userDashboardFragmentArgs.arguments.put("destination", bundle.getString("destination"));
        } else {
            userDashboardFragmentArgs.arguments.put("destination", null);
        }
        return userDashboardFragmentArgs;
    }

    public final String getDestination() {
        return (String) this.arguments.get("destination");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserDashboardFragmentArgs userDashboardFragmentArgs = (UserDashboardFragmentArgs) obj;
        // A map filled by hand can lack the key, so key presence is compared before the values.
        if (this.arguments.containsKey("destination") != userDashboardFragmentArgs.arguments.containsKey("destination")) {
            return false;
        }
        if (getDestination() == null ? userDashboardFragmentArgs.getDestination() == null : getDestination().equals(userDashboardFragmentArgs.getDestination())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a null destination hashes to 31; otherwise the result is 31 plus the string's
        // hash.
        return 31 + (getDestination() != null ? getDestination().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UserDashboardFragmentArgs{destination=" + getDestination() + "}";
    }
}
