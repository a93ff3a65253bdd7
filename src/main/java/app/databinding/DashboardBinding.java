/*
 * Binds the locality search layout's views to final fields once, so the screens using it read them
 * without repeated lookups. The inflate overloads all funnel into the three-argument form, which
 * inflates the layout and then calls bind. bind looks up each required id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.lanletra.recruiter.R;
import com.lanletra.recruiter.utils.JhRecyclerView;

/**
 * View binding of layout dialog_locality_search (hand-written in the generated form): the city
 * list (LocalityFragment) and the locality picker (LocalityPickerDialog) share it: a title, the
 * search field with its close icon, the list, its spinner, retry chip and empty text, and the
 * "can't find your city" row.
 */
public final class DashboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText etLocality;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final JhRecyclerView recycler;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Chip retryChip;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final LinearLayout llCantFindCity;

    /**
     * Private so that a binding only comes from bind, which has already checked that every
     * argument was found.
     */
    private DashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull EditText etLocality, @NonNull ImageView closeImage,
            @NonNull JhRecyclerView recycler, @NonNull ProgressBar progress,
            @NonNull Chip retryChip, @NonNull TextView tvNoData,
            @NonNull LinearLayout llCantFindCity) {
        this.rootView = rootView;
        this.title = title;
        this.etLocality = etLocality;
        this.closeImage = closeImage;
        this.recycler = recycler;
        this.progress = progress;
        this.retryChip = retryChip;
        this.tvNoData = tvNoData;
        this.llCantFindCity = llCantFindCity;
    }

    /**
     * Returns the same LinearLayout that bind cast and stored, as the ViewBinding contract
     * requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is its own root; passing parent
        // still gives it that parent's layout params.
        View root = inflater.inflate(R.layout.dialog_locality_search, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that came back null.
        int id = R.id.title;
        // Breaking out of this labeled block is the only failure path; the block itself ends in a
        // return, so control never falls out of it on success.
        missingId:
        {
            TextView title = rootView.findViewById(id);
            if (title == null) break missingId;
            id = R.id.etLocality;
            EditText etLocality = rootView.findViewById(id);
            if (etLocality == null) break missingId;
            id = R.id.closeImage;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) break missingId;
            id = R.id.recycler;
            JhRecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) break missingId;
            id = R.id.retryChip;
            Chip retryChip = rootView.findViewById(id);
            if (retryChip == null) break missingId;
            id = R.id.tvNoData;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) break missingId;
            id = R.id.llCantFindCity;
            LinearLayout llCantFindCity = rootView.findViewById(id);
            if (llCantFindCity == null) break missingId;
            // Reached only when all eight lookups succeeded. The root itself must be a
            // LinearLayout or this cast throws ClassCastException.
            return new DashboardBinding((LinearLayout) rootView, title, etLocality, closeImage,
                    recycler, progress, retryChip, tvNoData, llCantFindCity);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view. For example, if title through retryChip were found but tvNoData was not,
        // id is R.id.tvNoData here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
