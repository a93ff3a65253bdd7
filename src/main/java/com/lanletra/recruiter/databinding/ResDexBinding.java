/*
 * Binds res_dex: a LinearLayout root with a back image, a go-back button, and title and subtitle
 * texts. bind checks them in nested ifs in the order backbutton, go_back, subtitle_text,
 * title_text, setting id before each lookup. A failed lookup falls through to a throw that names
 * that view, and a binding is returned only when all four are found.
 */
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletra.recruiter.R;

/**
 * View binding of layout res_dex (hand-written in the generated form).
 */
public final class ResDexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backbutton;

    @NonNull
    public final Button goBack;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ResDexBinding(@NonNull LinearLayout rootView, @NonNull ImageView backbutton, @NonNull Button goBack,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backbutton = backbutton;
        this.goBack = goBack;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResDexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false defers attaching to addView below; a true attachToParent with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.res_dex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResDexBinding bind(@NonNull View rootView) {
        // id starts at the first lookup, so the message is right even when that first lookup
        // fails.
        int id = R.id.backbutton;
        // View.findViewById includes the root itself in its search, not only its descendants.
        ImageView backbutton = rootView.findViewById(id);
        // Each nested if is entered only when the lookup above it found a view; any null skips to
        // the code after the outer if.
        if (backbutton != null) {
            id = R.id.go_back;
            Button goBack = rootView.findViewById(id);
            if (goBack != null) {
                id = R.id.subtitle_text;
                TextView subtitleText = rootView.findViewById(id);
                if (subtitleText != null) {
                    id = R.id.title_text;
                    TextView titleText = rootView.findViewById(id);
                    if (titleText != null) {
                        // The cast throws ClassCastException if the root is not a LinearLayout.
                        return new ResDexBinding((LinearLayout) rootView, backbutton, goBack, subtitleText, titleText);
                    }
                }
            }
        }
        // Example: if backbutton and go_back are found but subtitle_text is not, id is
        // R.id.subtitle_text here, and title_text is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
