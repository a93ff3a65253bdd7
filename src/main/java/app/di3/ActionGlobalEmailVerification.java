/*
 * Describes a navigation to the email-verification destination with one optional isEmailSent flag.
 * The setter stores it in a shared map, and getArguments copies it into a Bundle, writing false
 * when it was never set.
 */
package app.di3;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.lanletra.recruiter.R;

import java.util.HashMap;

public final class ActionGlobalEmailVerification implements NavDirections {
  /**
   * Holds the flag under the same key the Bundle uses.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isEmailSent")) {
      boolean isEmailSent = (boolean) arguments.get("isEmailSent");
      __result.putBoolean("isEmailSent", isEmailSent);
    } else {
      __result.putBoolean("isEmailSent", false);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_global_emailVerification;
  }

  @SuppressWarnings("unchecked")
  public final boolean getIsEmailSent() {
    return (boolean) arguments.get("isEmailSent");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalEmailVerification that = (ActionGlobalEmailVerification) object;
    // Presence is compared before value, so setIsEmailSent(false) and no call at all give unequal
    // instances.
    if (arguments.containsKey("isEmailSent") != that.arguments.containsKey("isEmailSent")) {
      return false;
    }
    if (getIsEmailSent() != that.getIsEmailSent()) {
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
    // With the flag true: 31*1+1 is 32, then 32*31 plus the action id gives 992 plus that id.
    result = 31 * result + (getIsEmailSent() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionGlobalEmailVerification(actionId=" + getActionId() + "){"
        + "isEmailSent=" + getIsEmailSent()
        + "}";
  }

  /**
   * Returns this so the call can chain onto construction.
   */
  @SuppressWarnings("unchecked")
  public final ActionGlobalEmailVerification setIsEmailSent(boolean isEmailSent) {
    this.arguments.put("isEmailSent", isEmailSent);
    return this;
  }
}
