package app.dashboard

/**
 * Called with a picked company-name suggestion and its row position (the suggestion screen hands
 * it to its names adapter).
 */
typealias FocusChangeListener = (String, Int) -> Any?
