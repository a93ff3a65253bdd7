package streams

/** The sink a request body writes to: Okio's buffered sink. */
typealias ByteSink = okio.BufferedSink
