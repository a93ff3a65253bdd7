/*
 * Captures every argument of a dialog-content call so that the Compose runtime can restart it.
 * invoke receives the Composer and calls DashboardScreen.dialogContent again with the stored
 * modifier, texts, flags and callbacks, so recomposition redraws the same dialog without the
 * caller passing anything again.
 */
package app.ui2;

import app.bridge.DashboardScreen;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {

    public final int defaultFlags;

    public final String firstText;

    public final String secondText;
    public final String thirdText;
    public final boolean firstFlag;

    public final Function1 firstCallback;

    public final Function1 secondCallback;
    public final boolean secondFlag;

    public final Modifier modifier;

    public final boolean thirdFlag;

    public final int changedFlags;

    public DialogContentLambda(Modifier modifier, String firstText, String secondText, String thirdText, boolean firstFlag, Function1 firstCallback, Function1 secondCallback, boolean secondFlag, boolean thirdFlag, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstFlag = firstFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // Re-invokes the dialog content with the captured arguments on recomposition.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit of the stored change flags before ComposerUtils adjusts them; for
        // example, a stored 6 becomes 7 before the call. The second invoke argument is not read.
        int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // The first argument must be a Composer, or this cast throws ClassCastException.
        DashboardScreen.dialogContent(this.modifier, this.firstText, this.secondText, this.thirdText, this.firstFlag, this.firstCallback, this.secondCallback, this.secondFlag, this.thirdFlag, (Composer) obj, changed, this.defaultFlags);
        // Returns Unit because the call matters only for its effect on the composition.
        return Unit.INSTANCE;
    }
}
