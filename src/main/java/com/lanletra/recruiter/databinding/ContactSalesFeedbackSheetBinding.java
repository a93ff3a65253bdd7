// View binding of res/layout/contact_sales_feedback_sheet.xml, written in the form the build generates.
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of the contact sales feedback sheet, found below a ConstraintLayout root; bind
 * fails fast, naming the first required view it cannot find.
 */
public final class ContactSalesFeedbackSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView companyNameLabel;

  @NonNull
  public final TextView contactDetailsText;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etNoOfOpening;

  @NonNull
  public final TextView noOfOpeningLabel;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView sendButton;

  /**
   * Public, so a holder can also be built from views obtained elsewhere; bind is the path that
   * checks each view.
   */
  public ContactSalesFeedbackSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon, @NonNull TextView companyNameLabel, @NonNull TextView contactDetailsText, @NonNull EditText etCompanyName, @NonNull EditText etPhoneNumber, @NonNull EditText etNoOfOpening, @NonNull TextView noOfOpeningLabel, @NonNull TextView phoneNumberLabel, @NonNull TextView descriptionText, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.companyNameLabel = companyNameLabel;
    this.contactDetailsText = contactDetailsText;
    this.etCompanyName = etCompanyName;
    this.etPhoneNumber = etPhoneNumber;
    this.etNoOfOpening = etNoOfOpening;
    this.noOfOpeningLabel = noOfOpeningLabel;
    this.phoneNumberLabel = phoneNumberLabel;
    this.descriptionText = descriptionText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSalesFeedbackSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent, so the view is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSalesFeedbackSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the parent only lends layout params; with attachToParent true the view
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_sales_feedback_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSalesFeedbackSheetBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names the
    // view that was not found.
    int id;
    // A labelled block: any break jumps past the return to the error path below, so a successful
    // bind never reaches that path.
    missingId: {
      id = R.id.close_icon;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and gives null when no view has the id.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.company_name_label;
      TextView companyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLabel == null) {
        break missingId;
      }

      id = R.id.contact_details_text;
      TextView contactDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsText == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_no_of_opening;
      EditText etNoOfOpening = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfOpening == null) {
        break missingId;
      }

      id = R.id.no_of_opening_label;
      TextView noOfOpeningLabel = ViewBindings.findChildViewById(rootView, id);
      if (noOfOpeningLabel == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent the error names the earliest
      // one, e.g. close_icon before send_button.
      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ContactSalesFeedbackSheetBinding((ConstraintLayout) rootView, closeIcon, companyNameLabel, contactDetailsText, etCompanyName, etPhoneNumber, etNoOfOpening, noOfOpeningLabel, phoneNumberLabel, descriptionText, sendButton);
    }
    // This local shares the label's name; Java keeps labels and variables apart, so the two do not
    // clash. getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
