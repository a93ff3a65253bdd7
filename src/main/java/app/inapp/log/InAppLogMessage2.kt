/*
 * Supplies in-app log text lazily. Each instance keeps only an integer id, and invoking it returns
 * the text chosen for that id. Ids 9 and 10, 20 and 21, and 22 and 23 share text, and any id
 * outside 0 to 28 gets the else text. Ids 0 and 8 read InAppModuleManager state when the message
 * is invoked, not when it is built.
 */
package app.inapp.log

class InAppLogMessage2(val id: Int) : () -> String {

    // The first argument is not part of the message.
    constructor(owner: Any?, id: Int) : this(id)

    /**
     * Builds the string on every call, so the values embedded below reflect state at print time.
     */
    override fun invoke(): String {
        return when (id) {
            // Interpolates the set's toString, listing every entry in
            // InAppModuleManager.processingSet at that moment.
            0 -> "InApp_7.1.0_InAppModuleManager clearIsShowInAppCalledForInstanceCache() : clearing.. ${InAppModuleManager.processingSet}"
            1 -> "InApp_7.1.0_InAppModuleManager initialiseModule() : Initialising InApp module"
            2 -> "InApp_7.1.0_InAppModuleManager onAppBackground() : "
            3 -> "InApp_7.1.0_InAppModuleManager resetShowInAppShowState(): "
            4 -> "InApp_7.1.0_InAppModuleManager unRegisterActivity() : setting null"
            5 -> "InApp_7.1.0_InAppModuleManager unRegisterActivity() : "
            6 -> "InApp_7.0.0_Utils isCampaignEligibleForDisplay() : Cannot show in-app, conditions don't satisfy."
            7 -> "InApp_7.0.0_Utils isModuleEnabled() : InApp Module is disabled. Cannot show in-app."
            // Shows "null" when no activity is registered or the referent was collected, since
            // getCurrentActivityName then returns null.
            8 -> "InApp_7.0.0_Utils logCurrentInAppState() : Current Activity: ${InAppModuleManager.getCurrentActivityName()}"
            9, 10 -> "InApp_7.1.0_ActionHandler conditionAction() : "
            11 -> "InApp_7.1.0_ActionHandler dismissAction() : "
            12 -> "InApp_7.1.0_ActionHandler onActionPerformed() : "
            13 -> "InApp_7.0.0_ConfigurationChangeHandler saveLastInAppShownData() : resetting"
            14 -> "InApp_7.0.0_ConfigurationChangeHandler showInAppOnConfigurationChange() : "
            15 -> "InApp_7.0.0_StatsLogger uploadStats() : "
            16 -> "InApp_7.1.0_InAppController onAppBackground() : "
            17 -> "InApp_7.1.0_InAppController onAppClose() : "
            18 -> "InApp_7.1.0_InAppController onLogout() : "
            19 -> "InApp_7.1.0_InAppController onLogoutComplete() : "
            20, 21 -> "InApp_7.1.0_InAppController showInAppFromPush() : "
            22, 23 -> "InApp_7.0.0_ViewBuilder showGeneralInApp() : "
            24 -> "InApp_7.0.0_ViewBuilder showNudgeInApp() : "
            25 -> "InApp_7.0.0_ViewBuilder showNudgeInApp() : No Non-intrusive nudges to process"
            26 -> "InApp_7.0.0_ViewBuilder showNudgeInApp() : filtering nudges start"
            27 -> "InApp_7.0.0_ViewBuilder showNudgeInApp() : filteredCampaignList is empty, cannot process further."
            28 -> "InApp_7.0.0_ViewBuilder showNudgeInApp() : filtering nudges end"
            else -> "InApp_7.0.0_ViewBuilder showNudgeInApp() : "
        }
    }

    /**
     * Reusable instances for ids 0 to 8; InAppModuleManager builds ids 16 and 17 per call through
     * the two-argument constructor.
     */
    companion object {
        val clearCacheLog = InAppLogMessage2(0)
        val initialiseModuleLog = InAppLogMessage2(1)
        val onAppBackgroundLog = InAppLogMessage2(2)
        val resetShowStateLog = InAppLogMessage2(3)
        val nullActivityLog = InAppLogMessage2(4)
        val unregisterActivityLog = InAppLogMessage2(5)
        val campaignEligibilityLog = InAppLogMessage2(6)
        val moduleDisabledLog = InAppLogMessage2(7)
        val currentActivityLog = InAppLogMessage2(8)
    }
}
