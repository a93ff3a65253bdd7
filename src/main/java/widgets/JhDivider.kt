package widgets

/** The closed-jobs list's row divider, the same decoration as the other job lists. */
typealias JhDivider = app.ui.decoration.DividerDecoration
