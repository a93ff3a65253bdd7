/*
 * Turns the dialog_time_picker layout into a typed handle: inflate builds the views and passes the
 * root to bind, bind looks up tv_message and fails at once if it is absent, and getRoot returns
 * the LinearLayout root for the dialog to show.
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
 * View binding of layout dialog_time_picker (hand-written in the generated form).
 */
public final class DialogTimePickerBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    private DialogTimePickerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false still lets the inflater take layout params from parent when one is given;
        // attaching is done by hand below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimePickerBinding bind(@NonNull View rootView) {
        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        if (tvMessage == null) {
            // getResourceName turns the numeric id into a readable name of the
            // package:id/tv_message form for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_message));
        }
        return new DialogTimePickerBinding((android.widget.LinearLayout) rootView, tvMessage);
    }
}
