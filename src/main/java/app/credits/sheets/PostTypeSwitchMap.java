/*
 * A switch lookup table indexed by JobPlanType ordinal. Ordinals 2, 4 and 6 map to cases 1, 2 and
 * 3, and every other slot stays 0, which matches no case.
 */
package app.credits.sheets;

public abstract class PostTypeSwitchMap {
    public static final int[] $SwitchMap$app$credits$sheets$PostType;

    static {
        int[] iArr = new int[JobPlanType.values().length];
        // Each write sits in its own try block, so a NoSuchFieldError from the enum reference
        // skips only that slot and leaves it at 0.
        try {
            JobPlanType postType = JobPlanType.PREMIUM_POST;
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            JobPlanType postType = JobPlanType.PREMIUM_POST;
            iArr[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            JobPlanType postType = JobPlanType.PREMIUM_POST;
            iArr[6] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$credits$sheets$PostType = iArr;
    }
}
