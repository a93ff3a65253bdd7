/*
 * Collects the views of one inflated form layout into public final fields, so the page can reach
 * them without repeated lookups. inflate builds the view tree from R.layout.form_layout,
 * optionally adds it to a parent, then passes the root to bind. bind casts the root to
 * LinearLayout and hands it to the private constructor, which resolves each field with
 * findViewById on that root. Every lookup happens once, during construction, and the fields never
 * change afterwards. Some IDs are read into more than one field, so those fields share one view
 * object and state set through one is seen through the others.
 */
package app.inapp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletra.recruiter.R;

/**
 * View binding of R.layout.form_layout (post-job page two, PostJobPageTwo), written in the generated
 * form: every view the page looks up, set once by bind().
 */
public final class FormLayoutBinding {
    /**
     * The inflated root, the same object bind received, narrowed to LinearLayout; getRoot returns
     * it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Apart from cbFresher, spMaxYear, spinnerExperienceMonths and spinnerExperienceYears, each
     * field below is bound to the view whose ID has the field's own name, and its declared type is
     * the type that view must have.
     */
    @NonNull
    public final ChipGroup IndustryChipGroup;
    @NonNull
    public final ChipGroup OtherPerksChipGroup;
    @NonNull
    public final ChipGroup WorkingDaysChipGroup;
    /**
     * actvCity and actvLocality are AutoCompleteTextViews; the binding gives them no suggestion
     * adapter, so any suggestions come from the caller.
     */
    @NonNull
    public final AutoCompleteTextView actvCity;
    @NonNull
    public final AutoCompleteTextView actvLocality;
    @NonNull
    public final TextView addCustomIndustry;
    @NonNull
    public final TextView addCustomJobSkills;
    @NonNull
    public final TextView addCustomOtherPerks;
    @NonNull
    public final TextView addCustomWorkingDays;
    @NonNull
    public final EditText addressInput;
    /**
     * A Spinner offers no choices until it has an adapter; the binding assigns none, so the
     * choices come from the layout's entries attribute or from the caller.
     */
    @NonNull
    public final Spinner availableSlotsSpinner;
    @NonNull
    public final ChipGroup benefitsChipGroup;
    @NonNull
    public final MaterialButton btnConfirmPost;
    @NonNull
    public final MaterialButton btnPlaceJob;
    @NonNull
    public final MaterialCardView cardIndustryInfo;
    @NonNull
    public final MaterialCardView cardWarning;
    /** The warning card's text. */
    @NonNull
    public final TextView tvWarning;
    /** The fresher checkbox, as validateForm names it (the same view as checkBoxTwo). */
    @NonNull
    public final MaterialCheckBox cbFresher;
    @NonNull
    public final MaterialCheckBox cbIndustryExperience;
    @NonNull
    public final MaterialCheckBox cbPerPacket;
    @NonNull
    public final MaterialCheckBox cbTargetBasedJob;
    @NonNull
    public final MaterialCheckBox cbWalkIn;
    @NonNull
    public final ChipGroup cgDepositReasons;
    @NonNull
    public final ChipGroup cgFee;
    @NonNull
    public final MaterialCheckBox checkBoxFour;
    @NonNull
    public final MaterialCheckBox checkBoxOne;
    @NonNull
    public final MaterialCheckBox checkBoxSeven;
    @NonNull
    public final MaterialCheckBox checkBoxThree;
    /**
     * Same object as cbFresher, both looked up by ID checkBoxTwo; checking it through one field is
     * seen through the other, and setOnCheckedChangeListener on either replaces a listener set
     * through the other.
     */
    @NonNull
    public final MaterialCheckBox checkBoxTwo;
    /**
     * chipEnglish, chipJobShift and chipLocality are single Chip views found directly by ID, apart
     * from the ChipGroup fields; the binding does not check which group, if any, holds them.
     */
    @NonNull
    public final Chip chipEnglish;
    @NonNull
    public final Chip chipJobShift;
    @NonNull
    public final Chip chipLocality;
    @NonNull
    public final LinearLayout clOtherReason;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView compatFooter;
    @NonNull
    public final TextView compatHeading;
    /**
     * composeFooter, enhancedJD, minExpNudge, salaryBreakUpNudge and tvAvgSalary are ComposeView
     * fields; the binding gives them no content, and a ComposeView draws only what is passed to
     * its setContent.
     */
    @NonNull
    public final ComposeView composeFooter;
    @NonNull
    public final LinearLayout containerTwo;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView daysPerWeek;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView detailOne;
    @NonNull
    public final TextView detailSeven;
    @NonNull
    public final TextView detailTwo;
    @NonNull
    public final EditText detailsInput;
    @NonNull
    public final EditText emailEdit;
    /**
     * emailInputLayout and emailEdit are found separately; the binding does not pair any
     * TextInputLayout with an EditText, so which input sits inside which layout is set by the
     * layout file alone.
     */
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final ComposeView enhancedJD;
    @NonNull
    public final EditText etAboutCompany;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final EditText etCompanyAddress;
    @NonNull
    public final EditText etCompanySize;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etIncentive;
    @NonNull
    public final EditText etIndustry;
    @NonNull
    public final EditText etInterviewAddress;
    @NonNull
    public final EditText etJobContact;
    @NonNull
    public final EditText etJobDescription;
    @NonNull
    public final EditText etLocality;
    @NonNull
    public final EditText etMaxSalary;
    @NonNull
    public final EditText etMinExperience;
    @NonNull
    public final EditText etMinSalary;
    @NonNull
    public final EditText etOtherJobSkills;
    @NonNull
    public final EditText etOtherPerks1;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final EditText etWhatsappContact;
    @NonNull
    public final EditText etWorkingDays;
    @NonNull
    public final EditText etWorkingHours;
    @NonNull
    public final EditText experienceInput;
    @NonNull
    public final ChipGroup filterChipGroup;
    @NonNull
    public final TextView fiveText;
    @NonNull
    public final LinearLayout footerJobRepost;
    @NonNull
    public final TextView footerPostJob;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final TextView helperText;
    /**
     * iconTwo must be a MaterialCheckBox in the layout, or the constructor fails with
     * ClassCastException.
     */
    @NonNull
    public final MaterialCheckBox iconTwo;
    @NonNull
    public final LinearLayout incentiveView;
    @NonNull
    public final TextInputLayout inputLayoutFour;
    @NonNull
    public final TextInputLayout inputLayoutThree;
    @NonNull
    public final LinearLayout invisibleView;
    @NonNull
    public final ImageView ivCompanyLogo;
    @NonNull
    public final ImageView ivPlusIncentive;
    @NonNull
    public final LinearLayout jobLocationType;
    @NonNull
    public final LinearLayout layoutChangeTiming;
    @NonNull
    public final LinearLayout layoutExp;
    @NonNull
    public final LinearLayout layoutInterview;
    @NonNull
    public final LinearLayout layoutTime;
    @NonNull
    public final LinearLayout line;
    /**
     * The RecyclerView fields get no adapter or layout manager here; a RecyclerView lays out no
     * items until it has both, the layout manager set in XML or in code and the adapter in code.
     */
    @NonNull
    public final RecyclerView listFour;
    @NonNull
    public final RecyclerView listOne;
    @NonNull
    public final RecyclerView listSix;
    @NonNull
    public final RecyclerView listThree;
    @NonNull
    public final RecyclerView listTwo;
    @NonNull
    public final LinearLayout llFee;
    @NonNull
    public final LinearLayout llRegionalLanguage;
    @NonNull
    public final LinearLayout llTypeOfSales;
    @NonNull
    public final ChipGroup locationChipGroup;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final RecyclerView mainList;
    @NonNull
    public final ComposeView minExpNudge;
    @NonNull
    public final EditText monitoringEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView noteNine;
    @NonNull
    public final TextView noteOne;
    @NonNull
    public final TextView noteTwelve;
    @NonNull
    public final EditText notesEdit;
    @NonNull
    public final ChipGroup otherJobSkillsChipGroup;
    @NonNull
    public final ChipGroup perksChipGroup;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final RecyclerView rvAssets;
    @NonNull
    public final RecyclerView rvDoc;
    @NonNull
    public final RecyclerView rvEnglish;
    @NonNull
    public final RecyclerView rvJobShift;
    @NonNull
    public final RecyclerView rvLocationTypes;
    @NonNull
    public final RecyclerView rvRegionalLanguage;
    @NonNull
    public final RecyclerView rvReq;
    @NonNull
    public final ComposeView salaryBreakUpNudge;
    @NonNull
    public final TextView salaryDetailsPerMonth;
    @NonNull
    public final EditText salaryInput;
    @NonNull
    public final LinearLayout saveNext;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ChipGroup sectionChipGroup;
    @NonNull
    public final ChipGroup skillsChipGroup;
    /** The maximum-experience spinner, as the minimum's listener names it (the same view as spinnerOne). */
    @NonNull
    public final Spinner spMaxYear;
    @NonNull
    public final Spinner spRoleExperience;
    /** The maximum-experience spinner, as validateForm names it (the same view as spinnerOne). */
    @NonNull
    public final Spinner spinnerExperienceMonths;
    /** The minimum-experience spinner, as validateForm names it (the same view as spinnerTwo). */
    @NonNull
    public final Spinner spinnerExperienceYears;
    /**
     * One Spinner object backs spinnerOne, spMaxYear and spinnerExperienceMonths, all looked up by
     * ID spinnerOne; setOnItemSelectedListener through any of them replaces the listener set
     * through another, and a selection made through one name is what the other two report.
     */
    @NonNull
    public final Spinner spinnerOne;
    /**
     * spinnerTwo and spinnerExperienceYears are the same Spinner, both found by ID spinnerTwo, and
     * follow the same shared-listener rule.
     */
    @NonNull
    public final Spinner spinnerTwo;
    @NonNull
    public final ChipGroup statusChipGroup;
    @NonNull
    public final TextView submitDepositReason;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final EditText summaryEdit;
    @NonNull
    public final ChipGroup tagChipGroup;
    @NonNull
    public final TextInputLayout tilInterviewAddress;
    @NonNull
    public final TextInputLayout tilJobContact;
    @NonNull
    public final TextInputLayout tilMaxSal;
    @NonNull
    public final TextInputLayout tilMinSal;
    @NonNull
    public final TextInputLayout tilWhatsappContact;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tooltipMultiOptionText;
    @NonNull
    public final TextView tvAssetsError;
    @NonNull
    public final TextView tvAssetsLabel;
    @NonNull
    public final ComposeView tvAvgSalary;
    /**
     * tvCallEdit is typed EditText, so the view with ID tvCallEdit must be an EditText; a plain
     * TextView there makes the constructor throw ClassCastException.
     */
    @NonNull
    public final EditText tvCallEdit;
    /**
     * The error and label TextViews are found like any other view; the binding sets neither their
     * text nor their visibility, so both start as the layout file declares them.
     */
    @NonNull
    public final TextView tvCgError;
    @NonNull
    public final TextView tvDaysError;
    @NonNull
    public final TextView tvDaysLabel;
    @NonNull
    public final TextView tvDetailJobLocationType;
    @NonNull
    public final TextView tvDocLabel;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvEnglishError;
    @NonNull
    public final TextView tvEnglishLabel;
    @NonNull
    public final TextView tvEnhancedJdError;
    @NonNull
    public final TextView tvExpError;
    @NonNull
    public final TextView tvExperienceError;
    @NonNull
    public final TextView tvInterviewAddress;
    @NonNull
    public final TextView tvJobDetailsSaved;
    @NonNull
    public final TextView tvJobPerksError;
    @NonNull
    public final TextView tvJobShiftError;
    @NonNull
    public final TextView tvJobShiftLabel;
    @NonNull
    public final TextView tvJobTimingLabel;
    @NonNull
    public final TextView tvLabelAmountError;
    @NonNull
    public final TextView tvLabelDepositReasonError;
    @NonNull
    public final TextView tvLabelDepositTimeError;
    @NonNull
    public final TextView tvLabelFee;
    @NonNull
    public final TextView tvLabelReasonError;
    @NonNull
    public final TextView tvLabelTo;
    @NonNull
    public final TextView tvLabelWalkIn;
    @NonNull
    public final TextView tvLocationTypeDescription;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvPerkLabel;
    @NonNull
    public final TextView tvRequiredLabel;
    @NonNull
    public final TextView tvRequirementError;
    @NonNull
    public final TextView tvRequirementLabel;
    @NonNull
    public final TextView tvSalaryError;
    @NonNull
    public final TextView tvSalaryLabel;
    @NonNull
    public final TextView tvSkillError;
    @NonNull
    public final TextView tvSkillLabel;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTo;
    @NonNull
    public final TextView tvTypeSalesError;
    @NonNull
    public final TextView tvTypeSalesLabel;
    @NonNull
    public final TextView tvWhatsappNumber;
    @NonNull
    public final LinearLayout verifyMobile;
    @NonNull
    public final TextView weeksPerYear;
    @NonNull
    public final MaterialCheckBox whatsappCheckbox;
    @NonNull
    public final TextView workingDaysAddText;

    /**
     * Takes the root twice: rootView, already cast by bind, is kept for getRoot, while root is the
     * same object and serves only as the start of every lookup. All lookups run here, once, so
     * views added to or removed from the tree later are not reflected in the fields.
     */
    private FormLayoutBinding(@NonNull LinearLayout rootView, @NonNull View root) {
        this.rootView = rootView;
        // findViewById checks root itself and then its descendants depth-first, child by child in
        // order, so if an ID occurs more than once in the layout, the first match in that walk is
        // the one bound. The generic result is cast to the field's type at each assignment, so a
        // view of another type throws ClassCastException here, before the binding exists.
        this.IndustryChipGroup = root.findViewById(R.id.IndustryChipGroup);
        this.OtherPerksChipGroup = root.findViewById(R.id.OtherPerksChipGroup);
        this.WorkingDaysChipGroup = root.findViewById(R.id.WorkingDaysChipGroup);
        this.actvCity = root.findViewById(R.id.actvCity);
        this.actvLocality = root.findViewById(R.id.actvLocality);
        this.addCustomIndustry = root.findViewById(R.id.addCustomIndustry);
        this.addCustomJobSkills = root.findViewById(R.id.addCustomJobSkills);
        this.addCustomOtherPerks = root.findViewById(R.id.addCustomOtherPerks);
        this.addCustomWorkingDays = root.findViewById(R.id.addCustomWorkingDays);
        this.addressInput = root.findViewById(R.id.addressInput);
        this.availableSlotsSpinner = root.findViewById(R.id.availableSlotsSpinner);
        this.benefitsChipGroup = root.findViewById(R.id.benefitsChipGroup);
        this.btnConfirmPost = root.findViewById(R.id.btnConfirmPost);
        this.btnPlaceJob = root.findViewById(R.id.btnPlaceJob);
        this.cardIndustryInfo = root.findViewById(R.id.cardIndustryInfo);
        this.cardWarning = root.findViewById(R.id.cardWarning);
        this.tvWarning = root.findViewById(R.id.tvWarning);
        // cbFresher takes the view with ID checkBoxTwo, which is looked up again below for
        // checkBoxTwo; both calls return the same object.
        this.cbFresher = root.findViewById(R.id.checkBoxTwo);
        this.cbIndustryExperience = root.findViewById(R.id.cbIndustryExperience);
        this.cbPerPacket = root.findViewById(R.id.cbPerPacket);
        this.cbTargetBasedJob = root.findViewById(R.id.cbTargetBasedJob);
        this.cbWalkIn = root.findViewById(R.id.cbWalkIn);
        this.cgDepositReasons = root.findViewById(R.id.cgDepositReasons);
        this.cgFee = root.findViewById(R.id.cgFee);
        this.checkBoxFour = root.findViewById(R.id.checkBoxFour);
        this.checkBoxOne = root.findViewById(R.id.checkBoxOne);
        this.checkBoxSeven = root.findViewById(R.id.checkBoxSeven);
        this.checkBoxThree = root.findViewById(R.id.checkBoxThree);
        this.checkBoxTwo = root.findViewById(R.id.checkBoxTwo);
        this.chipEnglish = root.findViewById(R.id.chipEnglish);
        this.chipJobShift = root.findViewById(R.id.chipJobShift);
        this.chipLocality = root.findViewById(R.id.chipLocality);
        this.clOtherReason = root.findViewById(R.id.clOtherReason);
        this.codeEdit = root.findViewById(R.id.codeEdit);
        this.compatFooter = root.findViewById(R.id.compatFooter);
        this.compatHeading = root.findViewById(R.id.compatHeading);
        this.composeFooter = root.findViewById(R.id.composeFooter);
        this.containerTwo = root.findViewById(R.id.containerTwo);
        this.counterText = root.findViewById(R.id.counterText);
        this.daysPerWeek = root.findViewById(R.id.daysPerWeek);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.detailOne = root.findViewById(R.id.detailOne);
        this.detailSeven = root.findViewById(R.id.detailSeven);
        this.detailTwo = root.findViewById(R.id.detailTwo);
        this.detailsInput = root.findViewById(R.id.detailsInput);
        this.emailEdit = root.findViewById(R.id.emailEdit);
        this.emailInputLayout = root.findViewById(R.id.emailInputLayout);
        this.enhancedJD = root.findViewById(R.id.enhancedJD);
        this.etAboutCompany = root.findViewById(R.id.etAboutCompany);
        this.etAmount = root.findViewById(R.id.etAmount);
        this.etCompanyAddress = root.findViewById(R.id.etCompanyAddress);
        this.etCompanySize = root.findViewById(R.id.etCompanySize);
        this.etEmail = root.findViewById(R.id.etEmail);
        this.etIncentive = root.findViewById(R.id.etIncentive);
        this.etIndustry = root.findViewById(R.id.etIndustry);
        this.etInterviewAddress = root.findViewById(R.id.etInterviewAddress);
        this.etJobContact = root.findViewById(R.id.etJobContact);
        this.etJobDescription = root.findViewById(R.id.etJobDescription);
        this.etLocality = root.findViewById(R.id.etLocality);
        this.etMaxSalary = root.findViewById(R.id.etMaxSalary);
        this.etMinExperience = root.findViewById(R.id.etMinExperience);
        this.etMinSalary = root.findViewById(R.id.etMinSalary);
        this.etOtherJobSkills = root.findViewById(R.id.etOtherJobSkills);
        this.etOtherPerks1 = root.findViewById(R.id.etOtherPerks1);
        this.etReason = root.findViewById(R.id.etReason);
        this.etWhatsappContact = root.findViewById(R.id.etWhatsappContact);
        this.etWorkingDays = root.findViewById(R.id.etWorkingDays);
        this.etWorkingHours = root.findViewById(R.id.etWorkingHours);
        this.experienceInput = root.findViewById(R.id.experienceInput);
        this.filterChipGroup = root.findViewById(R.id.filterChipGroup);
        this.fiveText = root.findViewById(R.id.fiveText);
        this.footerJobRepost = root.findViewById(R.id.footerJobRepost);
        this.footerPostJob = root.findViewById(R.id.footerPostJob);
        this.headingText = root.findViewById(R.id.headingText);
        this.helperText = root.findViewById(R.id.helperText);
        this.iconTwo = root.findViewById(R.id.iconTwo);
        this.incentiveView = root.findViewById(R.id.incentiveView);
        this.inputLayoutFour = root.findViewById(R.id.inputLayoutFour);
        this.inputLayoutThree = root.findViewById(R.id.inputLayoutThree);
        this.invisibleView = root.findViewById(R.id.invisibleView);
        this.ivCompanyLogo = root.findViewById(R.id.ivCompanyLogo);
        this.ivPlusIncentive = root.findViewById(R.id.ivPlusIncentive);
        this.jobLocationType = root.findViewById(R.id.jobLocationType);
        this.layoutChangeTiming = root.findViewById(R.id.layoutChangeTiming);
        this.layoutExp = root.findViewById(R.id.layoutExp);
        this.layoutInterview = root.findViewById(R.id.layoutInterview);
        this.layoutTime = root.findViewById(R.id.layoutTime);
        this.line = root.findViewById(R.id.line);
        this.listFour = root.findViewById(R.id.listFour);
        this.listOne = root.findViewById(R.id.listOne);
        this.listSix = root.findViewById(R.id.listSix);
        this.listThree = root.findViewById(R.id.listThree);
        this.listTwo = root.findViewById(R.id.listTwo);
        this.llFee = root.findViewById(R.id.llFee);
        this.llRegionalLanguage = root.findViewById(R.id.llRegionalLanguage);
        this.llTypeOfSales = root.findViewById(R.id.llTypeOfSales);
        this.locationChipGroup = root.findViewById(R.id.locationChipGroup);
        this.logoImage = root.findViewById(R.id.logoImage);
        this.mainList = root.findViewById(R.id.mainList);
        this.minExpNudge = root.findViewById(R.id.minExpNudge);
        this.monitoringEdit = root.findViewById(R.id.monitoringEdit);
        this.nameEdit = root.findViewById(R.id.nameEdit);
        this.nameInput = root.findViewById(R.id.nameInput);
        this.noteNine = root.findViewById(R.id.noteNine);
        this.noteOne = root.findViewById(R.id.noteOne);
        this.noteTwelve = root.findViewById(R.id.noteTwelve);
        this.notesEdit = root.findViewById(R.id.notesEdit);
        this.otherJobSkillsChipGroup = root.findViewById(R.id.otherJobSkillsChipGroup);
        this.perksChipGroup = root.findViewById(R.id.perksChipGroup);
        this.phoneInput = root.findViewById(R.id.phoneInput);
        this.rvAssets = root.findViewById(R.id.rvAssets);
        this.rvDoc = root.findViewById(R.id.rvDoc);
        this.rvEnglish = root.findViewById(R.id.rvEnglish);
        this.rvJobShift = root.findViewById(R.id.rvJobShift);
        this.rvLocationTypes = root.findViewById(R.id.rvLocationTypes);
        this.rvRegionalLanguage = root.findViewById(R.id.rvRegionalLanguage);
        this.rvReq = root.findViewById(R.id.rvReq);
        this.salaryBreakUpNudge = root.findViewById(R.id.salaryBreakUpNudge);
        this.salaryDetailsPerMonth = root.findViewById(R.id.salaryDetailsPerMonth);
        this.salaryInput = root.findViewById(R.id.salaryInput);
        this.saveNext = root.findViewById(R.id.saveNext);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.sectionChipGroup = root.findViewById(R.id.sectionChipGroup);
        this.skillsChipGroup = root.findViewById(R.id.skillsChipGroup);
        // spMaxYear, spinnerExperienceMonths and spinnerOne each repeat the lookup of ID
        // spinnerOne and so end up holding the same Spinner.
        this.spMaxYear = root.findViewById(R.id.spinnerOne);
        this.spRoleExperience = root.findViewById(R.id.spRoleExperience);
        this.spinnerExperienceMonths = root.findViewById(R.id.spinnerOne);
        // spinnerExperienceYears repeats the lookup of ID spinnerTwo, so it and spinnerTwo are one
        // view.
        this.spinnerExperienceYears = root.findViewById(R.id.spinnerTwo);
        this.spinnerOne = root.findViewById(R.id.spinnerOne);
        this.spinnerTwo = root.findViewById(R.id.spinnerTwo);
        this.statusChipGroup = root.findViewById(R.id.statusChipGroup);
        this.submitDepositReason = root.findViewById(R.id.submitDepositReason);
        this.subtitleText = root.findViewById(R.id.subtitleText);
        this.summaryEdit = root.findViewById(R.id.summaryEdit);
        this.tagChipGroup = root.findViewById(R.id.tagChipGroup);
        this.tilInterviewAddress = root.findViewById(R.id.tilInterviewAddress);
        this.tilJobContact = root.findViewById(R.id.tilJobContact);
        this.tilMaxSal = root.findViewById(R.id.tilMaxSal);
        this.tilMinSal = root.findViewById(R.id.tilMinSal);
        this.tilWhatsappContact = root.findViewById(R.id.tilWhatsappContact);
        this.titleText = root.findViewById(R.id.titleText);
        this.tooltipMultiOptionText = root.findViewById(R.id.tooltipMultiOptionText);
        this.tvAssetsError = root.findViewById(R.id.tvAssetsError);
        this.tvAssetsLabel = root.findViewById(R.id.tvAssetsLabel);
        this.tvAvgSalary = root.findViewById(R.id.tvAvgSalary);
        this.tvCallEdit = root.findViewById(R.id.tvCallEdit);
        this.tvCgError = root.findViewById(R.id.tvCgError);
        this.tvDaysError = root.findViewById(R.id.tvDaysError);
        this.tvDaysLabel = root.findViewById(R.id.tvDaysLabel);
        this.tvDetailJobLocationType = root.findViewById(R.id.tvDetailJobLocationType);
        this.tvDocLabel = root.findViewById(R.id.tvDocLabel);
        this.tvEndTime = root.findViewById(R.id.tvEndTime);
        this.tvEnglishError = root.findViewById(R.id.tvEnglishError);
        this.tvEnglishLabel = root.findViewById(R.id.tvEnglishLabel);
        this.tvEnhancedJdError = root.findViewById(R.id.tvEnhancedJdError);
        this.tvExpError = root.findViewById(R.id.tvExpError);
        this.tvExperienceError = root.findViewById(R.id.tvExperienceError);
        this.tvInterviewAddress = root.findViewById(R.id.tvInterviewAddress);
        this.tvJobDetailsSaved = root.findViewById(R.id.tvJobDetailsSaved);
        this.tvJobPerksError = root.findViewById(R.id.tvJobPerksError);
        this.tvJobShiftError = root.findViewById(R.id.tvJobShiftError);
        this.tvJobShiftLabel = root.findViewById(R.id.tvJobShiftLabel);
        this.tvJobTimingLabel = root.findViewById(R.id.tvJobTimingLabel);
        this.tvLabelAmountError = root.findViewById(R.id.tvLabelAmountError);
        this.tvLabelDepositReasonError = root.findViewById(R.id.tvLabelDepositReasonError);
        this.tvLabelDepositTimeError = root.findViewById(R.id.tvLabelDepositTimeError);
        this.tvLabelFee = root.findViewById(R.id.tvLabelFee);
        this.tvLabelReasonError = root.findViewById(R.id.tvLabelReasonError);
        this.tvLabelTo = root.findViewById(R.id.tvLabelTo);
        this.tvLabelWalkIn = root.findViewById(R.id.tvLabelWalkIn);
        this.tvLocationTypeDescription = root.findViewById(R.id.tvLocationTypeDescription);
        this.tvMsg = root.findViewById(R.id.tvMsg);
        this.tvPerkLabel = root.findViewById(R.id.tvPerkLabel);
        this.tvRequiredLabel = root.findViewById(R.id.tvRequiredLabel);
        this.tvRequirementError = root.findViewById(R.id.tvRequirementError);
        this.tvRequirementLabel = root.findViewById(R.id.tvRequirementLabel);
        this.tvSalaryError = root.findViewById(R.id.tvSalaryError);
        this.tvSalaryLabel = root.findViewById(R.id.tvSalaryLabel);
        this.tvSkillError = root.findViewById(R.id.tvSkillError);
        this.tvSkillLabel = root.findViewById(R.id.tvSkillLabel);
        this.tvStartTime = root.findViewById(R.id.tvStartTime);
        this.tvTo = root.findViewById(R.id.tvTo);
        this.tvTypeSalesError = root.findViewById(R.id.tvTypeSalesError);
        this.tvTypeSalesLabel = root.findViewById(R.id.tvTypeSalesLabel);
        this.tvWhatsappNumber = root.findViewById(R.id.tvWhatsappNumber);
        this.verifyMobile = root.findViewById(R.id.verifyMobile);
        this.weeksPerYear = root.findViewById(R.id.weeksPerYear);
        this.whatsappCheckbox = root.findViewById(R.id.whatsappCheckbox);
        // The fields are final, so each must be assigned exactly once on this path, and the
        // compiler rejects a constructor that leaves one out.
        this.workingDaysAddText = root.findViewById(R.id.workingDaysAddText);
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root on every call; nothing in the binding replaces it.
        return rootView;
    }

    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater builds no LayoutParams for the root, so its layout_width,
        // layout_height and other layout_ attributes are dropped; adding it to a container later
        // gives it that container's default params unless the caller supplies others.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and parent is used only to build LayoutParams from the
        // root's layout_ attributes; attaching by hand below means the inflated root, not the
        // parent, is what reaches bind.
        View root = inflater.inflate(R.layout.form_layout, parent, false);
        // With attachToParent true, parent must be non-null: addView on a null parent throws
        // NullPointerException after inflation has already run.
        if (attachToParent) {
            // addView without params keeps the LayoutParams made during inflation, so the sizes
            // declared in the XML apply.
            parent.addView(root);
        }
        // The lookups in bind search only root's own subtree, never the parent, so the result is
        // the same whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static FormLayoutBinding bind(@NonNull View rootView) {
        // Accepts a tree that is already inflated; the root must be a LinearLayout or this cast
        // throws ClassCastException, and a null rootView passes the cast but fails at the first
        // findViewById with NullPointerException.
        return new FormLayoutBinding((LinearLayout) rootView, rootView);
    }
}
