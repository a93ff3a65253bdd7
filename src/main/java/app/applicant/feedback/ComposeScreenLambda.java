/*
 * Composable content lambda that captures all seventeen arguments of SdkUtils.candidateCard and,
 * on each invoke, passes them back in the same order together with the current composer.
 */
package app.applicant.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.db.tasks.SdkUtils;

public final class ComposeScreenLambda implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    /**
     * Passed through unchanged as candidateCard's second argument.
     */
    public final CandidateStatusCoroutine $event;
    public final Function0 $onBack;
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    public final Function0 $onRetry;
    public final Function0 $onValueChange;
    public final boolean $isFieldRequired;
    public final boolean $enabled;
    public final String $placeholderMessage;
    public final int $label;
    public final int $columnIndex;
    public final int $rowIndex;
    public final int $itemCount;
    public final String $errorText;
    public final Function1 $onEditCompletion;
    public final Function1 $onTextChange;

    /**
     * The two Function1 arguments go into $onEditCompletion and $onTextChange, in that order.
     */
    public ComposeScreenLambda(androidx.compose.ui.Modifier modifier, CandidateStatusCoroutine event, Function0 onBack, Function0 onPrimary, Function0 onSecondary, Function0 onRetry, Function0 onValueChange, boolean z, boolean z2, String str, int i, int i2, int i3, int i4, String str2, Function1 onEditCompletion, Function1 onValueChange2, int i5) {
        this.$modifier = modifier;
        this.$event = event;
        this.$onBack = onBack;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$onRetry = onRetry;
        this.$onValueChange = onValueChange;
        this.$isFieldRequired = z;
        this.$enabled = z2;
        this.$placeholderMessage = str;
        this.$label = i;
        this.$columnIndex = i2;
        this.$rowIndex = i3;
        this.$itemCount = i4;
        this.$errorText = str2;
        this.$onEditCompletion = onEditCompletion;
        this.$onTextChange = onValueChange2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer p = (androidx.compose.runtime.Composer) obj;
        // Changed flags come from the constant 7 on every call, not from any stored value or from
        // the second invoke argument.
        int changed1 = f0.b_2.C(7);
        SdkUtils.candidateCard($modifier, $event, $onBack, $onPrimary, $onSecondary, $onRetry, $onValueChange,
                $isFieldRequired, $enabled, $placeholderMessage, $label, $columnIndex, $rowIndex, $itemCount,
                $errorText, $onEditCompletion, $onTextChange, p, changed1);
        return Unit.INSTANCE;
    }
}
