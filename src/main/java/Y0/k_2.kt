package Y0

/** The receiver of a Modifier.semantics { } block. */
typealias k_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
