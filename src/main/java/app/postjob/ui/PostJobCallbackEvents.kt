package app.postjob.ui

/** What a post-job picker reports to its dialog callback (PostJobDialogCallback.setData). */
enum class PostJobCallbackEvents {
    /** A category was picked; the input's singleObject is the Category. */
    updateCategory,
}

/** One report to PostJobDialogCallback: the event and the object it concerns. */
data class PostJobCallbackEventsTransmitInput(
    val eventName: PostJobCallbackEvents,
    val singleObject: Any? = null,
)
