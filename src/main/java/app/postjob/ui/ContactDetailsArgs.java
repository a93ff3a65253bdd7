package app.postjob.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.lanletra.recruiter.base.entities.JobPost;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments of the contact details screen: the post (may be null), isContactDetails as
 * the actions to it write it, and isEdit, which no action sets and so stays false by default.
 */
public final class ContactDetailsArgs implements NavArgs {
	public final HashMap arguments = new HashMap();

	@NonNull
	public static ContactDetailsArgs fromBundle(@NonNull Bundle bundle) {
		ContactDetailsArgs __result = new ContactDetailsArgs();
		bundle.setClassLoader(ContactDetailsArgs.class.getClassLoader());
		if (bundle.containsKey("jobPost")) {
			JobPost jobPost;
			if (Parcelable.class.isAssignableFrom(JobPost.class) || Serializable.class.isAssignableFrom(JobPost.class)) {
				jobPost = (JobPost) bundle.get("jobPost");
			} else {
				throw new UnsupportedOperationException(JobPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			__result.arguments.put("jobPost", jobPost);
		} else {
			__result.arguments.put("jobPost", null);
		}
		__result.arguments.put("isContactDetails", bundle.getBoolean("isContactDetails", false));
		__result.arguments.put("isEdit", bundle.getBoolean("isEdit", false));
		return __result;
	}

	@Nullable
	public JobPost getJobPost() {
		return (JobPost) arguments.get("jobPost");
	}

	public boolean getIsContactDetails() {
		return (boolean) arguments.get("isContactDetails");
	}

	public boolean isEdit() {
		return (boolean) arguments.get("isEdit");
	}
}
