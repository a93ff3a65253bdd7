/*
 * Top-level Kotlin extensions and helpers shared across the recruiter UI. They cover view
 * visibility, the keyboard and scrolling, image loading through Glide and Coil, input filters and
 * text watchers, snackbars and toasts, sharing, files and PDF pages as bitmaps, time formatting,
 * analytics, and turning network failures into user-facing text. Most functions stand alone; the
 * state they share is SharedPreferences reached through AppPrefs. trackEvent keeps a per-session
 * map under "event_session_map", and saveIncompleteJobPost and loadIncompleteJobPost write and
 * read a draft under "incomplete_job_post". Analytics passes from trackEvent, which filters
 * parameters and enforces once-per-session events, into sendAnalyticsEvent, which adds metadata
 * and hands off to UiUtils.logEvent.
 */
package app.ui.text

import app.common.UiUtils
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.session.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanletra.recruiter.BuildConfig
import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.Company
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entitiesv2.UniqueTrackingMaps
import com.lanletra.recruiter.databinding.DialogTimePickerBinding
import com.lanletra.recruiter.databinding.LayoutToastBinding
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.base.FilterChoiceChip
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageOne
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import com.squareup.moshi.Moshi
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.ui.credits.CommonUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.io.deleteRecursively as deleteFileTree
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import retrofit2.HttpException
import coil.Coil
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import app.common2.RestrictedInputFilter
import app.common2.WidgetHelper.showErrorSnackbar

/**
 * Keys are internal event names and values are the names sent to the matching external sink;
 * linkedMapOf keeps insertion order for any code that iterates it.
 */
val appsFlyerEvents = linkedMapOf(
    "OTP_VERIFICATION_SUCCESS" to "af_login",
    "RECRUITER_PROFILE_CREATE" to "af_complete_registration",
    "DOC_VERIFICATION_UPLOAD_SUCCESS" to "af_doc_verification_upload_success",
    "JOB_POST_SUCCESS" to "af_job_post",
    "RETURNING_TIME_USER" to "af_login_returning_user",
    "FIRST_TIME_USER" to "af_login_new_user"
)

/**
 * Uses the same keys as appsFlyerEvents but maps only four of them, so looking up any other event
 * here yields null.
 */
val facebookEvents = linkedMapOf(
    "DOC_VERIFICATION_UPLOAD_SUCCESS" to "Donate",
    "OTP_VERIFICATION_SUCCESS" to "fb_mobile_add_to_cart",
    "RECRUITER_PROFILE_CREATE" to "fb_mobile_complete_registration",
    "JOB_POST_SUCCESS" to "SubmitApplication"
)



fun View.setGone() {
    this.visibility = View.GONE
}


/**
 * The safe cast makes this a no-op when the input service can't be obtained; flag 0 requests no
 * special hide behaviour, and the token ties the request to this view's window.
 */
fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Any failure, including the exception raised when the package is absent, is recorded in
 * Crashlytics as a non-fatal and reported as false, so every negative check also logs an entry.
 */
fun Context.isPackageInstalled(packageName: String): Boolean {
   return try {
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        false
    }
}

fun isValidEmail(email: String): Boolean {
    // Define a regular expression pattern for validating email addresses
    val emailPattern = "^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$"
    // Compile the pattern and match the email string
    val pattern = Regex(emailPattern)
    return pattern.matches(email)
}


fun TextView.resetTextStyle(errorText: String?) {
    // Reassigning the text as a plain String drops any spans, such as the colour span from
    // applyForegroundColor, before the heading colour is restored.
    this.text = this.text.toString()
    this.setTextColor(ContextCompat.getColor(context, R.color.text_heading_7))

}

/**
 * The Glide request is built in steps: error and placeholder drawables are attached only when they
 * are non-null, otherwise Glide's defaults apply.
 */
fun ImageView.loadImage(url: String?, placeholder: Int? = null, error: Int? = null) {
    var requestBuilder = Glide.with(this)
        .load(url)

    error?.let { requestBuilder = requestBuilder.error(it) }
    placeholder?.let { requestBuilder = requestBuilder.placeholder(it) }

    requestBuilder.into(this)
}

fun ImageView.loadImageFile(url: File?) {
    Glide.with(this)
        .load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(true)
        .into(this)
}

/**
 * The default data and target are set first, and the caller's builder runs afterwards, so it can
 * add options or override them. The application context must be LanleTraRecruiterApplication, or
 * the cast throws. The returned Disposable lets the caller cancel the request.
 */
fun ImageView.loadImageWithBuilder(uri: String?, builder: ImageRequest.Builder.() -> Unit): Disposable {
    val lanleTraRecruiterApplication =  context.applicationContext as LanleTraRecruiterApplication

    val imageLoaderEngine = Coil.imageLoader(lanleTraRecruiterApplication)

    val requestBuilder = ImageRequest.Builder(context).apply {
        data(uri)
        target(ImageViewTarget(this@loadImageWithBuilder))
    }.apply(builder)

    return imageLoaderEngine.enqueue(requestBuilder.build())
}
/**
 * The receiver is ignored; declaring this on Any only makes it callable from any object.
 */
fun Any.logWithTag(message: String, tag: String) {
    Log.d(tag, message)
}

fun Any.logDebug(message: String) {
    this.logWithTag(message, "Debug Logs")
}

/**
 * Builds a Bundle and a parameter map from the non-blank entries, then either sends every time or,
 * for events flagged isOncePerSession, at most once per session id stored in preferences.
 */
fun Context.trackEvent(event: AnalyticsEvent, hashMap: HashMap<String, String>? =null) {
    val bundle = Bundle()
    val params: HashMap<String, String> = HashMap()
    hashMap?.let {
        for (key in hashMap.keys) {
            val value = hashMap[key]
            // Entries that are null, empty, or the literal text "null" are dropped, so the
            // analytics parameters never carry placeholder values.
            if (value != null && value.toString().isNotEmpty() && value.toString() != "null"){
                bundle.putString(key, value)
                params[key] = value
            }
        }
    }

    if (event.isOncePerSession){
        // The dedupe key is the event name joined with the Bundle's string form, so the same event
        // with different parameters counts as a separate once-per-session entry.
        val eventName: String = event.name+ bundle
        val eventSessionMap: JSONObject =
            JSONObject(AppPrefs.getPreferences().getString("event_session_map", "{}").toString())
        val setSession = if (eventSessionMap.has(eventName)) eventSessionMap.getString(eventName) else ""
        // The event fires only when the stored session id for this key differs from the current
        // one. The map is updated before sending, so a repeat call in the same session is skipped.
        if (setSession != AppPrefs.getSessionId()) {
            eventSessionMap.put(eventName, AppPrefs.getSessionId())
            val updatedEventSessionMap = eventSessionMap.toString()
            AppPrefs.getPreferences().edit {putString("event_session_map", updatedEventSessionMap)}
            sendAnalyticsEvent(event,params)
        }
    } else {
        sendAnalyticsEvent(event,params)
    }
}

@Throws(JSONException::class)
fun Context.sendAnalyticsEvent(event :AnalyticsEvent, eventInfo: HashMap<String, String>){

// The timestamp is always computed and formatted in the Asia/Kolkata zone with Locale.US, so
// createdAt and updatedAt look the same whatever the device's zone or locale is.
val eventName = event.name
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"),
        Locale.US)
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
        Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
    val now = dateFormat.format(calendar.time)

    val eventMeta: HashMap<String, String> = HashMap()
    eventMeta["event_category"] = event.category.name
    eventMeta["event_type"] = event.name
    eventMeta["user_type"] = "recruiter"
    eventMeta["event_status"] = "true"
    eventMeta["source"] = BuildConfig.APPLICATION_ID
    eventMeta["app_version"] = BuildConfig.VERSION_CODE.toString()
    eventMeta["createdAt"] = now
    eventMeta["updatedAt"] = now

    // The filtered parameters travel twice: once as a JSON string under "event_info" inside the
    // metadata, and once as the raw map passed as the third argument.
    val eventInfoJObj = JSONObject()
    eventInfo.keys.forEach {
        eventInfoJObj.put(it, eventInfo[it])
    }
    eventMeta["event_info"] = eventInfoJObj.toString()
    // Server logging is switched off here, and the event's ad groups are handed over as their enum
    // names.
    UiUtils.logEvent(
        name = eventName,
        params = eventMeta,
        eventInfo,
        logToServer = false,
        facebookAdsGroups = event.adGroups.map { group -> group.name }.toTypedArray()
    )
}


/**
 * The market: scheme opens the store app when one can handle it. When none can, the https store
 * page is opened instead, and that second call isn't guarded.
 */
fun Context.openPlayStore(appPackageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }
}

fun EditText.addTextFilterFour() {
    // The new filter is appended rather than replacing the array, so filters already set on the
    // field, such as a max length, stay in force.
    filters = filters + RestrictedInputFilter(4) // Add the new filter to existing filters
}

/**
 * Only drafts without a job id are stored. isLocalJob is set before serialising, so the saved JSON
 * always carries it as true. edit(true) commits synchronously, so the draft is on disk before the
 * debug log reads it back.
 */
fun JobPost.saveIncompleteJobPost(moshi: Moshi) {
    if (!hasJobId()) {
        isLocalJob = true

        val json = moshi.adapter(JobPost::class.java).toJson(this)
        json?.let {
            AppPrefs.getPreferences().edit(true) { putString("incomplete_job_post", it) }
        }
        logDebug("saveIncomplete: " + AppPrefs.getPreferences().getString("incomplete_job_post",null))
    }
}

/**
 * Does nothing once the fragment is detached and activity is null. The user id is set only when a
 * phone number is stored, prefixed with "R".
 */
fun Fragment.trackFragmentScreen(screen: String) {
    activity?.let {activity->
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle: Bundle?

            val phone = AppPrefs.getPreferences().getString("phone", "") ?: ""
            if (phone.isNotEmpty()) {
                firebaseAnalytics.setUserId("R$phone")
            }
        val resolvedScreenName: String = screen
        bundle = bundleOf("SCREEN" to resolvedScreenName)
        firebaseAnalytics.logEvent("screen_view", bundle)
    }
}


/**
 * Same screen_view logging as trackFragmentScreen, but with the activity itself as the analytics
 * context, so there is no detached case to handle.
 */
fun BaseActivity.trackActivityScreen(screen: String) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    val bundle: Bundle?

    val phone = AppPrefs.getPreferences().getString("phone", "") ?: ""
    if (phone.isNotEmpty()) {
        firebaseAnalytics.setUserId("R$phone")
    }
    val resolvedScreenName: String = screen
    bundle = bundleOf("SCREEN" to resolvedScreenName)
    firebaseAnalytics.logEvent("screen_view", bundle)
}

fun View.shake() {
    // The view moves right, back, left and back over 125 ms. repeatCount 3 adds three more runs,
    // so the shake lasts 4 × 125 = 500 ms.
    val animator = ObjectAnimator.ofFloat(this, "translationX", 0f, 20f, 0f, -20f, 0f)
    animator.repeatCount = 3
    animator.duration = 125
    animator.start()
}

/**
 * Shares an image uri with text. It targets one of two specific packages only when
 * isRemoveWatermark is set and one of them is installed, and otherwise offers a general chooser.
 * At API level Q and below it sends an ACTION_SEND intent; above Q it loads the uri through Coil
 * into ChooserShareTarget.
 */
fun Context.shareToWhatsApp(
    referralText: String?,
    uri: Uri?,
    isRemoveWatermark: Boolean,
    chooserTitle: String?,
) {


    // Check if WhatsApp or WhatsApp Business is installed


    val whatsAppPackage = when {
        // The first package is checked first, so when both are installed the second is never
        // chosen. Each absent package also logs a non-fatal through isPackageInstalled.
        this.isPackageInstalled("com.whatsapp") -> "com.whatsapp"
        this.isPackageInstalled("com.whatsapp.w4b") -> "com.whatsapp.w4b"
        else -> null  // If neither is installed, fallback to generic share
    }

    if (isRemoveWatermark && !whatsAppPackage.isNullOrEmpty()) {

        // Up to Q the intent is pinned with setPackage, and FLAG_GRANT_READ_URI_PERMISSION lets
        // the receiving app read the content uri.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                setPackage(whatsAppPackage)
                putExtra(Intent.EXTRA_TEXT, referralText)
                putExtra(Intent.EXTRA_SUBJECT, "Download Workly")
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, chooserTitle))
            return
        } else {
            val request = ImageRequest.Builder(this@shareToWhatsApp).apply {
                allowConversionToBitmap(true)
                // A disabled memory cache policy means the image is decoded fresh rather than
                // taken from, or kept in, Coil's memory cache; conversion to a bitmap is allowed
                // for the target.
                memoryCachePolicy(CachePolicy.DISABLED)
                bitmapConfig(Bitmap.Config.ARGB_8888) // Preserve image quality
                data(uri)
                // On newer versions the share goes through ChooserShareTarget, which receives the
                // referral text and chooser title.
                target(ChooserShareTarget(this@shareToWhatsApp, referralText, chooserTitle, 9))
            }.build()
            Coil.imageLoader(applicationContext).enqueue(request)
            return

        }
    }


    // This fallback runs when watermark removal isn't requested or neither package is installed;
    // it leaves the package unset, so the system chooser lists every matching app.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, referralText)
            putExtra(Intent.EXTRA_SUBJECT, "Download Workly")
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, chooserTitle))
        return
    }



    // Create ImageRequest with high quality
    val request = ImageRequest.Builder(this@shareToWhatsApp).apply {
        bitmapConfig(Bitmap.Config.ARGB_8888)
        allowConversionToBitmap(true)
        memoryCachePolicy(CachePolicy.DISABLED)
        data(uri)
        target(ChooserShareTarget(this@shareToWhatsApp, referralText, chooserTitle, 9))
    }.build()
    // The same Coil loading path as the targeted branch, reached above Q when no specific package
    // is used; the request runs asynchronously on the application's image loader.
    Coil.imageLoader(applicationContext).enqueue(request)
}


/**
 * Shows the view first and then colours its whole current text. SPAN_INCLUSIVE_INCLUSIVE makes
 * text typed at either edge take the colour too.
 */
fun TextView.applyForegroundColor() {
    this.show()
    val spannable = SpannableStringBuilder(this.text)
    spannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_primary_27)),
        0,
        this.length(),
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    this.text = spannable
}


/**
 * time must be in "HH:mm" form, because it is parsed to seed the dialog's hour and minute. The
 * dialog opens in 12-hour mode (false), and the returned LiveData is the one handed to
 * TimeSetListener.
 */
fun TextView.showTimePicker(time: String?, message: String?): MutableLiveData<String> {
    val timeLiveData = MutableLiveData<String>()
    val initialCalendar = GregorianCalendar()
    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    initialCalendar.time = sdf.parse(time)

    val timePickerListener = TimeSetListener(this, timeLiveData)

    val hour = initialCalendar.get(Calendar.HOUR_OF_DAY)
    val minute = initialCalendar.get(Calendar.MINUTE)

    val timePickerDialog = TimePickerDialog(
        this.context,
        timePickerListener,
        hour,
        minute,
        false
    )
    // The custom title is used only for a non-blank message; otherwise the dialog keeps its
    // default title.
    if (!message.isNullOrEmpty()) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null)
        val viewBinding = DialogTimePickerBinding.bind(view)
        viewBinding.tvMessage.text = message

        timePickerDialog.setCustomTitle(viewBinding.root)
    }

    timePickerDialog.show()
    return timeLiveData
}

/**
 * Wraps the lambda in LambdaClickListener with the given delay; setDefaultClickListener below
 * fixes that delay at 1000 ms.
 */
fun View.setThrottledClickListener(
    delayMillis: Long = 1000L,
    lambda: (View) -> Unit
) {
    this.setOnClickListener(LambdaClickListener(delayMillis, lambda))
}

fun View.setDefaultClickListener(
    action: (View) -> Unit
) {
    setThrottledClickListener(1000L, action)
}

fun NestedScrollView.scrollToView(view: View?) {
    val location = intArrayOf(0, 0)
    view?.getLocationOnScreen(location)
    val parentLocation = intArrayOf(0, 0)
    getLocationOnScreen(parentLocation)
    // The vertical distance is the difference between the two on-screen tops. xDiff resets any
    // horizontal scroll to 0. With a null view the target location stays (0,0), so the distance
    // becomes minus the scroll view's own screen y.
    val yDiff = location[1] - parentLocation[1]
    val xDiff = 0 - scrollX

    // Scroll only vertically and smoothly
    this.smoothScrollBy(xDiff, yDiff)

    // The focus request comes after starting the scroll, so focus lands on the target view.
    view?.requestFocus() // Ensure focus after scroll
}


/**
 * A polynomial rolling hash: each character code minus 19 is multiplied by 197 to the power of its
 * index, modulo 1_000_000_007. Example: "ab" gives 78 × 1 + 79 × 197 = 78 + 15563 = 15641.
 */
fun hashString(str: String): Long {
    val P: Long = 197
    val MOD: Long = 1_000_000_007L
    var hash: Long = 0L
    var p_pow: Long = 1L
    for (c in str) {
        // Adding MOD before the final modulo keeps the sum non-negative when a character code is
        // below 19 and the product is negative.
        hash = ((c.code - 19L) * p_pow % MOD + hash + MOD) % MOD
        p_pow = (p_pow * P % MOD + MOD) % MOD
    }
    return hash
}

/**
 * Combines the two string hashes and a session flag as ((trackingHash × 31 + apiHash) × 31 + flag)
 * mod 1_000_000_007. Equal inputs always give equal results.
 */
fun computeTrackingHash(obj: UniqueTrackingMaps): Int {
    val SCALE_FACTOR = 31L
    val MOD: Long = 1_000_000_007L

    val trackingHash = hashString(obj.trackingId)
    val apiHash = hashString(obj.apiName)

    var hash: Long = 0L
    hash = (hash + (trackingHash % MOD)) % MOD
    hash = (hash * SCALE_FACTOR) % MOD
    hash = (hash + (apiHash % MOD)) % MOD
    hash = (hash * SCALE_FACTOR) % MOD

    // A null sessionDependent is treated like false and gives 2, so null and false produce the
    // same hash.
    val sessionFlag: Long = if (obj.sessionDependent == true) 1L else 2L
    hash = (hash + (sessionFlag % MOD)) % MOD

    // Every step stays below 1_000_000_007, which is under Int.MAX_VALUE, so toInt never
    // overflows.
    return hash.toInt()
}

/**
 * Computes the target's offset inside this scroll view by adding the view's top to its ancestors'
 * tops, stopping at this scroll view. At most 10 parents are visited.
 */
fun NestedScrollView.scrollToViewInParent(view: View?) {
    view?.let { targetView ->
        // Sum the tops of the ancestors up to this scroll view, at most 10 levels
        var y = targetView.top
        var currentParent = targetView.parent
        for (i in 0 until 10) {
            val currentView = currentParent as View
            if (currentView === this) break
            y += currentView.top
            currentParent = currentView.parent
        }

        // Perform smooth scrolling
        this.smoothScrollBy(0 - scrollX, y - scrollY)
        targetView.requestFocus() // Ensure focus after scrolling
    }
}


/**
 * Only afterTextChanged is forwarded, as its String form; a null Editable would arrive as "null".
 */
fun EditText.addAfterTextChangedListener(afterTextChange: (String) -> Unit) {
    this.addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                afterTextChange(s.toString())
            }
        }
    )
}
fun Context.getTypefaceSemiBold(): Typeface? {
    return ResourcesCompat.getFont(this, R.font.jo_hai_semi_bold_1);
}


/**
 * Ref.ObjectRef gives the SearchTextWatcher a mutable slot for a pending Job, one per call, so the
 * state isn't shared between fields.
 */
fun EditText.addScopedTextChangedListener(scope: LifecycleCoroutineScope, afterTextChange: (String) -> Unit) {
    val pendingJob = Ref.ObjectRef<Job?>()
    this.addTextChangedListener(
        SearchTextWatcher(pendingJob, scope, afterTextChange, this)
    )
}
fun Context.getTypefaceRegular(): Typeface? {
    return ResourcesCompat.getFont(this, R.font.jo_hai_regular_1);
}

/**
 * Like the addTextFilter helpers, this appends the regex filter and keeps any existing filters.
 */
fun EditText.addRegexFilter(regEx: Regex) {
    val customFilter = RegexInputFilter(regEx)
    this.filters = this.filters + customFilter
}

fun Context.getTypefaceMedium(): Typeface? {
    return ResourcesCompat.getFont(this, R.font.jo_hai_medium_1);
}

fun EditText.addTextFilterTwo() {
    filters = filters + RestrictedInputFilter(2) // Add the new filter to existing filters
}

/**
 * Pairs the error colour with the error outline background; setSuccessTextStyle below swaps in the
 * success background and the heading colour.
 */
fun TextView.setErrorTextStyle() {
    this.setTextColor(ContextCompat.getColor(context, R.color.red_error))
    this.setBackgroundResource(R.drawable.bg_main_outline_top_error_p)

}

/**
 * A plain-text chooser; unlike shareToWhatsApp, it attaches no stream or read permission.
 */
fun Context.shareReferralText(share: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, share)
    }
    startActivity(Intent.createChooser(intent, "Refer Workly"))
}


fun TextView.setSuccessTextStyle() {
    this.setTextColor(ContextCompat.getColor(context, R.color.text_heading_7))
    this.setBackgroundResource(R.drawable.bg_main_outline_top_success)

}


/**
 * Writes the bitmap as a full-quality PNG under the app's external Pictures directory. The current
 * time in milliseconds goes into the name, so each call creates a new file. Returns null when
 * writing fails.
 */
fun Context.saveBitmapToUri(bmp: Bitmap): Uri? {

    val now = System.currentTimeMillis()

    val pictures = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "WorklyRecruiter{$now}.png")
    try {
        val out = FileOutputStream(pictures)
        // PNG is lossless, so the quality value of 100 is ignored by the encoder.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
        try {
            out.close()
        } catch (e: IOException) {
            // A failure while closing is only logged, so a file that was already written is still
            // returned as a uri.
            CommonUtils.logMessage(e.message)
        }
        // The authority is the package name plus ".provider", so a FileProvider with that
        // authority must be declared for the uri to be built; otherwise the exception path returns
        // null.
        return FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", pictures)
    } catch (e: Exception) {
        CommonUtils.logMessage(e.message)
        return null
    }
}

fun EditText.addTextFilterOne() {
    filters = filters + RestrictedInputFilter(1) // Add the new filter to existing filters
}

/**
 * Builds a long-duration snackbar with a custom font, up to 5 message lines, a tinted background,
 * white message and action text, and an optional drawable left of the action. The view lookups use
 * !!, so a missing Material id throws.
 */
fun View.showActionSnackbar(@StringRes data : Int, drawable: Int?, actionText : String,viewAction : (()->Unit)?): Snackbar {
    val snackbar = Snackbar.make(this, context.getString(data), Snackbar.LENGTH_LONG)
    val snackbarView = snackbar.view as ViewGroup
    val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
    val actionTextView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!
    drawable?.let {
        actionTextView.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
    }

    val font = ResourcesCompat.getFont(context,R.font.jo_hai_semi_bold_1)

    textView.typeface = font
    textView.maxLines = 5

    snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.red_primary_15))


    val textColorActionText = ContextCompat.getColor(context, R.color.white)
    // Assumes the snackbar's first child is Material's SnackbarContentLayout; if it is a different
    // class, the cast throws.
    val snackbarLayout = snackbarView.getChildAt(0) as SnackbarContentLayout
    snackbarLayout.messageView.setTextColor(textColorActionText)

    snackbar.setAction(actionText){
        viewAction?.invoke()
    }
    val textColorActionButtonText = ContextCompat.getColor(context, R.color.white)
    (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(textColorActionButtonText)

    snackbar.show()
    return snackbar
}

/**
 * Returns the first page as an opaque bitmap. A PDF with no pages, or an IOException while
 * opening, gives null. Other exceptions pass through to the caller once the finally block has run.
 */
fun renderPdfFirstPage(file: File): Bitmap? {
    var fileDescriptor: ParcelFileDescriptor? = null
    var pdfRenderer: PdfRenderer? = null
    var page: PdfRenderer.Page? = null
    try {
        // Open the PDF file
        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        pdfRenderer = PdfRenderer(fileDescriptor)

        // Get the first page
        if (pdfRenderer.pageCount > 0) {
            page = pdfRenderer.openPage(0)

            // Create a bitmap to render the page
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            // Draw the rendered page onto a white background
            val backgroundBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888) // Create a new bitmap of the same size
            val canvas = Canvas(backgroundBitmap) // Create a Canvas to draw on
            canvas.drawColor(android.graphics.Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null) // Draw the original image
            return backgroundBitmap
        }
    } catch (e: IOException) {
        CommonUtils.logMessage(e.message)
    } finally {
        // Resources close in reverse order of opening, page first and descriptor last, and this
        // runs whether the method returns a bitmap, null, or throws.
        page?.close()
        pdfRenderer?.close()
        fileDescriptor?.close()
    }
    return null
}

/**
 * time is passed straight to the Toast duration, so it should be Toast.LENGTH_SHORT or
 * LENGTH_LONG. The toast spans the full width at the bottom.
 */
fun Context.showCustomToast(time: Int, message: String?) {
    val inflater = LayoutInflater.from(this)
    val layoutId = R.layout.layout_toast
    val view = inflater.inflate(layoutId, null)
    val binding = LayoutToastBinding.bind(view)
    binding.fiveText.text = message
    Toast(applicationContext).apply {
        this.view = binding.root
        duration = time
        setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)

    }.show()
}


@Throws(IOException::class)
fun Context.createTempFile(ext: String): File {
    // The name depends only on ext, so every call with the same extension returns the same cache
    // file. Existing content is not cleared.
    val file = if (ext.isBlank()) {
        File(cacheDir, "temp")
    } else {
        File(cacheDir, "temp.$ext")
    }
    if (!file.exists()) {
        file.createNewFile()
    }
    return file
}

/**
 * The aliased import reaches the standard-library deleteRecursively. A bare call here would
 * resolve to this same-package function and recurse. The existence check skips missing paths, and
 * the Boolean result is discarded.
 */
fun File.deleteRecursively() {
    if (exists()) this.deleteFileTree()
}


/**
 * timestamp is a duration in milliseconds. For example, 10 days (864,000,000 ms) gives day 10 and
 * week 1, so "1 week"; 20 days gives "2 weeks"; 49 days or more gives "long span of time".
 */
fun formatTimeSpan(timestamp: Long): String {
    var sec = timestamp / 1000
    var min = sec / 60
    var hour = min / 60
    val day = hour / 24
    val week = day / 7
    val month = week / 4
    if (day >= 49) {
        return "long span of time"
    }

    //week
    if (day >= 7) {
        return if (week > 1) {
            "$week weeks"
        } else week.toString() + " week"
    }

    //day
    if (day > 0) {
        return if (day > 1) {
            "$day days"
        } else day.toString() + " day"
    }

    // Anything under one full day, including 0 and negative spans, is reported as "1 day".
    return "1 day"
}


/**
 * Converts "HH:mm" to "hh:mm a" in the default locale, so "14:05" becomes "02:05 PM" in English. A
 * parse failure is recorded and returns "".
 */
fun String.formatTime12Hour(): String {
    // Define the input and output format
    val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault()) // 24-hour format
    val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault()) // 12-hour format with AM/PM

    return try {
        // Parse the input string
        val date = inputFormat.parse(this)
        // Format the parsed date to the desired output format
        outputFormat.format(date)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e) // Handle parsing error
        CommonUtils.logMessage(e.message)
        "" // Return an empty string on error
    }
}



/**
 * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density 2.625
 * gives 26.25 + 0.5 = 26.75, which becomes 26.
 */
fun Context.dpToPx(dp: Float): Int {
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Uses the system display density (dpi / 160) rather than a Context. For example, at 420 dpi the
 * factor is 2.625, so 42 px becomes 16 dp.
 */
fun pxToDp(px: Int): Float {
    return px / (Resources.getSystem().displayMetrics.densityDpi.toFloat() / 160)
}

fun View.showSnackbarMessage(message:String) {
    try {
        val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view as ViewGroup

        // The inner try covers styling and showing, and the outer one covers creating the
        // snackbar; either failure falls back to a plain toast with the same message and records
        // the exception.
        try {
            val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
            val font = ResourcesCompat.getFont(this.context, R.font.jo_hai_semi_bold_1)
            textView.typeface = font
            textView.maxLines = 5
            val colorInt = ContextCompat.getColor(this.context, R.color.red_primary_13)
            snackbar.setBackgroundTint(colorInt)
            val textColorActionText = ContextCompat.getColor(this.context, R.color.snackbar_message_text)
            val snackbarLayout = snackbarView.getChildAt(0) as SnackbarContentLayout
            snackbarLayout.messageView.setTextColor(textColorActionText)
            snackbar.show()
        } catch (e: Exception) {
            CommonUtils.showToast(this.context, message)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    } catch (e: Exception) {
        this.context.let { CommonUtils.showToast(it, message) }
        FirebaseCrashlytics.getInstance().recordException(e)
    }

}

/**
 * Both streams are closed by use, including this receiver, so the caller must not reuse the input
 * stream afterwards. Any existing file content is overwritten.
 */
@Throws(FileNotFoundException::class)
fun InputStream.copyStreamToFile(file: File) {
    this.use { input ->
        file.outputStream().use { output ->
            input.copyTo(output)
        }
    }
}

/**
 * A thin wrapper that routes the message to showErrorSnackbar with this activity.
 */
fun Activity.showActivityToast(message: String) {
    showErrorSnackbar(this, message)
}

/**
 * Elements keep the HashSet's iteration order, which is not defined, so the array's order may
 * vary.
 */
fun HashSet<*>.toJsonArray(): JSONArray {
    val array = JSONArray()
    iterator().forEach { element ->
        array.put(element)
    }
    return array
}

/**
 * Only an Activity, or Hilt's fragment context wrapper, shows a snackbar; any other Context does
 * nothing.
 */
fun Context.showContextSnackbar(message: String) {
    when (this) {
        is Activity -> {
            showErrorSnackbar(this, message)
        }

        is ViewComponentManager.FragmentContextWrapper -> {
            // Attempt to get the Activity from the fragment
            try {
                // Reads the wrapper's private "fragment" field by reflection to reach the host
                // activity. If the field is missing or the fragment is detached, the exception is
                // logged and nothing is shown.
                val fragmentField = this.javaClass.getDeclaredField("fragment")
                fragmentField.isAccessible = true
                val fragment = fragmentField.get(this) as Fragment
                showErrorSnackbar(fragment.requireActivity(), message)
            } catch (e: Exception) {
                CommonUtils.logMessage(e.message)
            }
        }
    }
}


/**
 * Only the outer braces are checked. A string like "{bad}" still reaches JSONObject and throws
 * JSONException, while anything else, including "", gives an empty object.
 */
fun String.parseJsonObjectOrEmpty(): JSONObject {
    return if (startsWith("{") && endsWith("}")) {
        JSONObject(this)
    } else {
        JSONObject()
    }
}

/**
 * Returns the first run of exactly ten consecutive digits, or "" when there is none. For example,
 * "call 12345678901" gives "1234567890", the first ten digits of the longer run.
 */
fun String.extractTenDigitNumber(): String {
    val pattern = Pattern.compile("\\d{10}")
    val matcher = pattern.matcher(this)

    return if (matcher.find()) {
        matcher.group(0)!!
    } else {
        ""
    }
}

fun View.show() {
    this.visibility = View.VISIBLE
}


/**
 * Returns the first match found by any rule, in list order, or "" for an empty list or no match.
 */
fun matchFirstValidation(input: String, validation: List<String>): String {
    if (validation.isEmpty()) {
        return ""
    }

    validation.forEach { rule ->
        val regexPattern = rule.substring(2, rule.length - 2)
        val regex = Regex(regexPattern)
        val matchResult: MatchResult? = regex.find(input)

        if (matchResult != null) {
            return matchResult.value
        }
    }

    return ""
}

/**
 * Returns the 1-based index of the first space-separated word containing substring, or 50 when
 * none does. For example, "pay per hour" with "per" gives 2.
 */
fun findWordPosition(string: String, substring: String): Int {
    for ((i, word) in string.split(" ").withIndex()) {
        if (word.contains(substring)) return i + 1
    }
    return 50
}

/**
 * The input is trimmed first, and the same HtmlTagHandler handles custom tags on both API paths.
 * Legacy mode is used from N on, to match the deprecated overload used below N.
 */
fun String.fromHtmlCompat(): Spanned {
    val tagHandler = HtmlTagHandler()
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(
            this.trim(),
            Html.FROM_HTML_MODE_LEGACY, null, tagHandler
        )
        else -> @Suppress("DEPRECATION")
        Html.fromHtml(this.trim(), null, tagHandler)
    }
}

fun View.captureViewBitmap(): Bitmap {
    // Uses the measured size, so the view must already be measured; a zero width or height makes
    // createBitmap throw.
    val bitmap = Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The background is drawn first when there is one; otherwise the canvas is filled white.
    // Either way, the view is then drawn on top.
    this.background ?.draw(canvas) ?: canvas.drawColor(android.graphics.Color.WHITE)
    this.draw(canvas)
    return bitmap
}

/**
 * A null company or an unknown status falls to the generic re-upload message. "rejected" shows the
 * viewer reason when it is present, and the generic text otherwise.
 */
fun getDocumentStatusMessage(cmpData: Company?): String {
    val status = cmpData?.getDocumentStatusOrDefault()

    return when {
        status == "rejected" -> {
            if (cmpData?.docRejectReason?.viewerReason
                    .isNullOrEmpty()
            ) {
                "We were unable to verify your document. Kindly upload a valid company document."
            } else {
                cmpData?.docRejectReason?.viewerReason
                    ?: ""
            }
        }

        status == "under_review" -> {
            "Generally documents are approved within 24 hrs."
        }

        else -> {
            "We were unable to verify your document. Kindly upload a valid company document."
        }
    }
}


/**
 * Returns null when no draft is stored, or when the stored JSON equals the fixed default literal
 * below; otherwise parses the stored string with Moshi.
 */
fun loadIncompleteJobPost(moshi: Moshi): JobPost? {
    val json = AppPrefs.getPreferences()
        .getString("incomplete_job_post", null)

    if (json != null
        && json != "{\"call_allowed\":true,\"job_type\":\"Full Time\",\"is_under_review\":true,\"isNewJobContactVerified\":false,\"isLocalJob\":true,\"shouldRepostJob\":false}"
    ) {
       return  moshi.adapter(JobPost::class.java)
            .fromJson(AppPrefs.getPreferences().getString("incomplete_job_post", null).toString())

    }
    return null
}

/**
 * Builds a checkable, closable chip without icons, using fixed colours, dimensions and 14 sp text.
 */
fun createFilterChip(context: Context): FilterChoiceChip {
    return FilterChoiceChip(context, null).apply {
        isChipIconVisible = false
        isCloseIconVisible = true
        isCheckable = true
        isCheckedIconVisible = false
        this.setChipBackgroundColorResource(R.color.green_primary_37)
        this.setChipStrokeColorResource(R.color.green_primary_38)
        this.setChipStrokeWidth(context.resources.getDimension(R.dimen._0_7dp))
        this.setChipMinHeightResource(R.dimen._32dp)
        this.setTextEndPadding(context.resources.getDimension(R.dimen._10dp))
        this.setCloseIconEndPaddingResource(R.dimen._4dp)
        this.setCloseIconStartPaddingResource(R.dimen._10dp)
        this.setCloseIconSize(context.resources.getDimension(R.dimen._12dp))
        this.setTextColor(ContextCompat.getColorStateList(context, R.color.choice_chip2_text_color))
        this.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            14f
        )
    }
}

/**
 * Maps the job-post step fragments to step names; any other fragment gives "".
 */
fun Fragment.getFragmentStepName(): String {
    return when (this) {
        is PostJobPageOne -> "FIRST"
        is PostJobPageTwo -> "SECOND"
        is ContactDetailsFragment -> "CONTACT_DETAILS"
        is ClientDetailsFragment -> "CLIENT_DETAILS"
        else -> ""
    }
}

/**
 * The name depends on the host activity. Inside DashboardActivity it also depends on the
 * navigation graph id, and for the home graph on the current destination. findNavController throws
 * when the fragment has no NavController.
 */
fun Fragment.getScreenNameForFragment(): String {
    val activity = this.activity
    return when (activity) {
        is PostJobV2Activity -> "FIRST_JOB"
        is DashboardActivity -> {
            when (findNavController().graph.id) {
                R.id.bottom_menu_home -> {
                    val destination = findNavController().currentDestination
                    when (destination?.id) {
                        R.id.nav_home -> "HOME"
                        R.id.nav_jobs -> "CMP"
                        else -> ""
                    }
                }

                R.id.bottom_menu_jobs -> "JOB"
                R.id.bottom_menu_profile -> "PROFILE"
                else -> ""
            }
        }

        else -> "UNKNOWN"
    }
}


/**
 * Maps a failure to user-facing text. HTTP errors are read from their body. Connection and
 * unknown-host errors become "offline". Timeouts and other IO errors become a retry message, and
 * anything else gets the throwable's message prefixed.
 */
fun Throwable.getErrorMessage(): String {
    var apiError = ""

    CommonUtils.logMessage(message)

    // Order matters: ConnectException, UnknownHostException and SocketTimeoutException are all
    // IOException subclasses, so they must be matched before the general IOException branch.
    when (this) {
        is HttpException -> {
            val httpResponse = response()
            httpResponse?.raw()?.request
            // The error body can be read only once, and a missing body is treated as "".
            val errorBody = httpResponse?.errorBody()?.string() ?: ""

            val code: Int = code()
            apiError = when {
                errorBody.isEmpty() -> "$code:Something went wrong"
                // Only bodies wrapped in braces are parsed, and malformed JSON inside them throws
                // JSONException out of this function.
                errorBody.startsWith("{") && errorBody.endsWith("}") -> {
                    val response = JSONObject(errorBody)
                    when {
                        response.has("error") -> {
                            val errorMessage = response.getString("error")
                            if (errorMessage.equals("Input Validation Failed", ignoreCase = true)) {
                                if (response.has("details")
                                    && response.getJSONObject("details").has("body")
                                ) {
                                    // Each field message under details.body is joined with line
                                    // separators. For example, {"name":"Name
                                    // required","phone":"Invalid"} gives "Name required", a line
                                    // break, then "Invalid".
                                    val json = response.getJSONObject("details").getJSONObject("body")
                                    val errorB = StringBuilder("")
                                    val keys = json.keys()
                                    keys.forEach {
                                        if (errorB.isNotEmpty()) {
                                            errorB.append(System.lineSeparator())
                                        }
                                        errorB.append(json.getString(it))
                                    }
                                    errorB.toString()
                                } else if (response.has("details")
                                    && response.getJSONObject("details").has("error")
                                ) {
                                    response.getJSONObject("details").getString("error")
                                } else {
                                    errorMessage
                                }
                            } else {
                                errorMessage
                            }
                        }

                        else -> {
                            // Without an "error" key, a body of type REQUEST_ERROR supplies its
                            // "message"; any other JSON body is returned as the raw text.
                            val response1 = JSONObject(errorBody)
                            if (response1.has("type") && response1.getString("type") == "REQUEST_ERROR") {
                                response1.getString("message")
                            } else {
                                errorBody
                            }
                        }
                    }
                }

                else -> {
                    // Non-JSON bodies map three known codes to fixed text; other codes show, for
                    // example, "500 : Something went wrong".
                    when (code) {
                        404 -> "Information is not available. Try again later"
                        403 -> "Authentication error. Please login again"
                        413 -> "Uploaded file size is too large"
                        else -> "$code : Something went wrong"
                    }
                }
            }
        }

        is ConnectException -> apiError = "You seem to be offline"
        is UnknownHostException -> apiError = "You seem to be offline"
        is SocketTimeoutException -> {
            apiError = "Not able to communicate with server. Try again"
            CommonUtils.logMessage(message)
        }

        is IOException -> apiError = "Not able to communicate with server. Try again"


        else -> apiError = "${message}. Something went wrong"
    }


    return apiError
}
