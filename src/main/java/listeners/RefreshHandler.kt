package listeners

/** Pull-to-refresh of a dashboard job tab, under the name the closed-jobs tab uses. */
typealias RefreshHandler = app.ui.refresh.RefreshListener
