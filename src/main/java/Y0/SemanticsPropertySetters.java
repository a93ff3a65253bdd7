/*
 * Each method calls one SemanticsPropertiesKt setter on the given receiver, so it only works
 * inside a semantics properties block.
 */
package Y0;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** Setters of semantics properties: d is contentDescription, g is testTag. */
public final class SemanticsPropertySetters {
    private SemanticsPropertySetters() {
    }

    public static void d(SemanticsPropertyReceiver receiver, String contentDescription) {
        SemanticsPropertiesKt.setContentDescription(receiver, contentDescription);
    }

    public static void g(SemanticsPropertyReceiver receiver, String testTag) {
        // Tests can find the node by this tag.
        SemanticsPropertiesKt.setTestTag(receiver, testTag);
    }
}
