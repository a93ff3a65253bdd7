// View binding of layout activity_login_v2 (written by hand in the form the build tools generate).
package com.lanletra.recruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a layout whose root is itself the FragmentContainerView used as the login navigation host,
 * so both fields refer to the same view.
 */
public final class ActivityLoginv2Binding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentLogin;

  private ActivityLoginv2Binding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragmentLogin) {
    this.rootView = rootView;
    this.navHostFragmentLogin = navHostFragmentLogin;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller attaches the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params; the view is
    // added by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginv2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup: the root is cast, and a root of another class fails with
    // ClassCastException.
    FragmentContainerView navHostFragmentLogin = (FragmentContainerView) rootView;

    return new ActivityLoginv2Binding((FragmentContainerView) rootView, navHostFragmentLogin);
  }
}
