package app.enums

import app.credits.ui.PremiumUpsellUtils
import java.io.Serializable

class EnumEntriesSerialized(entries: Array<out Enum<*>>) : Serializable  {
    /**
     * Only the element class is kept. The constants are looked up again when the object is read
     * back.
     */
    private val entryClass: Class<*> = entries::class.java.componentType!!

    // Rebuilds the entries from the enum class on deserialization.
    private fun readResolve(): Any {
        // enumConstants lists constants in declaration order, so positions match ordinals again.
        val entries = entryClass.enumConstants as Array<Enum<*>>
        return PremiumUpsellUtils.enumEntries(entries = entries)
    }
}
