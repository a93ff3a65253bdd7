/*
 * Binds item_info_text_sticky, whose root is an AppCompatTextView. bind checks the root for null
 * and then uses that one view as both the root and tvHeader, so no child lookup can fail.
 */
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanletra.recruiter.R;

/**
 * View binding of layout item_info_text_sticky (hand-written in the generated form).
 */
public final class ItemInfoTextStickyBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * The same object as rootView, set in bind, so any change made through either name affects the
     * one view.
     */
    @NonNull
    public final AppCompatTextView tvHeader;

    private ItemInfoTextStickyBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvHeader) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoTextStickyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoTextStickyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below; a true attachToParent with a null parent fails there
        // with NullPointerException.
        View root = inflater.inflate(R.layout.item_info_text_sticky, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoTextStickyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both arguments are the same root view, cast twice; a root of any other type throws
        // ClassCastException.
        return new ItemInfoTextStickyBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }
}
