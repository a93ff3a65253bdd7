/*
 * Builds, once at class load, a table from each DocumentStatus ordinal to a small case number:
 * under_review 1, in_progress 2, rejected 3, verified 4, no_document 5, invalid 6. A switch can
 * index the table by ordinal, so rejected gives 3.
 */
package app.company.profile;

import com.lanletra.recruiter.base.enums.DocumentStatus;

public abstract class DocumentStatusMapping {
    public static final int[] $SwitchMap$com$lanletra$recruiter$base$enums$DocumentStatus;

    static {
        int[] ordinals = new int[DocumentStatus.values().length];
        // Each assignment sits in its own try, so a constant that is absent at run time only
        // leaves its slot at 0, which no case matches. The remaining slots are still filled.
        try {
            ordinals[DocumentStatus.under_review.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DocumentStatus.in_progress.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DocumentStatus.rejected.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DocumentStatus.verified.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DocumentStatus.no_document.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DocumentStatus.invalid.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanletra$recruiter$base$enums$DocumentStatus = ordinals;
    }
}
