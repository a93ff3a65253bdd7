package Q3

/** Paging's LoadState.NotLoading (the load finished, or has not started). */
typealias T_2 = androidx.paging.LoadState.NotLoading
