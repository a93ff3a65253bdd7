/*
 * Callback receiving a chip group and the list of checked chip ids.
 */
package ui.chip;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

public interface OnChipSelectionListener {
    public void onSelectionChanged(ChipGroup group, ArrayList checkedIds);
}
