/*
 * Stores the arguments of one of two composable calls and repeats that call when invoked with a
 * Composer and an int. Kind 0, set by the first constructor, draws the payment summary sheet. Kind
 * 1, set by the second constructor, draws a filled phone number field. Both constructors write
 * into the same fields, so what a field holds depends on kind, and invoke casts it back in the
 * matching branch.
 */
package app.premium;

import androidx.compose.animation.core.AnimationState;

import app.credits.ui.PaymentFlowActions;

import appViewModel.ShapeDefaults;

import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata;
import com.lanletra.recruiter.base.entitiesv2.PaymentSummaryResponse;
import com.lanletra.recruiter.base.entitiesv2.Sku;
import com.lanletra.recruiter.base.enums.PaymentFlow;

import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import text.TextValue;

import ui.textfield.PhoneFields;
import ui.textfield.TextFieldColors;
import ui.textfield.TextFieldVariant;

public final class PaymentFlowContent implements Function2 {
    /**
     * Set to 0 by the payment constructor and to 1 by the phone constructor. Any value other than
     * 0 takes the phone field branch.
     */
    public final int kind;
    public final Object paymentFlow;
    public final boolean enabled;
    public final Object metadata;
    public final Object sku;
    public final Object items;
    public final Object response;
    /**
     * These are the caller's change masks. Kind 0 sets the lowest bit of changedLow, converts it
     * with updateChangedFlags and passes changed as a plain argument. Kind 1 does the reverse: it
     * sets the lowest bit of changed and converts changedLow as it is.
     */
    public final int changed;
    public final Function2 onConfirm;
    public final Object onAction;
    public final Object onDismiss;
    public final int changedLow;

    public PaymentFlowContent(PaymentFlow paymentFlow, boolean enabled, JobSkuMetadata metadata, Sku sku, List items, PaymentSummaryResponse response, int changed, Function2 onConfirm, Function2 onAction, Function0 onDismiss, int changedLow) {
        this.kind = 0;
        this.paymentFlow = paymentFlow;
        this.enabled = enabled;
        this.metadata = metadata;
        this.sku = sku;
        this.items = items;
        this.response = response;
        this.changed = changed;
        this.onConfirm = onConfirm;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changedLow = changedLow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object response = this.response;
        Object items = this.items;
        Object sku = this.sku;
        Object metadata = this.metadata;
        Object paymentFlow = this.paymentFlow;
        Object onDismiss = this.onDismiss;
        Object onAction = this.onAction;
        int changedLow = this.changedLow;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = ComposerUtils.updateChangedFlags(changedLow | 1);
                Function2 errorBody = (Function2) onAction;
                Function0 key = (Function0) onDismiss;
                // The argument order must match PaymentSummarySheet. The changed value comes after
                // the response and before the three callbacks.
                PaymentFlowActions.PaymentSummarySheet((PaymentFlow) paymentFlow, enabled, (JobSkuMetadata) metadata, (Sku) sku, (List) items, (PaymentSummaryResponse) response, changed, onConfirm, errorBody, key, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = ComposerUtils.updateChangedFlags(changed | 1);
                int flagsHigh = ComposerUtils.updateChangedFlags(changedLow);
                TextFieldVariant variant = TextFieldVariant.Filled;
                TextFieldColors textFieldColors = (TextFieldColors) onAction;
                ComposableLambda label = (ComposableLambda) onDismiss;
                // In this branch the fields hold different values: paymentFlow holds the phone
                // code, metadata the text value, sku the placeholder, items the interaction
                // source, response the shape, onAction the colors and onDismiss the label.
                PhoneFields.PhoneNumberField((String) paymentFlow, onConfirm, (TextValue) metadata, (ComposableLambda) sku, enabled, (AnimationState) items, (ShapeDefaults) response, textFieldColors, label, composer2, flags, flagsHigh);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Places the phone field arguments into the shared fields in the order the default branch
     * reads them back. If one side changes without the other, the casts there throw
     * ClassCastException.
     */
    public PaymentFlowContent(String phoneCode, Function2 onDialCodeChange, TextValue value, ComposableLambda placeholder, boolean enabled, AnimationState interactionSource, ShapeDefaults shape, TextFieldColors colors, ComposableLambda label, int changed, int changedLow) {
        this.kind = 1;
        TextFieldVariant variant = TextFieldVariant.Filled;
        this.paymentFlow = phoneCode;
        this.onConfirm = onDialCodeChange;
        this.metadata = value;
        this.sku = placeholder;
        this.enabled = enabled;
        this.items = interactionSource;
        this.response = shape;
        this.onAction = colors;
        this.onDismiss = label;
        this.changed = changed;
        this.changedLow = changedLow;
    }
}
