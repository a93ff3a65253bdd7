/*
 * Wraps a mutable HashMap of MediaAsset values keyed by string, empty by default.
 */
package inapp.campaign

class AssetMap(
    val assets: java.util.HashMap<String, MediaAsset> = hashMapOf(),
)
