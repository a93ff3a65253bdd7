package core.utils

/**
 * The push SDK's utilities' shared values: [characters] are the hex digits getSha1ForString writes
 * a digest with.
 */
object MoEUtils {
    @JvmField
    val characters: CharArray = "0123456789abcdef".toCharArray()
}
