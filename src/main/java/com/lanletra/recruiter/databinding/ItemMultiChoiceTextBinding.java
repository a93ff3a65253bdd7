/*
 * Wraps a layout whose root view is itself a MultiChoiceTextView, so bind makes no child lookups.
 * It checks the root for null and casts it, and inflate reaches the same step after building the
 * view.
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
 * View binding of layout item_multi_choice_text (hand-written in the generated form); the layout is one com.lanletra.recruiter.utils.MultiChoiceTextView.
 */
public final class ItemMultiChoiceTextBinding implements ViewBinding {
    /**
     * The inflated root itself and the only view this binding keeps.
     */
    @NonNull
    private final com.lanletra.recruiter.utils.MultiChoiceTextView rootView;

    private ItemMultiChoiceTextBinding(@NonNull com.lanletra.recruiter.utils.MultiChoiceTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public com.lanletra.recruiter.utils.MultiChoiceTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultiChoiceTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultiChoiceTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false leaves attaching to addView below, but parent still supplies layout params when it
        // is non-null.
        View root = inflater.inflate(R.layout.item_multi_choice_text, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiChoiceTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is not a MultiChoiceTextView.
        return new ItemMultiChoiceTextBinding((com.lanletra.recruiter.utils.MultiChoiceTextView) rootView);
    }
}
