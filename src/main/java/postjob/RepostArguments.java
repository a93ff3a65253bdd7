/*
 * Packs the arguments of one navigation action into a Bundle. Setters store each value in a shared
 * map under its string key and return the same object, so calls can be chained. getArguments reads
 * that map back, choosing how to store jobPost from JobPost's declared type and turning each unset
 * flag into false. getActionId names the action.
 */
package postjob;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lanletra.recruiter.R;
import com.lanletra.recruiter.base.entities.JobPost;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from post-job page two to the client details screen (consultants), carrying
 * the arguments ClientDetailsFragmentArgs reads: jobPost, isWhatsAppEnable, allowDuplicate and
 * isJobRepost. Callers add the values through the setters.
 */
public final class RepostArguments implements NavDirections {
    public final HashMap arguments = new HashMap();

    @NonNull
    public RepostArguments setJobPost(JobPost jobPost) {
        this.arguments.put("jobPost", jobPost);
        return this;
    }

    @NonNull
    public RepostArguments setIsWhatsAppEnable(boolean isWhatsAppEnable) {
        this.arguments.put("isWhatsAppEnable", isWhatsAppEnable);
        return this;
    }

    @NonNull
    public RepostArguments setAllowDuplicate(boolean allowDuplicate) {
        this.arguments.put("allowDuplicate", allowDuplicate);
        return this;
    }

    @NonNull
    public RepostArguments setIsJobRepost(boolean isJobRepost) {
        this.arguments.put("isJobRepost", isJobRepost);
        return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        JobPost jobPost = (JobPost) this.arguments.get("jobPost");
        // The test is on the JobPost class, not on the value, so every call takes the same branch.
        // A null or unset jobPost also takes the Parcelable branch and is stored as a null entry.
        if (Parcelable.class.isAssignableFrom(JobPost.class) || jobPost == null) {
            bundle.putParcelable("jobPost", Parcelable.class.cast(jobPost));
        } else if (Serializable.class.isAssignableFrom(JobPost.class)) {
            bundle.putSerializable("jobPost", Serializable.class.cast(jobPost));
        } else {
            throw new UnsupportedOperationException(JobPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // containsKey short-circuits before the unboxing cast, so a flag no setter stored comes
        // out false; with only setIsJobRepost(true) called, the bundle holds false, false, true.
        bundle.putBoolean("isWhatsAppEnable", this.arguments.containsKey("isWhatsAppEnable") && (Boolean) this.arguments.get("isWhatsAppEnable"));
        bundle.putBoolean("allowDuplicate", this.arguments.containsKey("allowDuplicate") && (Boolean) this.arguments.get("allowDuplicate"));
        bundle.putBoolean("isJobRepost", this.arguments.containsKey("isJobRepost") && (Boolean) this.arguments.get("isJobRepost"));
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.actionPostJobPageTwoToClientDetailsFragment;
    }
}
