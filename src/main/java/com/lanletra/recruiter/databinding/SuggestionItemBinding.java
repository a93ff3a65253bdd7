/*
 * Binds suggestion_item: a LinearLayout root holding one TextView, companyNameText. bind makes a
 * single lookup among the root's descendants and throws with the id's resource name when the view
 * is missing. Otherwise it returns a binding holding the root and the text.
 */
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanletra.recruiter.R;

/**
 * View binding of R.layout.suggestion_item (one company-name suggestion row), written in the
 * generated form.
 */
public final class SuggestionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView companyNameText;

    private SuggestionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView companyNameText) {
        this.rootView = rootView;
        this.companyNameText = companyNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves attaching to addView below; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.suggestion_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuggestionItemBinding bind(@NonNull View rootView) {
        int id = R.id.companyNameText;
        // The search skips the root itself and returns null when the root is not a ViewGroup, and
        // either case leads to the throw below.
        TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
        if (companyNameText == null) {
            // The message carries the full resource name, in the form package:id/companyNameText.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new SuggestionItemBinding((LinearLayout) rootView, companyNameText);
    }
}
