package app.session

/** BaseFragment's injector: the fragment component implements it (BaseFragment injects no field). */
interface BaseFragmentInjector
