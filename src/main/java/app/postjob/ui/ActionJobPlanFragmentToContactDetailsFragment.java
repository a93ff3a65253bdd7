/*
 * Describes one navigation action from the job plan screen to the contact details screen. Callers
 * fill the public arguments map with "jobPost" and "isContactDetails". getArguments turns that map
 * into a Bundle for the navigation library, and getActionId supplies the destination action.
 * equals, hashCode and toString use the same two values plus the action id, so two instances with
 * equal arguments count as the same navigation.
 */
package app.postjob.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.lanletra.recruiter.R;
import com.lanletra.recruiter.base.entities.JobPost;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionJobPlanFragmentToContactDetailsFragment implements androidx.navigation.NavDirections {
	/**
	 * Raw map keyed by argument name. It starts empty, and every reader below depends on callers
	 * having put the keys first.
	 */
	public final HashMap arguments = new HashMap();

	@Override
	@SuppressWarnings("unchecked")
	public Bundle getArguments() {
		Bundle __result = new Bundle();
		if (arguments.containsKey("jobPost")) {
			JobPost jobPost = (JobPost) arguments.get("jobPost");
			// Parcelable is tested first, so a null jobPost always goes through putParcelable.
			// Serializable is used only when JobPost is not Parcelable.
			if (Parcelable.class.isAssignableFrom(JobPost.class) || jobPost == null) {
				__result.putParcelable("jobPost", Parcelable.class.cast(jobPost));
			} else if (Serializable.class.isAssignableFrom(JobPost.class)) {
				__result.putSerializable("jobPost", Serializable.class.cast(jobPost));
			} else {
				throw new UnsupportedOperationException(JobPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		} else {
			// An absent jobPost is still written as a null entry, so the destination always finds
			// the key.
			__result.putSerializable("jobPost", null);
		}
		if (arguments.containsKey("isContactDetails")) {
			boolean isContactDetails = (boolean) arguments.get("isContactDetails");
			__result.putBoolean("isContactDetails", isContactDetails);
		} else {
			// A missing flag defaults to false. For example, a map holding only jobPost yields
			// isContactDetails=false in the Bundle.
			__result.putBoolean("isContactDetails", false);
		}
		return __result;
	}

	@Override
	public int getActionId() {
		return R.id.action_JobPlanFragment_to_ContactDetailsFragment;
	}

	@SuppressWarnings("unchecked")
	public JobPost getJobPost() {
		return (JobPost) arguments.get("jobPost");
	}

	@SuppressWarnings("unchecked")
	public boolean getIsContactDetails() {
		// Unboxes the stored value, so calling this before "isContactDetails" has been put throws
		// NullPointerException.
		return (boolean) arguments.get("isContactDetails");
	}

	@SuppressWarnings("RedundantIfStatement")
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		ActionJobPlanFragmentToContactDetailsFragment that = (ActionJobPlanFragmentToContactDetailsFragment) object;
		if (arguments.containsKey("jobPost") != that.arguments.containsKey("jobPost")) {
			return false;
		}
		if (getJobPost() != null ? !getJobPost().equals(that.getJobPost()) : that.getJobPost() != null) {
			return false;
		}
		if (arguments.containsKey("isContactDetails") != that.arguments.containsKey("isContactDetails")) {
			return false;
		}
		if (getIsContactDetails() != that.getIsContactDetails()) {
			return false;
		}
		if (getActionId() != that.getActionId()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (getJobPost() != null ? getJobPost().hashCode() : 0);
		result = 31 * result + (getIsContactDetails()?1:0);
		// Worked example: jobPost null and isContactDetails true give 31, then 962, then 29822
		// plus the action id.
		result = 31 * result + getActionId();
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		return "ActionJobPlanFragmentToContactDetailsFragment(actionId=" + getActionId() + "){"
			+ "jobPost=" + getJobPost()
			+ ", isContactDetails=" + getIsContactDetails()
			+ "}";
	}
}
