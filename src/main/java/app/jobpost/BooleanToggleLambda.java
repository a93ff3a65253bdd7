/*
 * Zero-argument action whose behaviour depends on flags2. With 0 it negates the stored boolean and
 * passes the result to a Function1. With 1 it calls a Function0 only when the boolean is true. Any
 * other value treats onDismiss as a DocumentViewerFragment and navigates up from it. onDismiss is
 * stored as Object and cast in each branch, so the mode fixed at construction must match the type
 * supplied.
 */
package app.jobpost;

import app.user.prefs.AnalyticsEvent;

import bundle.BundleUtils;

import com.lanletra.recruiter.ui.verification.DocumentViewerFragment;

import fragments.FragmentUtils;

import navigation.NavigationUtils;

import app.ui.credits.CommonUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleLambda implements Function0 {
    public final boolean flags;
    public final Object onDismiss;
    public final int flags2;

    /**
     * This constructor always selects mode 0, so onDismiss must be a Function1 that accepts a
     * Boolean.
     */
    public BooleanToggleLambda(Function1 onDismiss, boolean flags2) {
        this.flags2 = 0;
        this.onDismiss = onDismiss;
        this.flags = flags2;
    }

    @Override
    public final Object invoke() {
        switch (flags2) {
            case 0:
                ((Function1) onDismiss).invoke(!flags);
                return Unit.INSTANCE;
            case 1:
                if (flags) {
                    ((Function0) onDismiss).invoke();
                }

                return Unit.INSTANCE;
            default:
                DocumentViewerFragment viewerFragment = (DocumentViewerFragment) onDismiss;
                if (flags) {
                    NavigationUtils.findNavController(viewerFragment).navigateUp();
                } else {
                    // When flags is false the viewer reports a document change. It logs the event,
                    // then publishes a bundle with result=true under the change_document key, then
                    // navigates up, in that order. A true flag only navigates up and sets no
                    // result.
                    CommonUtils.logFragmentEvent(viewerFragment, AnalyticsEvent.DOC_VIEWER_CHANGE_DOCUMENT_CLICKED, null);
                    FragmentUtils.setFragmentResult(BundleUtils.bundleOf(new Pair<>("result", Boolean.TRUE)), viewerFragment, "com.lanletra.recruiter.change_document");
                    NavigationUtils.findNavController(viewerFragment).navigateUp();
                }

                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: flag2 picks the branch in invoke, and onDismiss must be of the type
     * that branch casts to.
     */
    public BooleanToggleLambda(boolean flag, Object onDismiss, int flag2) {
        this.flags = flag;
        this.onDismiss = onDismiss;
        this.flags2 = flag2;
    }
}
