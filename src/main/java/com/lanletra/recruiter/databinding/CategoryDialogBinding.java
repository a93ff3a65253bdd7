/*
 * Holds direct references to the views of the category_dialog layout, looked up once from its
 * LinearLayout root. inflate creates the layout and hands it to bind, which casts the root and
 * builds the holder.
 */
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.lanletra.recruiter.R;

/**
 * View binding of R.layout.category_dialog (JobCategoryDialogFragment and CityInputDialog), written in the generated form: every view the code looks
 * up, set once by bind().
 */
public final class CategoryDialogBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView applyChip;
    @NonNull
    public final TextView cancelChip;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final EditText etCity;
    @NonNull
    public final EditText etJobCategory;
    @NonNull
    public final RecyclerView rvCategories;
    @NonNull
    public final TextView tvNoData;

    private CategoryDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the root and everything under it; with no check here, an id absent
        // from the layout leaves its field null.
        this.applyChip = rootView.findViewById(R.id.applyChip);
        this.cancelChip = rootView.findViewById(R.id.cancelChip);
        this.closeIcon = rootView.findViewById(R.id.closeIcon);
        this.closeImage = rootView.findViewById(R.id.closeImage);
        this.etCity = rootView.findViewById(R.id.etCity);
        this.etJobCategory = rootView.findViewById(R.id.etJobCategory);
        this.rvCategories = rootView.findViewById(R.id.rvCategories);
        this.tvNoData = rootView.findViewById(R.id.tvNoData);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root stays detached and gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout params; attachToParent true then
        // adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.category_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryDialogBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new CategoryDialogBinding((LinearLayout) rootView);
    }
}
