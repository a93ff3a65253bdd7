package app.profile

import Bb.ApiResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.lanletra.recruiter.base.network.ResponseData

/**
 * Observes [liveData] for the fragment's view and hands on each value that is not null, as the
 * repository result (ApiResult) it carries.
 */
fun Fragment.observeNotNull(liveData: LiveData<Any?>, observer: (ApiResult<*>) -> Unit) {
    liveData.observe(viewLifecycleOwner) { value ->
        if (value != null) observer(value as ApiResult<*>)
    }
}

/** The text a result carries: the server's message on success, the failure's message otherwise. */
val ApiResult<*>.message: String?
    get() = when (this) {
        is ApiResult.Success -> (data as? ResponseData<*>)?.message ?: (data as? String)
        is ApiResult.ErrorResult -> throwable.message
        else -> null
    }
