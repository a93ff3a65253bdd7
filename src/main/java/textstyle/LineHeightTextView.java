/*
 * Text view that, when a theme boolean is on, also applies a line height taken from the text
 * appearance it is given. setTextAppearance reads the appearance's attributes and tries index 1
 * and then index 2. It keeps the first one that resolves to a size of zero or more.
 */
package textstyle;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.styles.StyleableAttrs;
import app.ui.util.UiHelpers;
import app.common.UiUtils;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (UiHelpers.getThemeBoolean(context, 2130969944, true)) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(i, StyleableAttrs.MATERIAL_TEXT_APPEARANCE);
            Context viewContext = getContext();
            int lineHeight = -1;
            // The loop stops as soon as an index gives a non-negative size, so index 2 is read
            // only when index 1 resolves to -1.
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                int[] attrIndices = {1, 2};
                lineHeight = UiUtils.resolveDimensionPixelSize(viewContext, attributes, attrIndices[index], -1);
            }
            // Recycled once both reads are done, before the result is applied.
            attributes.recycle();
            // When neither attribute is set, lineHeight stays -1 and the view's existing line
            // height is left unchanged.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
