package f0;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** The snapshot mutation policies the compiled-form code passes: c neverEqual, d structuralEquality. */
@SuppressWarnings("rawtypes")
public final class SnapshotMutationPolicies {
    public static final SnapshotMutationPolicy c = SnapshotStateKt.neverEqualPolicy();
    public static final SnapshotMutationPolicy d = SnapshotStateKt.structuralEqualityPolicy();

    private SnapshotMutationPolicies() {
    }
}
