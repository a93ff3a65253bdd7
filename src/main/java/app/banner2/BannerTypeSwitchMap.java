/*
 * Maps BannerType ordinals to switch case numbers: RIVE reads 1 and every other constant reads 0.
 */
package app.banner2;

import com.lanletra.recruiter.base.enums.BannerType;

public abstract class BannerTypeSwitchMap {

    public static final int[] $SwitchMap$com$lanletra$recruiter$base$enums$BannerType;

    static {
        int[] arr = new int[BannerType.values().length];
        // If RIVE is missing at run time, the error is caught and the array stays all 0.
        try {
            arr[BannerType.RIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanletra$recruiter$base$enums$BannerType = arr;
    }
}
