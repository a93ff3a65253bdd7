package injection

/** The injector side of the app component, which the Application casts its component to. */
interface AppInjector
