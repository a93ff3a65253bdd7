// View binding of res/layout/bottom_sheet_nps.xml (the NPS sheet of NpsDialogFragment), written in
// the form the build generates; NpsDialogFragment looks the views up itself and calls the
// constructor, so it is public here.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.lanletra.recruiter.R;
import com.lanletra.recruiter.utils.JhRecyclerView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the NPS sheet, whose root is a NestedScrollView. Three extra fields give second names to
 * views already held, and bind requires more ids than it keeps fields for.
 */
public final class BottomSheetNpsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Chip chipSubmit;

  @NonNull
  public final ConstraintLayout clNPS;

  @NonNull
  public final ConstraintLayout clReferral;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final ImageView cross1;

  @NonNull
  public final EditText etSuggestions;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Chip referralChip;

  @NonNull
  public final JhRecyclerView recyclerView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView headerText;

  /** The progress bar, the options list and the question text under the names the score click reads. */
  @NonNull
  public final ProgressBar progressbar;

  /**
   * The same object as recyclerView, because the constructor assigns it from that parameter.
   * Changes made through either name affect one list.
   */
  @NonNull
  public final JhRecyclerView rvNpsOptions;

  /**
   * Refers to the view passed as tvSubtitle, not to the view with id tvNpsQuestion. Text set
   * through tvNpsQn therefore shows in tvSubtitle.
   */
  @NonNull
  public final TextView tvNpsQn;

  /**
   * Public, so a caller that has found the views itself can build the binding. Nothing is checked,
   * and the three alias fields take no arguments of their own.
   */
  public BottomSheetNpsBinding(@NonNull NestedScrollView rootView,
      @NonNull Chip chipSubmit,
      @NonNull ConstraintLayout clNPS,
      @NonNull ConstraintLayout clReferral,
      @NonNull ImageView cross,
      @NonNull ImageView cross1,
      @NonNull EditText etSuggestions,
      @NonNull LinearLayout ratingContainer,
      @NonNull ProgressBar progress,
      @NonNull Chip referralChip,
      @NonNull JhRecyclerView recyclerView,
      @NonNull TextView tvHeader,
      @NonNull TextView tvSubtitle,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.chipSubmit = chipSubmit;
    this.clNPS = clNPS;
    this.clReferral = clReferral;
    this.cross = cross;
    this.cross1 = cross1;
    this.etSuggestions = etSuggestions;
    this.ratingContainer = ratingContainer;
    this.progress = progress;
    this.referralChip = referralChip;
    this.recyclerView = recyclerView;
    this.tvHeader = tvHeader;
    this.tvSubtitle = tvSubtitle;
    this.headerText = headerText;
    // These three lines make progressbar, rvNpsOptions and tvNpsQn second names for progress,
    // recyclerView and tvSubtitle. Passing a different view for one of those parameters also
    // changes what its alias refers to.
    this.progressbar = progress;
    this.rvNpsOptions = recyclerView;
    this.tvNpsQn = tvSubtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the sheet's own root is returned. Passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_nps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNpsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its check, so a break leaves id naming the first missing view in
    // this order. The lookups run from chipSubmit down to tvVeryLikely.
    missingId: {
      id = R.id.chipSubmit;
      Chip chipSubmit = ViewBindings.findChildViewById(rootView, id);
      if (chipSubmit == null) {
        break missingId;
      }

      id = R.id.clNPS;
      ConstraintLayout clNPS = ViewBindings.findChildViewById(rootView, id);
      if (clNPS == null) {
        break missingId;
      }

      id = R.id.clReferral;
      ConstraintLayout clReferral = ViewBindings.findChildViewById(rootView, id);
      if (clReferral == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.cross1;
      ImageView cross1 = ViewBindings.findChildViewById(rootView, id);
      if (cross1 == null) {
        break missingId;
      }

      id = R.id.etSuggestions;
      EditText etSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestions == null) {
        break missingId;
      }

      // ivNps and npsTopBar must exist for bind to succeed, even though the binding exposes no
      // field for them. The same holds further down for tvNotLikely, tvNpsFooter, tvNpsQuestion,
      // tvReferralSubtitle, tvReferralTitle and tvVeryLikely.
      id = R.id.ivNps;
      ImageView ivNps = ViewBindings.findChildViewById(rootView, id);
      if (ivNps == null) {
        break missingId;
      }

      id = R.id.npsTopBar;
      RelativeLayout npsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (npsTopBar == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      // Found once, this view becomes both progress and progressbar.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.referralChip;
      Chip referralChip = ViewBindings.findChildViewById(rootView, id);
      if (referralChip == null) {
        break missingId;
      }

      // Found once, this view becomes both recyclerView and rvNpsOptions.
      id = R.id.recyclerView;
      JhRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNotLikely;
      TextView tvNotLikely = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLikely == null) {
        break missingId;
      }

      id = R.id.tvNpsFooter;
      TextView tvNpsFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvNpsFooter == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNpsQuestion;
      TextView tvNpsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNpsQuestion == null) {
        break missingId;
      }

      id = R.id.tvReferralSubtitle;
      TextView tvReferralSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralSubtitle == null) {
        break missingId;
      }

      // This view becomes both tvSubtitle and tvNpsQn.
      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvReferralTitle;
      TextView tvReferralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralTitle == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tvVeryLikely;
      TextView tvVeryLikely = ViewBindings.findChildViewById(rootView, id);
      if (tvVeryLikely == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing id is therefore reported
      // before a wrong root type would raise ClassCastException.
      return new BottomSheetNpsBinding((NestedScrollView) rootView, chipSubmit, clNPS, clReferral, cross, cross1, etSuggestions, ratingContainer, progress, referralChip, recyclerView, tvHeader, tvSubtitle, headerText);
    }
    // The message carries the resource name of the id that failed. For example, a layout without
    // cross1 reports cross1's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
