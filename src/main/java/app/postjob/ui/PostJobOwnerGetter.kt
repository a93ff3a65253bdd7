/*
 * Returns one of the activity's view-model parts by index: 0 gives the default factory, 1 the
 * store, and any other index the creation extras.
 */
package app.postjob.ui

import com.lanletra.recruiter.ui.postjob.PostJobV2Activity

class PostJobOwnerGetter(val activity: PostJobV2Activity, val i: Int) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any?{
      return when(i) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
      }
    
    }
}
