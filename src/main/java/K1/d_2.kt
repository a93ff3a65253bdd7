package K1

/** AndroidX core's ContextCompat under the shrinker's name (getDrawable, getColor, startActivity...). */
typealias d_2 = androidx.core.content.ContextCompat
