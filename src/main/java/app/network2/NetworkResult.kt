package app.network2

/**
 * The outcome of one SDK HTTP request: [NetworkSuccess] with the body, or [NetworkError] with the
 * code and message.
 */
sealed interface NetworkResult
