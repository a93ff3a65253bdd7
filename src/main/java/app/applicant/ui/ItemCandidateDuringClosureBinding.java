// View binding of res/layout/item_candidate_during_closure.xml (a candidate card of the response manager), written in
// the form the build generates.
package app.applicant.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds one typed reference to each of the layout's 35 id-bearing views that the card code
 * reaches. The constructor is private, so instances come only from bind. Bind either finds every
 * view or throws, so every field is non-null on any instance that exists.
 */
public final class ItemCandidateDuringClosureBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Bind casts the inflated root to LinearLayout,
   * so if the layout's top element were another type, bind would fail with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id like the rest, so it can sit anywhere below the root. A layout change that
   * drops or renames this id makes bind throw for every card.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvAdditionalExp;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvSkills;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvAssest;

  @NonNull
  public final TextView tvDocuments;

  /**
   * The binding only locates the ComposeViews among these fields and sets no content in them.
   * Anything drawn inside them has to be set on these references after bind returns.
   */
  @NonNull
  public final ComposeView composeTags;

  @NonNull
  public final ComposeView composeSection;

  @NonNull
  public final ComposeView composeContent;

  @NonNull
  public final LinearLayout preScreeningLayout;

  @NonNull
  public final TextView viewAnswersLabel;

  @NonNull
  public final TextView tvInfoText;

  @NonNull
  public final TextView tvInvitedInfo;

  @NonNull
  public final ComposeView composeUi;

  @NonNull
  public final ComposeView composeUiStatus;

  @NonNull
  public final ComposeView jobDetailsCompose;

  @NonNull
  public final ComposeView jobStatusCompose;

  @NonNull
  public final ComposeView hiredCandidateComposeView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout premiumLayout;

  @NonNull
  public final ImageView premiumBanner;

  @NonNull
  public final ConstraintLayout clThank;

  @NonNull
  public final LinearLayout llActions;

  /**
   * The five chips are matched by id alone, like every other view. The binding does not check
   * which container holds them, so moving a chip between parents in the layout needs no change
   * here.
   */
  @NonNull
  public final Chip chipCall;

  @NonNull
  public final Chip chipMessage;

  @NonNull
  public final Chip chipInvite;

  @NonNull
  public final Chip chipUnlock;

  @NonNull
  public final Chip chipRemove;

  /**
   * Stores the views it is given and checks nothing itself. It relies on bind having already
   * rejected any null lookup.
   */
  private ItemCandidateDuringClosureBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmer,
      @NonNull ImageView ivProfile,
      @NonNull TextView tvName,
      @NonNull TextView tvSummary,
      @NonNull TextView tvSalary,
      @NonNull TextView tvExp,
      @NonNull TextView tvAdditionalExp,
      @NonNull TextView tvEdu,
      @NonNull TextView tvIndustry,
      @NonNull TextView tvSkills,
      @NonNull TextView tvLanguage,
      @NonNull TextView tvAssest,
      @NonNull TextView tvDocuments,
      @NonNull ComposeView composeTags,
      @NonNull ComposeView composeSection,
      @NonNull ComposeView composeContent,
      @NonNull LinearLayout preScreeningLayout,
      @NonNull TextView viewAnswersLabel,
      @NonNull TextView tvInfoText,
      @NonNull TextView tvInvitedInfo,
      @NonNull ComposeView composeUi,
      @NonNull ComposeView composeUiStatus,
      @NonNull ComposeView jobDetailsCompose,
      @NonNull ComposeView jobStatusCompose,
      @NonNull ComposeView hiredCandidateComposeView,
      @NonNull ComposeView composeView,
      @NonNull FrameLayout premiumLayout,
      @NonNull ImageView premiumBanner,
      @NonNull ConstraintLayout clThank,
      @NonNull LinearLayout llActions,
      @NonNull Chip chipCall,
      @NonNull Chip chipMessage,
      @NonNull Chip chipInvite,
      @NonNull Chip chipUnlock,
      @NonNull Chip chipRemove) {
    // Bind passes the views positionally in this parameter order. Many neighbours share a type,
    // such as the TextViews and ComposeViews, so reordering parameters without reordering the call
    // in bind would still compile but wire fields to the wrong views.
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
    this.tvSalary = tvSalary;
    this.tvExp = tvExp;
    this.tvAdditionalExp = tvAdditionalExp;
    this.tvEdu = tvEdu;
    this.tvIndustry = tvIndustry;
    this.tvSkills = tvSkills;
    this.tvLanguage = tvLanguage;
    this.tvAssest = tvAssest;
    this.tvDocuments = tvDocuments;
    this.composeTags = composeTags;
    this.composeSection = composeSection;
    this.composeContent = composeContent;
    this.preScreeningLayout = preScreeningLayout;
    this.viewAnswersLabel = viewAnswersLabel;
    this.tvInfoText = tvInfoText;
    this.tvInvitedInfo = tvInvitedInfo;
    this.composeUi = composeUi;
    this.composeUiStatus = composeUiStatus;
    this.jobDetailsCompose = jobDetailsCompose;
    this.jobStatusCompose = jobStatusCompose;
    this.hiredCandidateComposeView = hiredCandidateComposeView;
    this.composeView = composeView;
    this.premiumLayout = premiumLayout;
    this.premiumBanner = premiumBanner;
    this.clThank = clThank;
    this.llActions = llActions;
    this.chipCall = chipCall;
    this.chipMessage = chipMessage;
    this.chipInvite = chipInvite;
    this.chipUnlock = chipUnlock;
    this.chipRemove = chipRemove;
  }

  /**
   * Satisfies ViewBinding. It returns the inflated top-level LinearLayout, the view a host adds to
   * its hierarchy or hands to a list item.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout parameters from the XML are then not resolved
   * against any container, so the caller must supply sizing when it adds the root somewhere.
   */
  @NonNull
  public static ItemCandidateDuringClosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCandidateDuringClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach. Inflating
    // with attach true would return the parent instead of the layout root, and bind must receive
    // the root itself.
    View root = inflater.inflate(R.layout.item_candidate_during_closure, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view among the root's descendants in field order. The first one not
   * found ends the search, so a failure message names only that first missing id, even when
   * several are absent.
   */
  @NonNull
  public static ItemCandidateDuringClosureBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which is why it is declared outside the labelled block.
    int id;
    // A break from this block skips the constructor call and falls through to the throw below. The
    // success path leaves only through the return inside the block.
    missingId: {
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }
      id = R.id.tvSalary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }
      id = R.id.tvExp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }
      id = R.id.tvAdditionalExp;
      TextView tvAdditionalExp = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalExp == null) {
        break missingId;
      }
      id = R.id.tvEdu;
      TextView tvEdu = ViewBindings.findChildViewById(rootView, id);
      if (tvEdu == null) {
        break missingId;
      }
      id = R.id.tvIndustry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }
      id = R.id.tvSkills;
      TextView tvSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSkills == null) {
        break missingId;
      }
      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }
      id = R.id.tvAssest;
      TextView tvAssest = ViewBindings.findChildViewById(rootView, id);
      if (tvAssest == null) {
        break missingId;
      }
      id = R.id.tvDocuments;
      TextView tvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvDocuments == null) {
        break missingId;
      }
      id = R.id.composeTags;
      ComposeView composeTags = ViewBindings.findChildViewById(rootView, id);
      if (composeTags == null) {
        break missingId;
      }
      id = R.id.composeSection;
      ComposeView composeSection = ViewBindings.findChildViewById(rootView, id);
      if (composeSection == null) {
        break missingId;
      }
      id = R.id.composeContent;
      ComposeView composeContent = ViewBindings.findChildViewById(rootView, id);
      if (composeContent == null) {
        break missingId;
      }
      id = R.id.preScreeningLayout;
      LinearLayout preScreeningLayout = ViewBindings.findChildViewById(rootView, id);
      if (preScreeningLayout == null) {
        break missingId;
      }
      id = R.id.viewAnswersLabel;
      TextView viewAnswersLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswersLabel == null) {
        break missingId;
      }
      id = R.id.tvInfoText;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }
      id = R.id.tvInvitedInfo;
      TextView tvInvitedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedInfo == null) {
        break missingId;
      }
      id = R.id.composeUi;
      ComposeView composeUi = ViewBindings.findChildViewById(rootView, id);
      if (composeUi == null) {
        break missingId;
      }
      id = R.id.composeUiStatus;
      ComposeView composeUiStatus = ViewBindings.findChildViewById(rootView, id);
      if (composeUiStatus == null) {
        break missingId;
      }
      id = R.id.jobDetailsCompose;
      ComposeView jobDetailsCompose = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsCompose == null) {
        break missingId;
      }
      id = R.id.jobStatusCompose;
      ComposeView jobStatusCompose = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusCompose == null) {
        break missingId;
      }
      id = R.id.hiredCandidateComposeView;
      ComposeView hiredCandidateComposeView = ViewBindings.findChildViewById(rootView, id);
      if (hiredCandidateComposeView == null) {
        break missingId;
      }
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      id = R.id.premiumLayout;
      FrameLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }
      id = R.id.premiumBanner;
      ImageView premiumBanner = ViewBindings.findChildViewById(rootView, id);
      if (premiumBanner == null) {
        break missingId;
      }
      id = R.id.clThank;
      ConstraintLayout clThank = ViewBindings.findChildViewById(rootView, id);
      if (clThank == null) {
        break missingId;
      }
      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }
      id = R.id.chipCall;
      Chip chipCall = ViewBindings.findChildViewById(rootView, id);
      if (chipCall == null) {
        break missingId;
      }
      id = R.id.chipMessage;
      Chip chipMessage = ViewBindings.findChildViewById(rootView, id);
      if (chipMessage == null) {
        break missingId;
      }
      id = R.id.chipInvite;
      Chip chipInvite = ViewBindings.findChildViewById(rootView, id);
      if (chipInvite == null) {
        break missingId;
      }
      id = R.id.chipUnlock;
      Chip chipUnlock = ViewBindings.findChildViewById(rootView, id);
      if (chipUnlock == null) {
        break missingId;
      }
      id = R.id.chipRemove;
      Chip chipRemove = ViewBindings.findChildViewById(rootView, id);
      if (chipRemove == null) {
        break missingId;
      }
      // Reached only when all 35 lookups returned non-null. The root itself is not searched by id;
      // it is cast straight to the LinearLayout the field expects.
      return new ItemCandidateDuringClosureBinding((LinearLayout) rootView, shimmer, ivProfile, tvName, tvSummary, tvSalary, tvExp, tvAdditionalExp, tvEdu, tvIndustry, tvSkills, tvLanguage, tvAssest, tvDocuments, composeTags, composeSection, composeContent, preScreeningLayout, viewAnswersLabel, tvInfoText, tvInvitedInfo, composeUi, composeUiStatus, jobDetailsCompose, jobStatusCompose, hiredCandidateComposeView, composeView, premiumLayout, premiumBanner, clThank, llActions, chipCall, chipMessage, chipInvite, chipUnlock, chipRemove);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the error
    // names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view is missing from the inflated layout, so binding fails at once instead of
    // handing back an object with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
