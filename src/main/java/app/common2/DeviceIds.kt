package app.common2

/** Stores a new device id when none is kept yet (see garbeto's ensureDeviceId). */
fun ensureDeviceId() = garbeto.ensureDeviceId()
