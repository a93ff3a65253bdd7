/*
 * Holds the views of the feedback layout, each looked up by id once when a binding is made from an
 * inflated root. inflate builds R.layout.feedback, optionally adds it to a parent, then hands the
 * root to bind, which casts it to ViewGroup and fills the final fields. Because the fields are
 * final, one binding always refers to the views of a single inflation.
 */
package app.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanletra.recruiter.R;

/**
 * View binding of R.layout.feedback (EmailDialogFragment), written in the generated form: every view the code looks
 * up, set once by bind().
 */
public final class FeedbackBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EditText etEmailId;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView sendLinkChip;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvHeader;

    private FeedbackBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.cancel = rootView.findViewById(R.id.cancel);
        this.errorText = rootView.findViewById(R.id.errorText);
        this.etEmailId = rootView.findViewById(R.id.etEmailId);
        this.ivClose = rootView.findViewById(R.id.ivClose);
        this.sendLinkChip = rootView.findViewById(R.id.sendLinkChip);
        this.tvDesc = rootView.findViewById(R.id.tvDesc);
        this.tvHeader = rootView.findViewById(R.id.tvHeader);
    }

    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.feedback, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        // A root that is not a ViewGroup throws ClassCastException here.
        return new FeedbackBinding((ViewGroup) rootView);
    }
}
