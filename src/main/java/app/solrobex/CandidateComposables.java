/*
 * Five shared Function2 bodies, picked by index, that take a Composer and changed flags. Indexes 0
 * and 1 throw IllegalArgumentException naming the index. Every other index emits nothing and
 * returns Unit, first skipping to the group end when the low two bits of the flags are 2 and the
 * composer can skip. The flags must be a Number, or the cast throws ClassCastException.
 */
package app.solrobex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CandidateComposables implements Function2 {
    public static final CandidateComposables CONTENT_FIRST=new CandidateComposables(0);
    public static final CandidateComposables CONTENT_SECOND=new CandidateComposables(1);
    public static final CandidateComposables CONTENT_THIRD=new CandidateComposables(2);
    public static final CandidateComposables CONTENT_FOURTH=new CandidateComposables(3);
    public static final CandidateComposables CONTENT_FIFTH=new CandidateComposables(4);
    public final int index;

    public CandidateComposables(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (i) {
            // Indexes 0 and 1 are kept aside in CandidateComposablesLibraryCases.
            case 0:
            case 1:
                throw new IllegalArgumentException("CandidateComposables index " + i);
            case 2:
                // Example: flags 6 give 6 & 3 = 2, so a skipping composer skips. Flags 1 give 1,
                // so the body returns Unit without skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
