package Ac

/** The app's merged callbacks under the scrambled names the compiled-form screens build them by. */
typealias t_2 = app.dispatch2.ActionCallback
typealias g_2 = app.dispatch2.ActionLambda
typealias q_2 = app.dispatch2.ComposeBranchLambda
