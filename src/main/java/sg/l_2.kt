package sg

/**
 * kotlin.jvm.functions.Function3 under its scrambled name: the three-argument lambdas the
 * compiled code writes by hand (composable content blocks taking scope, composer and flags).
 */
typealias l_2 = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
