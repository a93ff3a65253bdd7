package app.doc.upload;

import app.ui.common.ComposeMarker;

import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment;

import lambdas.ComposableLambdas;

import composition.UiComposer;

import kotlin.Unit;

/**
 * The default case of ContentComposable (it renders action 0 through a remembered lambda); the
 * fragment builds only action 0, so it is kept aside, out of the build.
 */
public abstract class ContentComposableLibraryCases {
    public int action;
    public DocVerificationScreenv3Fragment fragment;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            default:
                UiComposer composer2 = (UiComposer) obj;
                // Same skip rule as action 0.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The wrapped instance uses action 0, so rendering runs the callback-building
                    // branch above.
                    ComposeMarker.render(ComposableLambdas.rememberLambda(2146269957, new ContentComposable(this.fragment, 0), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
