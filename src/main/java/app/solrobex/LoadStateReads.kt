package app.solrobex

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

// CombinedLoadStates' refresh, prepend and append states under the short names the list's
// load-state observer (SolroBexCallback kind 12) reads them by.

val CombinedLoadStates.a: LoadState get() = refresh

val CombinedLoadStates.b: LoadState get() = prepend

val CombinedLoadStates.c: LoadState get() = append
