// View binding of res/layout/feedback.xml, written in the form the build generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanletra.recruiter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the feedback layout's root ConstraintLayout and its six named
 * children: a close icon, a submit area, three dot texts and a feedback text. Callers get an
 * instance from inflate, which builds the view tree and hands its root to bind, or they call bind
 * on a tree they already have. bind looks up each child by id and throws a NullPointerException
 * naming the first one it cannot find. Fields are set once, in the private constructor.
 */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout constraintSubmitFeedback;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView dot3;

  @NonNull
  public final TextView feedbackText;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null.
   */
  private FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon, @NonNull ConstraintLayout constraintSubmitFeedback, @NonNull TextView dot1, @NonNull TextView dot2, @NonNull TextView dot3, @NonNull TextView feedbackText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.constraintSubmitFeedback = constraintSubmitFeedback;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // while returning the root itself, not the parent. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id on the first missing view.
    // With dot1 and dot3 both absent, the message names dot1 only.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.constraintSubmitFeedback;
      ConstraintLayout constraintSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (constraintSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.dot1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      TextView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if the root is not
      // a ConstraintLayout.
      return new FeedbackBinding((ConstraintLayout) rootView, closeIcon, constraintSubmitFeedback, dot1, dot2, dot3, feedbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
