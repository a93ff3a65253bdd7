// View binding of res/layout/layout.xml (the document preview dialog), written in the form the
// build generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the preview dialog's close icon, compose view, image view, web view and download button as
 * final fields, set once by bind and never reassigned.
 */
public final class LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FloatingActionButton fabDownload;

  /**
   * Private: instances come only from bind, after all five views were found.
   */
  private LayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCross,
      @NonNull ComposeView composeView, @NonNull ImageView photoView, @NonNull WebView webView,
      @NonNull FloatingActionButton fabDownload) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.composeView = composeView;
    this.photoView = photoView;
    this.webView = webView;
    this.fabDownload = fabDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which bind casts
    // to FrameLayout.
    View root = inflater.inflate(R.layout.layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the missing view's id.
    int id;
    missingId: {
      id = R.id.ivCross;
      // findChildViewById searches only the root's descendants, not the root itself, so a root
      // that carries one of these ids doesn't satisfy the lookup.
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.fabDownload;
      FloatingActionButton fabDownload = ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed, in the order ivCross, composeView, photoView,
      // webView, fabDownload. The first missing view in that order is the one reported.
      return new LayoutBinding((FrameLayout) rootView, ivCross, composeView, photoView, webView,
          fabDownload);
    }
    // Turns the failing id into its resource name, so the exception message names the view. For
    // example, it names R.id.photoView when ivCross and composeView were found but photoView was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
