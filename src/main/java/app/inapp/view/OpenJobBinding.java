/*
 * Keeps seventeen views of one open-job row in final fields, so each bind of the row reuses them
 * instead of searching the tree. Every view arrives through the constructor, and nothing in this
 * class inflates or finds views. There is no field for the row's root.
 */
package app.inapp.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one open-job row (layout job_list_item), found by JobListViewHolder. The fields are in
 * the order the holder passes them.
 */
public final class OpenJobBinding {
    public final ConstraintLayout clAction;
    public final ConstraintLayout clPending;
    public final ImageView contextMenu;
    public final LinearLayout rowLayout;
    public final LinearLayout llPostedBy;
    public final TextView actionCount;
    public final TextView tvClientName;
    /**
     * The only AppCompatTextView field, so the caller must pass that class or a subclass.
     */
    public final AppCompatTextView tvViewCandidates;
    public final TextView postedByInitial;
    public final TextView pendingCount;
    public final TextView postedByName;
    public final TextView tvNewCount;
    public final TextView tvNoOfOpenings;
    public final TextView tvAddress;
    public final TextView tvSalary;
    public final TextView postedOn;
    public final TextView jobTitle;

    /**
     * The parameters carry no null annotations and nothing is checked, so a view the caller failed
     * to find is stored as null and fails only when its field is used. The order is positional and
     * most types repeat, so a swapped pair of TextViews still compiles.
     */
    public OpenJobBinding(ConstraintLayout clAction, ConstraintLayout clPending, ImageView contextMenu,
            LinearLayout rowLayout, LinearLayout llPostedBy, TextView actionCount, TextView tvClientName,
            AppCompatTextView tvViewCandidates, TextView postedByInitial, TextView pendingCount,
            TextView postedByName, TextView tvNewCount, TextView tvNoOfOpenings, TextView tvAddress,
            TextView tvSalary, TextView postedOn, TextView jobTitle) {
        this.clAction = clAction;
        this.clPending = clPending;
        this.contextMenu = contextMenu;
        this.rowLayout = rowLayout;
        this.llPostedBy = llPostedBy;
        this.actionCount = actionCount;
        this.tvClientName = tvClientName;
        this.tvViewCandidates = tvViewCandidates;
        this.postedByInitial = postedByInitial;
        this.pendingCount = pendingCount;
        this.postedByName = postedByName;
        this.tvNewCount = tvNewCount;
        this.tvNoOfOpenings = tvNoOfOpenings;
        this.tvAddress = tvAddress;
        this.tvSalary = tvSalary;
        this.postedOn = postedOn;
        this.jobTitle = jobTitle;
    }
}
