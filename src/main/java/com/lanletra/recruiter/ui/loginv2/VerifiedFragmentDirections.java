// Navigation directions of VerifiedFragment in the login graph (nav_login_v2), written by hand in
// the form the navigation safe-args plugin generates.
package com.lanletra.recruiter.ui.loginv2;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lanletra.recruiter.R;

public class VerifiedFragmentDirections {
  private VerifiedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVerifiedFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_verifiedFragment_to_homeFragment);
  }
}
