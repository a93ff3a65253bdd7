/*
 * Wraps the item_choice_chip layout, a single Chip with no children to look up: inflate builds it,
 * bind checks and casts the root, and getRoot returns the Chip.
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
 * View binding of layout item_choice_chip (hand-written in the generated form); the layout is one com.google.android.material.chip.Chip.
 */
public final class ItemChoiceChipBinding implements ViewBinding {
    @NonNull
    private final com.google.android.material.chip.Chip rootView;

    /**
     * Only the root is kept; the class has no child fields at all.
     */
    private ItemChoiceChipBinding(@NonNull com.google.android.material.chip.Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public com.google.android.material.chip.Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChoiceChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChoiceChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true the root is added to parent by hand, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.item_choice_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChoiceChipBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView; without the check the cast would let
        // null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemChoiceChipBinding((com.google.android.material.chip.Chip) rootView);
    }
}
