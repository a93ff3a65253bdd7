package app.solrobex;

import kotlin.Unit;

import app.dashboard3.JobPostScreens;
import app.ui.common.ComposeMarker;

/*
 * Cases of CandidateComposables that only library internals reach (the real library does this
 * work); kept aside, out of the build. CandidateComposables' own constants make all five
 * indexes; only CandidateComposableCache takes 0 and 1, and nothing in the build reads it.
 */
public final class CandidateComposablesLibraryCases {
    public final int index;

    public CandidateComposablesLibraryCases(int index) {
        this.index = index;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (i) {
            case 0:
                // Renders unless the low two bits of the flags equal 2 and composer.C() is true,
                // in which case composer.S() runs.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    JobPostScreens.render(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Passes PRIMARY_LAMBDA, which wraps CONTENT_FIRST, with flag 48.
                    ComposeMarker.render(CandidateComposableCache.PRIMARY_LAMBDA, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
