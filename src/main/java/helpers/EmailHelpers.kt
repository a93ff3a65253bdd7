package helpers

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lanletra.recruiter.R

/** The intent that opens the phone's e-mail app, for the recruiter to check the sent e-mail. */
fun getArgs(fragment: Fragment): Intent =
    Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/** The colour of a link inside a text. */
fun getColor(context: Context): Int = ContextCompat.getColor(context, R.color.primary)
