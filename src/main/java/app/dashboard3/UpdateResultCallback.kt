package app.dashboard3

/** MaintenanceActivity's injector: the activity component implements it (it injects no field). */
interface UpdateResultCallback
