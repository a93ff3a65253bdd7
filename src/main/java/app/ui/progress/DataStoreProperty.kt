package app.ui.progress

/**
 * A target whose progress fraction (0f..1f) is read and written through
 * app.ui.credits.CommonUtils.getFraction / setFraction.
 */
open class DataStoreProperty
