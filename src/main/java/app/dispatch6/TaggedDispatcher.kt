package app.dispatch6

import api.ApiInterface

/** Multi-purpose adapter: [kind] selects the behaviour, [target] holds the wrapped object. */
class TaggedDispatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) {
    // The app builds only kind 2 (the API holder ServiceProvider hands DashboardViewModel);
    // the other kinds are library internals, kept aside in TaggedDispatcherLibraryCases.
    constructor(apiInterface: ApiInterface) : this(apiInterface, 2)
}
