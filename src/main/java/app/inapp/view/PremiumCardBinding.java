/*
 * Inflates or wraps the item_premium_job_card layout and exposes twenty-nine of its views as
 * fields, plus the root through getRoot. inflate hands the inflated view to bind. bind looks up
 * every id in a fixed order and stops at the first one that is absent, throwing through missing,
 * so it never returns a partly filled binding. Only bind calls the private constructor.
 */
package app.inapp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanletra.recruiter.R;

/**
 * View binding of the premium job card (layout item_premium_job_card), written like the generated
 * ones: one field per view with an id that JobListAdapter's premium branch binds.
 */
public final class PremiumCardBinding {
    /**
     * Private and reached through getRoot. bind fills it with the view it was given, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Each field is final and set once in the constructor, so a binding always points at the views
     * of the one layout it was built from.
     */
    public final ConstraintLayout background;
    public final LinearLayout bodyContainer;
    public final LinearLayout boostButton;
    public final MaterialCardView card;
    public final ConstraintLayout clAction;
    public final ConstraintLayout clPending;
    public final ImageView contextMenu;
    /**
     * ivBoostTag and ivPremiumTag need AppCompatImageView, while contextMenu only needs ImageView.
     * contextMenu therefore also accepts the AppCompat class, but these two do not accept a plain
     * ImageView.
     */
    public final AppCompatImageView ivBoostTag;
    public final AppCompatImageView ivPremiumTag;
    /**
     * A ComposeView, which hosts Compose content inside this XML card.
     */
    public final ComposeView jobPremiumTrialNudge;
    public final LinearLayout llPostedBy;
    public final TextView paidJobText;
    public final LinearLayout premiumBg;
    /**
     * Declared as a plain View, as upgradeToPremium is, so bind accepts any view class under these
     * ids.
     */
    public final View share;
    public final TextView subtitle;
    public final TextView title;
    public final TextView tvActionCount;
    public final TextView tvActiveJob;
    public final TextView tvAddress;
    public final TextView tvClientName;
    public final TextView tvExpiringOn;
    public final TextView tvNewCount;
    public final TextView tvNoOfOpenings;
    public final TextView tvPendingCount;
    public final TextView tvPostedByInitial;
    public final TextView tvPostedByName;
    public final TextView tvSalary;
    public final AppCompatTextView tvViewCandidates;
    public final View upgradeToPremium;

    /**
     * Arguments follow the field order. With so many TextViews, a swapped pair still compiles, so
     * any change here must match the call at the end of bind.
     */
    private PremiumCardBinding(ConstraintLayout rootView,
            ConstraintLayout background,
            LinearLayout bodyContainer,
            LinearLayout boostButton,
            MaterialCardView card,
            ConstraintLayout clAction,
            ConstraintLayout clPending,
            ImageView contextMenu,
            AppCompatImageView ivBoostTag,
            AppCompatImageView ivPremiumTag,
            ComposeView jobPremiumTrialNudge,
            LinearLayout llPostedBy,
            TextView paidJobText,
            LinearLayout premiumBg,
            View share,
            TextView subtitle,
            TextView title,
            TextView tvActionCount,
            TextView tvActiveJob,
            TextView tvAddress,
            TextView tvClientName,
            TextView tvExpiringOn,
            TextView tvNewCount,
            TextView tvNoOfOpenings,
            TextView tvPendingCount,
            TextView tvPostedByInitial,
            TextView tvPostedByName,
            TextView tvSalary,
            AppCompatTextView tvViewCandidates,
            View upgradeToPremium) {
        // These are plain stores in argument order, with no checks, because bind has already
        // rejected every null.
        this.rootView = rootView;
        this.background = background;
        this.bodyContainer = bodyContainer;
        this.boostButton = boostButton;
        this.card = card;
        this.clAction = clAction;
        this.clPending = clPending;
        this.contextMenu = contextMenu;
        this.ivBoostTag = ivBoostTag;
        this.ivPremiumTag = ivPremiumTag;
        this.jobPremiumTrialNudge = jobPremiumTrialNudge;
        this.llPostedBy = llPostedBy;
        this.paidJobText = paidJobText;
        this.premiumBg = premiumBg;
        this.share = share;
        this.subtitle = subtitle;
        this.title = title;
        this.tvActionCount = tvActionCount;
        this.tvActiveJob = tvActiveJob;
        this.tvAddress = tvAddress;
        this.tvClientName = tvClientName;
        this.tvExpiringOn = tvExpiringOn;
        this.tvNewCount = tvNewCount;
        this.tvNoOfOpenings = tvNoOfOpenings;
        this.tvPendingCount = tvPendingCount;
        this.tvPostedByInitial = tvPostedByInitial;
        this.tvPostedByName = tvPostedByName;
        this.tvSalary = tvSalary;
        this.tvViewCandidates = tvViewCandidates;
        this.upgradeToPremium = upgradeToPremium;
    }

    /**
     * Returns the view bind received, which for inflate is the view it just created.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PremiumCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the card's root layout attributes are
        // resolved against that parent while the returned view stays the card's own root.
        View root = inflater.inflate(R.layout.item_premium_job_card, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if an id is missing the exception is thrown with the
        // view already added to parent.
        return bind(root);
    }

    /** Finds every view of the card; throws naming the first id the layout lacks. */
    public static PremiumCardBinding bind(View root) {
        // One id variable is reused for every lookup, so each missing call names the id that just
        // failed.
        int id;
        id = R.id.background;
        // findChildViewById returns null when no view with the id is found. A view found with a
        // different class fails on this assignment with ClassCastException instead.
        ConstraintLayout background = ViewBindings.findChildViewById(root, id);
        // Returning missing's result keeps the method's return type even though missing always
        // throws, and none of the later lookups run.
        if (background == null) return missing(root, id);
        id = R.id.bodyContainer;
        LinearLayout bodyContainer = ViewBindings.findChildViewById(root, id);
        if (bodyContainer == null) return missing(root, id);
        id = R.id.boostButton;
        LinearLayout boostButton = ViewBindings.findChildViewById(root, id);
        if (boostButton == null) return missing(root, id);
        id = R.id.card;
        MaterialCardView card = ViewBindings.findChildViewById(root, id);
        if (card == null) return missing(root, id);
        id = R.id.clAction;
        ConstraintLayout clAction = ViewBindings.findChildViewById(root, id);
        if (clAction == null) return missing(root, id);
        id = R.id.clPending;
        ConstraintLayout clPending = ViewBindings.findChildViewById(root, id);
        if (clPending == null) return missing(root, id);
        id = R.id.contextMenu;
        ImageView contextMenu = ViewBindings.findChildViewById(root, id);
        if (contextMenu == null) return missing(root, id);
        id = R.id.ivBoostTag;
        AppCompatImageView ivBoostTag = ViewBindings.findChildViewById(root, id);
        if (ivBoostTag == null) return missing(root, id);
        id = R.id.ivPremiumTag;
        AppCompatImageView ivPremiumTag = ViewBindings.findChildViewById(root, id);
        if (ivPremiumTag == null) return missing(root, id);
        id = R.id.jobPremiumTrialNudge;
        // The view under this id must be a ComposeView; any other class throws at this assignment.
        ComposeView jobPremiumTrialNudge = ViewBindings.findChildViewById(root, id);
        if (jobPremiumTrialNudge == null) return missing(root, id);
        id = R.id.llPostedBy;
        LinearLayout llPostedBy = ViewBindings.findChildViewById(root, id);
        if (llPostedBy == null) return missing(root, id);
        id = R.id.paidJobText;
        TextView paidJobText = ViewBindings.findChildViewById(root, id);
        if (paidJobText == null) return missing(root, id);
        id = R.id.premiumBg;
        LinearLayout premiumBg = ViewBindings.findChildViewById(root, id);
        if (premiumBg == null) return missing(root, id);
        id = R.id.share;
        View share = ViewBindings.findChildViewById(root, id);
        if (share == null) return missing(root, id);
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(root, id);
        if (subtitle == null) return missing(root, id);
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(root, id);
        if (title == null) return missing(root, id);
        id = R.id.tvActionCount;
        TextView tvActionCount = ViewBindings.findChildViewById(root, id);
        if (tvActionCount == null) return missing(root, id);
        id = R.id.tvActiveJob;
        TextView tvActiveJob = ViewBindings.findChildViewById(root, id);
        if (tvActiveJob == null) return missing(root, id);
        id = R.id.tvAddress;
        TextView tvAddress = ViewBindings.findChildViewById(root, id);
        if (tvAddress == null) return missing(root, id);
        id = R.id.tvClientName;
        TextView tvClientName = ViewBindings.findChildViewById(root, id);
        if (tvClientName == null) return missing(root, id);
        id = R.id.tvExpiringOn;
        TextView tvExpiringOn = ViewBindings.findChildViewById(root, id);
        if (tvExpiringOn == null) return missing(root, id);
        id = R.id.tvNewCount;
        TextView tvNewCount = ViewBindings.findChildViewById(root, id);
        if (tvNewCount == null) return missing(root, id);
        id = R.id.tvNoOfOpenings;
        TextView tvNoOfOpenings = ViewBindings.findChildViewById(root, id);
        if (tvNoOfOpenings == null) return missing(root, id);
        id = R.id.tvPendingCount;
        TextView tvPendingCount = ViewBindings.findChildViewById(root, id);
        if (tvPendingCount == null) return missing(root, id);
        id = R.id.tvPostedByInitial;
        TextView tvPostedByInitial = ViewBindings.findChildViewById(root, id);
        if (tvPostedByInitial == null) return missing(root, id);
        id = R.id.tvPostedByName;
        TextView tvPostedByName = ViewBindings.findChildViewById(root, id);
        if (tvPostedByName == null) return missing(root, id);
        id = R.id.tvSalary;
        TextView tvSalary = ViewBindings.findChildViewById(root, id);
        if (tvSalary == null) return missing(root, id);
        id = R.id.tvViewCandidates;
        AppCompatTextView tvViewCandidates = ViewBindings.findChildViewById(root, id);
        if (tvViewCandidates == null) return missing(root, id);
        // This is the last lookup. Passing its check means all twenty-nine ids were found.
        id = R.id.upgradeToPremium;
        View upgradeToPremium = ViewBindings.findChildViewById(root, id);
        if (upgradeToPremium == null) return missing(root, id);
        // The root cast runs only after every lookup, so a root that is not a ConstraintLayout
        // fails with ClassCastException rather than through missing.
        return new PremiumCardBinding((ConstraintLayout) root, background, bodyContainer, boostButton, card, clAction, clPending, contextMenu, ivBoostTag, ivPremiumTag, jobPremiumTrialNudge, llPostedBy, paidJobText, premiumBg, share, subtitle, title, tvActionCount, tvActiveJob, tvAddress, tvClientName, tvExpiringOn, tvNewCount, tvNoOfOpenings, tvPendingCount, tvPostedByInitial, tvPostedByName, tvSalary, tvViewCandidates, upgradeToPremium);
    }

    /**
     * Declared to return PremiumCardBinding only so that bind can write return missing(...); it
     * never actually returns.
     */
    private static PremiumCardBinding missing(View root, int id) {
        // getResourceName gives the full name with package, type and entry, for example
        // com.lanletra.recruiter:id/share. It throws instead if the id is not a resource known to
        // root's resources.
        String name = root.getResources().getResourceName(id);
        // The missing view is reported as NullPointerException, with the resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
