package app.postjob.model

/**
 * What the thanks screen shows besides the entered city: [cities] is the line of cities the app
 * serves ("A • B"), empty until they are loaded.
 */
data class ThanksState(
    val cities: String = "",
)
