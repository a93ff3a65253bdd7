// View binding of layout fragment_onboardingv2 (written by hand in the form the build tools
// generate), in the package its callers (OnBoardingFragmentv2, LoginFragmentv2) import it from.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds the second onboarding layout, whose only view is a ComposeView at its root. inflate builds
 * the tree from R.layout.fragment_onboardingv2 and hands it to bind. bind does no id lookup; it
 * casts the root and stores that one object twice.
 */
public final class FragmentOnboardingv2Binding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Both arguments are the same ComposeView when called from bind.
   */
  private FragmentOnboardingv2Binding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the call returns the ComposeView itself.
    View root = inflater.inflate(R.layout.fragment_onboardingv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingv2Binding bind(@NonNull View rootView) {
    // Java callers can still pass null despite @NonNull; this fails early with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root that is not a ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    // getRoot and composeView therefore return the same view.
    return new FragmentOnboardingv2Binding((ComposeView) rootView, composeView);
  }
}
