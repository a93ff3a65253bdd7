package Rc

/** The tab content restart lambdas (app.account.ui.TabContentLambda) under their scrambled name. */
typealias a_2 = app.account.ui.TabContentLambda
