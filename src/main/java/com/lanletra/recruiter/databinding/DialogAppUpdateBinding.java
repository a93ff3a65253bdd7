// View binding of the app-update sheet's layout (AppUpdateDialog finds the views itself and hands
// them to this constructor), written in the form the build generates.
package com.lanletra.recruiter.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;
import java.lang.Override;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipSubmit;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView message;

  public DialogAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipSubmit,
      @NonNull ImageView imageClose, @NonNull TextView subTitle, @NonNull TextView message) {
    this.rootView = rootView;
    this.chipSubmit = chipSubmit;
    this.imageClose = imageClose;
    this.subTitle = subTitle;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
