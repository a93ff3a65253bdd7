// View binding of res/layout/tab_candidate_layout.xml (a tab of the response manager), written in the form
// the build generates.
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the tab layout's LinearLayout root and three children found by bind: a label text, a count
 * text and a dot image. All four are set once in the constructor and do not change.
 */
public final class TabCandidateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView dotImage;

  private TabCandidateLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView text1, @NonNull TextView count, @NonNull ImageView dotImage) {
    this.rootView = rootView;
    this.text1 = text1;
    this.count = count;
    this.dotImage = dotImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCandidateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tab view is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCandidateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to addView below; a null parent with attachToParent true fails there
    // with NullPointerException.
    View root = inflater.inflate(R.layout.tab_candidate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCandidateLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the missing view.
    int id;
    // A break leaves this block before the return and reaches the throw below.
    missingId: {
      id = R.id.text1;
      // Only the root's descendants are searched, not the root; if the root is not a ViewGroup,
      // this is null and the error names text1.
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }
      id = R.id.dotImage;
      ImageView dotImage = ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TabCandidateLayoutBinding((LinearLayout) rootView, text1, count, dotImage);
    }
    // Example: if text1 and count are found but dotImage is not, id is R.id.dotImage and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
