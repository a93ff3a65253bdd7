/*
 * Rebuilds the client details screen's arguments from a navigation Bundle. fromBundle reads five
 * keys, "jobPost", "isContactDetails", "isWhatsAppEnable", "isJobRepost" and "allowDuplicate", and
 * writes each into the arguments map. It puts null or false for any key the Bundle lacks, so every
 * getter can then read its key. equals, hashCode and toString all work over those same five
 * values.
 */
package app.postjob.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.lanletra.recruiter.base.entities.JobPost;

import java.io.Serializable;
import java.util.HashMap;

public final class ClientDetailsFragmentArgs implements androidx.navigation.NavArgs {
	/**
	 * In this code only fromBundle fills the map, and after it returns all five keys are present.
	 */
	public final HashMap arguments = new HashMap();

	@NonNull 
	public static ClientDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
		ClientDetailsFragmentArgs __result = new ClientDetailsFragmentArgs();
		// The Bundle needs a class loader that can see JobPost before get can unmarshal a
		// parcelled JobPost from it.
		bundle.setClassLoader(ClientDetailsFragmentArgs.class.getClassLoader());
		if(bundle.containsKey("jobPost")) {
			JobPost jobPost;
			// The type check runs only when the key exists. If JobPost is neither Parcelable nor
			// Serializable, the whole read fails with UnsupportedOperationException.
			if (Parcelable.class.isAssignableFrom(JobPost.class) || Serializable.class.isAssignableFrom(JobPost.class)) {
				jobPost = (JobPost) bundle.get("jobPost");
			} else {
				throw new UnsupportedOperationException(JobPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			__result.arguments.put("jobPost", jobPost);
		} else {
			// jobPost is optional: a missing key becomes null rather than an error, so getJobPost
			// may return null.
			__result.arguments.put("jobPost", null);
		}
		if(bundle.containsKey("isContactDetails")) {
			// Each boolean follows the same pattern: the stored value when present, false
			// otherwise. A Bundle holding only isJobRepost=true yields jobPost null, isJobRepost
			// true and the other three flags false.
			boolean isContactDetails = bundle.getBoolean("isContactDetails");
			__result.arguments.put("isContactDetails", isContactDetails);
		} else {
			__result.arguments.put("isContactDetails", false);
		}
		if(bundle.containsKey("isWhatsAppEnable")) {
			boolean isWhatsAppEnable = bundle.getBoolean("isWhatsAppEnable");
			__result.arguments.put("isWhatsAppEnable", isWhatsAppEnable);
		} else {
			__result.arguments.put("isWhatsAppEnable", false);
		}
		if(bundle.containsKey("isJobRepost")) {
			boolean isJobRepost = bundle.getBoolean("isJobRepost");
			__result.arguments.put("isJobRepost", isJobRepost);
		} else {
			__result.arguments.put("isJobRepost", false);
		}
		if(bundle.containsKey("allowDuplicate")) {
			boolean allowDuplicate = bundle.getBoolean("allowDuplicate");
			__result.arguments.put("allowDuplicate", allowDuplicate);
		} else {
			__result.arguments.put("allowDuplicate", false);
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	public JobPost getJobPost() {
		return (JobPost) arguments.get("jobPost");
	}

	@SuppressWarnings("unchecked")
	public boolean getIsContactDetails() {
		// Unboxing is safe for objects made by fromBundle, because it always puts a Boolean under
		// this key.
		return (boolean) arguments.get("isContactDetails");
	}

	@SuppressWarnings("unchecked")
	public boolean getIsWhatsAppEnable() {
		return (boolean) arguments.get("isWhatsAppEnable");
	}

	@SuppressWarnings("unchecked")
	public boolean getIsJobRepost() {
		return (boolean) arguments.get("isJobRepost");
	}

	@SuppressWarnings("unchecked")
	public boolean getAllowDuplicate() {
		return (boolean) arguments.get("allowDuplicate");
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
		ClientDetailsFragmentArgs that = (ClientDetailsFragmentArgs) object;
		// Each key is compared first by presence and then by value, in declaration order, stopping
		// at the first difference.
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
		if (arguments.containsKey("isWhatsAppEnable") != that.arguments.containsKey("isWhatsAppEnable")) {
			return false;
		}
		if (getIsWhatsAppEnable() != that.getIsWhatsAppEnable()) {
			return false;
		}
		if (arguments.containsKey("isJobRepost") != that.arguments.containsKey("isJobRepost")) {
			return false;
		}
		if (getIsJobRepost() != that.getIsJobRepost()) {
			return false;
		}
		if (arguments.containsKey("allowDuplicate") != that.arguments.containsKey("allowDuplicate")) {
			return false;
		}
		if (getAllowDuplicate() != that.getAllowDuplicate()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (getJobPost() != null ? getJobPost().hashCode() : 0);
		result = 31 * result + (getIsContactDetails()?1:0);
		result = 31 * result + (getIsWhatsAppEnable()?1:0);
		result = 31 * result + (getIsJobRepost()?1:0);
		// Worked example: with jobPost null and all flags false, the result steps through 31, 961,
		// 29791, 923521 and 28629151. Setting allowDuplicate to true instead gives 28629152.
		result = 31 * result + (getAllowDuplicate()?1:0);
		return result;
	}

	@Override
	public String toString() {
		return "ClientDetailsFragmentArgs{"
			+ "jobPost=" + getJobPost()
			+ ", isContactDetails=" + getIsContactDetails()
			+ ", isWhatsAppEnable=" + getIsWhatsAppEnable()
			+ ", isJobRepost=" + getIsJobRepost()
			+ ", allowDuplicate=" + getAllowDuplicate()
			+ "}";
	}
}
