package position

/**
 * Where an in-app nudge sits on the screen. The order matters: callers pick the layout gravity by
 * ordinal (1 top, 2 bottom, 3 bottom start, 4 bottom end; ANY has no gravity of its own).
 */
enum class Position {
    ANY,
    TOP,
    BOTTOM,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
}
