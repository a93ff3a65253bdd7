/*
 * A single Function0 class that runs one of three no-argument actions, chosen by variant. Variant
 * 0 sets a boolean MutableState to false and passes a CertificateAction to a Function1. Variant 1
 * calls one of two Function0 values. Any other variant builds a list from the s_2 held in target.
 * flag picks the branch inside each variant, and target and other are cast per variant, so the
 * caller must pass objects that match the variant it chose.
 */
package app.config;

import A6.t_2;

import Hg.l_2;

import ah.G_2;

import app.startup.CertificateAction;

import androidx.compose.runtime.MutableState;

import gg.CollectionSteps;
import gg.K_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sh.j_2;
import sh.s_2;

public final class ConditionalAction implements Function0 {

    /**
     * Any value other than 0 or 1 falls to the default branch; the three-argument constructor
     * fixes it at 1.
     */
    public final int variant;
    public final Object target;
    public final Object other;
    public final boolean flag;

    public ConditionalAction(int variant, Object target, Object other, boolean flag) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
        this.other = other;
    }

    @Override
    public final Object invoke() {
        List list = null;
        switch (this.variant) {
            case 0:
                ((MutableState) this.other).setValue(Boolean.FALSE);
                CertificateAction certificateAction = CertificateAction.EmailVerification;
                // flag true chooses CompanyDocumentVerification; flag false keeps
                // EmailVerification.
                if (this.flag) {
                    certificateAction = CertificateAction.CompanyDocumentVerification;
                }
                ((Function1) this.target).invoke(certificateAction);
                return Unit.INSTANCE;
            case 1:
                if (this.flag) {
                    ((Function0) this.target).invoke();
                } else {
                    ((Function0) this.other).invoke();
                }
                return Unit.INSTANCE;
            default:
                s_2 functionRequest = (s_2) this.target;
                Ua.f_2 taskResult = functionRequest.a((l_2) functionRequest.a.c);
                // When a returns null, list stays null and K_2.a is returned instead of a list.
                if (taskResult != null) {
                    boolean useFirst = this.flag;
                    G_2 coroutineScope = (G_2) this.other;
                    t_2 layoutBinding = functionRequest.a;
                    // flag selects e.d or e.h on the j_2; both take the same result and the G_2
                    // from other, and CollectionSteps.s0 turns the output into the returned list.
                    if (useFirst) {
                        list = CollectionSteps.s0(((j_2) layoutBinding.a).e.d(taskResult, coroutineScope));
                    } else {
                        list = CollectionSteps.s0(((j_2) layoutBinding.a).e.h(taskResult, coroutineScope));
                    }
                }
                if (list == null) {
                    return K_2.a;
                }
                return list;
        }
    }

    /**
     * Shorthand for variant 1: flag true runs target, flag false runs other.
     */
    public ConditionalAction(boolean flag, Function0 target, Function0 other) {
        this.variant = 1;
        this.flag = flag;
        this.target = target;
        this.other = other;
    }
}
