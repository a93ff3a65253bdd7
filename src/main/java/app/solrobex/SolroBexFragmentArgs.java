/*
 * Reads navigation arguments from a Bundle into one map and gives them back through typed getters.
 * fromBundle needs a non-null "job", then stores each of the seven other keys, putting null or
 * false for any the bundle lacks, so a parsed instance holds every key. equals, hashCode and
 * toString walk the same eight values in the same order. Changing the argument list therefore
 * means editing fromBundle, the getters, equals, hashCode and toString together.
 */
package app.solrobex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.lanletra.recruiter.base.entities.JobPost;
import com.lanletra.recruiter.base.entities.dashboard.Job;

import java.io.Serializable;
import java.util.HashMap;

public final class SolroBexFragmentArgs implements NavArgs {
    /**
     * Keyed by the bundle key names. After fromBundle all eight keys are present: object values
     * may be null, and the two flags are never null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static SolroBexFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SolroBexFragmentArgs args = new SolroBexFragmentArgs();
        // Points the bundle at this class's loader so that Parcelable values such as Job can be
        // unmarshalled with app classes.
        bundle.setClassLoader(SolroBexFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("job")) {
            // This checks Job's declared type, not the value, so it gives the same answer on every
            // call within a build.
            if (!Parcelable.class.isAssignableFrom(Job.class) && !Serializable.class.isAssignableFrom(Job.class)) {
                throw new UnsupportedOperationException(Job.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // A "job" key that is present but null fails here, before any other key is read. A
            // value that is not a Job fails the cast with ClassCastException.
            Job job = (Job)bundle.get("job");
            if (job == null) {
                throw new IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("job", job);
            if (bundle.containsKey("jobPost")) {
                if (!Parcelable.class.isAssignableFrom(JobPost.class) && !Serializable.class.isAssignableFrom(JobPost.class)) {
                    throw new UnsupportedOperationException(JobPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                // Unlike job, a present jobPost key may hold null, and that null is stored.
                args.arguments.put("jobPost", (JobPost)bundle.get("jobPost"));
            } else {
                args.arguments.put("jobPost", (Object)null);
            }

            if (bundle.containsKey("tabId")) {
                // Bundle.getString returns null rather than throwing when the key holds a
                // non-String, so a wrong type reads like a missing value. The same holds for
                // jobStatus, cmpFilterId and source.
                args.arguments.put("tabId", bundle.getString("tabId"));
            } else {
                args.arguments.put("tabId", (Object)null);
            }

            if (bundle.containsKey("isResDexAllowed")) {
                // getBoolean gives false for a non-boolean value, so a missing key, a wrong type
                // and an explicit false all store false.
                args.arguments.put("isResDexAllowed", bundle.getBoolean("isResDexAllowed"));
            } else {
                args.arguments.put("isResDexAllowed", false);
            }

            if (bundle.containsKey("jobStatus")) {
                args.arguments.put("jobStatus", bundle.getString("jobStatus"));
            } else {
                args.arguments.put("jobStatus", (Object)null);
            }

            if (bundle.containsKey("cmpFilterId")) {
                args.arguments.put("cmpFilterId", bundle.getString("cmpFilterId"));
            } else {
                args.arguments.put("cmpFilterId", (Object)null);
            }

            // The applicants screen's own arguments: where it was opened from, and whether a
            // notification opened it.
            if (bundle.containsKey("source")) {
                args.arguments.put("source", bundle.getString("source"));
            } else {
                args.arguments.put("source", (Object)null);
            }

            if (bundle.containsKey("openedFromNotification")) {
                args.arguments.put("openedFromNotification", bundle.getBoolean("openedFromNotification"));
            } else {
                args.arguments.put("openedFromNotification", false);
            }

            return args;
        } else {
            // Reached only when "job" is absent entirely. A job key that is present but null
            // throws the other message above.
            throw new IllegalArgumentException("Required argument \"job\" is missing and does not have an android:defaultValue");
        }
    }

    public final String getCmpFilterId() {
        return (String)this.arguments.get("cmpFilterId");
    }

    /** The filter bucket the screen opens with (the cmpFilterId argument). */
    public final String getBucketId() {
        return getCmpFilterId();
    }

    public final String getSource() {
        return (String)this.arguments.get("source");
    }

    /**
     * Unlike isResDexAllowed, this tolerates a missing entry and reads it as false.
     */
    public final boolean getOpenedFromNotification() {
        Object value = this.arguments.get("openedFromNotification");
        return value != null && ((Boolean)value).booleanValue();
    }

    public final boolean isResDexAllowed() {
        // Unboxes the entry directly, so it needs the key to be present, as every instance from
        // fromBundle has. On an empty map it throws NullPointerException.
        return ((Boolean)this.arguments.get("isResDexAllowed")).booleanValue();
    }

    public final Job getJob() {
        return (Job)this.arguments.get("job");
    }

    /**
     * Null both when the bundle lacked jobPost and when it held null under that key.
     */
    public final JobPost getJobPost() {
        return (JobPost)this.arguments.get("jobPost");
    }

    public final String getJobStatus() {
        return (String)this.arguments.get("jobStatus");
    }

    /**
     * Matches only the exact same class. Then, key by key in fromBundle's order, it checks that
     * both maps hold the key or both lack it, and that the values match. Null equals only null,
     * and the flags are compared as booleans. The first mismatch returns false. Example: two
     * instances that differ only in source pass the first six checks and fail at source.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && SolroBexFragmentArgs.class == o.getClass()) {
            SolroBexFragmentArgs other = (SolroBexFragmentArgs)o;
            if (this.arguments.containsKey("job") != other.arguments.containsKey("job")) {
                return false;
            } else if (this.getJob() != null) {
                if (!this.getJob().equals(other.getJob())) {
                    return false;
                }
            } else if (other.getJob() != null) {
                return false;
            }

            if (this.arguments.containsKey("jobPost") != other.arguments.containsKey("jobPost")) {
                return false;
            } else if (this.getJobPost() != null) {
                if (!this.getJobPost().equals(other.getJobPost())) {
                    return false;
                }
            } else if (other.getJobPost() != null) {
                return false;
            }

            if (this.arguments.containsKey("tabId") != other.arguments.containsKey("tabId")) {
                return false;
            } else if (this.getTabId() != null) {
                if (!this.getTabId().equals(other.getTabId())) {
                    return false;
                }
            } else if (other.getTabId() != null) {
                return false;
            }

            if (this.arguments.containsKey("isResDexAllowed") != other.arguments.containsKey("isResDexAllowed")) {
                return false;
            } else if (this.isResDexAllowed() != other.isResDexAllowed()) {
                return false;
            } else if (this.arguments.containsKey("jobStatus") != other.arguments.containsKey("jobStatus")) {
                return false;
            } else if (this.getJobStatus() != null) {
                if (!this.getJobStatus().equals(other.getJobStatus())) {
                    return false;
                }
            } else if (other.getJobStatus() != null) {
                return false;
            }

            if (this.arguments.containsKey("cmpFilterId") != other.arguments.containsKey("cmpFilterId")) {
                return false;
            } else if (this.getCmpFilterId() != null) {
                if (!this.getCmpFilterId().equals(other.getCmpFilterId())) {
                    return false;
                }
            } else if (other.getCmpFilterId() != null) {
                return false;
            }

            if (this.arguments.containsKey("source") != other.arguments.containsKey("source")) {
                return false;
            } else if (this.getSource() != null) {
                if (!this.getSource().equals(other.getSource())) {
                    return false;
                }
            } else if (other.getSource() != null) {
                return false;
            }

            return this.arguments.containsKey("openedFromNotification") == other.arguments.containsKey("openedFromNotification")
                    && this.getOpenedFromNotification() == other.getOpenedFromNotification();
        } else {
            return false;
        }
    }

    public final String getTabId() {
        return (String)this.arguments.get("tabId");
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over all eight values, with null as 0 and each flag as 1 or 0. With
        // every object null and both flags false, it gives 31^8 in wrapped int arithmetic.
        int result = ((((this.getJob() != null ? this.getJob().hashCode() : 0) + 31) * 31
                + (this.getJobPost() != null ? this.getJobPost().hashCode() : 0)) * 31
                + (this.getTabId() != null ? this.getTabId().hashCode() : 0)) * 31;
        // Each true flag shifts the hash by a fixed amount: isResDexAllowed adds 31^4 and
        // openedFromNotification adds 1, both in wrapped int arithmetic.
        result = (((this.isResDexAllowed() ? 1 : 0) + result) * 31
                + (this.getJobStatus() != null ? this.getJobStatus().hashCode() : 0)) * 31
                + (this.getCmpFilterId() != null ? this.getCmpFilterId().hashCode() : 0);
        return (result * 31 + (this.getSource() != null ? this.getSource().hashCode() : 0)) * 31
                + (this.getOpenedFromNotification() ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Uses the same getters, so null values print as "null", and isResDexAllowed needs its key
        // present here too.
        StringBuilder builder = new StringBuilder();
        builder.append("SolroBexFragmentArgs{job=");
        builder.append(this.getJob());
        builder.append(", jobPost=");
        builder.append(this.getJobPost());
        builder.append(", tabId=");
        builder.append(this.getTabId());
        builder.append(", isResDexAllowed=");
        builder.append(this.isResDexAllowed());
        builder.append(", jobStatus=");
        builder.append(this.getJobStatus());
        builder.append(", cmpFilterId=");
        builder.append(this.getCmpFilterId());
        builder.append(", source=");
        builder.append(this.getSource());
        builder.append(", openedFromNotification=");
        builder.append(this.getOpenedFromNotification());
        builder.append("}");
        return builder.toString();
    }
}
