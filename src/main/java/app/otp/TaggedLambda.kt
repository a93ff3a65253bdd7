/*
 * Packs many unrelated one-argument callbacks into one class; kind picks the branch at each call.
 * Each branch casts arg to the type it needs, so a kind paired with the wrong argument throws
 * ClassCastException. Kinds 0 to 2 and 20 to 27 set up a semantics receiver with a fixed string,
 * and 0 to 2 also set a description. Kind 5 registers descriptor elements, kind 6 formats a map
 * entry, and kinds 7 to 19 pass a JobApplicantsState to an ApplicantVM extractor. Kinds 3, 28 and
 * the else branch only cast and return Unit.
 */
package app.otp

import app.common.JsonEscaper
import app.descriptors.SerialDescriptorBuilder
import app.json.DeferredDescriptor
import app.json.JsonNode
import app.rive.runtime.kotlin.fonts.FontHelper
import app.semantics.SemanticsSetters
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.timer.TimerRequest
import ui.tabs.PlaceholderSupplier
import com.lanletra.recruiter.data.viewModels.ApplicantVM
import counts.JobApplicantsState
import f0.Z

// Holds one of several small lambdas, picked by kind.
class TaggedLambda(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val block: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
            Z.w(block, "\$this\$semantics", block, "otp_input", block)
            SemanticsSetters.setDescription(block, "Enter OTP")
            Unit
        }

        // Same steps as kind 0, with the resend strings.
        1 -> {
            val block: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
            Z.w(block, "\$this\$semantics", block, "resend_otp", block)
            SemanticsSetters.setDescription(block, "Resend OTP")
            Unit
        }

        2 -> {
            val block: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
            Z.w(block, "\$this\$semantics", block, "job_seeker_chip", block)
            SemanticsSetters.setDescription(block, "Job Seeker Logins")
            Unit
        }

        // Only the cast runs, so this kind throws on any other argument type and adds nothing to
        // the builder.
        3 -> {
            (arg as SerialDescriptorBuilder)
            Unit
        }

        4 -> {
            // Returns FontHelper.a's result for the string. Besides kinds 6 to 19, this is the
            // only branch that returns something other than Unit.
            FontHelper.a(arg as String)
        }

        5 -> {
            val receiver: SerialDescriptorBuilder = arg as SerialDescriptorBuilder
            // Adds five named elements in this fixed order, each with a DeferredDescriptor over
            // its own PlaceholderSupplier. Element positions in the descriptor follow this order.
            SerialDescriptorBuilder.addElement(receiver, "JsonPrimitive", DeferredDescriptor(PlaceholderSupplier(21)))
            SerialDescriptorBuilder.addElement(receiver, "JsonNull", DeferredDescriptor(PlaceholderSupplier(22)))
            SerialDescriptorBuilder.addElement(receiver, "JsonLiteral", DeferredDescriptor(PlaceholderSupplier(23)))
            SerialDescriptorBuilder.addElement(receiver, "JsonObject", DeferredDescriptor(PlaceholderSupplier(24)))
            SerialDescriptorBuilder.addElement(receiver, "JsonArray", DeferredDescriptor(PlaceholderSupplier(25)))
            Unit
        }

        6 -> {
            // The key must be a String and the value a JsonNode, or the casts throw.
            val entry: Map.Entry<*, *> = arg as Map.Entry<*, *>
            val key: String = entry.key as String
            val value: JsonNode = entry.value as JsonNode
            val builder = StringBuilder()
            // Builds the key as printQuoted writes it, then ':', then value.toString(). For
            // example, if the key is written as "id" and the node prints 7, the result is "id":7.
            JsonEscaper.printQuoted(key, builder)
            builder.append(':').append(value).toString()
        }

        7 -> {
            // Each of kinds 7 to 19 returns its ApplicantVM extractor's result unchanged.
            ApplicantVM.extractBuckets(arg as JobApplicantsState)
        }

        8 -> {
            ApplicantVM.extractApplicants(arg as JobApplicantsState)
        }

        9 -> {
            ApplicantVM.extractIsFilterApplied(arg as JobApplicantsState)
        }

        10 -> {
            ApplicantVM.extractNetworkState(arg as JobApplicantsState)
        }

        11 -> {
            ApplicantVM.extractIsJobRefreshable(arg as JobApplicantsState)
        }

        12 -> {
            ApplicantVM.extractRefreshedOnStatus(arg as JobApplicantsState)
        }

        13 -> {
            ApplicantVM.extractJobContactNumber(arg as JobApplicantsState)
        }

        14 -> {
            ApplicantVM.extractShowPremiumInsight(arg as JobApplicantsState)
        }

        15 -> {
            ApplicantVM.extractShowFeedback(arg as JobApplicantsState)
        }

        16 -> {
            ApplicantVM.extractTotalApplicants(arg as JobApplicantsState)
        }

        17 -> {
            ApplicantVM.extractOverallTotalCandidates(arg as JobApplicantsState)
        }

        18 -> {
            ApplicantVM.extractTabs(arg as JobApplicantsState)
        }

        19 -> {
            ApplicantVM.extractSubTabs(arg as JobApplicantsState)
        }

        20 -> {
            // Kinds 20 to 27 make only the Z.w call and, unlike 0 to 2, set no description.
            val block: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
            Z.w(block, "\$this\$semantics", block, "deactivate_account", block)
            Unit
        }

        21 -> {
            val block: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
            Z.w(block, "\$this\$semantics", block, "log_out", block)
            Unit
        }

        22 -> {
            val block: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
            Z.w(block, "\$this\$semantics", block, "log_out_all_device", block)
            Unit
        }

        23 -> {
            val block: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
            // Kind 23 passes the same string as kind 22, so the two kinds produce the same
            // semantics.
            Z.w(block, "\$this\$semantics", block, "log_out_all_device", block)
            Unit
        }

        24 -> {
            val block: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
            Z.w(block, "\$this\$semantics", block, "contact_us_link", block)
            Unit
        }

        25 -> {
            val block: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
            Z.w(block, "\$this\$semantics", block, "faq_link", block)
            Unit
        }

        26 -> {
            val block: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
            Z.w(block, "\$this\$semantics", block, "terms_and_conditions_link", block)
            Unit
        }

        27 -> {
            val block: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
            Z.w(block, "\$this\$semantics", block, "privacy_policy_link", block)
            Unit
        }

        // Only the cast runs; a non-Boolean argument throws, and the value is otherwise ignored.
        28 -> {
            (arg as Boolean)
            Unit
        }

        else -> {
            // Every kind from 29 up, and any negative kind, lands here and requires a
            // TimerRequest.
            arg as TimerRequest
            Unit
        }
    }
}
