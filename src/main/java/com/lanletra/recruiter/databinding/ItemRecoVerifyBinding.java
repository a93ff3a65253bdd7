/*
 * Binds item_reco_verify: a LinearLayout root holding a message text and a single chip that is
 * exposed under two field names. inflate creates the views and passes the root to bind. bind looks
 * up the text first and then the chip, and throws with the name of the first one missing. The
 * constructor then stores the chip in both chipVerifyCompany and verifyButton.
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
import com.google.android.material.chip.Chip;
import com.lanletra.recruiter.R;

/**
 * View binding of layout item_reco_verify (hand-written in the generated form).
 */
public final class ItemRecoVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final Chip chipVerifyCompany;

    /** The verify chip ([chipVerifyCompany]) under the name the screen's tooltip reads. */
    @NonNull
    public final Chip verifyButton;

    /**
     * Takes the chip only once; the alias field is filled from it rather than looked up
     * separately.
     */
    private ItemRecoVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull Chip chipVerifyCompany) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.chipVerifyCompany = chipVerifyCompany;
        // verifyButton and chipVerifyCompany hold one Chip, so a listener or state set through
        // either name applies to both.
        this.verifyButton = chipVerifyCompany;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecoVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecoVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens through addView below rather than in the inflater; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_reco_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecoVerifyBinding bind(@NonNull View rootView) {
        // The id looked up last is the one reported when a view is missing.
        int id;
        // A break jumps past the return to the throw, with id still set to the view that was not
        // found.
        missingId: {
            id = R.id.tv_message;
            // Searches only the root's descendants, not the root itself; if the root is not a
            // ViewGroup, this returns null and the error names tv_message.
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.chip_verify_company;
            Chip chipVerifyCompany = ViewBindings.findChildViewById(rootView, id);
            if (chipVerifyCompany == null) {
                break missingId;
            }

            return new ItemRecoVerifyBinding((LinearLayout) rootView, tvMessage, chipVerifyCompany);
        }
        // For example, if the text is found but the chip is absent, this resolves the name of
        // chip_verify_company, and the exception message ends with it.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
