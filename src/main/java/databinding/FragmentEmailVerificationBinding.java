// View binding of res/layout/fragment_email_verification.xml, written in the form the build generates.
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
 * Binds the e-mail verification layout: a LinearLayout root and five TextViews, which are looked
 * up by id. inflate creates the tree from R.layout.fragment_email_verification, optionally adds it
 * to a parent, and hands the root to bind. bind checks the five ids one after another and either
 * returns a binding holding all of them or throws, naming the first id that was not found.
 */
public final class FragmentEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCheckEmail;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvResentIt;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private FragmentEmailVerificationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChange,
      @NonNull TextView tvCheckEmail, @NonNull TextView tvEmail, @NonNull TextView tvLater,
      @NonNull TextView tvResentIt) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvCheckEmail = tvCheckEmail;
    this.tvEmail = tvEmail;
    this.tvLater = tvLater;
    this.tvResentIt = tvResentIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater returns the inflated root itself
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The order of the steps matters for the error message: if tvEmail and tvLater are both
    // missing, id still holds R.id.tvEmail at the break, so only that one is reported.
    missingId: {
      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCheckEmail;
      TextView tvCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvResentIt;
      TextView tvResentIt = ViewBindings.findChildViewById(rootView, id);
      if (tvResentIt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentEmailVerificationBinding((LinearLayout) rootView, tvChange, tvCheckEmail,
          tvEmail, tvLater, tvResentIt);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
