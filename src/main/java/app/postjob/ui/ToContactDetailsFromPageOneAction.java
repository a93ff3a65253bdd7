/*
 * Navigation action from the first job-posting page to the contact-details screen, carrying an
 * optional JobPost and an isContactDetails flag in a map. getArguments converts the map to a
 * Bundle, writing null for a missing job post and false for a missing flag. The destination
 * therefore always receives both keys.
 */
package app.postjob.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lanletra.recruiter.R;
import com.lanletra.recruiter.base.entities.JobPost;

import java.io.Serializable;
import java.util.HashMap;

public final class ToContactDetailsFromPageOneAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("jobPost")) {
            JobPost jobPost = (JobPost) this.arguments.get("jobPost");
            // Parcelable is tested on the class, not the value, so a null job post still goes
            // through putParcelable. Only a JobPost type that is neither Parcelable nor
            // Serializable makes this throw.
            if (Parcelable.class.isAssignableFrom(JobPost.class) || jobPost == null) {
                bundle.putParcelable("jobPost", Parcelable.class.cast(jobPost));
            } else if (Serializable.class.isAssignableFrom(JobPost.class)) {
                bundle.putSerializable("jobPost", Serializable.class.cast(jobPost));
            } else {
                throw new UnsupportedOperationException(JobPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("jobPost", null);
        }
        if (this.arguments.containsKey("isContactDetails")) {
            bundle.putBoolean("isContactDetails", ((Boolean) this.arguments.get("isContactDetails")).booleanValue());
        } else {
            bundle.putBoolean("isContactDetails", false);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.actionPostJobPageOneToContactDetailsFragment;
    }

    public ToContactDetailsFromPageOneAction setIsContactDetails(boolean isContactDetails) {
        this.arguments.put("isContactDetails", Boolean.valueOf(isContactDetails));
        return this;
    }

    /**
     * Unboxes without a presence check, so this throws NullPointerException if setIsContactDetails
     * was never called; getArguments avoids that by defaulting to false.
     */
    public boolean getIsContactDetails() {
        return ((Boolean) this.arguments.get("isContactDetails")).booleanValue();
    }

    public JobPost getJobPost() {
        return (JobPost) this.arguments.get("jobPost");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ToContactDetailsFromPageOneAction that = (ToContactDetailsFromPageOneAction) other;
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
        if (this.arguments.containsKey("isContactDetails") != that.arguments.containsKey("isContactDetails")) {
            return false;
        }
        return getIsContactDetails() == that.getIsContactDetails();
    }

    public int hashCode() {
        int result;
        int result2 = 0;
        if (getJobPost() != null) {
            result = getJobPost().hashCode();
        } else {
            result = 0;
        }
        // For example, no job post and the flag true give ((31 + 0) * 31 + 1) * 31 + actionId =
        // 29822 + actionId.
        int result3 = ((1 * 31) + result) * 31;
        if (getIsContactDetails()) {
            result2 = 1;
        }
        return ((result3 + result2) * 31) + getActionId();
    }

    public String toString() {
        return "ActionPostJobPageOneToContactDetailsFragment(actionId=" + getActionId() + "){jobPost=" + getJobPost() + ", isContactDetails=" + getIsContactDetails() + "}";
    }
}
