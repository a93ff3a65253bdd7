/*
 * Serves as one adapter class with many unrelated roles: four untyped slots are filled by
 * whichever constructor was used, and each method casts the slots to the types its role expects.
 * Calling a method on an instance built for another role therefore fails with a
 * ClassCastException. Media source callbacks first pass through updateTrackerState, which maps
 * window and period into the parent and may swap the dispatchers held in secondary and tertiary,
 * and then go to those dispatchers. Other roles queue named jobs on executors, pick and fetch
 * in-app campaigns, fill notification headers, collect annotations per member signature, cache
 * view models, read and write SystemIdInfo rows, wrap action modes and chain reCAPTCHA token
 * retries.
 */
package app.bridge

import actions.ActionModeWrapper
import adapters.InsertAdapter
import adapters.PushConfig
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.text.format.DateFormat
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RemoteViews
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.B0_2
import androidx.lifecycle.C0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.work.impl.WorkDatabase_Impl
import annotations.AnnotationStore
import base.BaseActionMode
import base.SourceElement
import binary.AnnotationVisitor
import binary.ArgumentVisitor
import binary.MemberSignature
import callbacks.CompletionCallback
import campaigns.InAppCampaign
import collection.KeyValueStore
import collection.LookupMap
import com.google.android.gms.internal.firebase_auth_api.zzadg
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import androidx.room.util.getColumnIndexOrThrow
import database.Database
import androidx.room.RoomSQLiteQuery as SqlQuery
import dbutil.DbUtil
import device.DeviceInfo
import diagnostics.Diagnostics
import errors.NoBranchMatchedException
import evaluation.CampaignEvaluator
import events.SourceEventDispatcher
import extras.Extras
import extras.MutableExtras
import finder.ClassData
import finder.ClassDataFinder
import formats.TrackFormat
import functions.SourceProvider
import helpers.AppHelper
import helpers.TimeHelper
import inapp.DeviceUtil
import inapp.EvaluatorMessage
import inapp.InAppInstances
import inapp.ScreenTracker
import inapp.StatsReasons
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.ExecutorService
import java.util.concurrent.locks.ReentrantLock
import jobs.ExecutorMessage
import jobs.HandlerMessage
import jobs.Job
import jobs.JobMessage
import taskhandler.JobRunnable
import jvm.JvmClassMapping
import kotlin.jvm.functions.Function2
import loaders.Loader
import logging.Logger
import media.CompositeSource
import media.LoadData
import media.LoadEventInfo
import app.media3.MediaPeriodId as PeriodId
import media.SourceEventListener
import menu.MenuBuilder
import menu.MenuItemWrapper
import menu.MenuWrapper
import messages.StatusMessage
import meta.MetaData
import metadata.MetadataVersion
import core.ResultFailure
import core.ResultSuccess
import push.config.SdkInstance
import names.ClassId
import network.CampaignError
import network.CampaignRequest
import notification.IconConfig
import org.json.JSONException
import payloads.InAppPayload
import proto.ClassProto
import queries.QueryPool
import reflect.ClassRef
import inapp.repository.InAppRepository
import repository.RepositoryMessage
import resolve.NameResolver
import sections.Section
import sections.SectionConfig
import sessions.SessionEventDispatcher
import sessions.SessionEventListener
import sources.BinarySource
import androidx.compose.runtime.snapshots.StateRecord
import support.SupportMenuItem
import sync.SyncLock
import tasks.TokenContinuation
import template.Template
import triggers.TriggerEvent
import updates.Updatable
import util.ObjectUtil
import visitors.LoadingArgumentVisitor

/**
 * Shared holder whose four slots are interpreted differently depending on the constructor used.
 */
class ProxyHandler: Continuation<Any, Any>, AnnotationVisitor, SourceEventListener, SessionEventListener, Updatable, ClassDataFinder{

    /**
     * Public and mutable; the no-argument constructor leaves all four slots null, so roles with no
     * dedicated constructor (media forwarding, action modes, locked sections, class data lookup,
     * token retry) depend on callers assigning these fields directly before any method runs.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null
    @JvmField var quaternary: Any? = null

    /**
     * Stores the four values in order with no checks or conversion.
     */
    constructor(file: Any?,line: Any?,column: Any?,message: Any?){
        this.primary = file
        this.secondary = line
        this.tertiary = column
        this.quaternary = message

    }

    /**
     * Job role: secondary records the names of jobs already queued, tertiary holds the executors,
     * and quaternary is the completion callback handed to every JobRunnable; enqueueJob,
     * enqueueJobAsync and executeSafely expect this layout.
     */
    constructor(logger: Logger){
        this.primary = logger
        this.secondary = HashSet<String>()
        this.tertiary = JobExecutor(4)
        this.quaternary = CompletionCallback(this,14)


    }

    /**
     * View model role: the SyncLock in quaternary is the monitor that getOrCreateViewModel holds,
     * so concurrent lookups for one key cannot both create a model.
     */
    constructor(store: ViewModelStore,factory: Factory, defaultExtras: Extras){
        this.primary = store
        this.secondary = factory
        this.tertiary = defaultExtras
        this.quaternary = SyncLock()

    }
    /**
     * In-app role used by fetchInAppPayload and selectCampaignToShow, which read primary as the
     * Context, secondary as the SdkInstance and quaternary as the repository fetched here.
     */
    constructor(context: Context,sdkInstance: SdkInstance){
        this.primary = context
        this.secondary = sdkInstance
        this.tertiary = InAppInstances.getController(sdkInstance)
        this.quaternary = InAppInstances.getRepository(context,sdkInstance)
    }


    /**
     * Notification role used by updateRemoteViews and getBufferSize; unlike the constructor above,
     * the SdkInstance sits in quaternary here.
     */
    constructor(context: Context,template: Template,metaData: MetaData,sdkInstance: SdkInstance) {
        this.primary = context
        this.secondary = template
        this.tertiary = metaData
        this.quaternary = sdkInstance
    }
    /**
     * Annotation role: the same store goes into both tertiary and quaternary, so
     * visitParameterAnnotation (reads quaternary) and visitAnnotation/visitEnd (read tertiary)
     * write into one map; secondary collects the annotations found on the member itself.
     */
    constructor(annotationStore: AnnotationStore, signature: MemberSignature) {
        this.quaternary = annotationStore
        this.tertiary = annotationStore
        this.primary = signature
        this.secondary = ArrayList<Any?>()
    }

    constructor()

    /**
     * Like every media callback here, it calls updateTrackerState first, because that call may
     * replace the dispatcher in tertiary; when it returns false the event is dropped and no
     * listener is notified.
     */
    override fun onKeysLoaded(i: Int, mediaPeriodId2: PeriodId?) {
        if (updateTrackerState(i, mediaPeriodId2)) {
            (this.tertiary as SessionEventDispatcher).keysLoaded()
        }
    }

    /**
     * Parameter annotations are keyed by the member signature plus "@" and the parameter index, so
     * index 2 of a signature S becomes "S@2"; the loader appends into the list found or created
     * under that key.
     */
    fun visitParameterAnnotation(i: Int, classId: ClassId, source: BinarySource): LoadingArgumentVisitor? {
        val parameterSignature = MemberSignature(
            (this.primary as MemberSignature).signature + "@" + i
        )
        val annotationStore = this.quaternary as AnnotationStore
        var list: MutableList<Any?>? =
            (annotationStore.annotations as HashMap<Any?, Any?>).get(parameterSignature) as MutableList<Any?>?
        if (list == null) {
            // Created once and stored immediately, so later annotations on the same parameter
            // accumulate in the same list; unlike visitEnd, this keeps an entry even if nothing is
            // ever added.
            list = ArrayList<Any?>()
            (annotationStore.annotations as HashMap<Any?, Any?>).put(parameterSignature, list)
        }
        return (annotationStore.loader as Loader).loadAnnotation(
            classId,
            source,
            list
        )
    }

    /**
     * Session errors go through the session dispatcher in tertiary, and only after the window and
     * period have been mapped.
     */
    override fun onSessionManagerError(windowIndex: Int,mediaPeriodId: PeriodId?,error: Exception?) {
        if (updateTrackerState(windowIndex, mediaPeriodId)) {
            (this.tertiary as SessionEventDispatcher).sessionManagerError(error)
        }
    }

    /**
     * Source events go through the dispatcher in secondary, with the load times first mapped into
     * the parent timeline.
     */
    override fun onUpstreamDiscarded(i: Int,mediaPeriodId2: PeriodId?, mediaTime: LoadData) {
        if (updateTrackerState(i, mediaPeriodId2)) {
            (this.secondary as SourceEventDispatcher).upstreamDiscarded(adjustTrafficTimes(mediaTime))
        }
    }

    /**
     * Fills the notification header views: the dismiss button first, then, only for the two-column
     * layout, app icon, colour, time and app name; the single-column layout returns after the
     * dismiss button.
     */
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    fun updateRemoteViews(cacheManager: NameResolver,remoteView: RemoteViews,isTwoColumnLayout: Boolean) {
        val imageUrl = (this.tertiary as MetaData).payload.displayOptions.showDismissButton
        val baseContainer =this.secondary as Template
        val resolvedStyle = baseContainer.assetColor
        if (imageUrl) {
            // The drawable depends only on whether the template asset colour is exactly
            // "darkGrey"; any other value, including null, picks the second one.
            val imageResId =
                if ("darkGrey" == resolvedStyle) 2131231803 else 2131231807
            remoteView.setImageViewResource(2131362146, imageResId)
            remoteView.setViewVisibility(2131362146, View.VISIBLE)
            NameResolver.bindDismissButton(remoteView,primary as Context,tertiary as MetaData)
        }
        val headerStyle = baseContainer.headerStyle

        if (!isTwoColumnLayout) {
            return
        }

        remoteView.setViewVisibility(2131361956, View.VISIBLE)
        val notificationIconRes =  (this.quaternary as SdkInstance).initConfig
        remoteView.setImageViewResource(
            2131362893,
            ((notificationIconRes.pushConfig as PushConfig).iconConfig as IconConfig).smallIcon
        )
        // The colour filter is applied only for a positive colour resource id; zero or a negative
        // value leaves the small icon untinted.
        if (((notificationIconRes.pushConfig as PushConfig).iconConfig as IconConfig).iconColor > 0) {
            remoteView.setInt(
                2131362893,
                "setColorFilter",

                    (this.primary as Context).resources.getColor(((notificationIconRes.pushConfig as PushConfig).iconConfig as IconConfig).iconColor)

            )
        }

        // Formats the current time on a 12-hour clock with an AM/PM marker, giving for example
        // "03:07 PM".
        val time = DateFormat.format(
            "hh:mm aaa",
            Calendar.getInstance().time
        )
        remoteView.setTextViewText(2131363024, time as String)
        remoteView.setTextViewText(
            2131361957,
            AppHelper.getAppName(primary as Context)
        )
        NameResolver.applyHeaderStyle(remoteView, headerStyle)
        // Uses the same "darkGrey" test as the dismiss button to pick between two drawables.
        val imageResId =
            if (resolvedStyle == "darkGrey") 2131231805 else 2131231808
        remoteView.setImageViewResource(2131362874, imageResId)
    }

    /**
     * A unique job whose name is already recorded is rejected with false; otherwise the name is
     * recorded (for non-unique jobs as well) and the job runs on jobExecutor. Nothing in this
     * class removes a name from the set.
     */
    fun enqueueJob(job: Job): Boolean {
        try {
            val taskName = job.name
            val shouldAddToWaitList = job.isUnique
            if (shouldAddToWaitList && (this.secondary as HashSet<String>).contains(taskName)) {
                (this.primary as Logger).log(5, null, JobMessage(this,job,1))
                return false
            }
            (this.primary as Logger).log(5, null, JobMessage(this,job,0))
            (this.secondary as HashSet<String>).add(taskName)
            val executor = this.tertiary as JobExecutor
            // The final argument is 0 here and 1 in enqueueJobAsync, so the runnable can tell
            // which queue path created it.
            val runnable = JobRunnable(job, this.quaternary as CompletionCallback, 0)
            try {
                (executor.jobExecutor as ExecutorService).execute(runnable)
            } catch (e: Throwable) {
                // A rejected or failed execute is only logged; the method still returns true
                // because the name has already been recorded.
                Diagnostics.log(1, e, ExecutorMessage(executor, 0))
            }
            return true
        } catch (e: Throwable) {
            (this.primary as Logger).log(1, e, HandlerMessage(this, 0))
        }
        // Reached only when something before the execute step threw, for example a slot holding
        // the wrong type.
        return false
    }

    /**
     * Looks up a wrapper by reference identity in the list held in tertiary and creates and caches
     * one on the first miss, so repeated callbacks for one action mode share the same wrapper;
     * null entries are skipped.
     */
    fun getActionModeWrapper(actionMode: BaseActionMode): ActionModeWrapper {
        val arrayList = (this.tertiary as ArrayList<ActionModeWrapper?>)
        val size = arrayList.size
        var i = 0
        while (i < size) {
            val existing = arrayList[i]
            if (existing != null && existing.actionMode === actionMode) {
                return existing
            }
            i++
        }
        val wrapper = ActionModeWrapper(secondary as Context, actionMode)
        arrayList.add(wrapper)
        return wrapper
    }

    // Returns the state for the given key, creating it from the defaults in primary when absent.
    fun getOrCreateState(key: Any?): StateRecord {
        // quaternary and tertiary form a one-entry cache of the last key (compared by identity)
        // and its record, so repeated calls with the same key skip the store lookup.
        val cached = this.quaternary as StateRecord?
        if (this.tertiary === key && cached != null) {
            return cached
        }
        val store = this.secondary as KeyValueStore<Any?, Any?>
        var state = store.get(key)
        if (state == null) {
            val created = StateRecord()
            state = created
            // The new record copies first and second from the template in primary at creation
            // time; later changes to the template do not reach records that already exist.
            val defaults = this.primary as StateRecord
            created.first = defaults.first
            created.second = defaults.second
            store.put(key, state)
        }
        val i = state as StateRecord
        // Updating the cache after every lookup means the next call with this key returns at the
        // check above.
        this.tertiary = key
        this.quaternary = i
        return i
    }

    /**
     * Returns one of four fixed sizes chosen by the prefetch flag and the expanded-layout test;
     * for example, prefetch with the expanded layout gives 100, and no prefetch without it gives
     * 256.
     */
    fun getBufferSize(prefetch: Boolean): Int {
        val sdkInstance = (this.quaternary as SdkInstance)
        return if (prefetch) {
            if (AppHelper.isExpandedLayout(sdkInstance.remoteConfig)) 100 else 64
        } else {
            if (AppHelper.isExpandedLayout(sdkInstance.remoteConfig)) 286 else 256
        }
    }

    fun fetchInAppPayload(campaign: InAppCampaign,event: TriggerEvent): InAppPayload? {
        // A missing screen name is sent as an empty string rather than skipping the request.
        val screenName = ScreenTracker.getCurrentScreenName() ?: ""
        val appContext = InAppInstances.getCache(secondary as SdkInstance).appContext
        val deviceType = DeviceInfo.getDeviceType(primary as Context)
        val repository = quaternary as InAppRepository
        val sdkInstance = repository.sdkInstance
        Logger.logDefault(sdkInstance.logger, 0, RepositoryMessage(repository, 0), 3)
        try {
            // When sync is not allowed no request is built and the method returns null.
            if (repository.isSyncAllowed()) {
                val campaignMeta = campaign.campaignMeta
                val request = CampaignRequest(
                    repository.localRepository.getBaseRequest(),
                    campaignMeta.campaignId,
                    screenName,
                    appContext,
                    event,
                    campaignMeta.campaignContext,
                    deviceType
                )
                val result = repository.fetchPayload(request)
                if (result is ResultFailure) {
                    val error = result.data
                    // Failures are passed to the repository together with the request, and the
                    // caller only receives null.
                    repository.handleError(error as CampaignError, request)
                    return null
                }
                if (result !is ResultSuccess) {
                    // Any result that is neither failure nor success throws; the catch below logs
                    // it and the method returns null.
                    throw NoBranchMatchedException(0)
                }
                return result.data as InAppPayload
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e, RepositoryMessage(repository, 1))
        }
        return null
    }

    /**
     * The list order is the priority order: the first eligible campaign wins and every later one
     * is recorded as losing to a higher-priority campaign. Campaigns already active are left out
     * before evaluation starts.
     */
    fun selectCampaignToShow(campaignList: List<*>?): InAppCampaign? {
        if (!campaignList!!.isEmpty()) {
            val sdkInstance = secondary as SdkInstance
            val evaluator = CampaignEvaluator(sdkInstance, 2)
            val globalState = (quaternary as InAppRepository).localRepository.getGlobalState()
            val appContext = InAppInstances.getCache(sdkInstance).appContext
            val context = primary as Context
            val logger = sdkInstance.logger
            Logger.logDefault(logger, 0, EvaluatorMessage(evaluator, 3), 3)
            val arrayList = ArrayList<Any?>()
            val iterator = campaignList.iterator()
            while (iterator.hasNext()) {
                val o = iterator.next()
                val campaign = o as InAppCampaign
                val cache = InAppInstances.getCache(sdkInstance)
                val campaignId = campaign.campaignMeta.campaignId
                // Campaigns whose id is already among the active campaigns are excluded, so one
                // campaign is never offered twice at the same time.
                if (!cache.activeCampaigns.containsKey(campaignId)) {
                    arrayList.add(o)
                }
            }

            val statsLogger = InAppInstances.getStatsLogger(sdkInstance)
            // When stats are enabled, every remaining campaign with a campaign context is logged
            // as "ATM" with one shared timestamp, before the screen check below.
            if (statsLogger.sdkInstance.remoteConfig.inAppConfig.isStatsEnabled) {
                val timestamp = TimeHelper.currentTimestamp()
                for (item in arrayList) {
                    val campaignContext = (item as InAppCampaign).campaignMeta.campaignContext ?: continue
                    statsLogger.logStats(campaignContext, timestamp, "ATM")
                }
            }

            var selected: InAppCampaign? = null
            val screenName = ScreenTracker.getCurrentScreenName()
            // With no current screen nothing is evaluated, but the "ATM" stats above have already
            // been logged.
            if (screenName == null) {
                return null
            }

            var i = 0
            while (i < arrayList.size) {
                val candidate = arrayList[i] as InAppCampaign
                val status = evaluator.evaluate(candidate, appContext, screenName, globalState, DeviceUtil.getOrientation(context), DeviceInfo.getScreenDimensions(context))
                val ordinal = status.ordinal
                // Selection stops at the first candidate whose status ordinal is 8; the loop
                // breaks before i++, so i still points at the chosen campaign.
                if (ordinal == 8) {
                    selected = candidate
                    break
                }

                // Statuses other than 10 are logged as stats only when StatsReasons maps them to a
                // reason and the campaign has a context; status 10 is only written to the logger.
                if (ordinal != 10) {
                    val candidateStatsLogger = InAppInstances.getStatsLogger(sdkInstance)
                    val reason = StatsReasons.reasonByStatus[status] as String?
                    if (reason != null) {
                        val campaignContext = candidate.campaignMeta.campaignContext
                        if (campaignContext != null) {
                            candidateStatsLogger.logStats(campaignContext, TimeHelper.currentTimestamp(),reason)
                        }
                    }
                } else {
                    Logger.logDefault(logger, 3, StatusMessage(evaluator, candidate, status, 13), 2)
                }
                i++
            }
            if (selected != null) {
                val timestamp = TimeHelper.currentTimestamp()
                // For a list [A, B, C] where B is chosen, i is 1, so only C is logged with
                // "PRT_HIGH_PRT_CMP_AVL"; campaigns before the winner were already logged with
                // their own reasons.
                for (i2 in i + 1 until arrayList.size) {
                    val remaining = arrayList[i2] as InAppCampaign
                    val remainingStatsLogger = InAppInstances.getStatsLogger(sdkInstance)
                    val campaignContext = remaining.campaignMeta.campaignContext
                    if (campaignContext != null) {
                        remainingStatsLogger.logStats(campaignContext, timestamp,"PRT_HIGH_PRT_CMP_AVL")
                    }
                }
            }
            return selected
        }
        return null
    }

    /**
     * Looks up at most one row by work spec id and generation and returns null when the cursor is
     * empty.
     */
    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
        val workSpecId = id.workSpecId
        val acquire: SqlQuery =
            QueryPool.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        acquire.bindString(1, workSpecId)
        acquire.bindLong(2, id.generation.toLong())
        val database: Database =  primary as WorkDatabase_Impl
        // Checked before the query runs, so a suspended database fails here rather than during the
        // read.
        database.assertNotSuspended()
        val query: Cursor = DbUtil.query(database, acquire)
        try {
            val columnIndex: Int = getColumnIndexOrThrow(query, "work_spec_id")
            val columnIndex2: Int = getColumnIndexOrThrow(query, "generation")
            val columnIndex3: Int = getColumnIndexOrThrow(query, "system_id")
            val systemIdInfo: SystemIdInfo? = if (query.moveToFirst()) SystemIdInfo(
                query.getString(columnIndex),
                query.getInt(columnIndex2),
                query.getInt(columnIndex3)
            ) else null
            return systemIdInfo
        } finally {
            query.close()
            acquire.release()
        }
    }

    /**
     * The lock is held for both the lookup and the insert, so two threads asking for one key get
     * the same model instead of two.
     */
    fun getOrCreateViewModel(key: String, modelClass: ClassRef): ViewModel {
        var viewModel: ViewModel?
        synchronized(this.quaternary as SyncLock) {
            val store = this.primary as ViewModelStore
            viewModel = store.a[key] as ViewModel?
            if (modelClass.isInstance(viewModel)) {
                val factory = this.secondary as Factory
                if (factory is B0_2) {
                    factory.a(viewModel!!)
                }
            } else {
                // The extras are copied from the defaults in tertiary and the key is added,
                // leaving the shared defaults unchanged.
                val extras = MutableExtras(this.tertiary as Extras)
                extras.set(C0_2.b, key)
                val factory = this.secondary as Factory
                try {
                    // Each AbstractMethodError falls back to an older create overload, so
                    // factories that do not implement the newer method still work; the last form
                    // gets no extras at all.
                    viewModel = factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        viewModel = factory.create(
                            JvmClassMapping.getJavaClass(modelClass),
                            extras
                        )
                    } catch (e2: AbstractMethodError) {
                        viewModel =
                            factory.create(JvmClassMapping.getJavaClass(modelClass))
                    }
                }
                // The model that was replaced under this key is cleared, so it does not stay alive
                // alongside the new one.
                val previous = store.a.put(key, viewModel) as ViewModel?
                previous?.`clear$lifecycle_viewmodel_release`()
            }
        }
        return viewModel!!
    }

    /**
     * Runs the insert inside a transaction; if the insert throws, endTransaction is reached
     * without setTransactionSuccessful and the write is rolled back.
     */
    fun insertSystemIdInfo(systemIdInfo: SystemIdInfo?) {
        val database: Database =  primary as WorkDatabase_Impl
        database.assertNotSuspended()
        database.beginTransaction()
        try {
            (secondary as InsertAdapter).insert(systemIdInfo)
            database.setTransactionSuccessful()

        } finally {
            database.endTransaction()
        }
    }

    // Maps the child window and period to the parent and refreshes both dispatchers when they changed.
    fun updateTrackerState(windowIndex: Int, id: PeriodId?): Boolean {
        // quaternary must hold the composite source and primary the child source identifier before
        // any media callback arrives.
        val mediaSourceList = quaternary as CompositeSource
        val source = primary
        val translatedMediaPeriodInfo: PeriodId? = if (id != null) {
            // A period the composite source cannot map returns false, and the caller drops the
            // event; a null period id is allowed and stays null for window-level events.
            mediaSourceList.mapPeriodId(source, id) ?: return false
        } else {
            null
        }

        val adjustedWindowIndex = mediaSourceList.mapWindowIndex(windowIndex, source)
        val sourceDispatcher = (secondary as SourceEventDispatcher)

        // A new dispatcher is built only when the window index or the period differs, so a run of
        // events for the same target reuses one dispatcher; areEqual also treats two null periods
        // as equal.
        if (sourceDispatcher.windowIndex != adjustedWindowIndex || !ObjectUtil.areEqual(sourceDispatcher.periodId, translatedMediaPeriodInfo)) {
            secondary = SourceEventDispatcher(
                mediaSourceList.sourceEvents.listeners, adjustedWindowIndex, translatedMediaPeriodInfo
            )
        }

        val sessionDispatcher = (tertiary as SessionEventDispatcher)
        if (sessionDispatcher.windowIndex != adjustedWindowIndex || !ObjectUtil.areEqual(sessionDispatcher.periodId, translatedMediaPeriodInfo)) {
            tertiary = SessionEventDispatcher(mediaSourceList.sessionEvents.listeners, adjustedWindowIndex, translatedMediaPeriodInfo)
        }

        return true
    }

    // Returns the load data with its times mapped to the parent, or the same instance when unchanged.
    fun adjustTrafficTimes(mediaTime: LoadData): LoadData {
        // Both times go through the same mapping; for example, if mapping leaves 5000 and 9000
        // unchanged, the original instance is returned without allocating.
        val mediaSourceList = quaternary as CompositeSource
        val source = primary
        val mappedStartTimeMs = mediaSourceList.mapMediaTime(source, mediaTime.startTimeMs)
        val mediaStartTimeMs = mediaSourceList.mapMediaTime(source, mediaTime.endTimeMs)
        if (mappedStartTimeMs == mediaTime.startTimeMs && mediaStartTimeMs == mediaTime.endTimeMs) {
            return mediaTime
        }
        val adjusted: LoadData = LoadData(
            mediaTime.dataType, mediaTime.trackType, mediaTime.trackFormat as TrackFormat, mediaTime.selectionReason, mediaTime.selectionData, mappedStartTimeMs, mediaStartTimeMs
        )
        return adjusted
    }

    /**
     * The lock covers both the config update and the block, so the block always sees the two
     * sections together with the config in force; a null config keeps the previous one.
     */
    fun runLocked(config: SectionConfig?, block: Function2<Section, Section, Unit>) {
        val lock = quaternary as ReentrantLock
        try {
            lock.lock()
            if (config != null) {
                tertiary = config
            }
            block.invoke(primary as Section, secondary as Section)
        } finally {
            // Unlocking in finally releases the lock even when the block throws.
            lock.unlock()
        }
    }

    /**
     * Restored keys are reported only after the mapping succeeds, as with the other session
     * events.
     */
    override fun onKeysRestored(i: Int, mediaPeriodId2: PeriodId?) {
        if (updateTrackerState(i, mediaPeriodId2)) {
            (this.tertiary as SessionEventDispatcher).keysRestored()
        }
    }

    /**
     * The load info is passed unchanged and only the media load times are mapped.
     */
    override fun onLoadStarted(i: Int,mediaPeriodId2: PeriodId?,loadEventInfo: LoadEventInfo, mediaLoad: LoadData) {
        if (updateTrackerState(i, mediaPeriodId2)) {
            (this.secondary as SourceEventDispatcher).loadStarted(loadEventInfo,
                adjustTrafficTimes(mediaLoad)
            )
        }
    }

    /**
     * Builds a new item wrapper on every click, unlike menus, which are cached per builder in
     * dispatchCreateActionMode.
     */
    fun dispatchActionItemClick(actionMode: BaseActionMode,item: MenuItem?): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(getActionModeWrapper(actionMode),
            MenuItemWrapper((secondary as Context), (item as SupportMenuItem))
        )
    }

    /**
     * Menu wrappers are cached in quaternary per MenuBuilder, so later callbacks for the same
     * builder reuse one wrapper.
     */
    fun dispatchCreateActionMode(actionMode: BaseActionMode, menuBuilder: MenuBuilder): Boolean {
        val wrapper = getActionModeWrapper(actionMode)
        val menus = quaternary as LookupMap<Any?, Any?>
        var menu = menus.get(menuBuilder) as Menu?
        if (menu == null) {
            menu = MenuWrapper((secondary as Context), menuBuilder)
            menus.put(menuBuilder, menu)
        }
        return (primary as ActionMode.Callback).onCreateActionMode(wrapper, menu)
    }

    /**
     * Same duplicate check as enqueueJob, but the job is submitted to taskExecutor and no result
     * is returned; the log message codes 4 and 3 replace 1 and 0 so the two paths can be told
     * apart.
     */
    fun enqueueJobAsync(job: Job) {
        try {
            val taskName = job.name
            val shouldAddToWaitList = job.isUnique
            if (shouldAddToWaitList && (this.secondary as HashSet<String>).contains(taskName)) {
                (this.primary as Logger).log(5, null, JobMessage(this,job,4))
                return
            }
            (this.primary as Logger).log(5, null, JobMessage(this,job,3))
            val hs = (this.secondary as HashSet<String>)
            hs.add(taskName)
            val executor = this.tertiary as JobExecutor
            val runnable = JobRunnable(job, this.quaternary as CompletionCallback, 1)
            try {
                (executor.taskExecutor as ExecutorService).submit(runnable)
                return
            } catch (e: Throwable) {
                // Submission errors are logged and swallowed; the recorded name is kept.
                Diagnostics.log(1, e, ExecutorMessage(executor, 1))
                return
            }
        } catch (e: Throwable) {
            (this.primary as Logger).log(1, e, HandlerMessage(this, 2))
        }
    }

    /**
     * Removed keys are forwarded through the session dispatcher once the mapping succeeds.
     */
    override fun onKeysRemoved(i: Int, mediaPeriodId2: PeriodId?) {
        if (updateTrackerState(i, mediaPeriodId2)) {
            (this.tertiary as SessionEventDispatcher).keysRemoved()
        }
    }

    /**
     * Returns null for any class id missing from the map in quaternary; otherwise it combines the
     * stored proto with the shared name resolver, the metadata version and a source element
     * obtained from the provider.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val classProto = (this.quaternary as LinkedHashMap<ClassId, ClassProto>).get(classId) ?: return null
        val source =( this.tertiary as SourceProvider).invoke(classId)
        val nameResolver = (this.primary as NameResolver)
        val metadataVersion = (this.secondary as MetadataVersion)
        return ClassData(nameResolver, classProto, metadataVersion, source as SourceElement)
    }

    /**
     * Successful tasks, and failures that zzadg.zzc does not accept, are returned unchanged; only
     * an accepted failure is replaced by a new token fetch with the refresh flag set, chained
     * through the continuation held in quaternary.
     */
    override fun then(task: Task<Any>): Any {
        var task2: Task<*> = task
        if (!task2.isSuccessful) {
            val exception = task2.exception
            // A failed task with no exception fails here instead of going on with a null
            // exception.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(exception)
            if (zzadg.zzc(exception)) {
                if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                    Log.i(
                        "RecaptchaCallWrapper",
                        "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + primary as String
                    )
                }
                task2 = (secondary as Loader).fetchRecaptchaToken(
                    primary as String,
                    true,
                    tertiary as RecaptchaAction
                ).continueWithTask(
                    quaternary  as TokenContinuation
                )
            }
        }
        return task2
    }

    /**
     * Besides the mapped load times, the exception and the boolean flag are passed to the
     * dispatcher as given.
     */
    override fun onLoadError(i: Int,mediaPeriodId2: PeriodId?,loadEventInfo: LoadEventInfo,mediaLoad: LoadData,t: IOException,windowOffsetInFirstPeriod: Boolean) {
        if (updateTrackerState(i, mediaPeriodId2)) {
            (this.secondary as SourceEventDispatcher).loadError(loadEventInfo,
                adjustTrafficTimes(mediaLoad),
                t,
                windowOffsetInFirstPeriod
            )
        }
    }

    /**
     * Completed loads follow the same map-then-dispatch order as started and canceled loads.
     */
    override fun onLoadCompleted(i: Int,id: PeriodId?,loadEventInfo: LoadEventInfo,mediaLoad: LoadData) {
        if (updateTrackerState(i, id)) {
            (this.secondary as SourceEventDispatcher).loadCompleted(loadEventInfo,
                adjustTrafficTimes(mediaLoad)
            )
        }
    }

    /**
     * Annotations on the member itself are appended to the list in secondary; visitEnd later
     * stores that list under the member signature.
     */
    override fun visitAnnotation(classId: ClassId, source: SourceElement): ArgumentVisitor {
        return ((this.tertiary as AnnotationStore).loader as Loader).loadAnnotation(classId,source as BinarySource,this.secondary as ArrayList<Any?>)
    }

    override fun visitEnd() {
        // An empty list is not stored, so members without annotations get no map entry; a
        // non-empty list is stored as the same instance that collected it.
        if (!(secondary as ArrayList<*>).isEmpty()) {
            ((tertiary as AnnotationStore).annotations as HashMap<Any?, Any?>)[primary as MemberSignature] = secondary
        }
    }

    /**
     * The extra integer is passed to the session dispatcher unchanged.
     */
    override fun onSessionAcquired(i: Int,id: PeriodId?,i2: Int) {
        if (updateTrackerState(i, id)) {
            (this.tertiary as SessionEventDispatcher).sessionAcquired(i2)
        }
    }

    /**
     * Format changes carry only load data, so only its times are mapped.
     */
    override fun onDownstreamFormatChanged(i: Int,mediaPeriodId2: PeriodId?, mediaTime: LoadData) {
        if (updateTrackerState(i, mediaPeriodId2)) {
            (this.secondary as SourceEventDispatcher).downstreamFormatChanged(adjustTrafficTimes(mediaTime))
        }
    }

    /**
     * Canceled loads are forwarded like completed ones, after the times have been mapped.
     */
    override fun onLoadCanceled(i: Int,mediaPeriodId2: PeriodId?,loadEventInfo: LoadEventInfo,mediaLoad: LoadData) {
        if (updateTrackerState(i, mediaPeriodId2)) {
            (this.secondary as SourceEventDispatcher).loadCanceled(loadEventInfo,
                adjustTrafficTimes(mediaLoad)
            )
        }
    }

    /**
     * Submits the runnable to taskExecutor with no duplicate check or name tracking; a failed
     * submit is logged through Diagnostics, and any other exception, such as a wrong slot type,
     * through the logger.
     */
    fun executeSafely(runnable: Runnable) {
        try {
            val executor = this.tertiary as JobExecutor
            try {
                (executor.taskExecutor as ExecutorService).submit(runnable)
            } catch (e: Throwable) {
                Diagnostics.log(1, e, ExecutorMessage(executor, 1))
            }
        } catch (e: Exception) {
            (this.primary as Logger).log(1, e, HandlerMessage(this, 3))
        }
    }
}
