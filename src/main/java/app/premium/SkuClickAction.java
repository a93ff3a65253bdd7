/*
 * Click handler that reads the selected SKU from a state holder and the current quantity, then
 * passes both to onSkuSelected. Both values are read when invoke runs, not when the handler is
 * built, so it reports the selection at click time.
 */
package app.premium;

import com.lanletra.recruiter.base.entitiesv2.Sku;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tabFragments.DialogHost;
import androidx.compose.runtime.MutableState;

public final class SkuClickAction implements Function0 {
    public final int kind;
    public final Function2 onSkuSelected;
    public final MutableState skuState;
    public final DialogHost quantityState;

    public SkuClickAction(Function2 onSkuSelected, MutableState skuState, DialogHost quantityState, int kind) {
        this.kind = kind;
        this.onSkuSelected = onSkuSelected;
        this.skuState = skuState;
        this.quantityState = quantityState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The state value is cast without a null check. A null selection passes through to
                // onSkuSelected as null.
                Sku sku = (Sku) skuState.getValue();
                Integer quantity = quantityState.getIntValue();
                onSkuSelected.invoke(sku, quantity);
                return Unit.INSTANCE;
            default:
                Sku sku2 = (Sku) skuState.getValue();
                Integer quantity2 = quantityState.getIntValue();
                onSkuSelected.invoke(sku2, quantity2);
                return Unit.INSTANCE;
        }
    }
}
