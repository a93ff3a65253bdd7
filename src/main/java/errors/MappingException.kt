package errors

/** Thrown when a stored value cannot be read, written or mapped; carries the key in its message. */
class MappingException(message: String, cause: Throwable?) : Exception(message, cause)
