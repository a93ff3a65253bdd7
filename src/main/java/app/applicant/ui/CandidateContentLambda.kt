/*
 * Draws one part of a candidate row inside a recorder-driven composition: kind 0 draws the header,
 * and any other kind draws the status actions. Each pass either skips entirely or reads the
 * holder's state, fetches or builds one callback per start/end group from the recorder's
 * remembered values, and hands them with the recorder to the render call.
 */
package app.applicant.ui

import app.candidate.header.CandidateHeader
import app.candidate.status.StatusActions
import app.runtime.EmptySlot
import app.runtime.GroupRecorder
import app.runtime.StateCollector
import kotlin.Unit

class CandidateContentLambda(val holder: ClientDetailsCallback, val kind: Int) :
  Function2<Any?, Any?, Unit> {
  override fun invoke(composer: Any?, changed: Any?) {
    when (kind) {
      0 -> {
        val recorder = composer as GroupRecorder
        // Skips only when the low two bits of changed equal 2 and the recorder allows it: changed
        // 6 gives 6 and 3 = 2 and may skip, while 7 gives 3 and always renders.
        if (((changed as Number).toInt() and 3) == 2 && recorder.isSkipping()) {
          recorder.skipToEnd()
        } else {
          val subtitle = StateCollector.collect(holder.subtitleState, recorder, 0)
          val title = StateCollector.collect(holder.titleState, recorder, 0)
          val selected = StateCollector.collect(holder.selectedState, recorder, 0)
          val expanded = StateCollector.collect(holder.expandedState, recorder, 0)
          // Casts are nullable so unset states pass through as null, and a null expanded value
          // counts as collapsed.
          val selectedValue = selected.value as Boolean?
          val titleValue = title.value as String?
          val subtitleValue = subtitle.value as String?
          val isExpanded = expanded.value as Boolean? == true
          // Each callback is remembered and only recreated when the holder changes.
          recorder.startGroup(1995558578)
          val holderChanged = recorder.changed(holder)
          var onOffset = recorder.rememberedValue()
          val empty = EmptySlot.marker
          // The empty marker means nothing is stored yet, so the first pass builds the handler;
          // later passes reuse it unless changed(holder) reports a different holder.
          if (holderChanged || onOffset === empty) {
            // Kind 0 turns a packed offset into an onItemOffset call on the host fragment.
            onOffset = CandidateStatusHandler(holder, 0)
            recorder.updateRememberedValue(onOffset)
          }
          val function = onOffset as Function1<*, *>
          recorder.endGroup(false)
          recorder.startGroup(1995564721)
          val holderChangedAgain = recorder.changed(holder)
          var onAction = recorder.rememberedValue()
          if (holderChangedAgain || onAction === empty) {
            onAction = HolderAction(holder, 1)
            recorder.updateRememberedValue(onAction)
          }
          val function3 = onAction as Function0<*>
          recorder.endGroup(false)
          CandidateHeader.render(
            selectedValue,
            holder.headerData,
            titleValue,
            subtitleValue,
            isExpanded,
            function,
            function3,
            recorder,
            0,
          )
        }
      }

      else -> {
        val recorder = composer as GroupRecorder
        if (((changed as Number).toInt() and 3) == 2 && recorder.isSkipping()) {
          recorder.skipToEnd()
        } else {
          // Same remember pattern with three callbacks: handler kind 1 applies a chosen status,
          // kind 2 forwards a live status change, and HolderAction kind 2 is the action.
          recorder.startGroup(1995569410)
          val holderChanged = recorder.changed(holder)
          var onStatus = recorder.rememberedValue()
          val empty = EmptySlot.marker
          if (holderChanged || onStatus === empty) {
            onStatus = CandidateStatusHandler(holder, 1)
            recorder.updateRememberedValue(onStatus)
          }
          val function = onStatus as Function1<*, *>
          recorder.endGroup(false)
          recorder.startGroup(1995572512)
          val holderChangedForLive = recorder.changed(holder)
          var onLiveStatus = recorder.rememberedValue()
          if (holderChangedForLive || onLiveStatus === empty) {
            onLiveStatus = CandidateStatusHandler(holder, 2)
            recorder.updateRememberedValue(onLiveStatus)
          }
          val function2 = onLiveStatus as Function1<*, *>
          recorder.endGroup(false)
          recorder.startGroup(1995575668)
          val holderChangedForAction = recorder.changed(holder)
          var onAction = recorder.rememberedValue()
          if (holderChangedForAction || onAction === empty) {
            onAction = HolderAction(holder, 2)
            recorder.updateRememberedValue(onAction)
          }
          val function3 = onAction as Function0<*>
          recorder.endGroup(false)
          // Unlike the header branch, nothing is collected from state; statusData is read straight
          // from the holder.
          StatusActions.render(
            holder.statusData,
            function,
            function2,
            function3,
            recorder,
            0,
          )
        }
      }
    }
  }
}
