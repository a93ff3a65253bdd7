/*
 * Callback receiving a chip group and the id that became checked.
 */
package ui.chip;

import com.google.android.material.chip.ChipGroup;

public interface OnChipCheckedListener {
    public void onCheckedChanged(ChipGroup group, int checkedId);
}
