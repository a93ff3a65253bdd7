/*
 * Bundles a CoordinatorLayout root and seven child views into final fields, with no inflate or
 * bind of its own, and hands the root back through getRoot.
 */
package com.lanletra.recruiter.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.lanletra.recruiter.utils.LinkTextView;

/**
 * View binding of R.layout.fragment_verify_yourself (VerifyYourselfFragment), written in the generated form; the
 * fragment looks its views up itself and builds the binding from them.
 */
public final class FragmentVerifyYourselfBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ConstraintLayout layoutReview;
    @NonNull
    public final LinkTextView linkTextView;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvGotoHome;
    @NonNull
    public final TextView tvVerified;
    @NonNull
    public final TextView tvWaitForCall;

    public FragmentVerifyYourselfBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout layoutReview,
            @NonNull LinkTextView linkTextView, @NonNull TextView textView22, @NonNull Toolbar toolbar,
            @NonNull TextView tvGotoHome, @NonNull TextView tvVerified, @NonNull TextView tvWaitForCall) {
        this.rootView = rootView;
        this.layoutReview = layoutReview;
        this.linkTextView = linkTextView;
        this.textView22 = textView22;
        this.toolbar = toolbar;
        this.tvGotoHome = tvGotoHome;
        this.tvVerified = tvVerified;
        this.tvWaitForCall = tvWaitForCall;
    }

    /**
     * Not an override: the class does not implement ViewBinding, so it cannot be passed where that
     * interface is expected.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
