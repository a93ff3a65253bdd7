/*
 * Wraps the item_choice_checkbox layout, whose root is itself the check box: inflate builds it,
 * bind casts the root, and rootView and mainView both end up holding that single view.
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
 * View binding of layout item_choice_checkbox (hand-written in the generated form); the layout is one com.lanletra.recruiter.utils.ChoiceCheckBox.
 */
public final class ItemChoiceCheckboxBinding implements ViewBinding {
    @NonNull
    private final com.lanletra.recruiter.utils.ChoiceCheckBox rootView;

    /** The check box itself (the root), under the name the option adapter reads. */
    @NonNull
    public final com.lanletra.recruiter.utils.ChoiceCheckBox mainView;

    private ItemChoiceCheckboxBinding(@NonNull com.lanletra.recruiter.utils.ChoiceCheckBox rootView) {
        this.rootView = rootView;
        // mainView is a second name for the root; no child lookup happens, so the binding cannot
        // fail on a missing id.
        this.mainView = rootView;
    }

    @Override
    @NonNull
    public com.lanletra.recruiter.utils.ChoiceCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChoiceCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChoiceCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the layout params; when attachToParent is true the root is added by
        // hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_choice_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChoiceCheckboxBinding bind(@NonNull View rootView) {
        // A cast lets null through, so this check makes a null root fail with a
        // NullPointerException named rootView; any non-null root that is not a ChoiceCheckBox then
        // throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemChoiceCheckboxBinding((com.lanletra.recruiter.utils.ChoiceCheckBox) rootView);
    }
}
