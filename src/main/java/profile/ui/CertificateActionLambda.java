/*
 * Binds the arguments of one of two composable action calls so Compose can re-run the call as a
 * (composer, changed) lambda. The constructor used fixes kind, and with it the types held in the
 * shared fields: kind 0 stores a CompanyNameViewModel, Certificate and ComposableSlot3, and kind 1
 * stores a Modifier, Job and Function2. invoke casts each field back to those types, so fields set
 * by one constructor must only be read by the matching branch.
 */
package profile.ui;

import com.lanletra.recruiter.base.entities.dashboard.Job;
import com.lanletra.recruiter.data.entities.verification.Certificate;

import java.io.Serializable;

import app.core2.Callback2;
import app.events.internal.AndroidUtils;
import drawer.DrawerItemsContent;
import androidx.compose.ui.Modifier;
import slot.ComposableSlot3;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CertificateActionLambda implements Function2 {
    public final boolean enabled;
    // Holds a Certificate for kind 0 and a Job for kind 1.
    public final Serializable certificate;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    /**
     * Declared as Callback2 but cast to ComposableSlot3 for kind 0 and to Function2 for kind 1.
     */
    public final Callback2 content;
    /**
     * Holds the CompanyNameViewModel for kind 0 and the Modifier for kind 1.
     */
    public final Object owner;
    public final Function0 onFourthAction;
    public final int kind;

    @Override
    public Object invoke(Object composer, Object changed) {
        // Argument order differs between the branches: kind 0 passes enabled after the four
        // actions, while kind 1 passes it right after the Job.
        switch (kind) {
            case 0: {
                AndroidUtils.showCertificateActions((CompanyNameViewModel) owner, (Certificate) certificate, onFirstAction, onSecondAction, onThirdAction, onFourthAction, enabled, (ComposableSlot3) content, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                DrawerItemsContent.renderJobActions((Modifier) owner, (Job) certificate, enabled, onFirstAction, onSecondAction, onThirdAction, onFourthAction, (Function2) content, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0. The changed argument is dropped, and invoke passes updateChangedFlags(1)
     * instead.
     */
    public CertificateActionLambda(CompanyNameViewModel owner, Certificate certificate, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, boolean enabled, ComposableSlot3 content, int changed) {
        this.kind = 0;
        this.owner = owner;
        this.certificate = certificate;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.enabled = enabled;
        this.content = content;
    }

    /**
     * Sets kind 1 and stores the Job in the certificate field; changed is dropped here as well.
     */
    public CertificateActionLambda(Modifier owner, Job job, boolean enabled, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, Function2 content, int changed) {
        this.kind = 1;
        this.owner = owner;
        this.certificate = job;
        this.enabled = enabled;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.content = content;
    }
}
