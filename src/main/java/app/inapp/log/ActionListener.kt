package app.inapp.log

/**
 * The in-app module's configuration-change handler, one per process ([instance]): screens tell it
 * when their configuration changes so an in-app message on screen can be shown again; [data] is
 * the in-app data it keeps for that (ConfigChangeLogMessage logs it). The engagement SDK behind
 * the in-apps is not served (see stubs/), so it only records that a change happened.
 */
class ActionListener(@JvmField val kind: Int) {
    @JvmField
    var data: Any? = null
    @JvmField
    var active: Boolean = false

    fun setActive(active: Boolean) {
        this.active = active
    }

    companion object {
        @Volatile
        @JvmStatic
        var instance: ActionListener? = null
    }
}
