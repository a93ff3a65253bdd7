package app.ui.text

import android.content.Context
import android.graphics.Typeface

/** The app's regular font (see [getTypefaceRegular]). */
val Context.typefaceRegular: Typeface?
    get() = getTypefaceRegular()

/** The app's semibold font (see [getTypefaceSemiBold]). */
val Context.typefaceSemiBold: Typeface?
    get() = getTypefaceSemiBold()
