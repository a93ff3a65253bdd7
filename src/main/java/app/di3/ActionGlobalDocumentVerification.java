/*
 * Describes a navigation to the document-verification destination with two optional flags, isEdit
 * and isFromProfileEdit. The setters store them in a shared map and return this for chaining.
 * getArguments, the getters, equals, hashCode and toString all read that map.
 */
package app.di3;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.lanletra.recruiter.R;

import java.util.HashMap;

public final class ActionGlobalDocumentVerification implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isEdit")) {
      boolean isEdit = (boolean) arguments.get("isEdit");
      __result.putBoolean("isEdit", isEdit);
    } else {
      // A missing flag defaults to false, in the bundle as in the getters.
      __result.putBoolean("isEdit", false);
    }
    if (arguments.containsKey("isFromProfileEdit")) {
      boolean isFromProfileEdit = (boolean) arguments.get("isFromProfileEdit");
      __result.putBoolean("isFromProfileEdit", isFromProfileEdit);
    } else {
      __result.putBoolean("isFromProfileEdit", false);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_global_documentVerification;
  }

  /**
   * Boolean.TRUE.equals yields false for a missing key or a non-Boolean value, so this getter
   * returns false instead of throwing when the flag was never set.
   */
  @SuppressWarnings("unchecked")
  public final boolean getIsEdit() {
    return Boolean.TRUE.equals(arguments.get("isEdit"));
  }

  @SuppressWarnings("unchecked")
  public final boolean getIsFromProfileEdit() {
    return Boolean.TRUE.equals(arguments.get("isFromProfileEdit"));
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalDocumentVerification that = (ActionGlobalDocumentVerification) object;
    // A flag explicitly set to false is not equal to one never set, even though both getters
    // return false and both Bundles hold false.
    if (arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
      return false;
    }
    if (getIsEdit() != that.getIsEdit()) {
      return false;
    }
    if (arguments.containsKey("isFromProfileEdit") != that.arguments.containsKey("isFromProfileEdit")) {
      return false;
    }
    if (getIsFromProfileEdit() != that.getIsFromProfileEdit()) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // With both flags unset: 1 becomes 31, then 961, then 29791 plus the action id. Setting isEdit
    // to true gives 32, then 992, then 30752 plus the id.
    int result = 1;
    result = 31 * result + (getIsEdit() ? 1 : 0);
    result = 31 * result + (getIsFromProfileEdit() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionGlobalDocumentVerification(actionId=" + getActionId() + "){"
        + "isEdit=" + getIsEdit()
        + ", isFromProfileEdit=" + getIsFromProfileEdit()
        + "}";
  }

  /**
   * Stores the flag boxed under its key; a later call replaces it.
   */
  @SuppressWarnings("unchecked")
  public final ActionGlobalDocumentVerification setIsEdit(boolean isEdit) {
    this.arguments.put("isEdit", isEdit);
    return this;
  }

  @SuppressWarnings("unchecked")
  public final ActionGlobalDocumentVerification setIsFromProfileEdit(boolean isFromProfileEdit) {
    this.arguments.put("isFromProfileEdit", isFromProfileEdit);
    return this;
  }
}
