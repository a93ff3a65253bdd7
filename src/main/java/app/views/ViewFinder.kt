package app.views

/** The view-binding helper the hand-written bindings look their child views up with. */
typealias ViewFinder = androidx.viewbinding.ViewBindings
