package app.viewmodel

/** Entry point the activities look up to reach their component's view-model keys and builders. */
interface ViewModelEntryPoint
