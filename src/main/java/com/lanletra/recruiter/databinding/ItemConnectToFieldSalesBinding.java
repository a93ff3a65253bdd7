/*
 * Binds the item_connect_to_field_sales layout: a LinearLayout root holding a description text and
 * two chips. inflate builds the views, optionally adds them to a parent, and hands the root to
 * bind. bind looks up each child by id in a fixed order and throws on the first one not found, so
 * a returned binding always has every field set.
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
 * View binding of layout item_connect_to_field_sales (hand-written in the generated form).
 */
public final class ItemConnectToFieldSalesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final Chip chipRequestCallBack;

    @NonNull
    public final Chip chipCancel;

    private ItemConnectToFieldSalesBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDescription, @NonNull Chip chipRequestCallBack,
            @NonNull Chip chipCancel) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.chipRequestCallBack = chipRequestCallBack;
        this.chipCancel = chipCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConnectToFieldSalesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root gets no parent layout params
        // and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConnectToFieldSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that attaching, when asked for, happens through addView below; a true
        // attachToParent with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_connect_to_field_sales, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConnectToFieldSalesBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it still names the view
        // that was not found.
        int id;
        // Each break leaves this labelled block and skips the return, landing on the throw below.
        missingId: {
            id = R.id.tv_description;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself, and returns null when the root is not a ViewGroup.
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.chip_request_call_back;
            Chip chipRequestCallBack = ViewBindings.findChildViewById(rootView, id);
            if (chipRequestCallBack == null) {
                break missingId;
            }

            id = R.id.chip_cancel;
            Chip chipCancel = ViewBindings.findChildViewById(rootView, id);
            if (chipCancel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemConnectToFieldSalesBinding((LinearLayout) rootView, tvDescription,
                    chipRequestCallBack, chipCancel);
        }
        // getResourceName gives the full name in the form package:id/name; for example, a missing
        // cancel chip yields a name ending in id/chip_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
