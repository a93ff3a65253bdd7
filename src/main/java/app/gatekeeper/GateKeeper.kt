package app.gatekeeper

/**
 * Hashes only name and value, the same fields the generated equals compares.
 */
data class GateKeeper(val name: String, val value: Boolean) {

    // The flag adds 1 when set and 0 otherwise.
    override fun hashCode(): Int = name.hashCode() * 31 + (if (value) 1 else 0)
}
