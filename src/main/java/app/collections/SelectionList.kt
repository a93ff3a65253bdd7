package app.collections

/**
 * The ids the recruiter ticked in a feedback option list: a Compose snapshot list, so the option
 * blocks redraw when an id is added or removed.
 */
typealias SelectionList = androidx.compose.runtime.snapshots.SnapshotStateList<*>
