/*
 * Composable content lambda with two forms, chosen by which constructor builds it. Form 0 forwards
 * a Boolean, a MutableStateFlow, two strings, a flag and two callbacks to
 * AppUiHelpers.TooltipField. Form 1 forwards a flag, four strings and two one-argument callbacks
 * to DrawerItemsContent.ConfirmationDialog. The forms share fields, so $primaryArg, $secondaryArg
 * and $onDismiss hold different types depending on $variant, and invoke casts them back to match.
 */
package app.applicant.feedback;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.jobs.ui2.AppUiHelpers;

import drawer.DrawerItemsContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    /**
     * Typed as the common Function supertype because it holds a Function0 in form 0 and a
     * Function1 in form 1.
     */
    public final kotlin.Function $onDismiss;
    public final String $title;
    public final String $subTitle;
    public final boolean $useMaterialDialog;
    public final Function1 $onConfirmAction;
    public final int $variant;
    public final Object $primaryArg;
    public final Object $secondaryArg;

    /**
     * Form 0 constructor: the Boolean and the flow go into $primaryArg and $secondaryArg, and the
     * Function0 goes into $onDismiss.
     */
    public ComposeActionLambda(Boolean value, MutableStateFlow flow, String str, String str2, boolean z, Function1 function1, Function0 function0, int i) {
        this.$variant = 0;
        this.$primaryArg = value;
        this.$secondaryArg = flow;
        this.$title = str;
        this.$subTitle = str2;
        this.$useMaterialDialog = z;
        this.$onConfirmAction = function1;
        this.$onDismiss = function0;
    }

    /**
     * Form 1 constructor: the third and fourth strings go into $primaryArg and $secondaryArg, and
     * the second Function1 goes into $onDismiss.
     */
    public ComposeActionLambda(boolean z, String str, String str2, String str3, String str4, Function1 function1, Function1 function12, int i) {
        this.$variant = 1;
        this.$useMaterialDialog = z;
        this.$title = str;
        this.$subTitle = str2;
        this.$primaryArg = str3;
        this.$secondaryArg = str4;
        this.$onConfirmAction = function1;
        this.$onDismiss = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the tooltip branch; every other $variant value, including the 1 set by
        // the second constructor, reaches the dialog branch.
        switch (this.$variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Changed flags here come from the constant 1, not from any value stored on the
                // object.
                int iUpdateChangedFlags = f0.b_2.C(1);
                Function1 function1 = this.$onConfirmAction;
                Function0 function0 = (Function0) this.$onDismiss;
                AppUiHelpers.TooltipField((Boolean) this.$primaryArg, (MutableStateFlow) this.$secondaryArg, this.$title, this.$subTitle, this.$useMaterialDialog, function1, function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int iUpdateChangedFlags2 = f0.b_2.C(1);
                String str = this.$title;
                String str2 = this.$subTitle;
                Function1 function12 = this.$onConfirmAction;
                // The cast to Function1 holds only when the second constructor built this object;
                // a form 0 object holds a Function0 here.
                Function1 function13 = (Function1) this.$onDismiss;
                DrawerItemsContent.ConfirmationDialog(this.$useMaterialDialog, str, str2, (String) this.$primaryArg, (String) this.$secondaryArg, function12, function13, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
