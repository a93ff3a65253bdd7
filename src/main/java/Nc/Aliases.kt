package Nc

/** The empty-tab screens' restart lambdas under their scrambled names. */
typealias b_2 = ui.tabs.TabLayoutContent
typealias c_2 = ui.tabs.TabLayoutContentWithFlags
