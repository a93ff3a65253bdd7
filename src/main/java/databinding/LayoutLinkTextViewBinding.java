// View binding of res/layout/layout_link_text_view.xml, written in the form the build generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds a layout made of a LinearLayout root and a single TextView looked up by id. inflate builds
 * the tree from R.layout.layout_link_text_view and passes it to bind, which returns the binding or
 * throws a NullPointerException naming the missing id.
 */
public final class LayoutLinkTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTwo;

  /**
   * Reached only from bind after tvTwo was found, so neither field is null.
   */
  private LayoutLinkTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the root, which bind takes; attaching happens
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_link_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkTextViewBinding bind(@NonNull View rootView) {
    // With only one view to find, the error is thrown inline rather than through a labeled block.
    int id = R.id.tvTwo;
    TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
    if (tvTwo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutLinkTextViewBinding((LinearLayout) rootView, tvTwo);
  }
}
