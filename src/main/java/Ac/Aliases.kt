package Ac

import app.dispatch2.ComposeBranchLambda
import app.startup.ScrollbarDrawer

/**
 * The merged composable lambda (app.dispatch2.ComposeBranchLambda) for [branch] on [captured];
 * the arguments are named so the call picks that constructor.
 */
fun q_2(captured: Any?, branch: Int): ComposeBranchLambda = ComposeBranchLambda(captured = captured, branch = branch)

/** The scrollbar modifier lambda (branch 7). */
fun q_2(scrollbar: ScrollbarDrawer): ComposeBranchLambda = ComposeBranchLambda(scrollbar)
