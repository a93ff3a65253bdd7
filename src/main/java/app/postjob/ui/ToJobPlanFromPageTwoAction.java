/*
 * Navigation action from the second job-posting page to the job-plan screen. It requires a
 * non-null JobPost at construction and holds optional allowDuplicate and jobRepost flags in the
 * same map. getArguments writes both flags, defaulting to false, plus the job post. equals and
 * hashCode check key presence before unboxing a flag, so they work on unset flags where the
 * getters would throw.
 */
package app.postjob.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lanletra.recruiter.R;
import com.lanletra.recruiter.base.entities.JobPost;

import java.io.Serializable;
import java.util.HashMap;

public final class ToJobPlanFromPageTwoAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Rejects null with IllegalArgumentException, so every constructed instance starts with a
     * jobPost entry.
     */
    public ToJobPlanFromPageTwoAction(JobPost jobPost) {
        if (jobPost != null) {
            this.arguments.put("jobPost", jobPost);
            return;
        }
        throw new IllegalArgumentException("Argument \"jobPost\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("allowDuplicate")) {
            bundle.putBoolean("allowDuplicate", ((Boolean) this.arguments.get("allowDuplicate")).booleanValue());
        } else {
            bundle.putBoolean("allowDuplicate", false);
        }
        // There is no else branch because the constructor always stores jobPost, so no null
        // fallback is written as in the contact-details actions.
        if (this.arguments.containsKey("jobPost")) {
            JobPost jobPost = (JobPost) this.arguments.get("jobPost");
            if (Parcelable.class.isAssignableFrom(JobPost.class) || jobPost == null) {
                bundle.putParcelable("jobPost", Parcelable.class.cast(jobPost));
            } else if (Serializable.class.isAssignableFrom(JobPost.class)) {
                bundle.putSerializable("jobPost", Serializable.class.cast(jobPost));
            } else {
                throw new UnsupportedOperationException(JobPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("jobRepost")) {
            bundle.putBoolean("jobRepost", ((Boolean) this.arguments.get("jobRepost")).booleanValue());
        } else {
            bundle.putBoolean("jobRepost", false);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.actionPostJobPageTwoToJobPlanFragment;
    }

    /**
     * Unboxes without a presence check, so reading before allowDuplicate is stored throws
     * NullPointerException; this class has no setter that stores it.
     */
    public boolean getAllowDuplicate() {
        return ((Boolean) this.arguments.get("allowDuplicate")).booleanValue();
    }

    public JobPost getJobPost() {
        return (JobPost) this.arguments.get("jobPost");
    }

    public boolean getJobRepost() {
        return ((Boolean) this.arguments.get("jobRepost")).booleanValue();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ToJobPlanFromPageTwoAction that = (ToJobPlanFromPageTwoAction) other;
        if (this.arguments.containsKey("allowDuplicate") != that.arguments.containsKey("allowDuplicate")) {
            return false;
        }
        // The value is compared only when this side has the key; the presence check just above
        // guarantees the other side has it too.
        if (this.arguments.containsKey("allowDuplicate") && getAllowDuplicate() != that.getAllowDuplicate()) {
            return false;
        }
        if (this.arguments.containsKey("jobPost") != that.arguments.containsKey("jobPost")) {
            return false;
        }
        if (getJobPost() != null) {
            if (!getJobPost().equals(that.getJobPost())) {
                return false;
            }
        } else if (that.getJobPost() != null) {
            return false;
        }
        if (this.arguments.containsKey("jobRepost") != that.arguments.containsKey("jobRepost")) {
            return false;
        }
        return !this.arguments.containsKey("jobRepost") || getJobRepost() == that.getJobRepost();
    }

    /**
     * For example, allowDuplicate true, a job post hashing to 7 and no jobRepost give ((((31 + 1)
     * * 31 + 7) * 31) + 0) * 31 + actionId = 960039 + actionId.
     */
    public int hashCode() {
        int result;
        int result2 = 0;
        int i = 1;
        if (this.arguments.containsKey("allowDuplicate") && getAllowDuplicate()) {
            result = 1;
        } else {
            result = 0;
        }
        int result3 = ((1 * 31) + result) * 31;
        if (getJobPost() != null) {
            result2 = getJobPost().hashCode();
        }
        int result4 = (result3 + result2) * 31;
        if (!this.arguments.containsKey("jobRepost") || !getJobRepost()) {
            i = 0;
        }
        return ((result4 + i) * 31) + getActionId();
    }

    public String toString() {
        // Reads the flags straight from the map, so absent ones print as null instead of throwing
        // as the getters would.
        return "ActionPostJobPageTwoToJobPlanFragment(actionId=" + getActionId() + "){allowDuplicate=" + this.arguments.get("allowDuplicate") + ", jobPost=" + getJobPost() + ", jobRepost=" + this.arguments.get("jobRepost") + "}";
    }
}
