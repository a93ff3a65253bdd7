package app.jobs2

import androidx.compose.runtime.snapshots.SnapshotStateMap

/** The job filter sheet's apply callback: gets the selected options by filter tab id. */
fun interface ListenerHolder {
    operator fun invoke(selections: SnapshotStateMap<String, *>)
}
