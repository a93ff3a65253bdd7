/*
 * Composable wrapper that holds two strings and three actions and, when invoked with a Composer,
 * forwards them to one of two composables. With flags 0 it calls b_2.g, and with any other value
 * it calls CompanyComposables.companyContent. Both targets receive the arguments in the same
 * order: changed flags, composer, the two strings, then function3, function2, function1.
 */
package app.jobpost;

import company.CompanyComposables;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final String composable;
    public final Function0 function3;
    public final String modifier;
    public final Function0 function2;
    public final Function0 function1;
    public final int flags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (flags) {
            case 0: {
                // The Integer argument is only unboxed. The mask passed on comes from
                // updateChangedFlags(1).
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                android.support.v4.media.session.b_2.g(changed, composer2, composable, modifier, function3, function2, function1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                CompanyComposables.companyContent(ComposerUtils.updateChangedFlags(1), composer, composable, modifier, function3, function2, function1);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects the companyContent branch by setting flags to 1. This overload takes the three
     * actions before the two strings.
     */
    public ComposeActionLambda(Function0 function3, Function0 function2, Function0 function1, String composable, String modifier, int flags) {
        this.flags = 1;
        this.function3 = function3;
        this.function2 = function2;
        this.function1 = function1;
        this.composable = composable;
        this.modifier = modifier;
    }

    /**
     * Selects the b_2.g branch by setting flags to 0. This overload takes the strings first, and
     * that parameter order is what tells the two overloads apart at a call site.
     */
    public ComposeActionLambda(String composable, String modifier, Function0 function3, Function0 function2, Function0 function1, int flags) {
        this.flags = 0;
        this.composable = composable;
        this.modifier = modifier;
        this.function3 = function3;
        this.function2 = function2;
        this.function1 = function1;
    }
}
