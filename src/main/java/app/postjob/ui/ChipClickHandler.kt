package app.postjob.ui

/** The chip taps of post-job page two (0 deposit time, 1 skill, else perk): ChipSelectionListener2. */
typealias ChipClickHandler = ChipSelectionListener2
