package reasons

/**
 * The reason sheet's submit callback: [selected] holds the picked option indexes, [customReason]
 * the text typed for the "other reason" option.
 */
fun interface ReasonSheetListener {
    operator fun invoke(selected: Any?, customReason: String)
}
