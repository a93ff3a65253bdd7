/*
 * Binds the closed job row layout. bind takes the inflated item view, looks up fifteen required
 * children by id in a fixed order, and stores them with the item view in a holder of final fields.
 * The first lookup that comes back null throws through missing, naming the id's resource, so a
 * holder only exists with every field filled. inflate creates the row detached from its parent and
 * passes it to bind.
 */
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lanletra.recruiter.R;

/**
 * View binding of R.layout.dashboard_item_layout (a closed job row of JobDashboardAdapter),
 * written in the generated form. Its rootView field is the premium tag row the adapter shows or
 * hides; the item view itself is getRoot().
 */
public final class DashboardItemLayoutBinding {
    @NonNull
    private final View root;
    @NonNull
    public final View rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView salaryText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView footerText;

    /**
     * Private: instances come only from bind, which has already checked every view.
     */
    private DashboardItemLayoutBinding(@NonNull View root,
            @NonNull View rootView,
            @NonNull ConstraintLayout container,
            @NonNull MaterialCardView card,
            @NonNull TextView typeText,
            @NonNull TextView subtitleText,
            @NonNull TextView noteText,
            @NonNull TextView statusText,
            @NonNull TextView titleText,
            @NonNull TextView salaryText,
            @NonNull TextView locationText,
            @NonNull TextView actionText,
            @NonNull TextView dateText,
            @NonNull LinearLayout bodyLayout,
            @NonNull TextView countText,
            @NonNull TextView footerText) {
        this.root = root;
        this.rootView = rootView;
        this.container = container;
        this.card = card;
        this.typeText = typeText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.salaryText = salaryText;
        this.locationText = locationText;
        this.actionText = actionText;
        this.dateText = dateText;
        this.bodyLayout = bodyLayout;
        this.countText = countText;
        this.footerText = footerText;
    }

    @NonNull
    public View getRoot() {
        // The whole row; use this, not rootView, to attach or measure the item.
        return root;
    }

    @NonNull
    public static DashboardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation: the parent only supplies layout params; attachToParent true adds the
        // row afterwards and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dashboard_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardItemLayoutBinding bind(@NonNull View itemView) {
        // id is set before each lookup so missing() reports the view that failed.
        int id;
        id = R.id.jobItemPremiumTag;
        // findChildViewById searches below itemView, not itemView itself, and yields null when no
        // descendant has the id.
        View rootView = ViewBindings.findChildViewById(itemView, id);
        if (rootView == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemContainer;
        ConstraintLayout container = ViewBindings.findChildViewById(itemView, id);
        if (container == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemCard;
        MaterialCardView card = ViewBindings.findChildViewById(itemView, id);
        if (card == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemTitle;
        // Each local takes the view under the id set just before it: here typeText holds
        // jobItemTitle, and below noteText holds jobItemSalary and titleText holds jobItemStatus.
        TextView typeText = ViewBindings.findChildViewById(itemView, id);
        if (typeText == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemSubtitle;
        TextView subtitleText = ViewBindings.findChildViewById(itemView, id);
        if (subtitleText == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemSalary;
        TextView noteText = ViewBindings.findChildViewById(itemView, id);
        if (noteText == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemOpenings;
        TextView statusText = ViewBindings.findChildViewById(itemView, id);
        if (statusText == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemStatus;
        TextView titleText = ViewBindings.findChildViewById(itemView, id);
        if (titleText == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemRepost;
        TextView salaryText = ViewBindings.findChildViewById(itemView, id);
        if (salaryText == null) {
            throw missing(itemView, id);
        }
        // Likewise locationText holds jobItemHiredOrCreated and dateText holds jobItemClientName;
        // the holder's field names follow these locals.
        id = R.id.jobItemHiredOrCreated;
        TextView locationText = ViewBindings.findChildViewById(itemView, id);
        if (locationText == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemViewHired;
        TextView actionText = ViewBindings.findChildViewById(itemView, id);
        if (actionText == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemClientName;
        TextView dateText = ViewBindings.findChildViewById(itemView, id);
        if (dateText == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemPostedBy;
        // jobItemPostedBy must be a LinearLayout; the generic result of findChildViewById is cast
        // on assignment, so a view of another class fails with ClassCastException here.
        LinearLayout bodyLayout = ViewBindings.findChildViewById(itemView, id);
        if (bodyLayout == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemPostedByInitial;
        TextView countText = ViewBindings.findChildViewById(itemView, id);
        if (countText == null) {
            throw missing(itemView, id);
        }
        id = R.id.jobItemPostedByName;
        TextView footerText = ViewBindings.findChildViewById(itemView, id);
        if (footerText == null) {
            throw missing(itemView, id);
        }
        // Arguments follow the constructor's order; swapping two TextViews would still compile but
        // bind the wrong views.
        return new DashboardItemLayoutBinding(itemView, rootView, container, card, typeText, subtitleText, noteText, statusText, titleText, salaryText, locationText, actionText, dateText, bodyLayout, countText, footerText);
    }

    /**
     * Returns rather than throws, so each check in bind reads as a throw statement; the message
     * gives the id's resource name in package:type/entry form, e.g. ending in id/jobItemCard for
     * the card.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
