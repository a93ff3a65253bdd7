package candidates

/**
 * The sheet an under-review job shows for candidate actions (tag "UnderReviewActionBottomSheet";
 * its EXTRA_DATA flag): app.solrobex.CompanyInfoBottomSheet.
 */
typealias UnderReviewActionBottomSheet = app.solrobex.CompanyInfoBottomSheet
