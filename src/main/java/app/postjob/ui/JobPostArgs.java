/*
 * Rebuilds post-job page arguments from a navigation Bundle. fromBundle validates each value and
 * copies it into one shared map, and the getters cast it back out. jobPost must be present and
 * non-null, jobPostField may be absent, and both flags fall back to false.
 */
package app.postjob.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.lanletra.recruiter.base.entities.JobPost;
import com.lanletra.recruiter.base.entitiesv2.JobPostField;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments of post-job page two, read back from the bundle that
 * PostJobPageTwoArgs / PostJobNavDirections write (jobPost, jobPostField, isJobRepost read as isEditMode, allowDuplicate).
 */
public final class JobPostArgs implements NavArgs {
	/**
	 * fromBundle always writes all four keys, even a null jobPostField, so each getter finds its
	 * key.
	 */
	public final HashMap arguments = new HashMap();

	@NonNull
	public static JobPostArgs fromBundle(@NonNull Bundle bundle) {
		JobPostArgs __result = new JobPostArgs();
		// The bundle needs this class loader before the JobPost and JobPostField objects can be
		// read back out of it.
		bundle.setClassLoader(JobPostArgs.class.getClassLoader());
		if (!bundle.containsKey("jobPost")) {
			throw new IllegalArgumentException("Required argument \"jobPost\" is missing and does not have an android:defaultValue");
		}
		JobPost jobPost;
		// This checks the JobPost class, not the stored value, so it throws only if the type
		// itself is neither Parcelable nor Serializable.
		if (Parcelable.class.isAssignableFrom(JobPost.class) || Serializable.class.isAssignableFrom(JobPost.class)) {
			jobPost = (JobPost) bundle.get("jobPost");
		} else {
			throw new UnsupportedOperationException(JobPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
		}
		// A key that is present but holds null is refused, just like a missing key.
		if (jobPost == null) {
			throw new IllegalArgumentException("Argument \"jobPost\" is marked as non-null but was passed a null value.");
		}
		__result.arguments.put("jobPost", jobPost);
		if (bundle.containsKey("jobPostField")) {
			JobPostField jobPostField;
			if (Parcelable.class.isAssignableFrom(JobPostField.class) || Serializable.class.isAssignableFrom(JobPostField.class)) {
				jobPostField = (JobPostField) bundle.get("jobPostField");
			} else {
				throw new UnsupportedOperationException(JobPostField.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			__result.arguments.put("jobPostField", jobPostField);
		} else {
			// An absent key is stored as an explicit null, so getJobPostField returns null rather
			// than failing.
			__result.arguments.put("jobPostField", null);
		}
		__result.arguments.put("isEditMode", bundle.getBoolean("isJobRepost", false));
		// For example, a bundle without "allowDuplicate" gives getAllowDuplicate() false.
		__result.arguments.put("allowDuplicate", bundle.getBoolean("allowDuplicate", false));
		return __result;
	}

	@NonNull
	public JobPost getJobPost() {
		return (JobPost) arguments.get("jobPost");
	}

	public JobPostField getJobPostField() {
		return (JobPostField) arguments.get("jobPostField");
	}

	public boolean isEditMode() {
		// The unboxing cast works because fromBundle always stores a Boolean under this key.
		return (boolean) arguments.get("isEditMode");
	}

	public boolean getAllowDuplicate() {
		return (boolean) arguments.get("allowDuplicate");
	}
}
