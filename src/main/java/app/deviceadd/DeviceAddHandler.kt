/*
 * Coordinates the device registration request for one SDK instance. initiateDeviceAdd checks that
 * storage, API calls and the SDK are enabled. It then either queues a retry job until the instance
 * is initialised, or submits a DEVICE_ADD job whose DeviceAddRunnable calls deviceAdd on the task
 * handler. deviceAdd calls the repository and passes the result to
 * processPendingRequestIfRequired. deviceAddInProgress, checked under a class-level lock, stops a
 * second DEVICE_ADD job from being submitted while one is in flight. The pending flags hold
 * follow-up requests that run only after a successful response.
 */
package app.deviceadd

import android.content.Context
import exceptions.SdkDisabledException
import push.config.SdkInstance
import push.config.TokenState
import app.network2.NetworkResult
import sdk.core.CoreLogMessage
import sdk.core.InstanceRegistry
import taskhandler.TaskJob
import app.banner2.RichPushUtils

internal class DeviceAddHandler(val sdkInstance: SdkInstance) {
    /**
     * Prefix of every log message here; DeviceAddLogLambda reads it as well.
     */
    internal val TAG = "Core_DeviceAddHandler"

    /**
     * Takes submitTask's result, so a rejected submission leaves it false. It is cleared when
     * deviceAdd finds no app id or throws, and at the start of processPendingRequestIfRequired.
     */
    var deviceAddInProgress = false

    /**
     * Set by registerGdprOptOut while a request is running; processPendingRequestIfRequired clears
     * it and sends the opt-out after the next successful response.
     */
    var pendingGdprOptOut = false

    /**
     * Checked only after a successful response, and acted on only when the payload's
     * isAppIdPresent is false.
     */
    var pendingDeviceAdd = false

    /**
     * Checked only after a successful response, and acted on only when the payload's isSdkEnabled
     * is false.
     */
    var pendingRecoverDeviceRegistration = false

    internal fun initiateDeviceAdd(context: Context) {
        try {
            sdkInstance.logger.log {
                "$TAG initiateDeviceAdd() : "
            }
            // Both enablement checks return before anything is stored or scheduled.
            if (!RichPushUtils.isStorageAndAPICallEnabled(context, sdkInstance)) {
                sdkInstance.logger.log(3) {
                    "$TAG initiateDeviceAdd() : App is disabled or Storage and API calls are disabled. Will not make device add call."
                }
                return
            }
            if (!RichPushUtils.isSdkEnabled(sdkInstance)) {
                sdkInstance.logger.log(message = CoreLogMessage)
                sdkInstance.logger.log(3) {
                    "$TAG initiateDeviceAdd() : App is disabled or Storage and API calls are disabled. Will not make device add call."
                }
                return
            }

            RichPushUtils.deleteSdkDisabled(context, sdkInstance)
            // Before initialisation no request is sent: a DEVICE_ADD_RETRY job with mode 0 later
            // runs retryDeviceRegistrationIfRequired, which calls back here only if the device is
            // still not registered.
            if (!InstanceRegistry.getControllerForInstance(sdkInstance).instanceState.isInitialised) {
                sdkInstance.logger.log(3) {
                    "$TAG initiateDeviceAdd() : Sdk Instance is not initialised. Will not make device add call."
                }
                sdkInstance.taskHandler.runTask(
                    TaskJob(
                        jobType = "DEVICE_ADD_RETRY",
                        isExecuteInvisibleWorker = true,
                        runnable = DeviceAddRunnable(this, context, 0),
                    ),
                )
                return
            }

            // Locks the class object, so the check and the flag update cannot interleave across
            // handler instances; processPendingRequestIfRequired and registerGdprOptOut take the
            // same lock.
            synchronized(this::class.java) {
                if (deviceAddInProgress.not()) {
                    sdkInstance.logger.log {
                        "$TAG initiateDeviceAdd() : Initiating device add call"
                    }
                    // Registration is marked false before submitting, so it stays false until
                    // processPendingRequestIfRequired stores the response's outcome.
                    InstanceRegistry.getRepositoryForInstance(context, sdkInstance)
                        .storeDeviceRegistrationState(false)
                    deviceAddInProgress = sdkInstance.taskHandler.submitTask(
                        TaskJob(
                            jobType = "DEVICE_ADD",
                            isExecuteInvisibleWorker = false,
                            runnable = DeviceAddRunnable(this, context, 1),
                        ),
                    )
                } else {
                    sdkInstance.logger.log {
                        "$TAG initiateDeviceAdd() : pending or Another request already in progress"
                    }
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$TAG initiateDeviceAdd() : "
            }
        }
    }

    /**
     * Runs on the task handler through DeviceAddRunnable mode 1; with an app id, the repository's
     * result goes to processPendingRequestIfRequired, which clears deviceAddInProgress.
     */
    internal fun deviceAdd(context: Context) {
        sdkInstance.logger.log {
            "$TAG initiateDeviceAdd() : Device add call initiated: $deviceAddInProgress"
        }
        try {
            // A blank app id ends the request without a network call, and the flag is cleared so
            // that a later initiateDeviceAdd is accepted.
            if (sdkInstance.initConfig.appId.isBlank()) {
                sdkInstance.logger.log {
                    "$TAG deviceAdd() : App Id not present, cannot make API request."
                }
                deviceAddInProgress = false
            } else {
                val response: NetworkResult =
                    InstanceRegistry.getRepositoryForInstance(context, sdkInstance).deviceAdd()
                this.processPendingRequestIfRequired(context, response)
            }
        } catch (e: Throwable) {
            // No response is processed, so the in-progress flag is cleared here.
            deviceAddInProgress = false
            if (e is SdkDisabledException) {
                sdkInstance.logger.log(1) {
                    "$TAG deviceAdd() : Account or SDK Disabled."
                }
            } else {
                sdkInstance.logger.log(1, e) {
                    "$TAG deviceAdd() : "
                }
            }
        }
    }

    /**
     * The flag is cleared first so the initiateDeviceAdd calls below are not rejected as already
     * in progress; the class lock is reentrant, so those calls can take it again.
     */
    internal fun processPendingRequestIfRequired(context: Context, response: NetworkResult) {
        synchronized(this::class.java) {
            try {
                sdkInstance.logger.log {
                    "$TAG processPendingRequestIfRequired() : $response"
                }
                deviceAddInProgress = false

                val isSuccess = response.isSuccess
                InstanceRegistry.getRepositoryForInstance(context, sdkInstance)
                    .storeDeviceRegistrationState(isSuccess)

                // A failed response returns here, leaving every pending flag set for the next
                // successful response.
                if (!response.isSuccess) {
                    return
                }

                sdkInstance.logger.log {
                    "$TAG processPendingRequestIfRequired() : User registration flow is not enabled. Will retry device add if required."
                }
                // A payload of another type throws here; the catch logs it and the pending flags
                // stay as they were.
                val registrationState = response.payload as TokenState

                // Each flag is cleared before its request starts, so one setting produces one
                // follow-up.
                if (pendingDeviceAdd && !registrationState.isAppIdPresent) {
                    pendingDeviceAdd = false
                    initiateDeviceAdd(context)
                }

                if (pendingRecoverDeviceRegistration && !registrationState.isSdkEnabled) {
                    pendingRecoverDeviceRegistration = false
                    initiateDeviceAdd(context)
                }

                // If a call above has just submitted a new job, deviceAddInProgress is true again,
                // and registerGdprOptOut defers the opt-out once more.
                if (pendingGdprOptOut) {
                    pendingGdprOptOut = false
                    registerGdprOptOut(context)
                }
            } catch (throwable: Throwable) {
                sdkInstance.logger.log(1, throwable) {
                    "$TAG processPendingRequestIfRequired() : "
                }
            }
        }
    }

    /**
     * Sends the opt-out through initiateDeviceAdd, or only marks it pending while a request is in
     * flight.
     */
    internal fun registerGdprOptOut(context: Context) {
        try {
            sdkInstance.logger.log {
                "$TAG registerGdprOptOut() : "
            }
            // Takes the same class lock as processPendingRequestIfRequired, so the opt-out cannot be
            // deferred after that has checked pendingGdprOptOut; initiateDeviceAdd re-enters it.
            synchronized(this::class.java) {
                if (deviceAddInProgress) {
                    sdkInstance.logger.log {
                        "$TAG registerGdprOptOut() : Device Add is in progress, will send gdpr opt-out after current request completes."
                    }
                    pendingGdprOptOut = true
                    return
                }

                sdkInstance.logger.log {
                    "$TAG registerGdprOptOut() : Initiating request to send GDPR opt out."
                }
                initiateDeviceAdd(context)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$TAG registerGdprOptOut() : "
            }
        }
    }

    /**
     * Re-initiates only when the local repository reports the device as not registered;
     * DeviceAddRunnable mode 0 reaches this after the not-initialised retry.
     */
    internal fun retryDeviceRegistrationIfRequired(context: Context) {
        try {
            val repository = InstanceRegistry.getRepositoryForInstance(context, sdkInstance)
            if (!repository.localRepository.isDeviceRegistered()) {
                sdkInstance.logger.log {
                    "$TAG retryDeviceRegistrationIfRequired() : Device not registered yet. Will try to register device."
                }
                initiateDeviceAdd(context)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$TAG retryDeviceRegistrationIfRequired() : "
            }
        }
    }
}
