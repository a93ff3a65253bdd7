package app.callbacks

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData

// Paging's types under the names the job lists' callbacks use.

/** The load states of a paged list (PagingDataAdapter.loadStateFlow). */
typealias ResultPair = CombinedLoadStates

/** A load that has finished (LoadState.NotLoading). */
typealias LoadedState = LoadState.NotLoading

/** One page set of a paged list, as handed to PagingDataAdapter.submitData. */
typealias CategoryFlow = PagingData<*>

/** The refresh load state. */
val CombinedLoadStates.first: LoadState get() = refresh

/** The prepend load state. */
val CombinedLoadStates.second: LoadState get() = prepend

/** The append load state. */
val CombinedLoadStates.third: LoadState get() = append
