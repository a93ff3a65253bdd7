/*
 * Success case of TeamResult; the members are untyped, so readers must cast them.
 */
package app.banner2

data class TeamSuccess(val teamMembers: List<Any>) : TeamResult() {
    override fun toString(): String = "Success(teamMembers=$teamMembers)"
}
