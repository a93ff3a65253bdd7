/*
 * Binds layout_toast: a FrameLayout root holding one text view. bind finds the text with the
 * root's own findViewById and throws with the id's resource name if it is absent. Otherwise it
 * returns a binding that holds both views.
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
 * View binding of layout layout_toast (hand-written in the generated form).
 */
public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final TextView fiveText;

    private LayoutToastBinding(@NonNull android.widget.FrameLayout rootView, @NonNull TextView fiveText) {
        this.rootView = rootView;
        this.fiveText = fiveText;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false defers attaching to addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        // Unlike ViewBindings.findChildViewById, View.findViewById also checks the root itself, so
        // the root would match if it carried five_text.
        TextView fiveText = rootView.findViewById(R.id.five_text);
        if (fiveText == null) {
            // The message uses the full resource name of five_text, in the form
            // package:id/five_text.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.five_text));
        }
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new LayoutToastBinding((android.widget.FrameLayout) rootView, fiveText);
    }
}
