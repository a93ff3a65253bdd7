/*
 * Describes the global post-job navigation action and packs its four arguments into a Bundle for
 * the navigation library. The constructor stores jobPost and jobPostField, either of which may be
 * null. Chained setters add the two boolean flags, and getArguments writes false for any flag that
 * was never set. Equality compares key presence and values for all four arguments, and the hash
 * folds the four values together with the action id.
 */
package app.di3;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.lanletra.recruiter.R;
import com.lanletra.recruiter.base.entities.JobPost;
import com.lanletra.recruiter.base.entitiesv2.JobPostField;

import java.io.Serializable;
import java.util.HashMap;

public final class PostJobNavDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Each object argument is written as a Parcelable when its class is Parcelable or when its
     * value is null, and as a Serializable otherwise. A class that is neither throws
     * UnsupportedOperationException, but only when the value is non-null.
     */
    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("jobPost")) {
            JobPost jobPost = (JobPost) this.arguments.get("jobPost");
            // A null value falls through to putParcelable, because casting null always succeeds
            // and simply stores a null entry under the key.
            if (!Parcelable.class.isAssignableFrom(JobPost.class) && jobPost != null) {
                if (Serializable.class.isAssignableFrom(JobPost.class)) {
                    bundle.putSerializable("jobPost", Serializable.class.cast(jobPost));
                } else {
                    throw new UnsupportedOperationException(JobPost.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("jobPost", Parcelable.class.cast(jobPost));
            }
        }
        if (this.arguments.containsKey("jobPostField")) {
            JobPostField jobPostField = (JobPostField) this.arguments.get("jobPostField");
            if (!Parcelable.class.isAssignableFrom(JobPostField.class) && jobPostField != null) {
                if (Serializable.class.isAssignableFrom(JobPostField.class)) {
                    bundle.putSerializable("jobPostField", Serializable.class.cast(jobPostField));
                } else {
                    throw new UnsupportedOperationException(JobPostField.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("jobPostField", Parcelable.class.cast(jobPostField));
            }
        }
        // A missing flag is written as false, which matches what isJobRepost returns when the key
        // is absent.
        if (this.arguments.containsKey("isJobRepost")) {
            bundle.putBoolean("isJobRepost", ((Boolean) this.arguments.get("isJobRepost")).booleanValue());
        } else {
            bundle.putBoolean("isJobRepost", false);
        }
        if (this.arguments.containsKey("allowDuplicate")) {
            bundle.putBoolean("allowDuplicate", ((Boolean) this.arguments.get("allowDuplicate")).booleanValue());
        } else {
            bundle.putBoolean("allowDuplicate", false);
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_global_postJob;
    }

    /**
     * Boolean.TRUE.equals turns an absent key into false without unboxing a null.
     */
    public final boolean getAllowDuplicate() {
        return Boolean.TRUE.equals(this.arguments.get("allowDuplicate"));
    }

    public final JobPost getJobPost() {
        return (JobPost) this.arguments.get("jobPost");
    }

    public final JobPostField getJobPostField() {
        return (JobPostField) this.arguments.get("jobPostField");
    }

    public final boolean isJobRepost() {
        return Boolean.TRUE.equals(this.arguments.get("isJobRepost"));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PostJobNavDirections.class != obj.getClass()) {
            return false;
        }
        PostJobNavDirections postJobNavDirections = (PostJobNavDirections) obj;
        if (this.arguments.containsKey("jobPost") != postJobNavDirections.arguments.containsKey("jobPost")) {
            return false;
        }
        if (getJobPost() == null ? postJobNavDirections.getJobPost() != null : !getJobPost().equals(postJobNavDirections.getJobPost())) {
            return false;
        }
        if (this.arguments.containsKey("jobPostField") != postJobNavDirections.arguments.containsKey("jobPostField")) {
            return false;
        }
        if (getJobPostField() == null ? postJobNavDirections.getJobPostField() != null : !getJobPostField().equals(postJobNavDirections.getJobPostField())) {
            return false;
        }
        // Because key presence is compared for the flags, an unset flag and one explicitly set to
        // false are unequal, even though both getters return false.
        return this.arguments.containsKey("isJobRepost") == postJobNavDirections.arguments.containsKey("isJobRepost") && isJobRepost() == postJobNavDirections.isJobRepost() && this.arguments.containsKey("allowDuplicate") == postJobNavDirections.arguments.containsKey("allowDuplicate") && getAllowDuplicate() == postJobNavDirections.getAllowDuplicate();
    }

    public final int hashCode() {
        int allowDuplicateHash;
        // Values are folded with factor 31 in this order: jobPost, jobPostField, isJobRepost,
        // allowDuplicate, then the action id. With every value null or false, result is 31,
        // repostResult is 29791, and the method returns 28629151 plus the action id.
        int result = 31 + (getJobPost() != null ? getJobPost().hashCode() : 0);
        int repostResult = (((getJobPostField() != null ? getJobPostField().hashCode() : 0) + (result * 31)) * 31) + (isJobRepost() ? 1 : 0);
        if (getAllowDuplicate()) {
            allowDuplicateHash = 1;
        } else {
            allowDuplicateHash = 0;
        }
        return (((repostResult * 31) + allowDuplicateHash) * 31) + R.id.action_global_postJob;
    }

    public final String toString() {
        return "ActionGlobalPostJob(actionId=2131361911){jobPost=" + getJobPost() + ", jobPostField=" + getJobPostField() + ", isJobRepost=" + isJobRepost() + ", allowDuplicate=" + getAllowDuplicate() + "}";
    }

    /**
     * Both values are stored as given, nulls included. Both keys are therefore present, and
     * getArguments writes both entries.
     */
    public PostJobNavDirections(JobPost jobPost, JobPostField jobPostField) {
        this.arguments.put("jobPost", jobPost);
        this.arguments.put("jobPostField", jobPostField);
    }

    /**
     * Boxes the flag into the map and returns this so calls can be chained. Once the key is
     * present, equality treats the flag as explicitly set.
     */
    @SuppressWarnings("unchecked")
    public final PostJobNavDirections setIsJobRepost(boolean isJobRepost) {
        this.arguments.put("isJobRepost", isJobRepost);
        return this;
    }

    /**
     * Same pattern as setIsJobRepost: boxes the flag, marks the key as present and returns this
     * for chaining.
     */
    @SuppressWarnings("unchecked")
    public final PostJobNavDirections setAllowDuplicate(boolean allowDuplicate) {
        this.arguments.put("allowDuplicate", allowDuplicate);
        return this;
    }
}
