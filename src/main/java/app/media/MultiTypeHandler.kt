/*
 * A Handler subclass that runs one of several jobs on its looper thread, chosen by the mode fixed
 * at construction: delivering queued broadcasts, launching session-update coroutines, feeding
 * input buffers to a codec, applying DRM provisioning and key replies, reacting to DRM events, or
 * forwarding dialog clicks. The untyped target is cast per mode to the object the job acts on, so
 * the target must match the mode. handleMessage switches on mode first and then on Message.what.
 * Both codec modes store failures in the enqueuer's pendingRuntimeException instead of letting
 * them escape, and recycle buffer params after use. A loaded key reply moves a session to state 4,
 * which the event mode requires before calling doLicense(false).
 */
package app.media

import app.codec.BufferParams
import app.codec.CodecBufferEnqueuer
import app.collect.ListSnapshot
import app.async.CoroutineLauncher
import app.decoder.DecoderBufferEnqueuer
import app.decoder.DecoderBufferParams
import app.drm.DrmEventDispatcher
import app.drm.DrmSession
import app.drm.DrmSessionManager
import app.events.DrmEventAction
import app.sessions.SessionUpdateTask
import app.support.PendingEvent
import app.util.Platform
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.Pair
import java.lang.ref.WeakReference
import java.util.Arrays
import kotlin.coroutines.CoroutineContext

// The mode selects the job: 0 local broadcasts, 1 session updates, 2 and 5 codec input,
// 3 DRM responses, 4 DRM events, anything else dialog button clicks.
class MultiTypeHandler : Handler {
    /**
     * Fixed for the handler's lifetime; handleMessage switches on it before looking at
     * Message.what.
     */
    val mode: Int
    /**
     * Cast per mode: a BroadcastSender in 0, a CoroutineContext in 1, a CodecBufferEnqueuer in 2,
     * a DrmSession in 3, a DrmSessionManager in 4, a DecoderBufferEnqueuer in 5, and a
     * WeakReference to a dialog otherwise.
     */
    var target: Any? = null

    constructor(target: Any?, looper: Looper, mode: Int) : super(looper) {
        this.mode = mode
        this.target = target
    }

    /**
     * Runs on the main looper in mode 1 and keeps the context that scopes session-update
     * coroutines.
     */
    constructor(backgroundDispatcher: CoroutineContext) : super(Looper.getMainLooper()) {
        mode = 1
        target = backgroundDispatcher
    }

    /**
     * Binds to the calling thread's looper with mode 6, which reaches the dialog-click branch;
     * target starts null.
     */
    constructor() : super() {
        mode = 6
    }

    /**
     * Handles mode 2: what 1 queues a plain input buffer, 2 a secure one, 3 opens the enqueuer's
     * condition and 4 applies codec parameters. Any other what is recorded as an
     * IllegalStateException carrying that code, e.g. what 9 gives the message "9".
     */
    private fun handleCodecMessage(inputMessage: Message) {
        val enqueuer = target as CodecBufferEnqueuer
        var params: BufferParams? = null
        when (inputMessage.what) {
            1 -> {
                params = inputMessage.obj as BufferParams
                val index = params.index
                val size = params.size
                val presentationTimeUs = params.presentationTimeUs
                val flags = params.flags
                try {
                    // The offset is always 0; a RuntimeException from the codec is stored instead
                    // of leaving the handler thread.
                    enqueuer.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags)
                } catch (e: RuntimeException) {
                    val pending = enqueuer.pendingRuntimeException
                    // Keeps only the first pending error
                    while (!pending.compareAndSet(null, e) && pending.get() == null) {
                    }
                }
            }
            2 -> {
                params = inputMessage.obj as BufferParams
                val index = params.index
                val cryptoInfo = params.cryptoInfo
                val presentationTimeUs = params.presentationTimeUs
                val flags = params.flags
                try {
                    // Secure queuing is serialized on the class-wide CRYPTO_LOCK.
                    synchronized(CodecBufferEnqueuer.CRYPTO_LOCK) {
                        enqueuer.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
                    }
                } catch (e: RuntimeException) {
                    val pending = enqueuer.pendingRuntimeException
                    while (!pending.compareAndSet(null, e) && pending.get() == null) {
                    }
                }
            }
            // The looper runs messages in order, so opening the condition here means every message
            // queued before this one has been handled.
            3 -> enqueuer.condition.open()
            4 -> {
                val parameters = inputMessage.obj as Bundle
                try {
                    enqueuer.codec.setParameters(parameters)
                } catch (e: RuntimeException) {
                    val pending = enqueuer.pendingRuntimeException
                    while (!pending.compareAndSet(null, e) && pending.get() == null) {
                    }
                }
            }
            else -> {
                val ise = IllegalStateException(inputMessage.what.toString())
                val pending = enqueuer.pendingRuntimeException
                while (!pending.compareAndSet(null, ise) && pending.get() == null) {
                }
            }
        }
        // Only what 1 and 2 set params, so only they pass their BufferParams to recycleParams,
        // whether the codec call succeeded or failed.
        if (params != null) {
            CodecBufferEnqueuer.recycleParams(params)
        }
    }

    override fun handleMessage(inputMessage: Message) {
        when (mode) {
            1 -> {
                // what 3 is the only accepted event; the extra string falls back to
                // val_SessionUpdateExtra when the bundle or its key is missing.
                if (inputMessage.what == 3) {
                    val data = inputMessage.data
                    val val_SessionUpdateExtra = ""
                    Log.d(
                        "SessionLifecycleClient",
                        "Session update received."
                    )
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scopeOf(target as CoroutineContext),
                        null,
                        null,
                        SessionUpdateTask(data?.getString("SessionUpdateExtra") ?: val_SessionUpdateExtra, null),
                        3
                    )
                } else {
                    Log.w(
                        "SessionLifecycleClient",
                        "Received unexpected event from the SessionLifecycleService: $inputMessage"
                    )
                    // The base Handler does nothing with the message, so an unexpected event is
                    // only logged.
                    super.handleMessage(inputMessage)
                }
                // Each mode branch returns so it never falls through to the dialog-click handling
                // at the end.
                return
            }
            0 -> {
                if (inputMessage.what == 1) {
                    val broadcastSender = target as BroadcastSender

                    // Repeats until the queue is empty, so broadcasts queued while receivers run
                    // are delivered during the same message.
                    while (true) {

                        val val_PendingEvents: Array<PendingEvent?>
                        var val_PendingEventsLength: Int = 0
                        // The queue is copied and cleared under the lock, and receivers are called
                        // outside it.
                        synchronized(broadcastSender.lock) {
                            val_PendingEventsLength = broadcastSender.pendingBroadcasts.size
                            if (val_PendingEventsLength <= 0) {
                                return
                            }
                            val_PendingEvents = arrayOfNulls(val_PendingEventsLength)
                            broadcastSender.pendingBroadcasts.toArray(val_PendingEvents)
                            broadcastSender.pendingBroadcasts.clear()
                        }

                        for (i1 in 0..<val_PendingEventsLength) {
                            val pe = val_PendingEvents.get(i1)!!

                            val r_Events = pe.receivers as java.util.ArrayList<*>
                            val r_Size = r_Events.size

                            for (idx3 in 0..<r_Size) {
                                val er = r_Events.get(idx3) as BroadcastReceiverEntry

                                // Entries flagged dead are skipped but stay in the list.
                                if (!er.dead) {
                                    er.receiver.onReceive(broadcastSender.appContext, pe.intent as Intent)
                                }
                            }
                        }
                    }
                }
                // Reached only when what is not 1, since the loop above exits only by returning.
                super.handleMessage(inputMessage)
                return
            }
            2 -> {
                handleCodecMessage(inputMessage)
                return
            }
            3 -> {
                handleKeyResponse(inputMessage)
                return
            }
            4 -> {
                // obj carries a DRM session id; a null id is ignored.
                val drmSessionId = inputMessage.obj as ByteArray?
                if (drmSessionId != null) {
                    val sessions = (target as DrmSessionManager).sessions
                    val var_sessions = sessions.iterator()
                    var session: DrmSession
                    // Walks the sessions in order, calling verifyThread on each one visited, and
                    // stops at the first whose sessionId matches byte for byte; with no match it
                    // returns.
                    do {
                        if (!var_sessions.hasNext()) {
                            return
                        }
                        session = var_sessions.next() as DrmSession
                        session.verifyThread()
                    } while (!Arrays.equals(session.sessionId, drmSessionId))
                    // Only event what 2 on a session in state 4, the state a loaded key reply
                    // sets, renews the license through doLicense(false).
                    if (inputMessage.what != 2 || session.state != 4) {
                        return
                    }
                    val var_dummy1 = Platform.apiLevel
                    session.doLicense(false)
                }
                return
            }
            5 -> {
                handleCryptoMessage(inputMessage)
                return
            }
        }

        // Default branch for mode 6 and any unlisted mode. what -3, -2 and -1 go to the
        // OnClickListener in obj, with the dialog from the WeakReference (null once cleared) and
        // the same what value as its second argument. what 1 dismisses the dialog in obj, and any
        // other value is ignored.
        when (inputMessage.what) {
            -3, -2, -1 -> {
                (inputMessage.obj as DialogInterface.OnClickListener).onClick(
                    (target as WeakReference<*>).get() as DialogInterface?,
                    inputMessage.what
                )
            }
            1 -> {
                (inputMessage.obj as DialogInterface).dismiss()
            }
        }
    }

    /**
     * Handles mode 5 in the same way as handleCodecMessage but with shifted codes: 0 plain input,
     * 1 secure input, 2 condition. There is no parameters message, so what 3 here is recorded as
     * an error.
     */
    private fun handleCryptoMessage(inputMessage: Message) {
        val decoderEnqueuer = target as DecoderBufferEnqueuer
        var params: DecoderBufferParams? = null

        when (inputMessage.what) {
            0 -> {
                params = inputMessage.obj as DecoderBufferParams
                val index = params.index
                val size = params.size
                val presentationTimeUs = params.presentationTimeUs
                val flags = params.flags
                try {
                    decoderEnqueuer.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags)
                } catch (e: RuntimeException) {
                    val pending = decoderEnqueuer.pendingRuntimeException
                    // Keeps only the first pending error
                    while (!pending.compareAndSet(null, e) && pending.get() == null) {
                    }
                }
            }
            1 -> {
                params = inputMessage.obj as DecoderBufferParams
                val index = params.index
                val cryptoInfo = params.cryptoInfo
                val presentationTimeUs = params.presentationTimeUs
                val flags = params.flags
                try {
                    synchronized(DecoderBufferEnqueuer.CRYPTO_LOCK) {
                        decoderEnqueuer.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
                    }
                } catch (e: RuntimeException) {
                    val pending = decoderEnqueuer.pendingRuntimeException
                    while (!pending.compareAndSet(null, e) && pending.get() == null) {
                    }
                }
            }
            2 -> decoderEnqueuer.condition.open()
            else -> {
                val ise = IllegalStateException(inputMessage.what.toString())
                val pending = decoderEnqueuer.pendingRuntimeException
                while (!pending.compareAndSet(null, ise) && pending.get() == null) {
                }
            }
        }
        if (params != null) {
            // As in mode 2, only the buffer messages set params and recycle them.
            DecoderBufferEnqueuer.recycleParams(params)
        }
    }

    /**
     * Handles mode 3 for the target DrmSession. obj is a Pair of the request that was sent and
     * either its response bytes or an Exception; what 0 is a provisioning reply and what 1 a key
     * reply.
     */
    private fun handleKeyResponse(msg: Message) {
        val val_Pair = msg.obj as Pair<*, *>
        val first = val_Pair.first
        val second = val_Pair.second

        when (msg.what) {
            0 -> {
                val var_ObjReal = target as DrmSession

                // A reply whose request is not the identical current one is stale and dropped, as
                // is one that arrives while the session is neither in state 2 nor open.
                if (first !== var_ObjReal.currentProvisionRequest || (var_ObjReal.state != 2 && !var_ObjReal.isOpen())) {
                    return
                }
                // Cleared before handling, so a repeated reply for the same request fails the
                // identity check above.
                var_ObjReal.currentProvisionRequest = null

                if (second is Exception) {
                    // The flag is false for an error delivered as the reply and true for one
                    // thrown while applying it; the key branch below uses the same split.
                    var_ObjReal.provisioningManager.onProvisionError(second, false)
                } else {
                    try {
                        var_ObjReal.mediaDrm.provideProvisionResponse(second as ByteArray)
                    } catch (e: Exception) {
                        var_ObjReal.provisioningManager.onProvisionError(e, true)
                        return
                    }

                    var_ObjReal.provisioningManager.provisioningSession = null
                    val awaitingSessions =
                        var_ObjReal.provisioningManager.sessionsAwaitingProvisioning as java.util.HashSet<*>
                    // The waiting set is copied and cleared first, so the loop runs over a
                    // snapshot that later changes to the set do not affect.
                    val sessionsToNotify = ListSnapshot.copyOf(awaitingSessions)
                    awaitingSessions.clear()

                    val iterObj = sessionsToNotify.listIterator(0)

                    while (iterObj.hasNext()) {
                        val e = iterObj.next() as DrmSession

                        // Only sessions that openInternal reports as opened request a license,
                        // through doLicense(true).
                        if (e.openInternal()) {
                            e.doLicense(true)
                        }
                    }
                }
            }
            1 -> {
                val var_ObjReal = target as DrmSession

                // Stale replies, and any reply to a session that is no longer open, are dropped.
                if (first !== var_ObjReal.currentKeyRequest || !var_ObjReal.isOpen()) {
                    return
                }
                var_ObjReal.currentKeyRequest = null

                if (second is Exception) {
                    var_ObjReal.onError(second, false)
                } else {
                    try {
                        val licenseResponse = second as ByteArray
                        val licenseKeys =
                            var_ObjReal.mediaDrm.provideKeyResponse(var_ObjReal.sessionId, licenseResponse)

                        // The key set id is replaced only when one was already stored and the
                        // response returned non-empty keys; a null id stays null.
                        if (var_ObjReal.offlineLicenseKeySetId != null && licenseKeys != null && licenseKeys.size != 0) {
                            var_ObjReal.offlineLicenseKeySetId = licenseKeys
                        }

                        // State 4 marks the keys as loaded; mode 4 events require this state.
                        var_ObjReal.state = 4

                        // The instance is not used further
                        DrmEventAction(24)

                        val dispatchers = var_ObjReal.eventDispatchers
                        val dispatcherSet: Set<*>
                        // Only reading the set reference is locked; dispatchers are notified
                        // outside the lock.
                        synchronized(dispatchers.lock) {
                            dispatcherSet = dispatchers.elementSet
                        }

                        for (dispatcher in dispatcherSet) {
                            (dispatcher as DrmEventDispatcher).keysLoaded()
                        }
                    } catch (e2: Exception) {
                        // Any exception from provideKeyResponse or from a keysLoaded call is
                        // reported with true; if a dispatcher threw, the state is already 4.
                        var_ObjReal.onError(e2, true)
                    }
                }
            }
        }
    }
}
