/*
 * Replays one of two composable calls, chosen by the constructor used. The first constructor sets
 * kind 0 and targets StringResources.LabeledText. The second sets kind 1 and targets
 * UiUtils.ConfigurableButton. The two untyped slots, extra and extra2, hold different types per
 * kind and are cast back in invoke. Both paths set the lowest bit of changed before
 * ComposerUtils.updateChangedFlags and pass defaultFlags as stored.
 */
package app.ui3;

import app.state.StringResources;
import app.common.UiUtils;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ConfigurableLambda
implements Function2 {
    public final int kind;
    public final int changed;
    /**
     * Holds a String for kind 0 and a Modifier for kind 1.
     */
    public final Object extra;
    /**
     * Holds a TextStyle for kind 0 and a Function0 for kind 1.
     */
    public final Object extra2;
    public final int defaultFlags;
    public final Modifier host;
    public final float size;
    public final String label;

    @Override
    public final Object invoke(Object object, Object object2) {
        // The kind tells which constructor built this lambda and so what the extras hold.
        switch (this.kind) {
            // The kind 0 path casts extra to String and extra2 to TextStyle, matching what the
            // first constructor stored.
            case 0: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int n10 = ComposerUtils.updateChangedFlags(this.changed | 1);
                TextStyle textStyle = (TextStyle)this.extra2;
                int n11 = this.defaultFlags;
                // The label and the String extra come first, then size and host. This differs from
                // the kind 1 call, where host leads.
                StringResources.LabeledText(
                    this.label,
                    (String)this.extra,
                    this.size,
                    this.host,
                    textStyle,
                    composer,
                    n10,
                    n11);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here. Only the second constructor sets one (1), so the
            // Modifier and Function0 casts line up with what it stored.
            default: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int n10 = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function0 function0 = (Function0)this.extra2;
                int n11 = this.defaultFlags;
                UiUtils.ConfigurableButton(
                    this.host,
                    (Modifier)this.extra,
                    this.label,
                    this.size,
                    function0,
                    composer,
                    n10,
                    n11);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The kind 0 constructor. It stores a String and a TextStyle in the untyped slots, so invoke
     * must cast them back in the same types.
     */
    public ConfigurableLambda(String string2, String string3, float f10, Modifier modifier, TextStyle textStyle, int n10, int n11) {
        this.kind = 0;
        this.label = string2;
        this.extra = string3;
        this.size = f10;
        this.host = modifier;
        this.extra2 = textStyle;
        this.changed = n10;
        this.defaultFlags = n11;
    }

    /**
     * The kind 1 constructor. Its second Modifier goes into extra and its Function0 into extra2.
     */
    public ConfigurableLambda(Modifier modifier, Modifier modifier2, String string2, float f10, Function0 function0, int n10, int n11) {
        this.kind = 1;
        this.host = modifier;
        this.extra = modifier2;
        this.label = string2;
        this.size = f10;
        this.extra2 = function0;
        this.changed = n10;
        this.defaultFlags = n11;
    }
}
