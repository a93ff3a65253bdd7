package core

/** A failed SDK call; [data] describes the failure, or is null when nothing more is known. */
class ResultFailure(val data: Any? = null) : SdkResult() {
    override fun toString(): String = "ResultFailure(data=$data)"
}
