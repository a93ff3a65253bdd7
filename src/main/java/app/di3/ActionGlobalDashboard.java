/*
 * Describes a navigation to the dashboard with one optional openTab string, kept in a map that the
 * setter fills, getArguments turns into a Bundle, and equals, hashCode and toString read back.
 */
package app.di3;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.lanletra.recruiter.R;

import java.util.HashMap;

public final class ActionGlobalDashboard implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("openTab")) {
      String openTab = (String) arguments.get("openTab");
      __result.putString("openTab", openTab);
    } else {
      // An unset tab is still written, as null, so the key is always in the Bundle.
      __result.putString("openTab", null);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_global_dashboard;
  }

  @SuppressWarnings("unchecked")
  public final String getOpenTab() {
    return (String) arguments.get("openTab");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalDashboard that = (ActionGlobalDashboard) object;
    // Presence counts: setOpenTab(null) makes this instance differ from one never given a tab,
    // though their hashes match.
    if (arguments.containsKey("openTab") != that.arguments.containsKey("openTab")) {
      return false;
    }
    if (getOpenTab() != null ? !getOpenTab().equals(that.getOpenTab()) : that.getOpenTab() != null) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example with openTab unset: 31*1+0 gives 31, then 31*31 plus the action id gives 961 plus
    // that id.
    int result = 1;
    result = 31 * result + (getOpenTab() != null ? getOpenTab().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionGlobalDashboard(actionId=" + getActionId() + "){"
        + "openTab=" + getOpenTab()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public final ActionGlobalDashboard setOpenTab(String openTab) {
    this.arguments.put("openTab", openTab);
    return this;
  }
}
