// View binding of res/layout/fragment_document_verification.xml, written in the form the build generates.
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding with a LinearLayout root and 24 required child views; bind looks each one up in field
 * order and refuses to build the binding if any is absent.
 */
public final class FragmentDocumentVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * An EditText, or subclass, is required under this id; a TextView that is not an EditText there
   * fails the cast in bind.
   */
  @NonNull
  public final EditText etSelectedCert;

  @NonNull
  public final RecyclerView rvCertificates;

  /**
   * bind casts whatever is found under this id to LinearLayout, so the layout must use that class
   * or a subclass there.
   */
  @NonNull
  public final LinearLayout clVerifyLater;

  @NonNull
  public final LinearLayout cgActions;

  @NonNull
  public final TextView tvSelectedLabel;

  @NonNull
  public final LinearLayout layoutUpload;

  @NonNull
  public final LinearLayout groupUploadSelected;

  @NonNull
  public final ImageView imageCertificate;

  @NonNull
  public final TextView tvCertificateName;

  /**
   * Must be a Button or subclass in the layout; bind's assignment casts the found view and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final Button verifyAccount;

  @NonNull
  public final TextView tvIdError;

  /**
   * Typed as TextView, so any TextView subclass under this id, including Button or Chip, passes
   * the cast in bind.
   */
  @NonNull
  public final TextView chipPhoto;

  @NonNull
  public final TextView chipFile;

  /**
   * Plain View type: every view class passes the cast, so only the absence of the id can make its
   * lookup fail.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final TextView tvChangeCert;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvOR;

  @NonNull
  public final ImageView ivUploadIcon;

  @NonNull
  public final TextView tvUploadInfo;

  /**
   * The cast in bind accepts ProgressBar and its subclasses such as SeekBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgressInfo;

  /**
   * One of five fields typed LinearLayout; a FrameLayout or other group under this id would fail
   * the cast even though the id exists.
   */
  @NonNull
  public final LinearLayout layoutUploadPreview;

  @NonNull
  public final TextView chipCancel;

  /**
   * Private so that only bind, after all 24 lookups succeed, can create an instance; parameters
   * follow the same order as the fields.
   */
  private FragmentDocumentVerificationBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull EditText etSelectedCert, @NonNull RecyclerView rvCertificates, @NonNull LinearLayout clVerifyLater, @NonNull LinearLayout cgActions, @NonNull TextView tvSelectedLabel, @NonNull LinearLayout layoutUpload, @NonNull LinearLayout groupUploadSelected, @NonNull ImageView imageCertificate, @NonNull TextView tvCertificateName, @NonNull Button verifyAccount, @NonNull TextView tvIdError, @NonNull TextView chipPhoto, @NonNull TextView chipFile, @NonNull View clickView, @NonNull TextView tvChangeCert, @NonNull TextView tvClear, @NonNull TextView tvOR, @NonNull ImageView ivUploadIcon, @NonNull TextView tvUploadInfo, @NonNull ProgressBar progressBar, @NonNull TextView tvProgressInfo, @NonNull LinearLayout layoutUploadPreview, @NonNull TextView chipCancel) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.etSelectedCert = etSelectedCert;
    this.rvCertificates = rvCertificates;
    this.clVerifyLater = clVerifyLater;
    this.cgActions = cgActions;
    this.tvSelectedLabel = tvSelectedLabel;
    this.layoutUpload = layoutUpload;
    this.groupUploadSelected = groupUploadSelected;
    this.imageCertificate = imageCertificate;
    this.tvCertificateName = tvCertificateName;
    this.verifyAccount = verifyAccount;
    this.tvIdError = tvIdError;
    this.chipPhoto = chipPhoto;
    this.chipFile = chipFile;
    this.clickView = clickView;
    this.tvChangeCert = tvChangeCert;
    this.tvClear = tvClear;
    this.tvOR = tvOR;
    this.ivUploadIcon = ivUploadIcon;
    this.tvUploadInfo = tvUploadInfo;
    this.progressBar = progressBar;
    this.tvProgressInfo = tvProgressInfo;
    this.layoutUploadPreview = layoutUploadPreview;
    this.chipCancel = chipCancel;
  }

  /**
   * Returns the LinearLayout passed to the constructor, typed narrower than View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes from the XML are
   * not turned into layout params.
   */
  @NonNull
  public static FragmentDocumentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves the inflater only for layout params; the root is attached afterwards by addView
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentDocumentVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the root to bind, so a layout missing a required view fails here, at inflate time.
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentVerificationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each break out of the labelled block leaves it set
    // to the view that was not found.
    int id;
    missingId: {
      id = R.id.composeView;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when
      // nothing has this id; the root's own id is not checked.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Lookups run one after another in the fixed order below, so only the first missing view is
      // reported even if several are absent.
      id = R.id.etSelectedCert;
      EditText etSelectedCert = ViewBindings.findChildViewById(rootView, id);
      if (etSelectedCert == null) {
        break missingId;
      }

      id = R.id.rvCertificates;
      RecyclerView rvCertificates = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificates == null) {
        break missingId;
      }

      id = R.id.clVerifyLater;
      LinearLayout clVerifyLater = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyLater == null) {
        break missingId;
      }

      id = R.id.cgActions;
      LinearLayout cgActions = ViewBindings.findChildViewById(rootView, id);
      if (cgActions == null) {
        break missingId;
      }

      id = R.id.tvSelectedLabel;
      TextView tvSelectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLabel == null) {
        break missingId;
      }

      id = R.id.layoutUpload;
      LinearLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.groupUploadSelected;
      LinearLayout groupUploadSelected = ViewBindings.findChildViewById(rootView, id);
      if (groupUploadSelected == null) {
        break missingId;
      }

      id = R.id.imageCertificate;
      ImageView imageCertificate = ViewBindings.findChildViewById(rootView, id);
      if (imageCertificate == null) {
        break missingId;
      }

      id = R.id.tvCertificateName;
      TextView tvCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateName == null) {
        break missingId;
      }

      id = R.id.verifyAccount;
      Button verifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccount == null) {
        break missingId;
      }

      id = R.id.tvIdError;
      TextView tvIdError = ViewBindings.findChildViewById(rootView, id);
      if (tvIdError == null) {
        break missingId;
      }

      id = R.id.chipPhoto;
      TextView chipPhoto = ViewBindings.findChildViewById(rootView, id);
      if (chipPhoto == null) {
        break missingId;
      }

      id = R.id.chipFile;
      TextView chipFile = ViewBindings.findChildViewById(rootView, id);
      if (chipFile == null) {
        break missingId;
      }

      // Example of order: if both clickView and chipCancel are missing, the break here stops the
      // search and only clickView is named in the exception.
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.tvChangeCert;
      TextView tvChangeCert = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCert == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvOR;
      TextView tvOR = ViewBindings.findChildViewById(rootView, id);
      if (tvOR == null) {
        break missingId;
      }

      id = R.id.ivUploadIcon;
      ImageView ivUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIcon == null) {
        break missingId;
      }

      id = R.id.tvUploadInfo;
      TextView tvUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgressInfo;
      TextView tvProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      id = R.id.layoutUploadPreview;
      LinearLayout layoutUploadPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadPreview == null) {
        break missingId;
      }

      id = R.id.chipCancel;
      TextView chipCancel = ViewBindings.findChildViewById(rootView, id);
      if (chipCancel == null) {
        break missingId;
      }

      // The root cast happens last, after all children are found; a root that is not a
      // LinearLayout then throws ClassCastException rather than the missing-view exception.
      return new FragmentDocumentVerificationBinding((LinearLayout) rootView, composeView, etSelectedCert, rvCertificates, clVerifyLater, cgActions, tvSelectedLabel, layoutUpload, groupUploadSelected, imageCertificate, tvCertificateName, verifyAccount, tvIdError, chipPhoto, chipFile, clickView, tvChangeCert, tvClear, tvOR, ivUploadIcon, tvUploadInfo, progressBar, tvProgressInfo, layoutUploadPreview, chipCancel);
    }
    // getResourceName turns the stored id into a readable name, e.g. a missing tvClear yields a
    // message ending in :id/tvClear.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a broken layout surfaces only as this NullPointerException carrying
    // the id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
