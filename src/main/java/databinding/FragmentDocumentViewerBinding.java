// View binding of res/layout/fragment_document_viewer.xml, written in the form the build generates.
package databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import pdfviewer.PdfView;

/**
 * Gives typed access to the document viewer layout: a LinearLayout root holding two ComposeView
 * hosts, a status FrameLayout, a status TextView, a PdfView and an ImageView. inflate builds the
 * tree from R.layout.fragment_document_viewer and passes its root to bind. bind resolves all six
 * children by id, in the order the fields are declared, and builds the instance through the
 * private constructor. If any child is absent it throws a NullPointerException instead of
 * returning a partly filled binding.
 */
public final class FragmentDocumentViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeBody;

  @NonNull
  public final ComposeView composeHeader;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final PdfView pdfView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind once all six lookups have found a view, so no field is ever null.
   */
  private FragmentDocumentViewerBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeBody, @NonNull ComposeView composeHeader,
      @NonNull FrameLayout flStatus, @NonNull PdfView pdfView, @NonNull ImageView photoView,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.composeBody = composeBody;
    this.composeHeader = composeHeader;
    this.flStatus = flStatus;
    this.pdfView = pdfView;
    this.photoView = photoView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout attributes get no
    // parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the call returns the layout root, which bind needs;
    // the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_document_viewer, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentViewerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.composeBody;
      ComposeView composeBody = ViewBindings.findChildViewById(rootView, id);
      if (composeBody == null) {
        break missingId;
      }

      id = R.id.composeHeader;
      ComposeView composeHeader = ViewBindings.findChildViewById(rootView, id);
      if (composeHeader == null) {
        break missingId;
      }

      id = R.id.flStatus;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PdfView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree with any other root type fails here with
      // ClassCastException.
      return new FragmentDocumentViewerBinding((LinearLayout) rootView, composeBody, composeHeader,
          flStatus, pdfView, photoView, tvStatus);
    }
    // getResourceName gives the package:type/entry form, so a missing status text is reported as a
    // name ending in id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
