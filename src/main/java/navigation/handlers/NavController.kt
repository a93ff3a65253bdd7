package navigation.handlers

/** AndroidX Navigation's NavController. */
typealias NavController = androidx.navigation.NavController
