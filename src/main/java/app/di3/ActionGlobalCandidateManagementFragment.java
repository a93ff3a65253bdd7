/*
 * Describes a navigation to the candidate-management destination: a required Job plus five
 * optional arguments held in one shared map and handed over as a Bundle. The constructor seeds the
 * job. The fluent setters add the optional values and return the same instance so calls chain.
 * getArguments turns the map into a Bundle, filling defaults for anything never set. The getters,
 * equals, hashCode and toString all read that same map, so they see every later change to it.
 */
package app.di3;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.lanletra.recruiter.R;
import com.lanletra.recruiter.base.entities.JobPost;
import com.lanletra.recruiter.base.entities.dashboard.Job;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalCandidateManagementFragment implements NavDirections {
  /**
   * Single store for every argument, keyed by the same names the Bundle uses. It is public and
   * raw, so any code can add, replace or remove entries, and the getters cast whatever they find.
   * Whether a key is present matters to getArguments and equals, not just its value.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Rejects a null job up front with IllegalArgumentException, so the map starts with a non-null
   * job; the other arguments start absent and only get defaults inside getArguments.
   */
  @SuppressWarnings("unchecked")
  public ActionGlobalCandidateManagementFragment(Job job) {
    if (job == null) {
      throw new IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("job", job);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    // Each argument is copied under its own key. Optional ones that were never set still get an
    // entry (null for strings, false for the flag), so the receiver finds every optional key.
    Bundle __result = new Bundle();
    if (arguments.containsKey("job")) {
      Job job = (Job) arguments.get("job");
      // The storage branch follows Job's declared type: Parcelable first, then Serializable. A
      // null job is written as a null Parcelable. A type that is neither makes this call throw
      // UnsupportedOperationException rather than drop the value.
      if (Parcelable.class.isAssignableFrom(Job.class) || job == null) {
        __result.putParcelable("job", Parcelable.class.cast(job));
      } else if (Serializable.class.isAssignableFrom(Job.class)) {
        __result.putSerializable("job", Serializable.class.cast(job));
      } else {
        throw new UnsupportedOperationException(Job.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("jobPost")) {
      JobPost jobPost = (JobPost) arguments.get("jobPost");
      if (Parcelable.class.isAssignableFrom(JobPost.class) || jobPost == null) {
        __result.putParcelable("jobPost", Parcelable.class.cast(jobPost));
      } else if (Serializable.class.isAssignableFrom(JobPost.class)) {
        __result.putSerializable("jobPost", Serializable.class.cast(jobPost));
      } else {
        throw new UnsupportedOperationException(JobPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An unset jobPost is written as a null entry, so the key exists in the Bundle either way.
      __result.putSerializable("jobPost", null);
    }
    if (arguments.containsKey("tabId")) {
      String tabId = (String) arguments.get("tabId");
      __result.putString("tabId", tabId);
    } else {
      __result.putString("tabId", null);
    }
    if (arguments.containsKey("isResDexAllowed")) {
      boolean isResDexAllowed = (boolean) arguments.get("isResDexAllowed");
      __result.putBoolean("isResDexAllowed", isResDexAllowed);
    } else {
      __result.putBoolean("isResDexAllowed", false);
    }
    if (arguments.containsKey("jobStatus")) {
      String jobStatus = (String) arguments.get("jobStatus");
      __result.putString("jobStatus", jobStatus);
    } else {
      __result.putString("jobStatus", null);
    }
    if (arguments.containsKey("cmpFilterId")) {
      String cmpFilterId = (String) arguments.get("cmpFilterId");
      __result.putString("cmpFilterId", cmpFilterId);
    } else {
      __result.putString("cmpFilterId", null);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_global_candidateManagementFragment;
  }

  @SuppressWarnings("unchecked")
  public final Job getJob() {
    return (Job) arguments.get("job");
  }

  public final JobPost getJobPost() {
    return (JobPost) arguments.get("jobPost");
  }

  public final String getTabId() {
    return (String) arguments.get("tabId");
  }

  @SuppressWarnings("unchecked")
  public final boolean getIsResDexAllowed() {
    return (boolean) arguments.get("isResDexAllowed");
  }

  @SuppressWarnings("unchecked")
  public final String getJobStatus() {
    return (String) arguments.get("jobStatus");
  }

  @SuppressWarnings("unchecked")
  public final String getCmpFilterId() {
    return (String) arguments.get("cmpFilterId");
  }

  /**
   * Equal only if each argument is present in both or absent in both, the present values match,
   * and the action ids match. For example, an instance given setTabId(null) and one that never set
   * tabId yield identical Bundles but are not equal here.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalCandidateManagementFragment that = (ActionGlobalCandidateManagementFragment) object;
    if (arguments.containsKey("job") != that.arguments.containsKey("job")) {
      return false;
    }
    if (getJob() != null ? !getJob().equals(that.getJob()) : that.getJob() != null) {
      return false;
    }
    if (arguments.containsKey("jobPost") != that.arguments.containsKey("jobPost")) {
      return false;
    }
    if (getJobPost() != null ? !getJobPost().equals(that.getJobPost()) : that.getJobPost() != null) {
      return false;
    }
    if (arguments.containsKey("tabId") != that.arguments.containsKey("tabId")) {
      return false;
    }
    if (getTabId() != null ? !getTabId().equals(that.getTabId()) : that.getTabId() != null) {
      return false;
    }
    if (arguments.containsKey("isResDexAllowed") != that.arguments.containsKey("isResDexAllowed")) {
      return false;
    }
    if (getIsResDexAllowed() != that.getIsResDexAllowed()) {
      return false;
    }
    if (arguments.containsKey("jobStatus") != that.arguments.containsKey("jobStatus")) {
      return false;
    }
    if (getJobStatus() != null ? !getJobStatus().equals(that.getJobStatus()) : that.getJobStatus() != null) {
      return false;
    }
    if (arguments.containsKey("cmpFilterId") != that.arguments.containsKey("cmpFilterId")) {
      return false;
    }
    if (getCmpFilterId() != null ? !getCmpFilterId().equals(that.getCmpFilterId()) : that.getCmpFilterId() != null) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  /**
   * Folds each argument into a running total with multiplier 31, starting from 1, using 0 for a
   * null value and 1 or 0 for the flag. Key presence is ignored, so the two instances in the
   * equals example share a hash.
   */
  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getJob() != null ? getJob().hashCode() : 0);
    result = 31 * result + (getJobPost() != null ? getJobPost().hashCode() : 0);
    result = 31 * result + (getTabId() != null ? getTabId().hashCode() : 0);
    result = 31 * result + (getIsResDexAllowed() ? 1 : 0);
    result = 31 * result + (getJobStatus() != null ? getJobStatus().hashCode() : 0);
    result = 31 * result + (getCmpFilterId() != null ? getCmpFilterId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionGlobalCandidateManagementFragment(actionId=" + getActionId() + "){"
        + "job=" + getJob()
        + ", jobPost=" + getJobPost()
        + ", tabId=" + getTabId()
        + ", isResDexAllowed=" + getIsResDexAllowed()
        + ", jobStatus=" + getJobStatus()
        + ", cmpFilterId=" + getCmpFilterId()
        + "}";
  }

  /**
   * Each setter overwrites any earlier value for its key and returns this, e.g. new
   * ActionGlobalCandidateManagementFragment(job).setTabId(t).setIsResDexAllowed(true). Passing
   * null still marks the key as present.
   */
  @SuppressWarnings("unchecked")
  public final ActionGlobalCandidateManagementFragment setJobPost(JobPost jobPost) {
    this.arguments.put("jobPost", jobPost);
    return this;
  }

  @SuppressWarnings("unchecked")
  public final ActionGlobalCandidateManagementFragment setTabId(String tabId) {
    this.arguments.put("tabId", tabId);
    return this;
  }

  @SuppressWarnings("unchecked")
  public final ActionGlobalCandidateManagementFragment setIsResDexAllowed(boolean isResDexAllowed) {
    this.arguments.put("isResDexAllowed", isResDexAllowed);
    return this;
  }

  @SuppressWarnings("unchecked")
  public final ActionGlobalCandidateManagementFragment setJobStatus(String jobStatus) {
    this.arguments.put("jobStatus", jobStatus);
    return this;
  }

  @SuppressWarnings("unchecked")
  public final ActionGlobalCandidateManagementFragment setCmpFilterId(String cmpFilterId) {
    this.arguments.put("cmpFilterId", cmpFilterId);
    return this;
  }
}
