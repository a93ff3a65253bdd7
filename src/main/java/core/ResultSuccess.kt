package core

/** A successful SDK call; [data] is what it produced. */
class ResultSuccess(val data: Any?) : ResultWrapper() {
    override fun toString(): String = "ResultSuccess(data=$data)"
}
