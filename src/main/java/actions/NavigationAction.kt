/*
 * Carries a push action's navigation through an intent as a Parcelable. writeToParcel writes three
 * strings and then the bundle, and CREATOR reads them back in the same order, so the two must
 * change together.
 */
package actions

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * The navigation of a push action as it travels in an intent's extras ("moe_navAction").
 */
class NavigationAction(
    val actionType: String,
    val navigationType: String,
    val navigationUrl: String,
    val keyValuePairs: Bundle?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionType)
        dest.writeString(navigationType)
        dest.writeString(navigationUrl)
        // writeBundle accepts null, and readBundle then returns null.
        dest.writeBundle(keyValuePairs)
    }

    override fun toString(): String =
        "NavigationAction(actionType='$actionType', navigationType='$navigationType', navigationUrl='$navigationUrl', keyValuePairs=$keyValuePairs)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationAction> = object : Parcelable.Creator<NavigationAction> {
            // A string that reads back as null becomes empty, and the bundle is read with this
            // class's loader so its values can be unparcelled.
            override fun createFromParcel(source: Parcel): NavigationAction =
                NavigationAction(
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readBundle(NavigationAction::class.java.classLoader),
                )

            override fun newArray(size: Int): Array<NavigationAction?> = arrayOfNulls(size)
        }
    }
}
