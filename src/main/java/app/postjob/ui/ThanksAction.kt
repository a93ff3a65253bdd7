package app.postjob.ui

/**
 * The thanks screen's city-picker callback: CityResultHandler with any kind but 0 takes the
 * chosen CityPickerOption.
 */
typealias ThanksAction = CityResultHandler
