/*
 * Builds a configuration-change log line only when called. Cases 0 and 1 read listener.data and
 * cast it to InterceptorChain.
 */
package app.inapp.log

import chain.InterceptorChain
import inapp.campaign.BaseCampaignPayload
import app.util.RegexUtils

class ConfigChangeLogMessage(val listener: ActionListener, val caseIndex: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // If listener.data is not an InterceptorChain, or its lifecycle is not a
                // BaseCampaignPayload, a ClassCastException is thrown here.
                val chain = listener.data as InterceptorChain
                "InApp_7.0.0_ConfigurationChangeHandler showInAppOnConfigurationChange() : Will try to show in-app, " + (chain.lifecycle as BaseCampaignPayload)
            }
            1 -> {
                val chain = listener.data as InterceptorChain
                // chain.state must be a String. The prefix built so far goes to appendWithSuffix
                // together with chain.index and ']'.
                RegexUtils.appendWithSuffix(StringBuilder("InApp_7.0.0_ConfigurationChangeHandler updateActivityData() : configChangeMeta: configChangeMeta:[").append(chain.state as String).append(", "), chain.index, ']')
            }
            else -> "InApp_7.0.0_ConfigurationChangeHandler updateActivityData() : exception encountered, resetting data"
        }
    }
}
