package f0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runtime steps the compiled-form code reaches through this name: the remembered state, group and
 * ConstraintLayout values of the inlined code, and the testTag semantics block.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Z {
    private Z() {
    }

    /** Closes the open replace group, opens the next one under key and reads its remembered value. */
    public static Object j(Composer composer, boolean unused, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /**
     * Opens the group of an inlined ConstraintLayout (key) and the closed group of its remembered
     * values (innerKey); the caller closes the outer group after the layout.
     */
    public static void v(int key, int innerKey, Composer composer, boolean unused) {
        composer.startReplaceGroup(key);
        composer.startReplaceGroup(innerKey);
        composer.endReplaceGroup();
    }

    /** The two parts of a string template joined. */
    public static String o(String first, String second) {
        return first + second;
    }

    /** remember { mutableStateOf(value, policy) } after an empty slot. */
    public static MutableState g(Object value, SnapshotMutationPolicy policy, Composer composer) {
        MutableState state = SnapshotStateKt.mutableStateOf(value, policy);
        composer.updateRememberedValue(state);
        return state;
    }

    /** remember { ConstraintLayoutScope() } after an empty slot. */
    public static ConstraintLayoutScope s(Composer composer) {
        ConstraintLayoutScope scope = new ConstraintLayoutScope();
        composer.updateRememberedValue(scope);
        return scope;
    }

    /** remember { ConstraintSetForInlineDsl(scope) } after an empty slot. */
    public static ConstraintSetForInlineDsl t(ConstraintLayoutScope scope, Composer composer) {
        ConstraintSetForInlineDsl constraintSet = new ConstraintSetForInlineDsl(scope);
        composer.updateRememberedValue(constraintSet);
        return constraintSet;
    }

    /** remember { Measurer(density) } after an empty slot. */
    public static Measurer u(Density density, Composer composer) {
        Measurer measurer = new Measurer(density);
        composer.updateRememberedValue(measurer);
        return measurer;
    }

    /** The semantics block `testTag = tag`. */
    public static void w(Object receiver, String name, Object receiver2, String tag, Object receiver3) {
        Intrinsics.checkNotNullParameter(receiver, name);
        SemanticsPropertiesKt.setTestTag((SemanticsPropertyReceiver) receiver3, tag);
    }

    /** The four OTP digits joined into one string (the inlined string template). */
    public static String p(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
