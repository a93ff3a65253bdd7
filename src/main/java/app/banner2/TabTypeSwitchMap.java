/*
 * Maps TabType ordinals to the same case numbers as TabTypeOrdinalMap: LIVE 1, UNDER_REVIEW 2,
 * UNDER_REVIEW2 3, every other constant 0, and a constant missing at run time is caught and left
 * 0.
 */
package app.banner2;

import com.lanletra.recruiter.base.enums.TabType;

public abstract class TabTypeSwitchMap {

    public static final int[] $SwitchMap$com$lanletra$recruiter$base$enums$TabType;

    static {
        int[] arr = new int[TabType.values().length];
        try {
            arr[TabType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            arr[TabType.UNDER_REVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            arr[TabType.UNDER_REVIEW2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanletra$recruiter$base$enums$TabType = arr;
    }
}
