/*
 * Implements a MeasurePolicy that hands size calculation to the measureFn ActionTarget. Its four
 * intrinsic queries go to LayoutHelpers with this policy as the first argument. A measure pass
 * reads two MutableStates, asks measureFn for a packed size from the incoming constraints, layout
 * direction, layoutSpec and children, unpacks it into width and height, and passes both with a
 * MeasureBlock to LayoutHelpers.composeWithDefault. intrinsicMode only picks the int tag that
 * MeasureBlock receives: modes 0 to 7 map to themselves, and anything else maps to 8.
 */
package app.ui3;

import measure.IntrinsicMeasureScope;
import app.measure.LayoutHelpers;
import androidx.compose.ui.layout.MeasurePolicy;
import measure.MeasureResult;
import measure.MeasureScope;
import app.ui.util.ActionTarget;
import app.ui.util.DirtyFlagHolder;
import androidx.compose.runtime.MutableState;
import java.util.List;

public final class LayoutMeasurePolicy
implements MeasurePolicy {
    /**
     * Passed to measureFn on every measure call, next to the children list.
     */
    public final DirtyFlagHolder layoutSpec;
    /**
     * Read at the start of each measure pass; its value is discarded.
     */
    public final MutableState measureState;
    public final MutableState offsetState;
    /**
     * Set from the constructor's last int. In measure, it picks the tag given to MeasureBlock.
     */
    public final int intrinsicMode;
    /**
     * Called once per measure pass. It returns the size as one long, and the same object is also
     * captured by the MeasureBlock.
     */
    public final ActionTarget measureFn;

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int n10) {
        int n11 = this.intrinsicMode;
        return LayoutHelpers.minIntrinsicHeightOfList(this, intrinsicMeasureScope, list, n10);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int n10) {
        int n11 = this.intrinsicMode;
        return LayoutHelpers.minIntrinsicWidthOfList(this, intrinsicMeasureScope, list, n10);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int n10) {
        int n11 = this.intrinsicMode;
        return LayoutHelpers.maxIntrinsicWidthOfList(this, intrinsicMeasureScope, list, n10);
    }

    /**
     * The constructor parameter order (measureState, measureFn, layoutSpec, offsetState, mode)
     * differs from the field order; each value is assigned by name.
     */
    public LayoutMeasurePolicy(MutableState measureState, ActionTarget measureFn, DirtyFlagHolder layoutSpec, MutableState offsetState, int n10) {
        this.intrinsicMode = n10;
        this.measureState = measureState;
        this.measureFn = measureFn;
        this.layoutSpec = layoutSpec;
        this.offsetState = offsetState;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int n10) {
        int n11 = this.intrinsicMode;
        return LayoutHelpers.maxIntrinsicHeightOfList(this, intrinsicMeasureScope, list, n10);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long l10) {
        // The measured size holds the width in the high and the height in the low 32 bits.
        switch (this.intrinsicMode) {
            case 0: {
                // Reading the state, with the result thrown away, makes this measure pass observe
                // it. A later change to measureState or offsetState can then trigger a new
                // measure.
                this.measureState.getValue();
                // The incoming constraints l10 go to measureFn unchanged, with the scope's current
                // layout direction.
                long l11 = this.measureFn.measure(l10, measureScope.getLayoutDirection(), this.layoutSpec, list);
                this.offsetState.getValue();
                // Example: l11 = (320L << 32) | 48 gives width 320 from the high half and height
                // 48 from the low half. The block keeps measureFn and the children with tag 0.
                return LayoutHelpers.composeWithDefault(measureScope, (int)(l11 >> 32), (int)(l11 & 0xFFFFFFFFL), new MeasureBlock(this.measureFn, list, 0));
            }
            case 1: {
                this.measureState.getValue();
                long l11 = this.measureFn.measure(l10, measureScope.getLayoutDirection(), this.layoutSpec, list);
                this.offsetState.getValue();
                // Same steps as mode 0; only the tag given to MeasureBlock differs, here 1.
                return LayoutHelpers.composeWithDefault(measureScope, (int)(l11 >> 32), (int)(l11 & 0xFFFFFFFFL), new MeasureBlock(this.measureFn, list, 1));
            }
            case 2: {
                this.measureState.getValue();
                long l11 = this.measureFn.measure(l10, measureScope.getLayoutDirection(), this.layoutSpec, list);
                this.offsetState.getValue();
                return LayoutHelpers.composeWithDefault(measureScope, (int)(l11 >> 32), (int)(l11 & 0xFFFFFFFFL), new MeasureBlock(this.measureFn, list, 2));
            }
            case 3: {
                this.measureState.getValue();
                long l11 = this.measureFn.measure(l10, measureScope.getLayoutDirection(), this.layoutSpec, list);
                this.offsetState.getValue();
                return LayoutHelpers.composeWithDefault(measureScope, (int)(l11 >> 32), (int)(l11 & 0xFFFFFFFFL), new MeasureBlock(this.measureFn, list, 3));
            }
            case 4: {
                this.measureState.getValue();
                long l11 = this.measureFn.measure(l10, measureScope.getLayoutDirection(), this.layoutSpec, list);
                this.offsetState.getValue();
                return LayoutHelpers.composeWithDefault(measureScope, (int)(l11 >> 32), (int)(l11 & 0xFFFFFFFFL), new MeasureBlock(this.measureFn, list, 4));
            }
            case 5: {
                this.measureState.getValue();
                long l11 = this.measureFn.measure(l10, measureScope.getLayoutDirection(), this.layoutSpec, list);
                this.offsetState.getValue();
                return LayoutHelpers.composeWithDefault(measureScope, (int)(l11 >> 32), (int)(l11 & 0xFFFFFFFFL), new MeasureBlock(this.measureFn, list, 5));
            }
            case 6: {
                this.measureState.getValue();
                long l11 = this.measureFn.measure(l10, measureScope.getLayoutDirection(), this.layoutSpec, list);
                this.offsetState.getValue();
                return LayoutHelpers.composeWithDefault(measureScope, (int)(l11 >> 32), (int)(l11 & 0xFFFFFFFFL), new MeasureBlock(this.measureFn, list, 6));
            }
            case 7: {
                this.measureState.getValue();
                long l11 = this.measureFn.measure(l10, measureScope.getLayoutDirection(), this.layoutSpec, list);
                this.offsetState.getValue();
                return LayoutHelpers.composeWithDefault(measureScope, (int)(l11 >> 32), (int)(l11 & 0xFFFFFFFFL), new MeasureBlock(this.measureFn, list, 7));
            }
            // Any mode outside 0 to 7, negative values included, ends here and tags the block 8.
            default: {
                this.measureState.getValue();
                long l11 = this.measureFn.measure(l10, measureScope.getLayoutDirection(), this.layoutSpec, list);
                this.offsetState.getValue();
                return LayoutHelpers.composeWithDefault(measureScope, (int)(l11 >> 32), (int)(l11 & 0xFFFFFFFFL), new MeasureBlock(this.measureFn, list, 8));
            }
        }
    }
}
