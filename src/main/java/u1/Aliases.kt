package u1

/** constraintlayout-compose's inline-DSL classes under their scrambled names. */
internal typealias q_2 = androidx.constraintlayout.compose.Measurer
internal typealias j_2 = androidx.constraintlayout.compose.ConstraintLayoutScope
internal typealias l_2 = androidx.constraintlayout.compose.ConstraintSetForInlineDsl
