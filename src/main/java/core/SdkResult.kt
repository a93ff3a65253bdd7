package core

/**
 * The outcome of an SDK repository call: [ResultSuccess] with its data or [ResultFailure] with
 * what is known of the failure.
 */
sealed class SdkResult
