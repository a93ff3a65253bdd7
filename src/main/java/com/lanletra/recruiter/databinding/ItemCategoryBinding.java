/*
 * Turns one item_category row into a typed handle: inflate builds the LinearLayout, bind checks
 * that the view with id tv is present and wraps both, and getRoot returns the row.
 */
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletra.recruiter.R;

/**
 * View binding of layout item_category (hand-written in the generated form).
 */
public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final TextView tv;

    private ItemCategoryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only informs the layout params; attaching happens by hand below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        // View.findViewById also checks the root itself, so this succeeds even if the root carries
        // id tv.
        TextView tv = rootView.findViewById(R.id.tv);
        if (tv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv));
        }
        // The cast runs after the child check; a root of another class throws ClassCastException,
        // not the missing-view exception.
        return new ItemCategoryBinding((android.widget.LinearLayout) rootView, tv);
    }
}
