package core

/** A successful SDK call; [data] is what it produced. */
class ResultSuccess(val data: Any?) : SdkResult() {
    override fun toString(): String = "ResultSuccess(data=$data)"
}
