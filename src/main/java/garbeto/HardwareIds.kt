@file:JvmName("HardwareIds")

package garbeto

import android.content.Context

/** The device's hardware id for [context] (the [Context.getHardwareId] extension as a plain call). */
fun getHardwareId(context: Context): String = context.getHardwareId()
