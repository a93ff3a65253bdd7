/*
 * A single Function0 that yields one of many fixed initial values, chosen by the index given at
 * construction. Indices map to Unit, to singleton value objects, or to mutableStateOf holders
 * seeded with false, -1, an empty string or YOUR_ACCOUNT. Indices outside 0 through 28 go to
 * DatePickerFragment.m().
 */
package ui.tabs;

import app.company.profile.AccountType;

import com.moengage.pushbase.internal.fragments.DatePickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.ComposerUtils;

import values.FilterValue;
import values.ListValue;
import values.PickerValue;
import values.ReasonValue;
import values.StatusValue;

public final class PlaceholderSupplier
implements Function0 {
    public final int index;

    public PlaceholderSupplier(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // The result depends only on index. For example, 13 yields state seeded with
        // AccountType.YOUR_ACCOUNT, 25 yields ListValue.INSTANCE, and 19 yields state seeded with
        // false.
        switch (this.index) {
            default: {
                // The default branch covers every index outside 0 through 28, including negative
                // ones. Indices 27 and 28 call other DatePickerFragment factories.
                return DatePickerFragment.m();
            }
            case 28: {
                return DatePickerFragment.l();
            }
            case 27: {
                return DatePickerFragment.n();
            }
            case 26: {
                return Unit.INSTANCE;
            }
            case 25: {
                return ListValue.INSTANCE;
            }
            case 24: {
                return FilterValue.INSTANCE;
            }
            case 23: {
                return PickerValue.INSTANCE;
            }
            case 22: {
                return StatusValue.INSTANCE;
            }
            case 21: {
                return ReasonValue.INSTANCE;
            }
            case 20: {
                return Unit.INSTANCE;
            }
            case 19: {
                // Indices 2, 6, 16 and 19 all produce state seeded with Boolean.FALSE.
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            }
            case 18: {
                return Unit.INSTANCE;
            }
            case 17: {
                return Unit.INSTANCE;
            }
            case 16: {
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            }
            case 15: {
                return Unit.INSTANCE;
            }
            case 14: {
                return Unit.INSTANCE;
            }
            case 13: {
                return ComposerUtils.mutableStateOf(AccountType.YOUR_ACCOUNT);
            }
            case 12: {
                return Unit.INSTANCE;
            }
            case 11: {
                return Unit.INSTANCE;
            }
            case 10: {
                return Unit.INSTANCE;
            }
            case 9: {
                return Unit.INSTANCE;
            }
            case 8: {
                return Unit.INSTANCE;
            }
            case 7: {
                // Indices 4 and 7 both seed their state with -1.
                return ComposerUtils.mutableStateOf(-1);
            }
            case 6: {
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            }
            case 5: {
                // Index 5 is the only case that seeds state with an empty string.
                return ComposerUtils.mutableStateOf("");
            }
            case 4: {
                return ComposerUtils.mutableStateOf(-1);
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 2: {
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            }
            case 1: {
                return Unit.INSTANCE;
            }
            // Index 0 falls through the switch and returns Unit, like the other cases with no
            // value.
            case 0: 
        }
        return Unit.INSTANCE;
    }
}
