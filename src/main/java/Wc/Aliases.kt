package Wc

/** The screens' merged restart lambda (app.jobs.HostLambda) under this scrambled name too. */
typealias s_2 = app.jobs.HostLambda
