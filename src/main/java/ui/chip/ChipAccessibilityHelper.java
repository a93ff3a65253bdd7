/*
 * Exposes a Material Chip to accessibility services as up to two virtual views: the chip body and
 * its close icon. l lists which virtual ids exist. o fills the node info for a given id, giving
 * the close icon its own description, bounds, extra action and enabled state.
 */
package ui.chip;

import N8.f_2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper
extends f2.a_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    // Virtual view 0 is the chip itself, 1 is its close icon.
    @Override
    public final void l(ArrayList arrayList) {
        arrayList.add(Integer.valueOf(0));
        Rect rect = Chip.T;
        Chip chip = this.chip;
        // Id 1 is listed only when chip.c() is true, the drawable is non-null with h0 set, and
        // chip.v is non-null. Otherwise only id 0 is reported.
        if (chip.c()) {
            f_2 chipDrawable = chip.e;
            boolean bl = chipDrawable != null && chipDrawable.h0;
            if (bl && chip.v != null) {
                arrayList.add(Integer.valueOf(1));
            }
        }
    }

    @Override
    public final void o(int n, Y1.e_2 nodeInfo) {
        AccessibilityNodeInfo node = nodeInfo.a;
        if (n == 1) {
            Chip chip = this.chip;
            CharSequence charSequence = chip.getCloseIconContentDescription();
            if (charSequence != null) {
                node.setContentDescription(charSequence);
            } else {
                CharSequence text = chip.getText();
                // With no close-icon description, a string resource is formatted with the chip
                // text, or with an empty string when the text is empty, and then trimmed of
                // surrounding whitespace.
                node.setContentDescription(chip.getContext().getString(2132017849, !TextUtils.isEmpty(text) ? text : "").trim());
            }
            // The close icon gets bounds from Chip.a, which are separate from the chip body.
            node.setBoundsInParent(Chip.a(chip));
            nodeInfo.b(Y1.d_2.g);
            node.setEnabled(chip.isEnabled());
            return;
        }
        // Any other id gets an empty description and the shared Chip.T rect as its bounds.
        node.setContentDescription("");
        node.setBoundsInParent(Chip.T);
    }
}
