/*
 * A Runnable whose type number picks one of many unrelated jobs; target and payload are the two
 * operands each job casts to the types it expects. Nothing is shared between jobs except the
 * objects passed in, and a cast that does not match throws ClassCastException out of run. The
 * largest job, kind 25, takes one RTSP message as a list of text lines, matches a response to its
 * pending request by CSeq and answers any incoming request with 405. Any type without its own
 * branch, including 14, 15 and values above 28, reaches the final branch, which treats target as a
 * list of state listeners.
 */
package app.dispatch5

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.util.LongSparseArray
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.lanletra.recruiter.base.enums.Screen
import java.util.Locale
import app.activity.BackPressCallback
import app.dashboard.actions.FragmentController
import app.analytics.AppEvent
import app.auth.LogoutHandler
import app.auth.logs.LogoutLogMessage
import app.banner2.UiHelpers
import app.events.internal.AndroidUtils
import app.common.EventCategory
import app.compat.SerialExecutor
import app.controller.BaseController
import app.core.GlobalResources
import app.core.util.TaggedHolder
import app.dashboard3.ValueHolder
import app.dashboard3.NpsDialogFragment
import app.dispatch3.ReportQueue
import app.errors.RtspPlaybackException
import app.event.RtspEvent
import app.extractor.SeekMap
import app.extractor.UnseekableSeekMap
import app.handler.SessionHandler
import app.holder.ItemHolder
import app.inapp.log.ActionListener
import app.inapp.ActionListener2
import app.inapp.log.AnalyticsRegistrar
import app.inapp.CampaignLogMessage
import app.inapp.log.ConfigChangeLogMessage
import app.inapp.log.InAppController
import app.inapp.log.InAppHelper
import app.inapp.log.InAppLogMessage
import app.inapp.SharedStore
import app.inapp.model.CampaignPayload
import app.inapp.view.InAppViewAttacher
import app.loader.UriLoader
import app.logging.Logger2
import app.logging.core.DefaultLogger
import app.logout.LogoutMeta
import app.media.SdpParseException
import app.media3.Sequence2
import app.model.WorkId
import app.notification.NotificationUtils
import app.perf.PerfPreferences
import app.push.logs.ProgressLogMessage
import app.push3.PushHelperUtils
import app.push3.PushStatsLogMessage
import app.rtsp.OutputWriter
import app.rtsp.RtpInfoParser
import app.rtsp.RtspHeaders
import app.rtsp.RtspKeepAlive
import app.rtsp.RtspPatterns
import app.rtsp.RtspRange
import app.rtsp.RtspRequest
import app.rtsp.RtspSession
import app.rtsp.SessionDescriptionParser
import app.rtsp.TransportFallbackException
import app.rtsp.message.RtspMessage
import app.store.SparseStore
import app.strictmode.ImmutableList
import app.strictmode.ImmutableListBuilder
import app.strictmode.RegularImmutableList
import app.strictmode.RegularImmutableMap
import app.suggested.SuggestedEventsProcessor
import app.text.TextJoiner
import app.tracker.StateTracker
import app.tracker.listener.StateListener
import app.common.StringUtils
import app.util2.AppActionHelper
import app.util.Checks
import app.util.InAppState
import app.util.MediaUtil
import app.work.ExecutionListener
import app.work.Processor
import app.work.QueueItem
import garbeto.ActionLogSupplier
import garbeto.RichPushLogSupplier
import push.config.SdkInstance

/**
 * Cases of TaskRunnable that only library internals reach (the real library does this work);
 * kept aside, out of the build. They come from Firebase Messaging and Performance, the Facebook
 * SDK's token and graph-request internals, AndroidX lifecycle's serial executor, WorkManager's
 * processor, MoEngage push/in-app/logout internals, media3's RTSP client and progressive media
 * period, and Guava-style immutable collections. Kinds 0 and 12 (a document query and an NPS
 * navigation) are built by no caller in the app. The app builds only kinds 14 and 15, which stay
 * in TaskRunnable.
 */
class TaskRunnableLibraryCases(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {
    // Constructor for the RTSP write task
    constructor(output: OutputWriter, packet: ByteArray, lines: RegularImmutableList<*>) : this(26, output, packet)

    /**
     * Each branch either returns early or finishes its work in place, because run returns nothing.
     * Exceptions that a branch does not catch leave run to whatever executes this runnable.
     */
    override fun run() {
        when (type) {
            0 -> {
                val viewModel = target as DocumentViewModel
                val listener = payload as ReportQueue
                // The ArrayList copy constructor copies the references into a new list, so
                // runQuery works on a snapshot that later changes to queryItems do not touch.
                val listenersCopy = ArrayList(viewModel.queryItems)
                viewModel.runQuery(listenersCopy, listener)
            }
            1 -> {
                val listeners = target as LinkedHashSet<*>
                // No token listener type is ever instantiated, so any entry fails and the failure is logged.
                try {
                    for (listener in listeners) {
                        if (listener != null) {
                            throw ClassCastException()
                        }
                        // A null entry reaches this inner handler, which logs it and lets the loop
                        // go on. A non-null entry throws from the line above straight to the outer
                        // handler, so no later entries are visited.
                        try {
                            throw NullPointerException()
                        } catch (e: Throwable) {
                            DefaultLogger.log(1, e, PushStatsLogMessage.LISTENER_ERROR)
                        }
                    }
                } catch (e: Throwable) {
                    DefaultLogger.log(1, e, PushStatsLogMessage.NOTIFY_ERROR)
                }
            }
            2 -> {
                val executor = target as androidx.lifecycle.m_2
                val task = payload as Runnable
                // offer returns false instead of blocking when the task is refused. The task then
                // fails with IllegalStateException, and a() is not called.
                if (!executor.d.offer(task)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                executor.a()
            }
            3 -> {
                val controller = target as FragmentController
                val callback = payload as BackPressCallback
                controller.addObserverForBackInvoker(callback)
            }
            4 -> {
                val manager = target as AccessTokenManager
                val callback = payload as AccessToken.AccessTokenRefreshCallback
                AccessTokenManager.b(manager, callback)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val requests = target as ArrayList<GraphRequest>
                val batch = payload as GraphRequestBatch
                GraphRequest.Companion.b(requests, batch)
            }
            6 -> {
                val callback = target as GraphRequestBatch.OnProgressCallback
                val stream = payload as ProgressOutputStream
                ProgressOutputStream.c(callback, stream)
            }
            7 -> {
                val service = target as com.google.firebase.messaging.i_2
                val intent = payload as Intent
                service.a(intent)
            }
            // Kinds 8 and 9 share one pattern: the call's return value completes the
            // TaskCompletionSource, and any Exception completes it as failed, so anything waiting
            // on its Task always resumes. An Error is not caught, so it propagates and leaves the
            // Task incomplete.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val source = payload as TaskCompletionSource<Any?>
                val messaging = target as FirebaseMessaging
                try {
                    source.setResult(messaging.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val source = payload as TaskCompletionSource<Any?>
                val updater = target as com.google.firebase.messaging.l_2
                try {
                    source.setResult(updater.c())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            10 -> {
                val appId = target as String
                val event = payload as AppEvent
                // The single event is wrapped into a list and sent under the custom app events
                // category for the given app id.
                val events = StringUtils.toEventList(event)
                AndroidUtils.sendAppEvents(EventCategory.CUSTOM_APP_EVENTS, appId, events)
            }
            11 -> {
                val eventKey = target as String
                val messageKey = payload as String
                // No feature values are supplied; an empty FloatArray goes with the two keys.
                SuggestedEventsProcessor.processEvent(eventKey, messageKey, FloatArray(0))
            }
            12 -> {
                val screen = target as Screen?
                val fragment = payload as NpsDialogFragment

                // A null screen, or any screen other than the two listed, opens nothing. A null
                // actionListener also skips the navigation because of the safe call.
                when (screen) {
                    Screen.PAYMENT_PLAN -> fragment.actionListener?.openPaymentPlan()
                    Screen.GTM -> fragment.actionListener?.openGtm()
                    else -> {}
                }
                // The dialog is dismissed in every case, whether or not a navigation ran.
                fragment.dismiss()
            }
            13 -> {
                val command = payload as Runnable
                val serialExecutor = target as SerialExecutor
                // The finally block makes scheduleNext run even when the command throws, so the
                // executor's queue keeps moving; the exception still leaves run afterwards.
                try {
                    command.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }
            16 -> {
                val instance = target as SdkInstance
                val helper = payload as AppActionHelper

                // The action is logged first. An action string other than the two handled below
                // does nothing more.
                Logger2.log(instance.logger, 0, ActionLogSupplier(helper, 0), 3)
                val action = helper.action as String
                when (action) {
                    "action_progress_update" -> {
                        val context = helper.context as Context
                        val extras = helper.extras as Bundle
                        Logger2.log(instance.logger, 0, RichPushLogSupplier(helper, 12), 3)
                        // Bundle.getInt returns 0 when the key is missing, so a missing id only
                        // matches a notification whose id is 0.
                        val notificationId = extras.getInt("MOE_NOTIFICATION_ID")
                        val campaignId = extras.getString("gcm_campaign_id")

                        val notificationPayload = AppActionHelper.getNotificationPayload(instance, context, campaignId)
                        // When no payload is found for the campaign id, the progress update is
                        // dropped with no further logging.
                        if (notificationPayload != null) {
                            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            var notification: StatusBarNotification? = null
                            // The loop is a linear search of the active notifications for the id
                            // carried in extras; the first match wins.
                            for (activeNotification in notificationManager.activeNotifications) {
                                if (activeNotification.id == notificationId) {
                                    notification = activeNotification
                                    break
                                }
                            }
                            if (notification != null) {
                                // The re-notify flag is set only when the notification is still on
                                // screen; in that case the stored payload is shown again through
                                // the shared helper.
                                notificationPayload.putBoolean("moe_re_notify", true)
                                var pushHelper = PushHelperUtils.instance
                                // This is lazy creation of the shared helper. The unlocked read
                                // avoids locking once an instance exists, and the second read
                                // under the class lock keeps two racing threads from each building
                                // one.
                                if (pushHelper == null) {
                                    synchronized(PushHelperUtils::class.java) {
                                        pushHelper = PushHelperUtils.instance
                                        if (pushHelper == null) {
                                            pushHelper = PushHelperUtils(0)
                                        }
                                        PushHelperUtils.instance = pushHelper
                                    }
                                }
                                pushHelper!!.showNotification(context, notificationPayload)
                            } else {
                                // The notification is no longer showing, so it is rebuilt from the
                                // extras instead of being re-shown from the stored payload.
                                Logger2.log(instance.logger, 0, ProgressLogMessage(helper, notificationId), 3)
                                NotificationUtils.rebuildNotification(context, extras, instance)
                            }
                        }
                    }
                    "action_timer_on_expiry" -> {
                        helper.onTimerExpired(helper.context as Context, helper.extras as Bundle, instance)
                    }
                }
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = target as TaggedHolder<Any?>
                // The value is written under the holder's own monitor, so code that reads it while
                // synchronized on the same holder sees the update. A null payload is stored as
                // null.
                synchronized(holder) {
                    holder.value = payload
                }
            }
            18 -> {
                val sequence = target as Sequence2
                val headers = sequence.metadataHeaders
                val timeline = payload as SeekMap
                // When metadataHeaders is present, the given map is replaced by an
                // UnseekableSeekMap built with the constant -9223372036854775807. Otherwise the
                // map is used as it is.
                sequence.seekMap = if (headers == null) timeline else UnseekableSeekMap(-9223372036854775807L)
                sequence.durationUs = timeline.getDurationUs()
                // isLive is true only when lengthKnown is false and the duration equals that same
                // constant. For example, lengthKnown false with that duration gives isLive true
                // and dataType 7; with lengthKnown true, isLive is false and dataType is 1.
                sequence.isLive = !sequence.lengthKnown && timeline.getDurationUs() == -9223372036854775807L
                sequence.dataType = if (sequence.isLive) 7 else 1
                // The seekable flag sent to the listener comes from the map passed in, even when
                // seekMap was just replaced by the unseekable one.
                sequence.listener.onSourceInfoRefreshed(sequence.durationUs, timeline.isSeekable(), sequence.isLive)
                // Preparation is finished only once; a later refresh on a prepared sequence only
                // updates the fields above and notifies.
                if (!sequence.prepared) {
                    sequence.maybeFinishPrepare()
                }
            }
            19 -> {
                val processor = target as Processor
                val workId = payload as WorkId

                // Listeners are notified while holding processor.lock, so code that changes the
                // list under the same lock cannot run during the loop. Each listener gets
                // onExecuted with false.
                synchronized(processor.lock) {
                    @Suppress("UNCHECKED_CAST")
                    for (listener in processor.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workId, false)
                    }
                }
            }
            20 -> {
                target as LogoutMeta
                val handler = payload as LogoutHandler

                // No logout listener is ever available here, so the notification always fails and is logged.
                try {
                    throw NullPointerException()
                } catch (e: Exception) {
                    handler.sdkInstance.logger.log(1, e, LogoutLogMessage(handler, 3))
                }
            }
            21 -> {
                val holder = target as ItemHolder
                (holder.item as BaseController).handleItem(payload as QueueItem, 3)
            }
            22 -> {
                val store = target as SparseStore
                UiHelpers.applyChanges(store, payload as LongSparseArray<*>)
            }
            23 -> {
                val loader = target as UriLoader
                // pending is cleared before loadUri runs, so loadUri sees no load pending. A null
                // Uri payload is passed through unchanged.
                loader.pending = false
                loader.loadUri(payload as Uri?)
            }
            24 -> {
                val config = target as PerfPreferences
                val context = payload as Context?
                if (config.sharedPreferences == null && context != null) {
                    config.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            25 -> {
                val client = target as SessionHandler
                @Suppress("UNCHECKED_CAST")
                val message = payload as ImmutableList<String>

                val sessionState = client.state as RtspSession
                val statusPattern = RtspPatterns.STATUS_PATTERN
                // The first line decides the direction: a match of STATUS_PATTERN is handled as a
                // response to one of our requests, anything else as a request from the peer.
                val isResponse = statusPattern.matcher(message[0]).matches()
                val sender = sessionState.messageSender

                if (isResponse) {
                    // A fresh matcher is run again because group() can only be read after a
                    // successful matches() on that matcher; checkArgument rejects a line that does
                    // not match.
                    val responseMatcher = statusPattern.matcher(message[0])
                    Checks.checkArgument(responseMatcher.matches())

                    // Group 1 is parsed as the status number. A non-numeric group throws
                    // NumberFormatException here, outside the try below.
                    val status = responseMatcher.group(1)!!.toInt()
                    // The first empty line splits headers from body. indexOf gives -1 when there
                    // is none and 0 when the status line itself is empty, and the check rejects
                    // both. For example, lines [status, "CSeq: 3", "", "v=0"] give startIndex 2,
                    // headers ["CSeq: 3"] and body "v=0".
                    val startIndex = message.indexOf("")
                    Checks.checkArgument(startIndex > 0)

                    val headers = message.subList(1, startIndex)
                    val headerMap = ValueHolder(14)
                    headerMap.addAll(headers)
                    val rtspHeaders = RtspHeaders(headerMap)

                    val body = TextJoiner(RtspPatterns.LINE_SEPARATOR, 1).join(message.subList(startIndex + 1, message.size))

                    // A missing CSeq header fails the !! with NullPointerException. A CSeq that
                    // has no pending request makes the whole message be ignored.
                    val cSeq = rtspHeaders.get("CSeq")!!.toInt()
                    val pendingRequests = sessionState.pendingRequests
                    val request = pendingRequests.get(cSeq) as RtspRequest?
                    if (request != null) {
                        // The request is removed before it is handled, so a second response with
                        // the same CSeq finds nothing and is dropped.
                        pendingRequests.remove(cSeq)
                        val sessionListener = sessionState.sessionListener
                        val emptyHeaders = RegularImmutableMap.EMPTY
                        val method = request.method

                        // Every branch of this when either returns from run or throws. Only
                        // SdpParseException and IllegalArgumentException are turned into the error
                        // that is dispatched after the try; other exceptions leave run.
                        val error: Exception = try {
                            when (status) {
                                200 -> {
                                    when (method) {
                                        // A success response to these methods needs no further
                                        // action.
                                        1, 3, 7, 8, 9, 11, 12 -> return
                                        2 -> {
                                            // The body of a successful method 2 response is parsed
                                            // as a session description and handed to the client as
                                            // an event.
                                            client.onSessionDescription(RtspEvent(24, rtspHeaders, SessionDescriptionParser.parse(body)))
                                            return
                                        }
                                        4 -> {
                                            val supported = ImmutableList.copyOf(RtspPatterns.parsePublicHeader(rtspHeaders.get("Public")))
                                            // Once a keep-alive monitor exists, a success here
                                            // sends nothing further.
                                            if (sessionState.keepAliveMonitor != null) {
                                                return
                                            }
                                            // An empty method list from the Public header counts
                                            // as no restriction. Only a non-empty list lacking
                                            // method 2 is reported as an error, which the message
                                            // names DESCRIBE.
                                            if (!supported.isEmpty() && !supported.contains(2)) {
                                                sessionListener.reportError("DESCRIBE not supported.", null)
                                                return
                                            }
                                            val uri = sessionState.uri
                                            // Method 2 is requested next for the current uri, with
                                            // the current session id and no extra headers.
                                            sender.sendRequest(sender.createRequest(2, sessionState.sessionId, emptyHeaders, uri))
                                            return
                                        }
                                        5 -> {
                                            client.onResponseCompleted()
                                            return
                                        }
                                        6 -> {
                                            val rangeHeader = rtspHeaders.get("Range")
                                            // A missing Range header falls back to
                                            // RtspRange.DEFAULT instead of failing.
                                            val range = if (rangeHeader == null) RtspRange.DEFAULT else RtspRange.parse(rangeHeader)
                                            // A malformed RTP-Info header does not fail playback;
                                            // it is replaced by an empty list.
                                            val rtpInfo = try {
                                                val rtpInfoHeader = rtspHeaders.get("RTP-Info")
                                                if (rtpInfoHeader == null) RegularImmutableList.EMPTY else RtpInfoParser.parse(sessionState.uri, rtpInfoHeader)
                                            } catch (e: SdpParseException) {
                                                RegularImmutableList.EMPTY
                                            }
                                            val rtpInfoList = ImmutableList.copyOf(rtpInfo)
                                            val playbackState = sessionState.playbackState
                                            // This success is accepted only from state 1 or 2, and
                                            // it leaves the session in state 2.
                                            Checks.checkState(playbackState == 1 || playbackState == 2)
                                            sessionState.playbackState = 2
                                            // Only the first success creates and starts the
                                            // keep-alive. The running flag keeps it from being
                                            // posted twice, and its first run is delayed by 30000
                                            // ms.
                                            if (sessionState.keepAliveMonitor == null) {
                                                val keepAlive = RtspKeepAlive(sessionState)
                                                sessionState.keepAliveMonitor = keepAlive
                                                if (!keepAlive.running) {
                                                    keepAlive.running = true
                                                    keepAlive.handler.postDelayed(keepAlive, 30000L)
                                                }
                                            }
                                            // The pending seek position is reset to the same
                                            // constant before the listener hears that playback
                                            // started.
                                            sessionState.pendingSeekPositionUs = -9223372036854775807L
                                            // The start reported to the listener is the range
                                            // start converted from microseconds by usToMs.
                                            sessionState.playbackListener.onPlayStarted(MediaUtil.usToMs(range.startUs), rtpInfoList)
                                            return
                                        }
                                        10 -> {
                                            val sessionHeader = rtspHeaders.get("Session")
                                            val transportHeader = rtspHeaders.get("Transport")
                                            // Both headers are required. Their absence raises
                                            // SdpParseException, which is caught below and
                                            // dispatched as a playback error.
                                            if (sessionHeader == null || transportHeader == null) {
                                                throw SdpParseException.create("Missing mandatory session or transport header", null)
                                            }
                                            val sessionInfo = RtspPatterns.parseSessionHeader(sessionHeader)
                                            // A session in state -1 is rejected. Otherwise it
                                            // moves to state 1, takes the id from the Session
                                            // header and continues its setup.
                                            Checks.checkState(sessionState.playbackState != -1)
                                            sessionState.playbackState = 1
                                            sessionState.sessionId = sessionInfo.id
                                            sessionState.continueSetup()
                                            return
                                        }
                                        else -> throw IllegalStateException()
                                    }
                                }
                                401 -> {
                                    // Only the first 401 with credentials present triggers a
                                    // retry. authAttempted is then set, so a second 401 falls
                                    // through to dispatchError.
                                    if (sessionState.credentials != null && !sessionState.authAttempted) {
                                        val headerName = RtspHeaders.normalizeName("WWW-Authenticate")
                                        val values = rtspHeaders.values.get(headerName)
                                        if (values.isEmpty()) {
                                            throw SdpParseException.create("Missing WWW-Authenticate header in a 401 response.", null)
                                        }
                                        // Use the first challenge with the preferred mechanism, else the last one.
                                        var index = 0
                                        while (index < values.size) {
                                            val authInfo = RtspPatterns.parseAuthHeader(values[index] as String)
                                            sessionState.authInfo = authInfo
                                            if (authInfo.mechanism == 2) {
                                                break
                                            }
                                            index++
                                        }
                                        // The last request is sent again, now with the chosen
                                        // authInfo on the session.
                                        sender.retryLastRequest()
                                        sessionState.authAttempted = true
                                        return
                                    }
                                    // The error text is the method name and status, for example a
                                    // method name followed by " 401".
                                    RtspSession.dispatchError(sessionState, RtspPlaybackException(RtspPatterns.toMethodString(method) + " " + status))
                                    return
                                }
                                461 -> {
                                    val description = RtspPatterns.toMethodString(method) + " " + status
                                    // The Transport header of the original request must be
                                    // present, or the !! throws.
                                    val transport = request.headers.get("Transport")!!
                                    RtspSession.dispatchError(
                                        sessionState,
                                        if (method == 10 && !transport.contains("TCP")) TransportFallbackException(description) else RtspPlaybackException(description)
                                    )
                                    return
                                }
                                301, 302 -> {
                                    // A redirect moves the session to state 0 unless it is in
                                    // state -1, which is kept.
                                    if (sessionState.playbackState != -1) {
                                        sessionState.playbackState = 0
                                    }
                                    val redirectUri = rtspHeaders.get("Location")
                                    if (redirectUri == null) {
                                        sessionListener.reportError("Redirection without new location.", null)
                                        return
                                    }
                                    val uri = Uri.parse(redirectUri)
                                    // The Location uri is split: the user info becomes the new
                                    // credentials, and the uri without it is stored for the next
                                    // request.
                                    sessionState.uri = RtspPatterns.removeUserInfo(uri)
                                    sessionState.credentials = RtspPatterns.parseUserInfo(uri)
                                    val newUri = sessionState.uri
                                    // Method 2 is sent again to the redirected uri with the
                                    // existing session id.
                                    sender.sendRequest(sender.createRequest(2, sessionState.sessionId, emptyHeaders, newUri))
                                    return
                                }
                                else -> {
                                    // Any status not handled above, such as 404, becomes a
                                    // playback error carrying the method and the status.
                                    RtspSession.dispatchError(sessionState, RtspPlaybackException(RtspPatterns.toMethodString(method) + " " + status))
                                    return
                                }
                            }
                        } catch (e: SdpParseException) {
                            e
                        } catch (e: IllegalArgumentException) {
                            e
                        }
                        // This is reached only when one of the two caught exceptions was taken as
                        // the error; every other path has already returned.
                        RtspSession.dispatchError(sessionState, RtspPlaybackException(error))
                    }
                } else {
                    // An incoming request line must match REQUEST_PATTERN, or checkArgument
                    // rejects it.
                    val requestMatcher = RtspPatterns.REQUEST_PATTERN.matcher(message[0])
                    Checks.checkArgument(requestMatcher.matches())
                    RtspPatterns.parseMethod(requestMatcher.group(1)!!)
                    Uri.parse(requestMatcher.group(2)!!)

                    // The same blank-line rule as for responses applies to the request's headers
                    // and body.
                    val startIndex = message.indexOf("")
                    Checks.checkArgument(startIndex > 0)

                    val headers = message.subList(1, startIndex)
                    val headerMap = ValueHolder(14)
                    headerMap.addAll(headers)
                    val rtspHeaders = RtspHeaders(headerMap)

                    TextJoiner(RtspPatterns.LINE_SEPARATOR, 1).join(message.subList(startIndex + 1, message.size))

                    var cSeq = rtspHeaders.get("CSeq")!!.toInt()
                    val session = sender.content as RtspSession
                    // Whatever the peer asked, the reply is always status 405 with an empty body.
                    // Its headers are built from the request's CSeq, the session's user agent and
                    // its session id.
                    val response = RtspMessage(405, RtspHeaders(ValueHolder(cSeq, session.userAgent, session.sessionId)), "")
                    val responseHeaders = response.headers as RtspHeaders
                    // A reply must carry a CSeq header so the peer can pair it with its request.
                    Checks.checkArgument(responseHeaders.get("CSeq") != null)

                    val lines = ImmutableListBuilder<String>(4)
                    val statusCode = response.number
                    // The reason phrase comes from the status code, and a code not in this table
                    // throws IllegalArgumentException. Here the code is always 405, so the phrase
                    // is "Method Not Allowed".
                    val reasonPhrase = when (statusCode) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> throw IllegalArgumentException()
                    }
                    lines.add("RTSP/1.0 $statusCode $reasonPhrase")

                    val headerValues = responseHeaders.values
                    // Each value of a header becomes its own "name: value" line, so a repeated
                    // header is written once per value. Locale.US keeps the formatting independent
                    // of the device locale.
                    for (name in headerValues.map.keys) {
                        val values = headerValues.get(name as String)
                        for (i in 0 until values.size) {
                            lines.add(String.format(Locale.US, "%s: %s", name, values[i]))
                        }
                    }
                    // A blank line ends the headers, and the body follows as the last line.
                    lines.add("")
                    lines.add(response.content as String)
                    val serialized = lines.build()
                    session.writer.send(serialized)

                    val lastSequence = sender.number
                    // The outgoing sequence counter is raised to at least one past the peer's
                    // CSeq. For example, a counter of 3 and an incoming CSeq of 7 leave it at 8,
                    // while a counter of 9 stays 9.
                    cSeq++
                    sender.number = Math.max(lastSequence, cSeq)
                }
            }
            26 -> {
                val output = target as OutputWriter
                val packet = payload as ByteArray
                // A write failure is reported only while the owner is not closed; failures after
                // closing are dropped silently.
                try {
                    output.outputStream.write(packet)
                } catch (e: Exception) {
                    if (!output.owner.closed) {
                        val handler = output.owner.handler as SessionHandler
                        RtspSession.dispatchError(handler.state as RtspSession, RtspPlaybackException(e))
                    }
                }
            }
            27 -> {
                val activity = target as Activity
                val helper = payload as SdkInstance
                // This is the same lazy, lock-checked creation used for the push helper, applied
                // to SharedStore.
                var shared = SharedStore.instance
                if (shared == null) {
                    synchronized(SharedStore::class.java) {
                        shared = SharedStore.instance
                        if (shared == null) {
                            shared = SharedStore(0)
                        }
                        SharedStore.instance = shared
                    }
                }
                val controller = shared!!
                val state = controller.state as InAppState
                Logger2.log(helper.logger, 0, ConfigChangeLogMessage(controller, 0), 3)

                try {
                    // With no pending campaign, the job ends after the log line above.
                    val selfManagedCampaign = state.pendingCampaign as CampaignPayload?
                    if (selfManagedCampaign != null) {
                        val moduleManager = InAppHelper.controllerFor(helper).viewHandler
                        val campaignId = selfManagedCampaign.getCampaignId()
                        Logger2.log((moduleManager.owner as SdkInstance).logger, 0, CampaignLogMessage(moduleManager, campaignId, 1), 3)
                        @Suppress("UNCHECKED_CAST")
                        val scheduledTasks = moduleManager.state as LinkedHashMap<Any?, Any?>
                        // Any runnable already scheduled for this campaign is removed from the
                        // main-thread handler and from the map, so it cannot fire alongside this
                        // attempt.
                        val runnable = scheduledTasks[campaignId] as Runnable?
                        if (runnable != null) {
                            GlobalResources.mainThreadHandler.removeCallbacks(runnable)
                        }
                        scheduledTasks.remove(campaignId)

                        // If the campaign's rules reject the current activity state, the showing
                        // state and the pending campaign are both cleared and nothing is shown.
                        if (!AnalyticsRegistrar.isCampaignAllowed(state.activityState, selfManagedCampaign.getRules())) {
                            Logger2.log(helper.logger, 0, InAppLogMessage(controller, selfManagedCampaign, 6), 3)
                            InAppController.setShowingState(false)
                            (controller.state as InAppState).pendingCampaign = null
                            return
                        }

                        val viewHandler = InAppHelper.controllerFor(helper).viewHandler
                        val applicationContext = activity.applicationContext
                        val view = viewHandler.createView(selfManagedCampaign, AnalyticsRegistrar.getViewCreationMeta(applicationContext))

                        // The view is attached on the main thread only when it was created and the
                        // activity is the one recorded by InAppController.
                        if (view != null && activity.javaClass.name == InAppController.getActivityName()) {
                            val attachHandler = InAppHelper.controllerFor(helper).viewHandler
                            GlobalResources.mainThreadHandler.post(InAppViewAttacher(attachHandler, activity, view, selfManagedCampaign, true))
                            return
                        }
                        // When no view was created or the activity differs, the showing state and
                        // the pending campaign are cleared in the same way as a rule rejection.
                        InAppController.setShowingState(false)
                        (controller.state as InAppState).pendingCampaign = null
                    }
                } catch (e: Throwable) {
                    // Any Throwable from the steps above is logged, and run returns normally.
                    helper.logger.log(1, e, ActionListener(controller, 14))
                }
            }
            28 -> {
                val helper = target as ActionListener2
                val context = payload as Context
                helper.initialize(context)
            }
            else -> {
                // Every listener in the list gets the tracker's current state. The payload is cast
                // again for each listener, and an empty list does nothing.
                val iterator = (target as List<*>).iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as StateListener).onStateChanged((payload as StateTracker).currentState)
                }
            }
        }
    }
}
