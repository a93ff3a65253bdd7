/*
 * Supplies a ViewModelProvider factory on demand for one of five fragment cases chosen by
 * caseIndex. Each case reads an owner out of payload, a kotlin Lazy, and returns that owner's
 * default factory when it implements HasDefaultViewModelProviderFactory. Otherwise it falls back
 * to the receiver fragment's own default factory. Indexes other than 0, 1, 2, 7 and 20 throw
 * IllegalArgumentException.
 */
package app.postjob.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.auth2.SignInDialogFragment
import kotlin.Lazy as ValueHolder
import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import com.lanletra.recruiter.ui.postjob.ThanksFragment
import com.lanletra.recruiter.ui.profile.SettingFragment
import kotlin.jvm.internal.Lambda

class SwitchLambda : Lambda<Any?>, () -> Any? {
    val caseIndex: Int
    val receiver: Any?
    val payload: Any?

    constructor(caseIndex: Int, receiver: Any?, payload: Any?) : super(0) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.payload = payload
    }

    override fun invoke(): Any? {
        val payload = this.payload
        val receiver = this.receiver
        when (caseIndex) {
            0 -> {
                // Reading value runs the lazy initializer on first use, so the owner is resolved
                // when this is invoked, not when this object is built.
                val value = (payload as ValueHolder<*>).value
                // With a safe cast, an owner without a default factory yields null and drops to
                // the fallback below.
                val owner = value as? HasDefaultViewModelProviderFactory
                if (owner != null) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                // The receiver must be an EmailOTPVerificationFragment here, and a receiver of any
                // other type fails with ClassCastException. Cases 1, 2, 7 and 20 repeat this
                // pattern with their own fragment types.
                return (receiver as EmailOTPVerificationFragment).defaultViewModelProviderFactory
            }
            1 -> {
                val value = (payload as ValueHolder<*>).value
                val owner = value as? HasDefaultViewModelProviderFactory
                if (owner != null) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (receiver as PostJobPageTwo).defaultViewModelProviderFactory
            }
            2 -> {
                val value = (payload as ValueHolder<*>).value
                val owner = value as? HasDefaultViewModelProviderFactory
                if (owner != null) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (receiver as ThanksFragment).defaultViewModelProviderFactory
            }
            7 -> {
                val value = (payload as ValueHolder<*>).value
                val owner = value as? HasDefaultViewModelProviderFactory
                if (owner != null) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (receiver as SettingFragment).defaultViewModelProviderFactory
            }
            // For example, caseIndex 20 with a payload whose owner lacks a default factory returns
            // the SignInDialogFragment receiver's factory.
            20 -> {
                val value = (payload as ValueHolder<*>).value
                val owner = value as? HasDefaultViewModelProviderFactory
                if (owner != null) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (receiver as SignInDialogFragment).defaultViewModelProviderFactory
            }
            // Other cases are library internals, kept aside in SwitchLambdaLibraryCases.
            else -> throw IllegalArgumentException("SwitchLambda: no app case $caseIndex")
        }
    }
}
