/*
 * Describes a navigation to the mini-boost bottom sheet, carrying a required Job and the
 * RecruiterLevelFreeBoost flag, both supplied to the constructor. No setters exist, so after
 * construction the map changes only through direct access to the public field. getArguments copies
 * the two values into a Bundle, and equals, hashCode and toString read them back through the
 * getters.
 */
package app.di3;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.lanletra.recruiter.R;
import com.lanletra.recruiter.base.entities.dashboard.Job;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalMiniBoostBottomSheet implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalMiniBoostBottomSheet(Job job, boolean RecruiterLevelFreeBoost) {
    if (job == null) {
      throw new IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("job", job);
    this.arguments.put("RecruiterLevelFreeBoost", RecruiterLevelFreeBoost);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("job")) {
      Job job = (Job) arguments.get("job");
      // Bundle storage follows Job's declared type: Parcelable first, then Serializable, with a
      // null job written as a null Parcelable. A type implementing neither makes this call throw
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Job.class) || job == null) {
        __result.putParcelable("job", Parcelable.class.cast(job));
      } else if (Serializable.class.isAssignableFrom(Job.class)) {
        __result.putSerializable("job", Serializable.class.cast(job));
      } else {
        throw new UnsupportedOperationException(Job.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // There is no default here: the key is written only when the map holds it, which the
    // constructor ensures.
    if (arguments.containsKey("RecruiterLevelFreeBoost")) {
      boolean RecruiterLevelFreeBoost = (boolean) arguments.get("RecruiterLevelFreeBoost");
      __result.putBoolean("RecruiterLevelFreeBoost", RecruiterLevelFreeBoost);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_global_miniBoostBottomSheet;
  }

  @SuppressWarnings("unchecked")
  public final Job getJob() {
    return (Job) arguments.get("job");
  }

  @SuppressWarnings("unchecked")
  public final boolean getRecruiterLevelFreeBoost() {
    return (boolean) arguments.get("RecruiterLevelFreeBoost");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalMiniBoostBottomSheet that = (ActionGlobalMiniBoostBottomSheet) object;
    if (arguments.containsKey("job") != that.arguments.containsKey("job")) {
      return false;
    }
    if (getJob() != null ? !getJob().equals(that.getJob()) : that.getJob() != null) {
      return false;
    }
    if (arguments.containsKey("RecruiterLevelFreeBoost") != that.arguments.containsKey("RecruiterLevelFreeBoost")) {
      return false;
    }
    if (getRecruiterLevelFreeBoost() != that.getRecruiterLevelFreeBoost()) {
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
    // Job's own hashCode is folded in with 31 as multiplier and 0 standing for null, then the flag
    // as 1 or 0, and finally the action id.
    result = 31 * result + (getJob() != null ? getJob().hashCode() : 0);
    result = 31 * result + (getRecruiterLevelFreeBoost() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionGlobalMiniBoostBottomSheet(actionId=" + getActionId() + "){"
        + "job=" + getJob()
        + ", RecruiterLevelFreeBoost=" + getRecruiterLevelFreeBoost()
        + "}";
  }
}
