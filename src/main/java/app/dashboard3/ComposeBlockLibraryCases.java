package app.dashboard3;

import kotlin.Unit;

/**
 * The Screen case (kind 0) of ComposeBlock, kept aside, out of the build: it renders
 * UpdateClickListener, which no code declares.
 */
public abstract class ComposeBlockLibraryCases {
    public final Object invoke(Object obj, Object obj2) {
        switch (0) {
            case 0:
                androidx.compose.runtime.Composer screenComposer = (androidx.compose.runtime.Composer) obj;
                // Rendering is skipped only when the low two bits of the second argument are 2
                // (for example 6 & 3 = 2) and C() returns true. In that case only S() is called.
                if ((((Number) obj2).intValue() & 3) != 2 || !screenComposer.getSkipping()) {
                    UpdateClickListener.render(0, screenComposer);
                } else {
                    screenComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
