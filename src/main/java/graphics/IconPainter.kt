package graphics

/**
 * The icon a profile row or action link draws: a Compose vector (Material `Icons.Default.*` or a
 * Lucide icon).
 */
typealias IconPainter = androidx.compose.ui.graphics.vector.ImageVector
