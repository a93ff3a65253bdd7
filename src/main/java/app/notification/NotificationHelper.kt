/*
 * Builds a custom collapsed notification view, sets alarm ids and progress-bar timing for timer
 * templates, attaches a clear intent, and sets up an optional billing client through reflection,
 * while also acting as a stub for several small interfaces. Template methods take a
 * TemplatePayload and an ImageContext whose metaDataBundle carries the push bundle.
 * setUpProgressProperties reads and writes that bundle, so a re-notified push can reuse the same
 * alarm ids and progress state. Billing setup runs in two stages: first a lookup of the params
 * classes, guarded by a shared atomic flag so later calls reuse its result; then a lookup of the
 * client classes and methods, building the client through getBuilderArgs, storing it in
 * BillingHolder and starting its connection. Error codes come either from a fixed table, cached by
 * getDefaultClassification, or from JSON through parseErrorCodes.
 */
package app.notification

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.widget.RemoteViews
import app.banner2.RichPushUtils
import app.billing.BillingHolder
import app.billing.BillingProxyHandler
import app.billing.DataStoreProperty
import app.cache.CacheKey
import app.common.Tuple
import app.container.DependencyContainer
import app.crash.StackTraceTrimmer
import app.diskcache.DiskStore
import app.errors.ErrorClassification
import app.factory.DependencyFactory
import app.json.MetaSerializer
import app.lambdas.TemplateLogMessage
import app.messages.InstanceLogMessage
import app.meta.TemplateMeta
import app.model.ImageContext
import app.registry.EntryType
import app.registry.Registry
import app.registry.RegistryEntry
import app.resolve.Provider
import app.resolve.ResolverScope
import app.resolved.ResolvedValue
import push.config.SdkInstance
import app.service.ServiceHandle
import app.template.builder.TemplateBuilderHelper
import app.template.model.LayoutStyle
import app.template.model.ProgressProperties
import app.template.model.TemplatePayload
import app.template.model.TimerTemplatePayload
import app.template.progress.ProgressLogMessages
import app.template.progress.ProgressPropertiesMessage
import app.template.timer.ProgressLogMessage
import app.template.util.LayoutUtils
import app.ui.util.UiHelpers
import app.video.ByteBufferDataSource
import app.video.MediaInitializer
import com.moengage.pushbase.internal.MoEPushWorker
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

/**
 * kind only affects toString: 17 gives fixed registration text, and any other value falls back to
 * the default Object text.
 */
class NotificationHelper(@JvmField val kind: Int) :
    StackTraceTrimmer,
    DependencyFactory,
    ServiceHandle,
    DiskStore,
    Provider,
    MediaInitializer {

    /**
     * Always yields kind 8, whatever values and animator hold.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(8)

    /**
     * As a disk store it holds nothing: every lookup returns null, put discards the writer, and
     * isReady reports true at once.
     */
    override fun get(key: CacheKey): File? {
        return null
    }

    override fun put(key: CacheKey, writer: Tuple) {}

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Returns true once the custom view is set as the builder's customContentView. Any Throwable
     * is logged and turns into false instead of being thrown.
     */
    fun buildCollapsedTemplate(
        context: Context,
        template: TemplatePayload,
        metaData: ImageContext,
        sdkInstance: SdkInstance,
    ): Boolean {
        val payload = metaData.metaDataBundle
        val logger = sdkInstance.logger
        try {
            logger.log(message = TemplateLogMessage(29, this, template))
            // The numbers are layout resource ids. Android S and later get a single layout, while
            // older versions let LayoutUtils pick between two based on the SDK instance.
            val views: RemoteViews = if (LayoutUtils.isAtLeastS()) {
                RemoteViews(context.packageName, 2131558700)
            } else {
                RemoteViews(context.packageName, LayoutUtils.getLayoutId(2131558698, 2131558699, sdkInstance))
            }
            val builderHelper = TemplateBuilderHelper(sdkInstance)
            val collapsedTemplate = template.collapsedTemplate
            // The background style is the third element of the collapsedTemplate tuple, or null
            // when there is no collapsed template.
            TemplateBuilderHelper.setBackground(
                if (collapsedTemplate != null) collapsedTemplate.third as LayoutStyle? else null,
                views,
                2131362373
            )
            val atLeastS = LayoutUtils.isAtLeastS()
            val largeIconEnabled = payload.addOnFeatures.isLargeIconEnabled
            // Fewer text lines are left when the large icon takes room.
            views.setInt(2131362646, "setMaxLines", if (!atLeastS) 13 else if (!largeIconEnabled) 11 else 9)
            // On S and later the content goes into the container view and the large icon style is
            // applied. Older versions use the helper's default content instead.
            if (LayoutUtils.isAtLeastS()) {
                builderHelper.addContentToContainer(views, 2131362373, template, metaData)
                if (payload.addOnFeatures.isLargeIconEnabled) {
                    TemplateBuilderHelper.setLargeIconStyle(views, template.largeIconStyle, LayoutUtils.isAtLeastS())
                }
            } else {
                builderHelper.setDefaultContent(context, views, metaData, template)
            }
            TemplateBuilderHelper.setHeader(views, template.defaultText, LayoutUtils.getAppName(context), template.headerStyle)
            builderHelper.addTimer(views, template, payload)
            if (payload.addOnFeatures.isLargeIconEnabled) {
                TemplateBuilderHelper.addLargeIcon(views, context, metaData)
            }
            // The click intent is bound to the same container id that got the background.
            TemplateBuilderHelper.addClickIntent(context, views, 2131362373, template, metaData)
            // This assignment comes last, so if any earlier step throws, the builder keeps
            // whatever custom view it had before.
            metaData.notificationBuilder.customContentView = views
            return true
        } catch (e: Throwable) {
            logger.log(1, e, InstanceLogMessage(this, 21))
            return false
        }
    }

    /**
     * Resolution goes through the scope with this object as argument, and the result must be a
     * ResolvedValue or the cast throws.
     */
    override fun provide(scope: ResolverScope): Any {
        return scope.resolve(this) as ResolvedValue
    }

    /**
     * Traces of up to 1024 frames come back as the same array. Longer ones are cut to 1024: with
     * 1500 frames, indexes 0–511 and 988–1499 are kept.
     */
    override fun trimStackTrace(stackArray: Array<StackTraceElement>): Array<StackTraceElement> {
        val length = stackArray.size
        val desiredSize = 1024
        if (length <= desiredSize) return stackArray

        // Keep the first and the last 512 frames.
        val size = 512
        val stackDump = arrayOfNulls<StackTraceElement>(desiredSize)
        System.arraycopy(stackArray, 0, stackDump, 0, size)
        System.arraycopy(stackArray, stackArray.size - size, stackDump, size, size)
        // Both copies fill all 1024 slots, so nothing is dropped. The call only turns the nullable
        // array into a non-null typed array.
        return stackDump.filterNotNull().toTypedArray()
    }

    /**
     * Builds the shared default classification on first use and returns the cached one after that.
     * The lock is on this instance.
     */
    @Synchronized
    fun getDefaultClassification(): ErrorClassification {
        if (ErrorClassification.defaultInstance == null) {
            ErrorClassification.defaultInstance = createErrorClassification()
        }
        return ErrorClassification.defaultInstance as ErrorClassification
    }

    /**
     * data must be a ByteBuffer, otherwise the cast throws ClassCastException before the retriever
     * is touched.
     */
    override fun initialize(retriever: MediaMetadataRetriever, data: Any) {
        val buffer = data as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    /**
     * For timer templates, fills alarm ids and progress fields in progressProperties and mirrors
     * the ids into the push bundle. Non-timer calls change nothing.
     */
    fun setUpProgressProperties(
        isTimerTemplate: Boolean,
        template: TemplatePayload,
        metaData: ImageContext,
        sdkInstance: SdkInstance,
        progressProperties: ProgressProperties,
    ) {
        if (isTimerTemplate) {
            val payload = metaData.metaDataBundle
            // A re-notified push keeps its alarm ids, a new one gets fresh ids.
            progressProperties.timerAlarmId = if (payload.pushPayload.getBoolean("moe_re_notify")) {
                payload.pushPayload.getInt("timerAlarmId")
            } else {
                (System.nanoTime() % 1000000).toInt()
            }
            val collapsedTemplate = template.collapsedTemplate
            // The progress-bar check reads the second element of the collapsedTemplate tuple.
            val hasProgressbar =
                (if (collapsedTemplate != null) collapsedTemplate.second as String? else null) == "timerWithProgressbar"
            val logger = sdkInstance.logger
            if (hasProgressbar) {
                // Follows the same rule as the timer id: reused from the bundle on re-notify,
                // otherwise nanoTime modulo 1,000,000, which keeps it within six digits and inside
                // Int range.
                progressProperties.progressAlarmId = if (payload.pushPayload.getBoolean("moe_re_notify")) {
                    payload.pushPayload.getInt("progressAlarmId")
                } else {
                    (System.nanoTime() % 1000000).toInt()
                }
                logger.log(message = ProgressLogMessage(0, this, progressProperties))
            }
            // Both ids are written back so a later re-notify can read them. progressAlarmId is
            // written even without a progress bar, using whatever value progressProperties already
            // held.
            payload.pushPayload.putInt("timerAlarmId", progressProperties.timerAlarmId)
            val progressAlarmId = progressProperties.progressAlarmId
            val bundle = payload.pushPayload
            bundle.putInt("progressAlarmId", progressAlarmId)
            if (template is TimerTemplatePayload) {
                val collapsed = template.collapsedTemplate
                val collapsedType: String? = if (collapsed != null) collapsed.second as String? else null
                val expanded = template.expandedTemplate
                val expandedType: String? = if (expanded != null) expanded.third as String? else null
                // The collapsed type comes from the tuple's second element and the expanded type
                // from its third. Both must be present, one must be the progress-bar type, and
                // timeLeftMillis must be at least 0.
                if (collapsedType != null && expandedType != null &&
                    (collapsedType == "timerWithProgressbar" || expandedType == "timerWithProgressbar") &&
                    progressProperties.timeLeftMillis > -1L
                ) {
                    // On re-notify from any source other than that one value, progress state is
                    // restored from the bundle and the method returns early, leaving the source
                    // key in place.
                    if (bundle.getBoolean("moe_re_notify") &&
                        bundle.getString("moe_n_r_s", "") != "moe_source_r_l_s"
                    ) {
                        val updateInterval = bundle.getInt("progress_update_interval").toLong()
                        val incrementValue = bundle.getInt("progress_increment_value")
                        val currentProgress = bundle.getInt("current_progress_value")
                        val maxUpdatesCount = bundle.getInt("max_progress_updates_count")
                        val currentUpdatesCount = bundle.getInt("current_progress_updates_count")
                        progressProperties.updateInterval = updateInterval
                        progressProperties.incrementValue = incrementValue
                        progressProperties.currentProgress = currentProgress
                        progressProperties.maxUpdatesCount = maxUpdatesCount
                        progressProperties.currentUpdatesCount = currentUpdatesCount
                        return
                    }
                    // duration is in seconds and timeLeftMillis in milliseconds, so elapsedSeconds
                    // = duration − timeLeftMillis/1000. For example, 1200 − 600000/1000 = 600.
                    val duration = progressProperties.timerProperties.duration
                    val timeLeftMillis = progressProperties.timeLeftMillis
                    val millisPerSecond = 1000L
                    val elapsedSeconds = duration - timeLeftMillis / millisPerSecond
                    val maxUpdates: Int
                    val increment: Int
                    // Only durations between 15 minutes and 12 hours get a progress bar.
                    if (duration >= 900L && duration <= 1800L) {
                        // The 900–1800 s band uses 10 updates of 10 each, which adds up to 100.
                        maxUpdates = 10
                        increment = maxUpdates
                    } else if (duration > 1800L && duration <= 43200L) {
                        // The 1800–43200 s band uses 25 updates of 4 each, which also adds up to
                        // 100.
                        maxUpdates = 25
                        increment = 4
                    } else {
                        // The −1 values make the check below skip the calculation, so the progress
                        // fields keep their old values. Logging and removing the key still happen.
                        logger.log(message = ProgressLogMessages.unsupportedDuration)
                        maxUpdates = -1
                        increment = maxUpdates
                    }
                    if (maxUpdates != -1 && increment != -1) {
                        // Worked example: duration 1200, elapsed 600, giving interval 120 s,
                        // currentProgress 600/120·10 = 50, currentUpdates 5 and updateInterval
                        // 120000 ms. With duration 3600 and elapsed 1800, interval is 144 and
                        // progress is (1800/144 = 12)·4 = 48, using integer division.
                        val interval = duration / maxUpdates
                        val currentProgress = (elapsedSeconds / interval * increment).toInt()
                        val currentUpdates = currentProgress / maxUpdates
                        progressProperties.updateInterval = interval * millisPerSecond
                        progressProperties.incrementValue = increment
                        progressProperties.currentProgress = currentProgress
                        progressProperties.maxUpdatesCount = maxUpdates
                        progressProperties.currentUpdatesCount = currentUpdates
                    }
                    logger.log(message = ProgressPropertiesMessage(progressProperties, 0))
                    // Once the key is gone, a later re-notify with this bundle takes the restore
                    // path above instead of recomputing.
                    bundle.remove("moe_n_r_s")
                    return
                }
            }
        }
    }

    /**
     * Collects every RegistryEntry from the container into a new Registry whose map is keyed by
     * class. Every entry is stored under the EntryType class key.
     */
    override fun create(container: DependencyContainer): Any {
        val entries = container.getAll(RegistryEntry::class.java)
        val registry = Registry()
        registry.entries = HashMap<Class<*>, Any?>()
        for (entry in entries as Set<RegistryEntry>) {
            val map = registry.entries as HashMap<Class<*>, Any?>
            map[EntryType::class.java] = entry.value
        }
        return registry
    }

    override fun shutdown() {}

    override fun toString(): String {
        return when (kind) {
            17 -> "(isRegistrationEnabled=true)"
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Sets a delete intent that sends the push bundle, serialized template meta, the
         * notification id and the cleared action to the push worker when the notification is
         * dismissed.
         */
        @JvmStatic
        fun setClearIntent(
            context: Context,
            template: TemplatePayload,
            metaData: ImageContext,
        ) {
            Intent(context, MoEPushWorker::class.java).let {
                it.putExtras(metaData.metaDataBundle.pushPayload)
                it.putExtra("moe_template_meta", MetaSerializer.toJsonString(TemplateMeta(template.templateName, -1, -1)))
                it.putExtra("MOE_NOTIFICATION_ID", metaData.notificationId)
                it.action = "ACTION_NOTIFICATION_CLEARED"
                // The request code is the notification id OR-ed with a fixed bit pattern.
                // Different notification ids can therefore give distinct pending intents.
                val icpi = RichPushUtils.createServicePendingIntent(
                    context,
                    metaData.notificationId or 0x1f5,
                    it
                )
                metaData.notificationBuilder.notification.deleteIntent = icpi
            }

        }

        /**
         * Sets up the billing client only when the billing library's classes and methods can all
         * be found by reflection. If anything is missing it returns quietly with no client stored.
         */
        @JvmStatic
        fun setupBillingClient(context: Context) {

            // This flag records whether the params-class lookup has already run.
            // DataStoreProperty.instance keeps its result, or null if the lookup failed.
            val atomicBoolean = DataStoreProperty.initialized

            val classes: DataStoreProperty?
            if (atomicBoolean.get()) {
                classes = DataStoreProperty.instance
            } else {
                val k1 = UiHelpers.getClassOrNull("com.android.billingclient.api.SkuDetailsParams")
                val k2 = UiHelpers.getClassOrNull("com.android.billingclient.api.SkuDetailsParams\$Builder")
                if (k1 != null && k2 != null) {
                    val k3 = UiHelpers.getPublicMethodOrNull(k1, "newBuilder")
                    val k4 = UiHelpers.getPublicMethodOrNull(k2, "setType", kotlin.String::class.java)
                    val k5 = UiHelpers.getPublicMethodOrNull(k2, "setSkusList", java.util.List::class.java)
                    val k6 = UiHelpers.getPublicMethodOrNull(k2, "build")
                    if (k3 != null && k4 != null && k5 != null && k6 != null) {
                        DataStoreProperty.instance = DataStoreProperty(k1, k2, k3, k4, k5, k6)
                    }
                }
                // The flag is set even when the lookup failed, so later calls do not retry and
                // instead leave at the null check below.
                atomicBoolean.set(true)
                classes = DataStoreProperty.instance
            }
            if (classes == null) return

            val klass3 = UiHelpers.getClassOrNull("com.android.billingclient.api.BillingClient")
            val klass4 = UiHelpers.getClassOrNull("com.android.billingclient.api.Purchase")
            val klass5 = UiHelpers.getClassOrNull("com.android.billingclient.api.Purchase\$PurchasesResult")
            val klass6 = UiHelpers.getClassOrNull("com.android.billingclient.api.SkuDetails")
            val klass7 = UiHelpers.getClassOrNull("com.android.billingclient.api.PurchaseHistoryRecord")
            val klass8 = UiHelpers.getClassOrNull("com.android.billingclient.api.SkuDetailsResponseListener")
            val klass9 = UiHelpers.getClassOrNull("com.android.billingclient.api.PurchaseHistoryResponseListener")
            // All seven classes must be present. The method lookups below depend on them, and
            // querySkuDetailsAsync also needs the params class from the first stage.
            if (klass3 != null && klass5 != null && klass4 != null && klass6 != null && klass8 != null &&
                klass7 != null && klass9 != null
            ) {
                val k3 = UiHelpers.getPublicMethodOrNull(klass3, "queryPurchases", kotlin.String::class.java)
                val k4 = UiHelpers.getPublicMethodOrNull(klass5, "getPurchasesList")
                val k5 = UiHelpers.getPublicMethodOrNull(klass4, "getOriginalJson")
                val k6 = UiHelpers.getPublicMethodOrNull(klass6, "getOriginalJson")
                val k7 = UiHelpers.getPublicMethodOrNull(klass7, "getOriginalJson")
                val k8 = UiHelpers.getPublicMethodOrNull(klass3, "querySkuDetailsAsync", classes.paramsClass, klass8)
                val k9 = UiHelpers.getPublicMethodOrNull(klass3, "queryPurchaseHistoryAsync", kotlin.String::class.java, klass9)
                if (k3 != null && k4 != null && k5 != null && k6 != null && k7 != null && k8 != null && k9 != null) {
                    val billingClient = getBuilderArgs(context, klass3)
                    if (billingClient != null) {
                        // The holder is stored before the connection is started, so it exists even
                        // if startConnection cannot be found.
                        BillingHolder.instance = BillingHolder(
                            context,
                            billingClient,
                            klass3,
                            klass5,
                            klass4,
                            klass6,
                            klass7,
                            klass8,
                            klass9,
                            k3,
                            k4,
                            k5,
                            k6,
                            k7,
                            k8,
                            k9,
                            classes,
                        )
                        // startConnection receives a dynamic proxy of the state-listener
                        // interface, with its calls handled by BillingProxyHandler(0).
                        val k10 = UiHelpers.getClassOrNull("com.android.billingclient.api.BillingClientStateListener")
                        if (k10 != null) {
                            val k11 = UiHelpers.getPublicMethodOrNull(klass3, "startConnection", k10)
                            if (k11 != null) {
                                UiHelpers.invokeMethodSafely(
                                    klass3,
                                    k11,
                                    billingClient,
                                    Proxy.newProxyInstance(
                                        k10.classLoader,
                                        arrayOf(k10),
                                        BillingProxyHandler(0)))
                            }
                        }
                    }
                }
            }
        }

        /**
         * Builds the client through its builder in a fixed chain: newBuilder(context),
         * setListener(proxy), enablePendingPurchases(), then build(). Each step runs on the object
         * returned by the step before it. A missing class or method, or a null result at any step,
         * gives null.
         */
        private fun getBuilderArgs(context: Context, klass3: Class<*>): Any? {
            val k10 = UiHelpers.getClassOrNull("com.android.billingclient.api.BillingClient\$Builder") ?: return null
            val k11 = UiHelpers.getClassOrNull("com.android.billingclient.api.PurchasesUpdatedListener") ?: return null
            val k12 = UiHelpers.getPublicMethodOrNull(klass3, "newBuilder", Context::class.java)
            val k13 = UiHelpers.getPublicMethodOrNull(k10, "enablePendingPurchases")
            val k14 = UiHelpers.getPublicMethodOrNull(k10, "setListener", k11)
            val k15 = UiHelpers.getPublicMethodOrNull(k10, "build")
            if (k12 == null || k13 == null || k14 == null || k15 == null) return null
            // newBuilder is called with a null receiver, as a static method.
            val builder = UiHelpers.invokeMethodSafely(klass3, k12, null, context) ?: return null
            // The purchases-updated listener is a proxy handled by BillingProxyHandler(1), which
            // keeps it apart from the connection listener's mode 0.
            val listenerBuilder = UiHelpers.invokeMethodSafely(
                k10,
                k14,
                builder,
                Proxy.newProxyInstance(k11.classLoader, arrayOf(k11), BillingProxyHandler(1))
            ) ?: return null
            val pendingBuilder = UiHelpers.invokeMethodSafely(k10, k13, listenerBuilder) ?: return null
            return UiHelpers.invokeMethodSafely(k10, k15, pendingBuilder)
        }

        /**
         * Builds a classification from two fixed code tables. Every code maps to a null subcode
         * set, and the other four arguments are null.
         */
        @JvmStatic
        fun createErrorClassification(): ErrorClassification {
            val primaryCodes = hashMapOf<Int, Set<Int>?>(
                Pair(2, null),
                Pair(4, null),
                Pair(9, null),
                Pair(17, null),
                Pair(341, null),
            )
            val secondaryCodes = hashMapOf<Int, Set<Int>?>(
                Pair(102, null),
                Pair(190, null),
                Pair(412, null),
            )
            return ErrorClassification(
                null,
                primaryCodes,
                secondaryCodes,
                null,
                null,
                null,
            )
        }

        /**
         * Reads {"items":[{"code":..,"subcodes":[..]}]} into a map from code to subcodes. For
         * example, [{"code":5,"subcodes":[1,0,2]},{"code":7}] gives {5:{1,2}, 7:null}. A missing
         * or empty items array gives null, but if every item is skipped the result is an empty
         * map.
         */
        @JvmStatic
        fun parseErrorCodes(obj: JSONObject): HashMap<Int, HashSet<Int>?>? {
            val jSONArray = obj.optJSONArray("items")
            if (jSONArray == null || jSONArray.length() == 0) return null

            val items = HashMap<Int, HashSet<Int>?>()
            val length = jSONArray.length()
            for (i in 0 until length) {
                val jSONObject = jSONArray.optJSONObject(i) ?: continue
                val optInt = jSONObject.optInt("code")
                // optInt returns 0 for a missing or non-numeric code, so such items are skipped.
                // Zero subcodes are dropped the same way.
                if (optInt == 0) continue
                val jSONArray2 = jSONObject.optJSONArray("subcodes")
                var hashSet: HashSet<Int>? = null
                // A missing or empty subcodes array leaves null. An array made only of zeros gives
                // an empty set instead.
                if (jSONArray2 != null && jSONArray2.length() > 0) {
                    hashSet = HashSet()
                    for (j in 0 until jSONArray2.length()) {
                        val optInt2 = jSONArray2.optInt(j)
                        if (optInt2 != 0) {
                            hashSet.add(optInt2)
                        }
                    }
                }
                // A repeated code overwrites the earlier entry, so the last one in the array wins.
                items[optInt] = hashSet
            }
            return items
        }
    }
}
