/*
 * Runs one of several unrelated background jobs, chosen by taskType, and casts the four untyped
 * constructor arguments to whatever types that branch expects, so a wrong combination fails with a
 * ClassCastException at the first cast. The branches schedule a transport event on a named
 * backend, initialise an SDK instance, release an AudioTrack, write user attributes, run a
 * suggested-event prediction, download a carousel image, forward a media request, schedule work
 * requests, register a push token, and show an in-app campaign. The else branch does no work
 * itself: it reorders its arguments into a new TaskRunnable of type 9 and enqueues it as a
 * TaskJob, so delayed in-app display reaches branch 9 through the SDK's job queue.
 */
package app.tasks2

import android.app.Application
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Base64
import androidx.work.impl.WorkDatabase
import app.banner2.RichPushUtils
import app.bridge.SolroBexBinding
import app.bridge.WorkGenerationalId
import app.compat.DispatchTask
import app.core.logging.InitLogLambda
import app.core.logging.MultiLogLambda
import app.dispatch.MultiTypeCallback
import app.inapp.log.AnalyticsRegistrar
import app.inapp.log.InAppController
import app.inapp.log.InAppHelper
import app.inapp.log.InAppLogMessage
import app.inapp.view.CarouselBuilder
import app.inapp.view.InAppCampaignHandler
import app.media3.MediaPeriodId
import app.media3.RequestCallback
import app.media3.RequestHandler
import app.messaging.logs.CarouselBuilderMessages
import app.messaging.logs.CarouselImageMessages
import app.model.ImageContext
import app.state.WorkRequest
import app.state.WorkScheduler
import app.storage.StorageProvider
import app.tracking.AppUpdateManagerHolder
import app.util5.WorkerConfig
import audio.CallbackTask
import audio.SharedExecutor
import audio.TrackCallback
import backends.TransportFactory
import campaigns.Campaign
import com.facebook.FacebookSdk
import com.moengage.core.MoEngage
import commonstorage.CommonStorageHelper
import completion.TaskCompletionListener
import config.NetworkPolicy
import corelog.AdapterRegistry
import corelog.LifecycleAdapter
import corelog.Logger2
import events.metadata.UserDataStore
import feedback.FeedbackBinding
import files.FileManager
import flags.FlagState
import inapp.campaign.BaseCampaignPayload
import inapp.campaign.NativeCampaignPayload
import keystore.KeyStoreTask
import org.json.JSONObject
import playback.IntWrapper
import prediction.PredictionModel
import prediction.PredictionType
import push.config.EncryptionType
import push.config.SdkInstance
import remoteconfig.ConfigBuilder
import scheduling.TaskRunner
import sdk.core.CoreLogMessage
import sdk.core.InstanceRegistry
import storage.StorageBundle
import suggestedevents.SuggestedEventsProcessor
import suggestedevents.SuggestedEventsStore
import taskhandler.TaskJob
import threads.MainThreadHandler
import tokens.TokenRegistrar
import tokens.TokenRegistry
import tokens.TokenRetryTask
import transport.EventRequest
import transport.TransportEvent
import o6.UiHelper
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Runnable whose work is selected by [taskType]; the meaning of the other arguments depends on it.
 */
class TaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val taskType: Int
) : Runnable {
    /**
     * Any taskType outside 0 to 9 falls into the else branch, so an unknown code is not rejected
     * but handled as a delayed in-app request.
     */
    override fun run() {
        when (taskType) {
            // Type 0: first is the EventScheduler, second the TransportEvent, third the completion
            // listener, fourth the EventRequest. The listener is called once on each path: with an
            // IllegalArgumentException when no backend is registered under the event's name, with
            // null after the follow-up action is submitted, or with whatever was thrown.
            0 -> {
                val event = second as TransportEvent
                val backendName = event.backendName
                val completionListener = third as TaskCompletionListener
                val eventRequest = fourth as EventRequest
                val eventScheduler = first as EventScheduler
                val thisObj = eventScheduler
                // The logger comes from the EventScheduler companion, not from the instance.
                val logger = EventScheduler.logger
                try {
                    val backend = thisObj.backendRegistry.getBackend(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        completionListener.complete(IllegalArgumentException(message))
                    } else {
                        // The request is built here, on this thread, so a failure in createRequest
                        // reaches the catch below and the listener receives that exception instead
                        // of null.
                        val request = (backend as TransportFactory).createRequest(eventRequest)
                        (thisObj.executor as TaskRunner).submit(TaskCompletionAction(thisObj, event, request, 0))
                        // Success is reported once the action has been submitted, not when it has
                        // run, so errors inside TaskCompletionAction never reach this listener.
                        completionListener.complete(null)
                    }
                } catch (exception: Exception) {
                    logger.warning("Error scheduling event " + exception.message)
                    completionListener.complete(exception)
                }
            }
            // Type 1: first is the SdkInstance, second the callback, third the MoEngage object,
            // fourth a Context. The steps run in a fixed order, each in its own try block so a
            // failure is logged and the next step still runs: storage encryption, network
            // encryption key, config build, payload builder, then scheduler start.
            1 -> {
                val sdkInstance = first as SdkInstance
                val multiTypeCallback = second as MultiTypeCallback
                val moEngage = third as MoEngage
                val startLog = InitLogLambda(multiTypeCallback, 1)
                Logger2.log(sdkInstance.logger, 3, startLog, 2)
                try {
                    Logger2.log(sdkInstance.logger, 0, InitLogLambda(multiTypeCallback, 13), 3)
                    val component1 = moEngage.component
                    val applicationContext = (component1.value as Application).applicationContext
                    // The shared helper is created on the first run only; later runs reuse it.
                    if (StorageProvider.commonStorageHelper == null) {
                        StorageProvider.commonStorageHelper = CommonStorageHelper(11)
                    }
                    // Storage encryption state last saved for this app id
                    val sharedPreferences = applicationContext.getSharedPreferences("pref_moe_common", 0)
                    // The saved int is used as an ordinal of EncryptionType, and 1 is used when
                    // the key is absent or the preferences are null.
                    val storageEncryptionState = EncryptionType.values()[
                        sharedPreferences?.getInt("is_storage_encryption_enabledYOUR_APP_ID", 1) ?: 1
                    ]
                    // The flag read from the settings adapter is the wanted storage encryption
                    // state; the value read above is the state from the previous run.
                    val booleanValue =
                        ((component1.candidateBinding as SolroBexBinding).settingsAdapter.value as FlagState).enabled
                    Logger2.log(
                        sdkInstance.logger,
                        0,
                        MultiLogLambda(0, multiTypeCallback, storageEncryptionState, booleanValue),
                        3
                    )
                    val encryptionType2 = EncryptionType.NON_ENCRYPTED
                    val encryptionType = EncryptionType.ENCRYPTED
                    // The new state is written before any migration, so the next run compares
                    // against the value chosen here.
                    CommonStorageHelper.saveStorageEncryptionState(
                        applicationContext,
                        if (booleanValue) encryptionType else encryptionType2
                    )
                    // Work happens only on a change. A saved NON_ENCRYPTED with the flag true
                    // calls migrateStorage; a saved ENCRYPTED with the flag false calls
                    // initialize; an unchanged state calls neither.
                    if (booleanValue && storageEncryptionState === encryptionType2) {
                        multiTypeCallback.migrateStorage(applicationContext, sdkInstance)
                    } else if (!booleanValue && storageEncryptionState === encryptionType) {
                        multiTypeCallback.initialize(applicationContext, sdkInstance)
                    }
                } catch (exception: Throwable) {
                    sdkInstance.logger.logError(1, exception, InitLogLambda(multiTypeCallback, 14))
                }
                // From here the Context comes from the fourth argument, while the storage step
                // above used the application context of the MoEngage component.
                val context = fourth as Context
                // Only when network encryption is flagged on, a key is decoded and written to the
                // remote repository's preferences, and that repository's own instance is then
                // marked enabled. A decoding or write failure is logged through that instance's
                // logger and does not stop the rest of the branch.
                if ((sdkInstance.candidateBinding.networkEncryption.value as FlagState).enabled) {
                    val flags = context.applicationInfo.flags
                    val remote = InstanceRegistry.resolveRemote(context, sdkInstance)
                    val remoteConfig = remote.localRepository
                    val sdkInstance2 = remoteConfig.sdkInstance as SdkInstance
                    try {
                        val bytes = "".toByteArray(Charsets.UTF_8)
                        val decoded = Base64.decode(bytes, 0)
                        val encryptionKey = String(decoded, Charsets.UTF_8)
                        (remoteConfig.storageBundle as StorageBundle).preferences.putString(
                            "network_data_encryption_key",
                            encryptionKey
                        )
                        sdkInstance2.candidateBinding.networkEncryption.value = FlagState(true)
                    } catch (exception3: Throwable) {
                        sdkInstance2.logger.logError(1, exception3, KeyStoreTask(remoteConfig, 2))
                    }
                }
                // The config state is marked enabled before the config is rebuilt.
                val resolveConfig = InstanceRegistry.resolveConfig(sdkInstance).state
                resolveConfig.enabled = true
                try {
                    Logger2.log(sdkInstance.logger, 0, InitLogLambda(multiTypeCallback, 5), 3)
                    // The config is replaced here; the later steps read sdkInstance.config, so if
                    // this build throws they work with the config already present.
                    sdkInstance.config = ConfigBuilder(10).build(
                        context,
                        sdkInstance
                    )
                    val launchTaskSettings = sdkInstance.config.settings
                    // The lifecycle adapter is added to both the instance logger's adapters and
                    // the global AdapterRegistry, and a failure adding it to the first does not
                    // stop the second.
                    if (launchTaskSettings.enabled) {
                        val appLifecycleObserver = LifecycleAdapter(context, sdkInstance)
                        try {
                            sdkInstance.logger.adapters.add(appLifecycleObserver)
                        } catch (exception: Exception) {
                        }
                        AdapterRegistry.adapters.add(appLifecycleObserver)
                    }
                    // When the local repository reports encryption enabled, the candidate
                    // binding's network policy is replaced with a fixed NetworkPolicy.
                    if (InstanceRegistry.resolveRemote(context, sdkInstance).localRepository.isEncryptionEnabled()) {
                        val projectName = NetworkPolicy(5, true, 1)
                        val candidateBinding = sdkInstance.candidateBinding
                        candidateBinding.networkPolicy = projectName
                    }
                } catch (exception4: Throwable) {
                    sdkInstance.logger.logError(1, exception4, InitLogLambda(multiTypeCallback, 6))
                }
                try {
                    Logger2.log(sdkInstance.logger, 0, InitLogLambda(multiTypeCallback, 15), 3)
                    // The payload builder is set up from the moduleConfig of whichever config is
                    // current after the step above.
                    InstanceRegistry.resolvePayloadBuilder(sdkInstance).initialize(context, sdkInstance.config.moduleConfig)
                } catch (exception5: Throwable) {
                    sdkInstance.logger.logError(1, exception5, InitLogLambda(multiTypeCallback, 16))
                }
                try {
                    Logger2.log(sdkInstance.logger, 0, InitLogLambda(multiTypeCallback, 7), 3)
                    // The state is marked enabled again just before the scheduler starts, and the
                    // DispatchTask is posted to the main thread, so it runs after this step rather
                    // than inside it.
                    val resolveConfig2 = InstanceRegistry.resolveConfig(sdkInstance).state
                    resolveConfig2.enabled = true
                    InstanceRegistry.resolveScheduler(context, sdkInstance).start()
                    MainThreadHandler.handler.post(DispatchTask(9, sdkInstance, multiTypeCallback))
                } catch (exception6: Throwable) {
                    sdkInstance.logger.logError(1, exception6, InitLogLambda(multiTypeCallback, 10))
                }
            }
            // Type 2: the finally block makes sure the callback is posted and the shared
            // executor's count goes down even when flush or release throws.
            2 -> {
                val audioTrack = first as AudioTrack
                val job = second as MultiTypeCallback?
                val handler = third as Handler
                val feature = fourth as TrackCallback
                try {
                    // Flush and release
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The callback is posted only when one was given and the handler's looper
                    // thread is still alive.
                    if (job != null && handler.looper.thread.isAlive) {
                        handler.post(CallbackTask(0, job, feature))
                    }
                    // The shared executor is reference counted under its lock. The release that
                    // brings the count from 1 to 0 shuts the executor down and clears the field,
                    // so a later user must create a new one.
                    synchronized(SharedExecutor.lock) {
                        SharedExecutor.refCount--
                        if (SharedExecutor.refCount == 0) {
                            SharedExecutor.executor.shutdown()
                            SharedExecutor.executor = null
                        }
                    }
                }
            }
            // Type 3: first is the FeedbackBinding, second the key the values are stored under,
            // third an attribute map, fourth an attribute list. Each write is skipped when its
            // input is null or empty.
            3 -> {
                val featureBinding = first as FeedbackBinding
                // Only the reference of the AtomicMarkableReference is read; its mark is ignored.
                val listener = (featureBinding.userIdReference as AtomicMarkableReference<*>).reference as String?
                val uniqueId = second as String
                val userDataStore = featureBinding.userDataStore as UserDataStore
                if (listener != null) {
                    userDataStore.setStringAttribute(
                        uniqueId,
                        (featureBinding.userIdReference as AtomicMarkableReference<*>).reference as String?
                    )
                }
                @Suppress("UNCHECKED_CAST")
                val attributeMap = third as Map<String, Any>
                if (attributeMap.isNotEmpty()) {
                    userDataStore.setAttributeMap(uniqueId, attributeMap, false)
                }
                @Suppress("UNCHECKED_CAST")
                val attributeList = fourth as List<Any>
                if (attributeList.isNotEmpty()) {
                    userDataStore.setAttributeList(uniqueId, attributeList)
                }
            }
            // Type 4: first is the view JSON, second the text, third the SuggestedEventsProcessor,
            // fourth the key for the result. Every exception in this branch is caught and dropped,
            // so a failure leaves nothing stored and nothing logged.
            4 -> {
                try {
                    val context = FacebookSdk.getApplicationContext()
                    // The name comes from the Facebook SDK, otherwise from the application label:
                    // the non-localized label when labelRes is 0, else the label resource. Any
                    // exception here leaves the name empty rather than failing the branch.
                    val appName = try {
                        FacebookSdk.getApplicationName() ?: run {
                            val applicationInfo = context.applicationInfo
                            if (applicationInfo.labelRes == 0) {
                                applicationInfo.nonLocalizedLabel.toString()
                            } else {
                                context.getString(applicationInfo.labelRes)
                            }
                        }
                    } catch (e: Exception) {
                        ""
                    }
                    // The feature vector and the input text both use the app name lowercased with
                    // the default locale.
                    val features = AppUpdateManagerHolder.extractFeatures(
                        first as JSONObject,
                        appName.lowercase(Locale.getDefault())
                    )
                    val inputString = AppUpdateManagerHolder.buildInputText(
                        second as String,
                        (third as SuggestedEventsProcessor).keywords,
                        appName.lowercase(Locale.getDefault())
                    )
                    // Without features no prediction is made and nothing is stored.
                    if (features != null) {
                        val prediction = PredictionModel.predict(
                            PredictionType.MTML_APP_EVENT_PREDICTION,
                            arrayOf<FloatArray>(features),
                            arrayOf<String>(inputString)
                        )
                        if (prediction != null) {
                            // Only one input is passed, so the first entry is its label. The label
                            // is always stored under the fourth argument, but only labels other
                            // than "other" are logged as suggested events.
                            val result = prediction[0]
                            SuggestedEventsStore.store(fourth as String, result)
                            if (result != "other") {
                                UiHelper.logSuggestedEvent(
                                    result,
                                    second as String,
                                    features
                                )
                            }
                        }
                    }
                } catch (exception: Exception) {
                }
            }
            // Type 5: downloads one carousel image and counts successes in the shared IntArray,
            // whose first slot the caller reads as the number of images saved.
            5 -> {
                val carouselBuilder = first as CarouselBuilder
                val imageUrl = second as String
                val fileManager = third as FileManager
                val successCount = fourth as IntArray
                try {
                    Logger2.log(
                        (carouselBuilder.sdkInstance as SdkInstance).logger,
                        0,
                        CarouselBuilderMessages(carouselBuilder, imageUrl, 0),
                        3
                    )
                    val downloadBitmap = RichPushUtils.downloadBitmap(imageUrl)
                    // saveImage is not called when the download returns null; the image is saved
                    // under the campaign id of the in-app instance provider.
                    if (downloadBitmap != null &&
                            fileManager.saveImage(
                                (carouselBuilder.context as ImageContext).inAppInstanceProvider.campaignId,
                                imageUrl,
                                downloadBitmap
                            )) {
                        Logger2.log(
                            (carouselBuilder.sdkInstance as SdkInstance).logger,
                            0,
                            CarouselBuilderMessages(carouselBuilder, imageUrl, 1),
                            3
                        )
                        // The count goes up only when both the download and the save succeed; a
                        // thrown error is logged below and leaves the count unchanged.
                        successCount[0] = successCount[0] + 1
                    }
                } catch (exception2: Throwable) {
                    (carouselBuilder.sdkInstance as SdkInstance).logger.logError(
                        1,
                        exception2,
                        CarouselImageMessages(carouselBuilder, 3)
                    )
                }
            }
            // Type 6: unwraps the int and hands it, with the period id and callback, to the
            // request handler.
            6 -> {
                val request = first as IntWrapper
                val `value` = request.value
                val reference = second as RequestHandler
                val token = third as MediaPeriodId
                val listener = fourth as RequestCallback
                reference.handleRequest(`value`, token, listener)
            }
            // Type 7: every request is bound to the same workSpecId before any of them is
            // scheduled, so WorkScheduler receives the whole list already carrying that id.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val requestList = first as List<WorkRequest>
                val reference = second as WorkGenerationalId
                val reference2 = reference.workSpecId
                for (next in requestList) {
                    next.bindGenerationalId(reference2)
                }
                val sdkConfig = third as WorkerConfig
                WorkScheduler.schedule(sdkConfig, fourth as WorkDatabase, requestList)
            }
            // Type 8: first is a Context, second the TokenRegistrar, third the token, fourth a
            // tag.
            8 -> {
                val context = first as Context
                val reason = second as TokenRegistrar
                val `value` = third as String
                val tag = fourth as String
                try {
                    val resolveRegistrar = TokenRegistry.resolveRegistrar(context, reason.sdkInstance)
                    val remoteConfig = resolveRegistrar.localRepository
                    // Settings are fetched here and again just before registering, so a change
                    // between the two reads stops the registration.
                    if (remoteConfig.fetchSettings().enabled) {
                        val repositoryContext = remoteConfig.context
                        val repositorySdkInstance = remoteConfig.sdkInstance
                        // The token is registered only while the SDK is enabled
                        val sdkEnabled: Boolean
                        // The SDK state is synced only when the instance is enabled; otherwise a
                        // fixed message is logged and the token is not registered.
                        if (RichPushUtils.isSdkEnabled(repositorySdkInstance)) {
                            RichPushUtils.syncSdkState(repositoryContext, repositorySdkInstance)
                            sdkEnabled = true
                        } else {
                            Logger2.log(repositorySdkInstance.logger, 0, CoreLogMessage.INSTANCE, 3)
                            sdkEnabled = false
                        }
                        // A token that is empty or only whitespace is never registered.
                        if (sdkEnabled && !`value`.isBlank() && remoteConfig.fetchSettings().enabled) {
                            reason.registerToken(context, `value`, tag)
                        }
                    }
                } catch (exception7: Throwable) {
                    // Any failure in resolving, checking or registering is logged with the
                    // TokenRetryTask message.
                    reason.sdkInstance.logger.logError(1, exception7, TokenRetryTask(reason, 0))
                }
            }
            // Type 9: first is a Context, second the SdkInstance, third the Campaign, fourth the
            // payload; the else branch also builds its runnable in this order.
            9 -> {
                val context = first as Context
                val campaignPayload = second as SdkInstance
                val campaign = third as Campaign
                val payload = fourth as BaseCampaignPayload
                AnalyticsRegistrar.initialize(campaignPayload)
                val logger = campaignPayload.logger
                // The controller is resolved once before the try block, so a failure here is not
                // caught and the finally block below does not run.
                AnalyticsRegistrar.resolveController(context, campaignPayload)
                try {
                    Logger2.log(logger, 0, InAppLogMessage(payload, 9), 3)
                    // When in-app is disabled only message 10 is logged; when shouldShow is false
                    // nothing is shown; payloads other than SELF_HANDLED are shown through a new
                    // InAppCampaignHandler.
                    if (AnalyticsRegistrar.resolveController(context, campaignPayload).isInAppEnabled()) {
                        if (InAppHelper.shouldShow(context, campaignPayload, campaign, payload)) {
                            if (payload.templateType == "SELF_HANDLED") {
                                payload as NativeCampaignPayload
                            } else {
                                val inAppCampaignHandler = InAppCampaignHandler(campaignPayload)
                                inAppCampaignHandler.showInAppCampaign(context, campaign, payload)
                            }
                        }
                    } else {
                        Logger2.log(logger, 0, InAppLogMessage(payload, 10), 3)
                    }
                } catch (exception8: Throwable) {
                    logger.logError(1, exception8, InAppLogMessage(payload, 11))
                } finally {
                    // The finally block logs the end and removes the campaign id from the in-app
                    // state on every outcome: shown, skipped or failed.
                    Logger2.log(logger, 0, InAppLogMessage(payload, 12), 3)
                    AnalyticsRegistrar.resolveInAppState(campaignPayload).campaigns.remove(payload.campaignId)
                }
            }
            else -> {
                // Here the controller comes first and the Context second; the new runnable puts
                // them into type 9's order, and the SdkInstance is taken from the controller.
                val inAppController = first as InAppController
                val context = second as Context
                val campaign = third as Campaign
                val payload = fourth as BaseCampaignPayload
                val sdkInstance = inAppController.sdkInstance
                val proxyHandler = sdkInstance.proxyHandler
                val taskJob = TaskJob(
                    "SHOW_DELAYED_IN_APP_TASK",
                    false,
                    TaskRunnable(context, sdkInstance, campaign, payload, 9)
                )
                // The job is only queued here; the campaign is shown when the proxy handler runs
                // the TaskJob, which calls branch 9.
                proxyHandler.enqueueJob(taskJob)
            }
        }
    }
}
