package p0

/** The compiled-form code's name for SnapshotStateList (mutableStateListOf()). */
typealias q_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
