package app.core.util

import appupdate.UpdateFlowStarter
import appupdate.UpdateInfo
import appupdate.UpdateOptions
import com.lanletra.recruiter.base.entitiesv2.AppUpdate
import com.lanletra.recruiter.ui.DashboardActivity
import app.ui.text.UpdateListener

// Holds two values whose meaning depends on kind; each kind serves one of the implemented callbacks.
class TaggedHolder : UpdateListener {
	// The app builds only kind 12 (the app-update sheet's listener); the other kinds are library
	// internals, kept aside in TaggedHolderLibraryCases.

	/**
	 * Each method casts first and second to the types its kind stores. Calling a method meant for
	 * another kind fails with a ClassCastException.
	 */
	val kind: Int

	var first: Any? = null
	var second: Any? = null

	constructor(kind: Int, first: Any?, second: Any?) {
		this.kind = kind
		this.first = first
		this.second = second
	}

	override fun onUpdateClick(value: AppUpdate) {
		val activity = first as DashboardActivity
		// Fails if the update manager has not been initialised yet.
		activity.appUpdateManager
		val options = UpdateOptions.forType(1)
		UpdateFlowStarter.startUpdateFlow(second as UpdateInfo, activity, options)
	}
}
