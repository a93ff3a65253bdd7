package Sb

/** The sheet header restart lambda (app.banner.ComposableInvoker) under its scrambled name. */
typealias B_2 = app.banner.ComposableInvoker
