/*
 * Binds item_remove_candidate: a LinearLayout root with a title, a ChipGroup of reasons, a field
 * for another reason, an undo text and a feedback chip. inflate builds the views and gives the
 * root to bind. bind looks up the five children in that order and stops at the first one absent,
 * throwing with its resource name. A binding is returned only once all five are found, so none of
 * its fields is null.
 */
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lanletra.recruiter.R;

/**
 * View binding of layout item_remove_candidate (hand-written in the generated form).
 */
public final class ItemRemoveCandidateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ChipGroup cgReasons;

    @NonNull
    public final EditText etOtherReason;

    @NonNull
    public final TextView tvUndo;

    @NonNull
    public final Chip chipRemoveFeedback;

    /**
     * Called only from bind, after every lookup has succeeded.
     */
    private ItemRemoveCandidateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ChipGroup cgReasons, @NonNull EditText etOtherReason, @NonNull TextView tvUndo, @NonNull Chip chipRemoveFeedback) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.cgReasons = cgReasons;
        this.etOtherReason = etOtherReason;
        this.tvUndo = tvUndo;
        this.chipRemoveFeedback = chipRemoveFeedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRemoveCandidateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRemoveCandidateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attaching to addView below; a null parent with attachToParent true fails
        // there.
        View root = inflater.inflate(R.layout.item_remove_candidate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRemoveCandidateBinding bind(@NonNull View rootView) {
        // The id looked up last is the one reported when a view is missing.
        int id;
        // Any break below skips the return and reaches the throw, with id holding the view that
        // was not found.
        missingId: {
            id = R.id.tv_title;
            // The search covers the root's descendants but not the root; a root that is not a
            // ViewGroup makes this null, and the error then names tv_title.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.cg_reasons;
            // Only the group itself is bound; the binding keeps no fields for the chips inside it.
            ChipGroup cgReasons = ViewBindings.findChildViewById(rootView, id);
            if (cgReasons == null) {
                break missingId;
            }

            id = R.id.et_other_reason;
            EditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
            if (etOtherReason == null) {
                break missingId;
            }

            id = R.id.tv_undo;
            TextView tvUndo = ViewBindings.findChildViewById(rootView, id);
            if (tvUndo == null) {
                break missingId;
            }

            id = R.id.chip_remove_feedback;
            Chip chipRemoveFeedback = ViewBindings.findChildViewById(rootView, id);
            if (chipRemoveFeedback == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemRemoveCandidateBinding((LinearLayout) rootView, tvTitle, cgReasons, etOtherReason, tvUndo, chipRemoveFeedback);
        }
        // Example: with tv_undo absent, the first three lookups pass, id is R.id.tv_undo, and the
        // message names tv_undo; chip_remove_feedback is never checked.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
