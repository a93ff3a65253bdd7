/*
 * Yields fixed log text for the attribute setters of a properties builder, and the string is
 * chosen by id only when invoke runs.
 */
package app.core.logging2

import F5.w_2

class PropertiesLogMessage(private val builder: w_2, private val id: Int) : Function0<String> {
    override fun invoke(): String {
        // Ids 4 and 5 give the same text, and any id outside 0–5 gives the putAttrObject text.
        return when (id) {
            0 -> "Core_PropertiesBuilder putAttrDate() "
            1 -> "Core_PropertiesBuilder putAttrDateEpoch() "
            2 -> "Core_PropertiesBuilder putAttrISO8601Date() : Attribute value cannot be empty"
            3 -> "Core_PropertiesBuilder putAttrISO8601Date() "
            4 -> "Core_PropertiesBuilder putAttrLocation() "
            5 -> "Core_PropertiesBuilder putAttrLocation() "
            else -> "Core_PropertiesBuilder putAttrObject() "
        }
    }
}
