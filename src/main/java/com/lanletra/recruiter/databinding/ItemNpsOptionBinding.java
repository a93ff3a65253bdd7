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
 * View binding of layout item_nps_option (hand-written in the generated form); the layout is one
 * TextView.
 */
public final class ItemNpsOptionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /** The option's text (the root), under the name the option adapter reads. */
    @NonNull
    public final TextView mainView;

    /** The same text, under the name the option click callback reads. */
    @NonNull
    public final TextView text;

    private ItemNpsOptionBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        this.mainView = rootView;
        this.text = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNpsOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNpsOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_nps_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNpsOptionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemNpsOptionBinding((TextView) rootView);
    }
}
