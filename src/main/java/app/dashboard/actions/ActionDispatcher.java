package app.dashboard.actions;

import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound references to the document screen's actions (kind 26 contactCC, 27 onVerifyLater, 28
 * onGallery, 29 onTakePhoto), as its content remembers them.
 */
public final class ActionDispatcher extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public ActionDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        DocVerificationScreenv3Fragment fragment = (DocVerificationScreenv3Fragment) this.receiver;
        switch (this.kind) {
            case 26:
                fragment.contactCC();
                break;
            case 27:
                fragment.onVerifyLaterClicked();
                break;
            case 28:
                fragment.onGallery();
                break;
            default:
                fragment.onTakePhoto();
                break;
        }
        return Unit.INSTANCE;
    }
}
