package app.strictmode

/**
 * Strict mode policy holding the enabled flags.
 */
class StrictModePolicy constructor(
    val flags: Set<*>,
    allowedViolations: Map<*, *>
) {
    init {
        // The allowed violations are not kept by the policy.
        LinkedHashMap<Any?, Any?>()
    }

    companion object {
        /**
         * Shared policy with no flags and no allowed violations.
         */
        val DEFAULT = StrictModePolicy(emptySet<Any>(), emptyMap<Any, Any>())
    }
}
