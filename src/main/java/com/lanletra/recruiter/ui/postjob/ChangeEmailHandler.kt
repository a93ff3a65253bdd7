package com.lanletra.recruiter.ui.postjob

import Bb.ApiResult
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.ui.credits.CommonUtils
import app.ui.text.UpdateListener
import app.ui.text.showToast
import com.lanletra.recruiter.R

/**
 * The change-e-mail sheet's answer on the e-mail verification screen: the typed address is saved
 * and a verification e-mail is sent to it; the screen then names the new address, or toasts the
 * server's refusal.
 */
class ChangeEmailHandler(private val fragment: EmailVerificationFragment) : UpdateListener {
    override fun updateEmail(value: Any?) {
        val email = value as String
        val progressDialog = ProgressDialogFragment()
        progressDialog.show(fragment.parentFragmentManager, "ProgressDialogFragment")
        fragment.profileVM.updateEmail(email).observe(fragment.viewLifecycleOwner) { result ->
            progressDialog.dismissAllowingStateLoss()
            when (result) {
                is ApiResult.Success -> fragment.binding.tvEmail.text = fragment.getString(R.string.email_sent_on_s, email)
                is ApiResult.ErrorResult -> showToast(fragment.requireContext(), CommonUtils.getErrorMessage(result.throwable))
                else -> {}
            }
        }
    }
}
