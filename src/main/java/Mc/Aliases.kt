package Mc

/** The screens' merged restart lambda (app.jobs.HostLambda) under its scrambled name. */
typealias o_2 = app.jobs.HostLambda
