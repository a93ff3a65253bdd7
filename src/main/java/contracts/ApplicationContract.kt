package contracts

/** Marks the app's Application class; it declares no members. */
interface ApplicationContract
