package ui.credit

/**
 * Marks the activity that hosts HireFasterBottomSheet (DashboardActivity); the sheet casts its
 * activity to this type.
 */
interface PaymentCallback
