/*
 * Produces CoreController log messages lazily: each instance keeps a receiver and a selector in
 * logType, and invoke maps the selector to its message only when called. Nothing is built until
 * invoke runs.
 */
package sdk.core

import app.deviceadd.DeviceAddHandler

public class CoreControllerLogMessage(
    public val receiver: ActivityEntryPoint,
    public val logType: Int
) : () -> Any {

    public override fun invoke(): Any {
        when (logType) {
            0 -> {
                return "Core_CoreController addObserver() : "
            }
            // Selector 1 returns a new DeviceAddHandler built from the receiver's sdkInstance
            // instead of a string, which the Any return type allows.
            1 -> return DeviceAddHandler(receiver.sdkInstance)
            2 -> {
                return "Core_CoreController registerActivityLifecycle() : "
            }
            3 -> {
                return "Core_CoreController registerProcessLifecycleObserver() : "
            }
            4 -> {
                return "Core_CoreController registerProcessLifecycleObserver() : Observer already registered."
            }
            5 -> {
                return "Core_CoreController registerProcessLifecycleObserver() : SDK not initialised on main thread. Moving to main thread to register."
            }
            6 -> {
                return "Core_CoreController registerProcessLifecycleObserver() : "
            }
            7 -> {
                return "Core_CoreController syncConfig() : "
            }
            8 -> {
                return "Core_CoreController syncConfig() : "
            }
            else -> {
                // Any selector outside 0 to 8, such as 9 or -1, lands here and yields the
                // trackEvent prefix.
                return "Core_CoreController trackEvent() : "
            }
        }
    }
}
