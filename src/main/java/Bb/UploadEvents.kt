package Bb

/**
 * The upload events the profile's document upload posts to its observers, under the names its
 * callers import. A failure and a success are [UploadResult]'s own.
 */
typealias Error = UploadResult.Error

/** The upload has started sending the file. */
object UploadStart : UploadResult()

/** The upload has sent another part of the file. */
class UploadProgress : UploadResult()
