package p0

/** Compose's SnapshotStateList (mutableStateListOf) under its scrambled name. */
typealias q_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
