package app.common

import app.solrobex.CompanyInfoBottomSheet

/**
 * A sheet's button click; [kind] picks the sheet. Kind 3: the under-review sheet's verify button
 * closes the sheet and hands the click to its listener.
 */
class SelectionCallback(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val sheet = owner as CompanyInfoBottomSheet
                sheet.dismiss()
                sheet.onVerifyClicked?.invoke()
            }
        }
    }
}
