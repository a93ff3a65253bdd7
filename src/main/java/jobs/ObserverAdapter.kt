package jobs

/** The app's LiveData observer adapter (observers.ObserverAdapter). */
typealias ObserverAdapter = observers.ObserverAdapter
