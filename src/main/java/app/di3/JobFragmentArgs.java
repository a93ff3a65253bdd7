/*
 * Holds the single required navigation argument, a Job, in a string-keyed map. fromBundle reads it
 * and getJob returns it. Equality and hashing look only at the job entry.
 */
package app.di3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.lanletra.recruiter.base.entities.dashboard.Job;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class JobFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Fails fast rather than returning partial arguments. A missing key or a null value throws
     * IllegalArgumentException. A Job class that is neither Parcelable nor Serializable throws
     * UnsupportedOperationException before the value is read.
     */
    @NonNull
    public static JobFragmentArgs fromBundle(@NonNull Bundle bundle) {
        JobFragmentArgs jobFragmentArgs = new JobFragmentArgs();
        // The class loader is set first so the Bundle can unmarshal the app's own Job class when
        // get is called.
        bundle.setClassLoader(JobFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("job")) {
            if (Parcelable.class.isAssignableFrom(Job.class) || Serializable.class.isAssignableFrom(Job.class)) {
                Job job = (Job) bundle.get("job");
                if (job != null) {
                    jobFragmentArgs.arguments.put("job", job);
                    return jobFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(Job.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"job\" is missing and does not have an android:defaultValue");
    }

    public final Job getJob() {
        return (Job) this.arguments.get("job");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JobFragmentArgs.class != obj.getClass()) {
            return false;
        }
        JobFragmentArgs jobFragmentArgs = (JobFragmentArgs) obj;
        // Key presence is compared before the values, so an instance with the key and one without
        // it differ even when both getters return null.
        if (this.arguments.containsKey("job") != jobFragmentArgs.arguments.containsKey("job")) {
            return false;
        }
        if (getJob() == null ? jobFragmentArgs.getJob() != null : !getJob().equals(jobFragmentArgs.getJob())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null job hashes to 31. Otherwise the result is 31 plus the job's hash.
        return 31 + (getJob() != null ? getJob().hashCode() : 0);
    }

    public final String toString() {
        return "ResDexFragmentArgs{job=" + getJob() + "}";
    }
}
