/*
 * Navigation action from the second job-posting page to the contact-details screen. It mirrors the
 * page-one action except for its action id and the absence of a setter. Its map starts empty, so
 * unless a caller fills the public arguments field directly, getArguments produces a null jobPost
 * and a false isContactDetails.
 */
package app.postjob.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lanletra.recruiter.R;
import com.lanletra.recruiter.base.entities.JobPost;

import java.io.Serializable;
import java.util.HashMap;

public final class ToContactDetailsFromPageTwoAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("jobPost")) {
            JobPost jobPost = (JobPost) this.arguments.get("jobPost");
            // The class-level Parcelable test sends null through putParcelable; Serializable is
            // the fallback, and a type supporting neither throws UnsupportedOperationException.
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
        return R.id.actionPostJobPageTwoToContactDetailsFragment;
    }

    /**
     * Unboxes directly, so with no isContactDetails entry this throws NullPointerException instead
     * of returning the false default that getArguments uses.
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
        ToContactDetailsFromPageTwoAction that = (ToContactDetailsFromPageTwoAction) other;
        // Key presence is compared before values, so an absent jobPost and one explicitly stored
        // as null make two actions unequal.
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
        int result3 = ((1 * 31) + result) * 31;
        if (getIsContactDetails()) {
            result2 = 1;
        }
        // For example, a job post hashing to 5 with the flag false gives ((31 + 5) * 31 + 0) * 31
        // + actionId = 34596 + actionId.
        return ((result3 + result2) * 31) + getActionId();
    }

    public String toString() {
        return "ActionPostJobPageTwoToContactDetailsFragment(actionId=" + getActionId() + "){jobPost=" + getJobPost() + ", isContactDetails=" + getIsContactDetails() + "}";
    }
}
