/*
 * Rebuilds the job plan screen's arguments from a navigation Bundle. "jobPost" is required and
 * must be non-null. "allowDuplicate" and "jobRepost" are optional and default to false. Every
 * successful fromBundle leaves all three keys in the arguments map, and equals, hashCode and
 * toString work over those three values.
 */
package app.postjob.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.lanletra.recruiter.base.entities.JobPost;

import java.io.Serializable;
import java.util.HashMap;

public final class JobPlanFragmentArgs implements androidx.navigation.NavArgs {
	public final HashMap arguments = new HashMap();

	@NonNull 
	public static JobPlanFragmentArgs fromBundle( @NonNull Bundle bundle) {
		JobPlanFragmentArgs __result = new JobPlanFragmentArgs();
		// Lets the Bundle unmarshal a parcelled JobPost using a class loader that can see it.
		bundle.setClassLoader(JobPlanFragmentArgs.class.getClassLoader());
		if(bundle.containsKey("allowDuplicate")) {
			boolean allowDuplicate = bundle.getBoolean("allowDuplicate");
			__result.arguments.put("allowDuplicate", allowDuplicate);
		} else {
			__result.arguments.put("allowDuplicate", false);
		}
		if(bundle.containsKey("jobPost")) {
			JobPost jobPost;
			if (Parcelable.class.isAssignableFrom(JobPost.class) || Serializable.class.isAssignableFrom(JobPost.class)) {
				jobPost = (JobPost) bundle.get("jobPost");
			} else {
				throw new UnsupportedOperationException(JobPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			// A key that is present but holds null is rejected just like a missing one, so
			// getJobPost never returns null for an object built here.
			if (jobPost == null) {
				throw new IllegalArgumentException("Argument \"jobPost\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("jobPost", jobPost);
		} else {
			// The failure happens before jobRepost is read and no object is returned, so callers
			// get either full arguments or an exception.
			throw new IllegalArgumentException("Required argument \"jobPost\" is missing and does not have an android:defaultValue");
		}
		if(bundle.containsKey("jobRepost")) {
			boolean jobRepost = bundle.getBoolean("jobRepost");
			// Here the key is "jobRepost", while the client details arguments use "isJobRepost".
			__result.arguments.put("jobRepost", jobRepost);
		} else {
			__result.arguments.put("jobRepost", false);
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	public boolean getAllowDuplicate() {
		return (boolean) arguments.get("allowDuplicate");
	}

	@SuppressWarnings("unchecked")
	public JobPost getJobPost() {
		return (JobPost) arguments.get("jobPost");
	}

	@SuppressWarnings("unchecked")
	public boolean getJobRepost() {
		// Safe to unbox on objects from fromBundle, which always stores a Boolean under this key.
		return (boolean) arguments.get("jobRepost");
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
		JobPlanFragmentArgs that = (JobPlanFragmentArgs) object;
		if (arguments.containsKey("allowDuplicate") != that.arguments.containsKey("allowDuplicate")) {
			return false;
		}
		if (getAllowDuplicate() != that.getAllowDuplicate()) {
			return false;
		}
		if (arguments.containsKey("jobPost") != that.arguments.containsKey("jobPost")) {
			return false;
		}
		if (getJobPost() != null ? !getJobPost().equals(that.getJobPost()) : that.getJobPost() != null) {
			return false;
		}
		if (arguments.containsKey("jobRepost") != that.arguments.containsKey("jobRepost")) {
			return false;
		}
		if (getJobRepost() != that.getJobRepost()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (getAllowDuplicate()?1:0);
		result = 31 * result + (getJobPost() != null ? getJobPost().hashCode() : 0);
		result = 31 * result + (getJobRepost()?1:0);
		// Worked example: allowDuplicate true, a jobPost hash of h and jobRepost false give 32,
		// then 992 + h, then 30752 + 31h.
		return result;
	}

	@Override
	public String toString() {
		return "JobPlanFragmentArgs{"
			+ "allowDuplicate=" + getAllowDuplicate()
			+ ", jobPost=" + getJobPost()
			+ ", jobRepost=" + getJobRepost()
			+ "}";
	}
}
