/*
 * Carries a MiniBoostBottomSheet reference inside an object marked Serializable, with no other
 * state or behaviour.
 */
package app.recruiter.boost;

import com.lanletra.recruiter.ui.dashbaord.miniboost.MiniBoostBottomSheet;

import java.io.Serializable;

public final class SheetHolder implements Serializable {
    public final MiniBoostBottomSheet sheet;

    public SheetHolder(MiniBoostBottomSheet sheet) {
        this.sheet = sheet;
    }
}
