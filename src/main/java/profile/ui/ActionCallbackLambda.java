/*
 * Adapts a one-argument callback into a no-argument Kotlin function by binding a Certificate to
 * it. Invoking it passes the stored certificate to the callback and returns Unit.
 */
package profile.ui;

import com.lanletra.recruiter.data.entities.verification.Certificate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallbackLambda implements Function0 {
    public final Certificate certificate;
    public final int kind;
    public final Function1 callback;

    @Override
    public Object invoke() {
        // Kind 0 and every other kind take the same path, so the kind value does not change the
        // outcome; the callback's own return value is discarded.
        switch (kind) {
            case 0: {
                Function1 callback = this.callback;
                callback.invoke(certificate);
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = this.callback;
                callback.invoke(certificate);
                return Unit.INSTANCE;
            }
        }
    }

    public ActionCallbackLambda(Function1 callback, Certificate certificate, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.certificate = certificate;
    }
}
