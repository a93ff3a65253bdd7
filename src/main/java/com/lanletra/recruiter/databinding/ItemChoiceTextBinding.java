/*
 * Wraps a layout whose root view is itself a ChoiceTextView, so no child lookups are needed. Both
 * inflate overloads end in bind, which only checks the root for null and casts it. The binding
 * holds no other state, and getRoot is the only way to reach the view.
 */
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletra.recruiter.R;

/**
 * View binding of layout item_choice_text (hand-written in the generated form); the layout is one com.lanletra.recruiter.utils.ChoiceTextView.
 */
public final class ItemChoiceTextBinding implements ViewBinding {
    /**
     * The inflated root itself; this layout has no named children, so this is the only view the
     * binding keeps.
     */
    @NonNull
    private final com.lanletra.recruiter.utils.ChoiceTextView rootView;

    private ItemChoiceTextBinding(@NonNull com.lanletra.recruiter.utils.ChoiceTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public com.lanletra.recruiter.utils.ChoiceTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChoiceTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChoiceTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false still lets the inflater build layout params from parent, while any
        // attaching is left to addView below.
        View root = inflater.inflate(R.layout.item_choice_text, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChoiceTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the given view is not a ChoiceTextView.
        return new ItemChoiceTextBinding((com.lanletra.recruiter.utils.ChoiceTextView) rootView);
    }
}
