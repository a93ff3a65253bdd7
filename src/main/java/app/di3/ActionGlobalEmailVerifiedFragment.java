/*
 * Describes a navigation to the email-verified destination with one optional isPersonalEmail flag.
 * The setter stores it in a shared map that getArguments copies into a Bundle and that equals,
 * hashCode and toString read.
 */
package app.di3;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.lanletra.recruiter.R;

import java.util.HashMap;

public final class ActionGlobalEmailVerifiedFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isPersonalEmail")) {
      boolean isPersonalEmail = (boolean) arguments.get("isPersonalEmail");
      __result.putBoolean("isPersonalEmail", isPersonalEmail);
    } else {
      // Unset means false in the Bundle, so the receiver always finds the key.
      __result.putBoolean("isPersonalEmail", false);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_global_emailVerifiedFragment;
  }

  @SuppressWarnings("unchecked")
  public final boolean getIsPersonalEmail() {
    return (boolean) arguments.get("isPersonalEmail");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalEmailVerifiedFragment that = (ActionGlobalEmailVerifiedFragment) object;
    // A flag set to false and a flag never set are unequal here, yet they hash alike.
    if (arguments.containsKey("isPersonalEmail") != that.arguments.containsKey("isPersonalEmail")) {
      return false;
    }
    if (getIsPersonalEmail() != that.getIsPersonalEmail()) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // With the flag false: 31*1+0 is 31, then 31*31 plus the action id gives 961 plus that id.
    result = 31 * result + (getIsPersonalEmail() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionGlobalEmailVerifiedFragment(actionId=" + getActionId() + "){"
        + "isPersonalEmail=" + getIsPersonalEmail()
        + "}";
  }

  /**
   * Replaces any earlier value and returns this for chaining.
   */
  @SuppressWarnings("unchecked")
  public final ActionGlobalEmailVerifiedFragment setIsPersonalEmail(boolean isPersonalEmail) {
    this.arguments.put("isPersonalEmail", isPersonalEmail);
    return this;
  }
}
