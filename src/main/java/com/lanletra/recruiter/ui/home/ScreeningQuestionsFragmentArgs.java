/*
 * Holds the screening screen's three string arguments in one map, so equality, hashing and the
 * bundle round trip all work from the same structure. fromBundle fills the map. An instance that
 * was never filled has an empty map, so its getters return null.
 */
package com.lanletra.recruiter.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of ScreeningQuestionsFragment, as app.di3.ScreeningQuestionsDirections writes them:
 * jobId and source default to null, categoryId to "".
 */
public final class ScreeningQuestionsFragmentArgs implements NavArgs {
    /**
     * The map is raw and keyed by argument name. It is public, so anything written to it directly
     * also changes equals and hashCode.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static ScreeningQuestionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ScreeningQuestionsFragmentArgs args = new ScreeningQuestionsFragmentArgs();
        // Gives the bundle this class's loader for unparcelling its contents before the reads
        // below.
        bundle.setClassLoader(ScreeningQuestionsFragmentArgs.class.getClassLoader());
        args.arguments.put("jobId", bundle.containsKey("jobId") ? bundle.getString("jobId") : null);
        // Only an absent key gets the default. A key that is present but holds null keeps the
        // null.
        args.arguments.put("categoryId", bundle.containsKey("categoryId") ? bundle.getString("categoryId") : "");
        args.arguments.put("source", bundle.containsKey("source") ? bundle.getString("source") : null);
        return args;
    }

    public final String getJobId() {
        return (String) this.arguments.get("jobId");
    }

    public final String getCategoryId() {
        return (String) this.arguments.get("categoryId");
    }

    public final String getSource() {
        return (String) this.arguments.get("source");
    }

    @NonNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("jobId", getJobId());
        // categoryId falls back to the same default as fromBundle when the map lacks the key, for
        // example on an instance never filled; jobId and source are then written as null.
        bundle.putString("categoryId", arguments.containsKey("categoryId") ? getCategoryId() : "");
        bundle.putString("source", getSource());
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equal when the maps are equal, so two instances read from bundles holding the same three
        // values compare equal.
        return arguments.equals(((ScreeningQuestionsFragmentArgs) obj).arguments);
    }

    @Override
    public final int hashCode() {
        return arguments.hashCode();
    }

    @Override
    public final String toString() {
        return "ScreeningQuestionsFragmentArgs{jobId=" + getJobId() + ", categoryId=" + getCategoryId() + ", source=" + getSource() + "}";
    }
}
