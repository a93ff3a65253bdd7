// View binding of the close-job layout (BrinoDorFragment finds the views itself and hands them to
// this constructor), written in the form the build generates.
package app.bridge;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;
import com.lanletra.recruiter.utils.JhRecyclerView;
import com.lanletra.recruiter.utils.LinkTextView;
import java.lang.Override;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds the close-job layout's views exactly as they are handed in. Nothing is inflated or looked
 * up here, so each field is only as right as the caller's lookups.
 */
public final class SolroBexBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final AppCompatEditText etResponse;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinkTextView linkTextView;

  @NonNull
  public final Chip referralChip;

  @NonNull
  public final JhRecyclerView recyclerView;

  @NonNull
  public final Chip submitChip;

  /** The submit chip, as the selection callback names it (the same view as submitChip). */
  @NonNull
  public final Chip chipSubmit;

  @NonNull
  public final TextView h1Text;

  @NonNull
  public final TextView h2Text;

  @NonNull
  public final TextView h3Text;

  /** Which layout the views came from (2: the close-job reasons screen). */
  public final int kind;

  public SolroBexBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clContent,
      @NonNull ImageView cross, @NonNull ExpandableLayout expandableLayout,
      @NonNull AppCompatEditText etResponse, @NonNull ImageView ivIcon,
      @NonNull LinkTextView linkTextView, @NonNull Chip referralChip,
      @NonNull JhRecyclerView recyclerView, @NonNull Chip submitChip, @NonNull TextView h1Text,
      @NonNull TextView h2Text, @NonNull TextView h3Text, int kind) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.cross = cross;
    this.expandableLayout = expandableLayout;
    this.etResponse = etResponse;
    this.ivIcon = ivIcon;
    this.linkTextView = linkTextView;
    this.referralChip = referralChip;
    this.recyclerView = recyclerView;
    this.submitChip = submitChip;
    // Both fields hold one Chip reference, so a listener or state change set through either one
    // shows up through the other.
    this.chipSubmit = submitChip;
    this.h1Text = h1Text;
    this.h2Text = h2Text;
    this.h3Text = h3Text;
    // Stored as given; nothing here checks kind against the layout it names.
    this.kind = kind;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // rootView is private, so the ScrollView is reachable only through this ViewBinding getter.
    return rootView;
  }
}
