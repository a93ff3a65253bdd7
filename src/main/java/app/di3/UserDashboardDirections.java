/*
 * Describes the global user-dashboard navigation action with one optional destination string.
 * getArguments always writes the destination key, using null when it was never set. Equality
 * compares the value and whether it was set, and the hash folds the value with the action id.
 */
package app.di3;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.lanletra.recruiter.R;
import java.util.HashMap;

public final class UserDashboardDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("destination")) {
            bundle.putString("destination", (String) this.arguments.get("destination"));
        } else {
            bundle.putString("destination", null);
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_global_userDashboard;
    }

    public final String getDestination() {
        return (String) this.arguments.get("destination");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserDashboardDirections.class != obj.getClass()) {
            return false;
        }
        UserDashboardDirections userDashboardDirections = (UserDashboardDirections) obj;
        // Key presence matters: calling setDestination(null) and never calling it both give a null
        // getter result, but the two instances compare unequal.
        if (this.arguments.containsKey("destination") != userDashboardDirections.arguments.containsKey("destination")) {
            return false;
        }
        if (getDestination() == null ? userDashboardDirections.getDestination() != null : !getDestination().equals(userDashboardDirections.getDestination())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // An unset or null destination gives (0 + 31) * 31 = 961 plus the action id.
        return (((getDestination() != null ? getDestination().hashCode() : 0) + 31) * 31) + R.id.action_global_userDashboard;
    }

    public final String toString() {
        return "ActionGlobalUserDashboard(actionId=2131361914){destination=" + getDestination() + "}";
    }

    /**
     * Stores the value, null included, and returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    public final UserDashboardDirections setDestination(String destination) {
        this.arguments.put("destination", destination);
        return this;
    }
}
