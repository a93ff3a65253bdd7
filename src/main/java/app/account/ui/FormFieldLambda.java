/*
 * Captures the arguments of one of two form composables so they can be replayed as a two-argument
 * Compose function. The constructor used fixes the index and decides what the shared Object fields
 * hold: for index 0, value is a q_2 and extra an Integer; for index 1, both are Function0
 * callbacks. invoke casts them back accordingly and ignores the incoming changed value.
 */
package app.account.ui;

import app.ui.credits.CommonUtils;
import f0.b_2;
import androidx.compose.runtime.Composer;
import y0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormFieldLambda implements Function2 {
    public final int extraFlags;
    public final Object extra;
    public final int flags;
    public final boolean required;
    public final int index;
    public final String label;
    public final Function0 onChange;
    public final String hint;
    public final boolean enabled;
    public final Object value;

    /**
     * Sets index 0, which sends the fields to com.bumptech.glide.b_2.j in label, value, hint,
     * extra, enabled, required, onChange order.
     */
    public FormFieldLambda(String label, q_2 value, String hint, Integer extra, boolean enabled, boolean required, Function0 onChange, int flags, int extraFlags) {
        this.index = 0;
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.extra = extra;
        this.enabled = enabled;
        this.required = required;
        this.onChange = onChange;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Sets index 1, used by the ApplicationResultContent branch; valueAction and extraAction
     * become its fourth and fifth arguments.
     */
    public FormFieldLambda(boolean enabled, boolean required, Function0 onChange, Function0 valueAction, Function0 extraAction, String label, String hint, int flags, int extraFlags) {
        this.index = 1;
        this.enabled = enabled;
        this.required = required;
        this.onChange = onChange;
        this.value = valueAction;
        this.extra = extraAction;
        this.label = label;
        this.hint = hint;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The stored flags are ORed with 1 before conversion, so bit 0 is always set;
                // extraFlags passes through unchanged as the final argument.
                int updateChangedFlags = b_2.C(this.flags | 1);
                String labelText = this.label;
                Function0 changeAction = this.onChange;
                int defaultFlags = this.extraFlags;
                com.bumptech.glide.b_2.j(labelText, (q_2) this.value, this.hint, (Integer) this.extra, this.enabled, this.required, changeAction, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            // Any index other than 0 takes this branch.
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = b_2.C(this.flags | 1);
                String labelText2 = this.label;
                String hintText = this.hint;
                int defaultFlags2 = this.extraFlags;
                CommonUtils.ApplicationResultContent(this.enabled, this.required, this.onChange, (Function0) this.value, (Function0) this.extra, labelText2, hintText, composer2, updateChangedFlags2, defaultFlags2);
                return Unit.INSTANCE;
        }
    }
}
