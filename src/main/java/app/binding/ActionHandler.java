/*
 * Inflates or wraps a location-row layout and exposes its label view in the ViewBinding shape.
 * inflate creates the row view, bind looks up the label and builds the holder, and getRoot returns
 * the row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletra.recruiter.R;

/**
 * View binding of layout item_location_row (hand-written in the generated form): one row of the
 * city list and of the locality picker, a [label] inside the row.
 */
public final class ActionHandler implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView label;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * the label exists.
     */
    private ActionHandler(@NonNull LinearLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionHandler inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without
        // attaching the view, and the view is added by hand below. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_location_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionHandler bind(@NonNull View rootView) {
        TextView label = rootView.findViewById(R.id.label);
        // A missing label fails here, with the resource name in the message, rather than later at
        // first use.
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.label));
        }
        // The cast requires the layout root to be a LinearLayout. Any other root type throws
        // ClassCastException.
        return new ActionHandler((LinearLayout) rootView, label);
    }
}
