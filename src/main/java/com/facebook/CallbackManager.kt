package com.facebook

import android.content.Intent
import callbacks.DefaultCallbackManager

/** Registers callbacks to be called when an activity returns a result */
interface CallbackManager {

  /**
   * Called to notify the CallbackManager when an Activity exits and returns a result.
   *
   * @param requestCode The request code passed into the Activity.
   * @param resultCode One of Activity.RESULT_OK , Activity.RESULT_CANCELLED or another resultCode
   *   defined by the Activity.
   * @param data The Intent which was returned in the result.
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

  /**
   * Bundles the three onActivityResult arguments into one value with generated equals and copy.
   */
  data class ActivityResultParameters(
      val requestCode: Int,
      val resultCode: Int,
      val data: Intent?
  )

  object Factory {
    /**
     * Lets Java callers write CallbackManager.Factory.create() without going through INSTANCE.
     */
    @JvmStatic
    fun create(): CallbackManager {
      // Each call returns a new DefaultCallbackManager; nothing is shared between calls.
      return DefaultCallbackManager()
    }
  }
}
