/*
 * One Function0 whose invoke branches on caseId and reads the four untyped slots differently in
 * each case. The casts fix each slot's type, so a caller must pass values matching the case or a
 * ClassCastException is thrown. Cases cover moving a work request to the foreground, delayed
 * status callbacks, company-name dialogs and updates, sheet-closing coroutines, single selection,
 * and document upload or refresh.
 */
package app.compat

import A4.q_2
import A4.v_2
import app.async.CoroutineLauncher
import kotlinx.coroutines.Job
import app.dispatch2.ActionCallback
import android.content.Context
import android.content.Intent
import androidx.work.impl.foreground.SystemForegroundService
import androidx.compose.material.ModalBottomSheetState
import com.lanletra.recruiter.base.entitiesv2.JobTabCountsTab
import com.lanletra.recruiter.data.entities.verification.Certificate
import app.ui.credits.CommonUtils
import app.dialog.BaseDialogFragment
import profile.ui.CompanyNameBottomSheet
import profile.ui.CompanyNameBottomSheetVariant
import profile.ui.CompanyNameSuggestionAction
import documents.DocumentState
import app.documentverification.DocumentVerificationViewModel
import app.documentverification.StateRefreshJob
import events.AppEvent
import androidx.compose.runtime.MutableState
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.text.C_2
import observers.ObserverAdapter
import app.auth2.ResendTimerViewModel
import app.state.E_2
import app.company.profile.AwaitThenClearFlag
import app.company.profile.AwaitThenUpdateFlags
import app.job.status.DelayedCallback
import androidx.core.content.ContextCompat
import androidx.compose.runtime.snapshots.SnapshotStateList

class ViewActionFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int
) : Function0<Any?> {

    /**
     * Builds case 11, storing viewModel in first, callback in second, focusTarget in third and
     * context in fourth.
     */
    constructor(
        context: Context,
        viewModel: ResendTimerViewModel,
        callback: Function0<*>,
        focusTarget: w0.i_2
    ) : this(viewModel, callback, focusTarget, context, 11)

    override fun invoke(): Any? {
        when (caseId) {
            // Slots here are first v_2, second the request UUID, third q4.o_2 and fourth the
            // Context.
            0 -> {
                val context = fourth as Context
                val requestId = second as UUID
                val foregroundInfo = third as q4.o_2
                val requestIdStr = requestId.toString()
                val workSpec = (first as v_2).c.g(requestIdStr)
                // Throws with the shown message when no work spec is found for the id or when
                // workSpec.b.a() returns true; nothing below runs then.
                if (workSpec == null || workSpec.b.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = (first as v_2).b
                synchronized(processor.k) {
                    val logTag =
                        r4.d_2.l
                    q4.x_2.d()
                        .e(logTag, "Moving WorkSpec ($requestIdStr) to the foreground")
                    // The entry is moved from g to f only when g held it; otherwise nothing inside
                    // the lock past this point runs.
                    val remove = processor.g.remove(requestIdStr) as E_2?
                    if (remove != null) {
                        // The q_2 object is created lazily and acquired once; later moves reuse
                        // the existing one.
                        if (processor.a == null) {
                            processor.a = q_2.a(
                                processor.b,
                                "ProcessorForegroundLck"
                            )
                            processor.a?.acquire()
                        }
                        processor.f.put(requestIdStr, remove)
                        ContextCompat.startForegroundService(
                            processor.b, y4.a_2.a(
                                processor.b,
                                ic.c_2.m(remove.a),
                                foregroundInfo
                            )
                        )
                    }
                }
                // Runs after the lock is released and regardless of whether an entry was moved,
                // sending ACTION_NOTIFY with the foregroundInfo fields and both parts of the id as
                // extras.
                val id = ic.c_2.m(workSpec)
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                intent.putExtra("KEY_WORKSPEC_ID", id.a)
                intent.putExtra("KEY_GENERATION", id.b)
                context.startService(intent)
                return null
            }

            1 -> {
                val codeValue = (third as MutableState<String>).value
                val finalStatus: String
                // "Rejected" and "Removed" both map to "REJECTED", "Hired" maps to "HIRED", and
                // any other text, including empty, maps to "OTHER".
                when (codeValue) {
                    "Rejected" -> {
                        finalStatus = "REJECTED"
                    }
                    "Hired" -> {
                        finalStatus = "HIRED"
                    }
                    "Removed" -> {
                        finalStatus = "REJECTED"
                    }
                    else -> {
                        finalStatus = "OTHER"
                    }
                }
                // Any job saved in the ref by an earlier call is cancelled before the new one is
                // launched, so a quick second change cancels the first pending DelayedCallback.
                val jobRef = first as Ref.ObjectRef<Any?>
                (jobRef.element as Job?)?.cancel(null)
                val callback: Function1<String?, Unit> = (fourth as Function1<String?, Unit>)
                jobRef.element = CoroutineLauncher.launch(
                    second as kotlinx.coroutines.CoroutineScope,
                    null,
                    null,
                    DelayedCallback(callback, finalStatus, null),
                    3
                )
            }

            // The state is updated before the callback runs, and the flag in fourth is cleared
            // only after the callback returns.
            2 -> {
                (third as MutableState<JobTabCountsTab?>).value =
                    (first as JobTabCountsTab?)
                (second as Function1<JobTabCountsTab?, Unit>).invoke(first as JobTabCountsTab?)
                (fourth as MutableState<Boolean>).value = false
            }

            // Opens a dialog whose onCompanySelected is CompanyNameSuggestionAction selector 0
            // bound to this sheet, both refs and the text state, shown with an empty tag.
            3 -> {
                val baseDialogFragment = BaseDialogFragment()
                baseDialogFragment.onCompanySelected =
                    CompanyNameSuggestionAction(
                        second as Ref.ObjectRef<Any?>?,
                        third as Ref.ObjectRef<Any?>,
                        first as CompanyNameBottomSheet,
                        fourth as MutableState<String?>?,
                        0
                    )
                baseDialogFragment.show((first as CompanyNameBottomSheet).parentFragmentManager, "")
            }

            4 -> {
                val input = third as MutableState<String>
                // Only when C_2.A returns false for the input are loading set and the update sent.
                if (!C_2.A(input.value)) {
                    val loading = fourth as MutableState<Boolean>
                    loading.value = true
                    val bottomSheet = first as CompanyNameBottomSheet
                    // The input goes in as the seventh argument, and the eighth is true when the
                    // second ref holds an element; the result is observed with ActionCallback 19
                    // for the sheet's view lifecycle.
                    bottomSheet.profileVM.createUpdateUser(
                        null, null, null, null, null, null,
                        input.value,
                        (second as Ref.ObjectRef<Any?>).element != null,
                        null, null, null, null, null, null,
                        true
                    ).e(
                        bottomSheet.viewLifecycleOwner,
                        ObserverAdapter(
                            ActionCallback(
                                19,
                                bottomSheet,
                                loading
                            )
                        )
                    )
                }
            }

            // Mirrors case 3 for CompanyNameBottomSheetVariant, using selector 1.
            5 -> {
                val baseDialogFragment2 = BaseDialogFragment()
                baseDialogFragment2.onCompanySelected =
                    CompanyNameSuggestionAction(
                        second as Ref.ObjectRef<Any?>?,
                        third as Ref.ObjectRef<Any?>,
                        first as CompanyNameBottomSheetVariant,
                        fourth as MutableState<String?>?,
                        1
                    )
                baseDialogFragment2.show(
                    (first as CompanyNameBottomSheetVariant).parentFragmentManager,
                    ""
                )
            }

            // Mirrors case 4 for the variant sheet, with ActionCallback 20 and an extra byte
            // argument to ObserverAdapter.
            6 -> {
                val input = third as MutableState<String>
                if (!C_2.A(input.value)) {
                    val loading = fourth as MutableState<Boolean>
                    loading.value = true
                    val bottomSheet = first as CompanyNameBottomSheetVariant
                    bottomSheet.profileVM.createUpdateUser(
                        null, null, null, null, null, null,
                        input.value,
                        (second as Ref.ObjectRef<Any?>).element != null,
                        null, null, null, null, null, null,
                        true
                    ).e(
                        bottomSheet.viewLifecycleOwner,
                        ObserverAdapter(
                            ActionCallback(
                                20,
                                bottomSheet,
                                loading
                            ),
                            0.toByte()
                        )
                    )
                }
            }

            7 -> {
                // With a null certificate nothing happens; otherwise the callback gets the
                // certificate, fourth's current value and third.
                val certificate = first as Certificate?
                if (certificate != null) {
                    (second as Function3<Certificate, String?, String?, Unit>).invoke(
                        certificate,
                        (fourth as MutableState<String?>).value,
                        third as String?
                    )
                }
            }

            8 -> {
                // launch only starts the coroutine, so second is invoked without waiting for
                // AwaitThenClearFlag to finish.
                CoroutineLauncher.launch(
                    first as kotlinx.coroutines.CoroutineScope,
                    null,
                    null,
                    AwaitThenClearFlag(
                        third as ModalBottomSheetState,
                        fourth as MutableState<Boolean?>,
                        null
                    ), 3
                )
                (second as Function0<Unit>).invoke()
            }

            9 -> {
                // Only starts AwaitThenUpdateFlags with the sheet state and both flags; no
                // callback is invoked here.
                CoroutineLauncher.launch(
                    first as kotlinx.coroutines.CoroutineScope,
                    null,
                    null,
                    AwaitThenUpdateFlags(
                        second as ModalBottomSheetState,
                        third as MutableState<Boolean?>,
                        fourth as MutableState<Boolean?>,
                        null
                    ), 3
                )
            }

            10 -> {
                val selection = fourth as MutableState<SnapshotStateList<Any?>>
                // Toggles a single selection: with [A], picking A leaves [] and picking B leaves
                // [B]. Either way third is then called with first.
                if (selection.value.contains(first)) {
                    selection.value.remove(first)
                } else {
                    selection.value.clear()
                    selection.value.add(first)
                }
                (third as Function1<Any?, Unit>).invoke(first)
            }

            // Logs the event first, then calls stateFlow.l, then the callback, and finally passes
            // the focus target to o1.i_2.e.
            11 -> {
                CommonUtils.logEvent(
                    fourth as Context,
                    AppEvent.EOTP_NO_OFFICIAL_ID,
                    null
                )
                val viewModel = first as ResendTimerViewModel
                viewModel.stateFlow.l(null, true)
                (second as Function0<Unit>).invoke()
                o1.i_2.e(third as w0.i_2)
            }

            else -> {
                val state = third as MutableState<DocumentState>
                val certificate = state.value.certificate
                val validation = certificate?.validation
                // A certificate with a non-empty validation triggers StateRefreshJob on fourth;
                // otherwise the file is uploaded.
                if (validation != null && !validation.isEmpty()) {
                    CoroutineLauncher.launch(
                        second as kotlinx.coroutines.CoroutineScope,
                        null,
                        null,
                        StateRefreshJob(fourth as M.e_2, null),
                        3
                    )
                } else {
                    val documentVerificationViewModel = first as DocumentVerificationViewModel
                    val document = state.value.file
                    val type = state.value.certificate?.type
                    // A null type becomes the string "null" here, since toString on a nullable
                    // receiver does not throw.
                    val provider = type.toString()
                    documentVerificationViewModel.upload(document, provider, "")
                }
            }
        }
        // Every case except 0 ends here with Unit; case 0 returns null.
        return Unit
    }
}
