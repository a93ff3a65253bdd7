package app.postjob.ui

import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment

// Index 0 yields the fragment's arguments; any other index yields the fragment itself.
fun ClientDetailsArgumentsLambda(
    fragment: ClientDetailsFragment,
    index: Int
): () -> Any {
    return invoke@{
        when (index) {
            0 -> {
                // Missing arguments throw here instead of yielding null, because the lambda must
                // return a non-null value.
                fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> {
                fragment
            }
        }
    };
}
