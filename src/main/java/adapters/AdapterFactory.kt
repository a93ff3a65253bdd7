package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The JSON adapter factories added around the date adapter when the app's Moshi is built (kinds
 * 0 and 7). Which adapters they made is not known from the code that is there, so they make none:
 * every type goes on to the generated adapters (the *JsonAdapter classes) and Moshi's built-in
 * ones.
 */
class AdapterFactory(@JvmField val kind: Int) : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = null
}
