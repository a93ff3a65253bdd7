package app.ui.text

/** [classifyJobType] called on the job distinction itself. */
fun String.classifyJobType(isRepost: Boolean): String = classifyJobType(this, isRepost)
