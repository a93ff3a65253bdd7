// View binding of layout item_candidate_list (written by hand in the form the build tools generate).
package app.inapp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds one typed reference for each view of the item_candidate_list row that code reaches by id.
 * The constructor is private, so an instance comes only from bind, directly or through either
 * inflate. All fields are final and are set once there.
 */
public final class ApplicantItemBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so this field holds the row's root. If
   * that layout's root were another type, bind would throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipRemove;

  @NonNull
  public final Chip chipCall;

  @NonNull
  public final Chip chipInvite;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvAddressPrimary;

  @NonNull
  public final TextView tvAddressSecondary;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvAssest;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final TextView tvLanguageDetail;

  @NonNull
  public final TextView tvSalaryPrefix;

  @NonNull
  public final TextView tvSalaryValue;

  @NonNull
  public final TextView tvSalarySuffix;

  @NonNull
  public final TextView tvSkillsLabel;

  @NonNull
  public final TextView tvSkills;

  @NonNull
  public final TextView tvExpLabel;

  @NonNull
  public final TextView tvExpDetail;

  @NonNull
  public final TextView tvAdditionalExp;

  @NonNull
  public final TextView tvExtraExp;

  @NonNull
  public final TextView tvIndustryLabel;

  @NonNull
  public final TextView tvIndustryDetail;

  @NonNull
  public final TextView tvViewResume;

  @NonNull
  public final TextView tvLastActive;

  @NonNull
  public final TextView tvInfoText;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llSalary;

  @NonNull
  public final LinearLayout llSkills;

  @NonNull
  public final LinearLayout llExp;

  @NonNull
  public final LinearLayout llIndustry;

  @NonNull
  public final FrameLayout flExperience;

  /**
   * The parameter order must match the call in bind. Many neighbouring parameters share the type
   * TextView, so swapping two arguments there still compiles and silently binds the wrong views.
   */
  private ApplicantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipRemove,
      @NonNull Chip chipCall,
      @NonNull Chip chipInvite,
      @NonNull ImageView ivProfile,
      @NonNull TextView tvAddressPrimary,
      @NonNull TextView tvAddressSecondary,
      @NonNull TextView tvEdu,
      @NonNull TextView tvAssest,
      @NonNull TextView tvLanguageTitle,
      @NonNull TextView tvLanguageDetail,
      @NonNull TextView tvSalaryPrefix,
      @NonNull TextView tvSalaryValue,
      @NonNull TextView tvSalarySuffix,
      @NonNull TextView tvSkillsLabel,
      @NonNull TextView tvSkills,
      @NonNull TextView tvExpLabel,
      @NonNull TextView tvExpDetail,
      @NonNull TextView tvAdditionalExp,
      @NonNull TextView tvExtraExp,
      @NonNull TextView tvIndustryLabel,
      @NonNull TextView tvIndustryDetail,
      @NonNull TextView tvViewResume,
      @NonNull TextView tvLastActive,
      @NonNull TextView tvInfoText,
      @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llSalary,
      @NonNull LinearLayout llSkills,
      @NonNull LinearLayout llExp,
      @NonNull LinearLayout llIndustry,
      @NonNull FrameLayout flExperience) {
    this.rootView = rootView;
    this.chipRemove = chipRemove;
    this.chipCall = chipCall;
    this.chipInvite = chipInvite;
    this.ivProfile = ivProfile;
    this.tvAddressPrimary = tvAddressPrimary;
    this.tvAddressSecondary = tvAddressSecondary;
    this.tvEdu = tvEdu;
    this.tvAssest = tvAssest;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvLanguageDetail = tvLanguageDetail;
    this.tvSalaryPrefix = tvSalaryPrefix;
    this.tvSalaryValue = tvSalaryValue;
    this.tvSalarySuffix = tvSalarySuffix;
    this.tvSkillsLabel = tvSkillsLabel;
    this.tvSkills = tvSkills;
    this.tvExpLabel = tvExpLabel;
    this.tvExpDetail = tvExpDetail;
    this.tvAdditionalExp = tvAdditionalExp;
    this.tvExtraExp = tvExtraExp;
    this.tvIndustryLabel = tvIndustryLabel;
    this.tvIndustryDetail = tvIndustryDetail;
    this.tvViewResume = tvViewResume;
    this.tvLastActive = tvLastActive;
    this.tvInfoText = tvInfoText;
    this.llLanguage = llLanguage;
    this.llSalary = llSalary;
    this.llSkills = llSkills;
    this.llExp = llExp;
    this.llIndustry = llIndustry;
    this.flExperience = flExperience;
  }

  /**
   * Declared as ConstraintLayout rather than View, so callers get the root's real type without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no parent from which to build LayoutParams, so its
   * layout_ attributes are not applied. For a row placed in a list, use the three-argument form
   * with the list as the parent.
   */
  @NonNull
  public static ApplicantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the row's own root rather than the parent.
    // The parent, if given, still supplies LayoutParams. Attaching is done by hand so that bind
    // always receives the row root.
    View root = inflater.inflate(R.layout.item_candidate_list, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 30 child views by id in a fixed order and stops at the first one that is missing. A
   * row with all of them yields a binding, and a row lacking any of them throws instead.
   */
  @NonNull
  public static ApplicantItemBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to avoid the compiler's unused-variable warnings in generated code.
    int id;
    // The labeled block turns every failed lookup into a jump to the code after it. id still holds
    // the id that failed, so the message names the first missing view. A full set of views returns
    // from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.chipRemove;
      // findChildViewById searches beneath the given root, not the root itself. The result type
      // comes from the variable, so a view of another class carrying this id fails with
      // ClassCastException here rather than returning null.
      Chip chipRemove = ViewBindings.findChildViewById(rootView, id);
      if (chipRemove == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. For example, if both chipCall and tvEdu are
      // absent, the message names chipCall, because its check comes first.
      id = R.id.chipCall;
      Chip chipCall = ViewBindings.findChildViewById(rootView, id);
      if (chipCall == null) {
        break missingId;
      }

      id = R.id.chipInvite;
      Chip chipInvite = ViewBindings.findChildViewById(rootView, id);
      if (chipInvite == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvAddressPrimary;
      TextView tvAddressPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPrimary == null) {
        break missingId;
      }

      id = R.id.tvAddressSecondary;
      TextView tvAddressSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSecondary == null) {
        break missingId;
      }

      id = R.id.tvEdu;
      TextView tvEdu = ViewBindings.findChildViewById(rootView, id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tvAssest;
      TextView tvAssest = ViewBindings.findChildViewById(rootView, id);
      if (tvAssest == null) {
        break missingId;
      }

      id = R.id.tvLanguageTitle;
      TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tvLanguageDetail;
      TextView tvLanguageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageDetail == null) {
        break missingId;
      }

      id = R.id.tvSalaryPrefix;
      TextView tvSalaryPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryPrefix == null) {
        break missingId;
      }

      id = R.id.tvSalaryValue;
      TextView tvSalaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryValue == null) {
        break missingId;
      }

      id = R.id.tvSalarySuffix;
      TextView tvSalarySuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSalarySuffix == null) {
        break missingId;
      }

      id = R.id.tvSkillsLabel;
      TextView tvSkillsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillsLabel == null) {
        break missingId;
      }

      id = R.id.tvSkills;
      TextView tvSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSkills == null) {
        break missingId;
      }

      id = R.id.tvExpLabel;
      TextView tvExpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpLabel == null) {
        break missingId;
      }

      id = R.id.tvExpDetail;
      TextView tvExpDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDetail == null) {
        break missingId;
      }

      id = R.id.tvAdditionalExp;
      TextView tvAdditionalExp = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalExp == null) {
        break missingId;
      }

      id = R.id.tvExtraExp;
      TextView tvExtraExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraExp == null) {
        break missingId;
      }

      id = R.id.tvIndustryLabel;
      TextView tvIndustryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryLabel == null) {
        break missingId;
      }

      id = R.id.tvIndustryDetail;
      TextView tvIndustryDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryDetail == null) {
        break missingId;
      }

      id = R.id.tvViewResume;
      TextView tvViewResume = ViewBindings.findChildViewById(rootView, id);
      if (tvViewResume == null) {
        break missingId;
      }

      id = R.id.tvLastActive;
      TextView tvLastActive = ViewBindings.findChildViewById(rootView, id);
      if (tvLastActive == null) {
        break missingId;
      }

      id = R.id.tvInfoText;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      // The containers are looked up by id like any other view. Because the search covers the
      // whole subtree under the root, text views inside them are found whether or not they are
      // nested.
      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llSalary;
      LinearLayout llSalary = ViewBindings.findChildViewById(rootView, id);
      if (llSalary == null) {
        break missingId;
      }

      id = R.id.llSkills;
      LinearLayout llSkills = ViewBindings.findChildViewById(rootView, id);
      if (llSkills == null) {
        break missingId;
      }

      id = R.id.llExp;
      LinearLayout llExp = ViewBindings.findChildViewById(rootView, id);
      if (llExp == null) {
        break missingId;
      }

      id = R.id.llIndustry;
      LinearLayout llIndustry = ViewBindings.findChildViewById(rootView, id);
      if (llIndustry == null) {
        break missingId;
      }

      id = R.id.flExperience;
      FrameLayout flExperience = ViewBindings.findChildViewById(rootView, id);
      if (flExperience == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a root of the wrong type would be.
      return new ApplicantItemBinding((ConstraintLayout) rootView, chipRemove, chipCall, chipInvite, ivProfile, tvAddressPrimary, tvAddressSecondary, tvEdu, tvAssest, tvLanguageTitle, tvLanguageDetail, tvSalaryPrefix, tvSalaryValue, tvSalarySuffix, tvSkillsLabel, tvSkills, tvExpLabel, tvExpDetail, tvAdditionalExp, tvExtraExp, tvIndustryLabel, tvIndustryDetail, tvViewResume, tvLastActive, tvInfoText, llLanguage, llSalary, llSkills, llExp, llIndustry, flExperience);
    }
    // getResourceName gives the full "package:type/entry" form of the id, for example
    // "<package>:id/chipRemove". That form is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception. It reaches whichever caller ran inflate or
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
