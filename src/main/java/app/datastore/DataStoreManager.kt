package app.datastore

/** The app's data store, by the top-level name some screens read it under. */
val dataStoreManager: PreferenceStore
    get() = RecruiterDataStore.dataStoreManager
