/*
 * Navigation arguments for the action from the first job-posting page to the second: a required
 * job post, an optional job post field, and repost and duplicate flags that default to false.
 * Values live in a string-keyed map, chained setters add the flags, and getArguments turns the map
 * into a Bundle, choosing Parcelable or Serializable storage for each object by its declared
 * class. equals treats a flag set to false differently from a flag never set, because it compares
 * key presence as well as values.
 */
package app.postjob.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.lanletra.recruiter.R;
import com.lanletra.recruiter.base.entities.JobPost;
import com.lanletra.recruiter.base.entitiesv2.JobPostField;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class PostJobPageTwoArgs
  implements NavDirections
{
  /**
   * After construction jobPost and jobPostField are always present; isJobRepost and allowDuplicate
   * appear only after their setters run.
   */
  public final HashMap arguments = new HashMap();
  
  public PostJobPageTwoArgs(JobPost paramJobPost, JobPostField paramJobPostField)
  {
    if (paramJobPost != null)
    {
      this.arguments.put("jobPost", paramJobPost);
      // jobPostField is stored even when null, so its key exists and getArguments puts a null
      // Parcelable under it.
      this.arguments.put("jobPostField", paramJobPostField);
      return;
    }
    throw new IllegalArgumentException("Argument \"jobPost\" is marked as non-null but was passed a null value.");
  }
  
  @Override
  public Bundle getArguments()
  {
    Bundle localBundle = new Bundle();
    if (this.arguments.containsKey("jobPost"))
    {
      Object localObject = (JobPost)this.arguments.get("jobPost");
      // The test is on the declared class JobPost, not the runtime value: if JobPost is
      // Parcelable, or the value is null, it goes in as a Parcelable; otherwise as Serializable,
      // else UnsupportedOperationException.
      if ((!Parcelable.class.isAssignableFrom(JobPost.class)) && (localObject != null))
      {
        if (Serializable.class.isAssignableFrom(JobPost.class))
        {
          localBundle.putSerializable("jobPost", Serializable.class.cast(localObject));
        }
        else
        {
          localObject = new StringBuilder();
          ((StringBuilder)localObject).append(JobPost.class.getName());
          ((StringBuilder)localObject).append(" must implement Parcelable or Serializable or must be an Enum.");
          throw new UnsupportedOperationException(((StringBuilder)localObject).toString());
        }
      }
      else {
        localBundle.putParcelable("jobPost", Parcelable.class.cast(localObject));
      }
    }
    if (this.arguments.containsKey("jobPostField"))
    {
      Object localField = (JobPostField)this.arguments.get("jobPostField");
      if ((!Parcelable.class.isAssignableFrom(JobPostField.class)) && (localField != null))
      {
        if (Serializable.class.isAssignableFrom(JobPostField.class))
        {
          localBundle.putSerializable("jobPostField", Serializable.class.cast(localField));
        }
        else
        {
          localField = new StringBuilder();
          ((StringBuilder)localField).append(JobPostField.class.getName());
          ((StringBuilder)localField).append(" must implement Parcelable or Serializable or must be an Enum.");
          throw new UnsupportedOperationException(((StringBuilder)localField).toString());
        }
      }
      else {
        localBundle.putParcelable("jobPostField", Parcelable.class.cast(localField));
      }
    }
    // A missing flag is written as false, so the Bundle always carries both booleans.
    if (this.arguments.containsKey("isJobRepost")) {
      localBundle.putBoolean("isJobRepost", ((Boolean)this.arguments.get("isJobRepost")).booleanValue());
    } else {
      localBundle.putBoolean("isJobRepost", false);
    }
    if (this.arguments.containsKey("allowDuplicate")) {
      localBundle.putBoolean("allowDuplicate", ((Boolean)this.arguments.get("allowDuplicate")).booleanValue());
    } else {
      localBundle.putBoolean("allowDuplicate", false);
    }
    return localBundle;
  }
  
  @Override
  public int getActionId()
  {
    return R.id.actionPostJobPageOneToPostJobPageTwo;
  }
  
  public boolean getAllowDuplicate()
  {
    // Boolean.TRUE.equals gives false both for a missing key and for a stored false.
    return Boolean.TRUE.equals(this.arguments.get("allowDuplicate"));
  }
  
  public PostJobPageTwoArgs setIsJobRepost(boolean isJobRepost)
  {
    // The boolean is autoboxed into the map; returning this lets calls chain, as in new
    // PostJobPageTwoArgs(post, field).setIsJobRepost(true).setAllowDuplicate(false).
    this.arguments.put("isJobRepost", isJobRepost);
    return this;
  }
  
  public PostJobPageTwoArgs setAllowDuplicate(boolean allowDuplicate)
  {
    this.arguments.put("allowDuplicate", allowDuplicate);
    return this;
  }
  
  public boolean getJobRepost()
  {
    return Boolean.TRUE.equals(this.arguments.get("isJobRepost"));
  }
  
  public JobPost getJobPost()
  {
    return (JobPost)this.arguments.get("jobPost");
  }
  
  public JobPostField getJobPostField()
  {
    return (JobPostField)this.arguments.get("jobPostField");
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (PostJobPageTwoArgs.class != paramObject.getClass())) {
      return false;
    }
    PostJobPageTwoArgs localArgs = (PostJobPageTwoArgs)paramObject;
    if (this.arguments.containsKey("jobPost") != localArgs.arguments.containsKey("jobPost")) {
      return false;
    }
    if (getJobPost() != null ? !getJobPost().equals(localArgs.getJobPost()) : localArgs.getJobPost() != null) {
      return false;
    }
    if (this.arguments.containsKey("jobPostField") != localArgs.arguments.containsKey("jobPostField")) {
      return false;
    }
    if (getJobPostField() != null ? !getJobPostField().equals(localArgs.getJobPostField()) : localArgs.getJobPostField() != null) {
      return false;
    }
    // Example: an instance given setIsJobRepost(false) and one never given the flag both report
    // false, yet they differ here because only one holds the key.
    if (this.arguments.containsKey("isJobRepost") != localArgs.arguments.containsKey("isJobRepost")) {
      return false;
    }
    if (getJobRepost() != localArgs.getJobRepost()) {
      return false;
    }
    if (this.arguments.containsKey("allowDuplicate") != localArgs.arguments.containsKey("allowDuplicate")) {
      return false;
    }
    return getAllowDuplicate() == localArgs.getAllowDuplicate();
  }
  
  @Override
  public int hashCode()
  {
    // Example: a job post hash of 2, a null field, repost true and duplicates false give i =
    // 31713, j = 983134 and a result of 30477154 plus the action id; int arithmetic wraps on
    // overflow.
    int i = (((getJobPost() != null ? getJobPost().hashCode() : 0) + 31) * 31 + (getJobPostField() != null ? getJobPostField().hashCode() : 0)) * 31;
    int j = ((getJobRepost() ? 1 : 0) + i) * 31;
    return ((getAllowDuplicate() ? 1 : 0) + j) * 31 + getActionId();
  }
  
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("ActionPostJobPageOneToPostJobPageTwo(actionId=");
    localStringBuilder.append(getActionId());
    localStringBuilder.append("){jobPost=");
    localStringBuilder.append(getJobPost());
    localStringBuilder.append(", jobPostField=");
    localStringBuilder.append(getJobPostField());
    localStringBuilder.append(", isJobRepost=");
    localStringBuilder.append(getJobRepost());
    localStringBuilder.append(", allowDuplicate=");
    localStringBuilder.append(getAllowDuplicate());
    localStringBuilder.append("}");
    return localStringBuilder.toString();
  }
}
