package ui.credit

/**
 * Marks the activity that hosts ManageCreditBottomSheet (DashboardActivity); the sheet casts its
 * activity to this type.
 */
interface ProfileCallback
