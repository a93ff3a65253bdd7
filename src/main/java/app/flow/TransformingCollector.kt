/*
 * Sits between a flow and its downstream collector. Kind 4 passes on only non-null values. Every
 * other kind treats each value as a JSON string, decodes it with the default Json instance into
 * one of four nullable types, and then forwards the result. The kind is fixed at construction, so
 * one instance applies a single rule for its whole lifetime.
 */
package app.flow

import com.lanletra.recruiter.base.entities.User
import kotlinx.serialization.builtins.nullable
import com.lanletra.recruiter.base.entitiesv2.CompanyProfileResponse
import com.lanletra.recruiter.base.entitiesv2.CreditData
import com.lanletra.recruiter.base.entitiesv2.TeamInsight
import kotlinx.coroutines.flow.FlowCollector
import errors.MappingException

/** Collector that filters or maps each value according to [kind] before passing it to [downstream]. */
class TransformingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> {
                // Null values are dropped silently, and non-null values are forwarded unchanged.
                if (value != null) downstream.emit(value)
            }

            8 -> {
                // The cast sits outside the try, so a null or non-String value fails with a cast
                // exception instead of a MappingException.
                val json = value as String
                // Parse errors are rethrown as MappingException naming the key and keeping the cause, and
                // nothing is emitted.
                val decoded = try {
                    // The nullable serializer turns the JSON text null into a null result, which
                    // is emitted rather than dropped.
                    kotlinx.serialization.json.Json.Default.decodeFromString(CompanyProfileResponse.serializer().nullable, json)
                } catch (e: Exception) {
                    throw MappingException("Failed to deserialize object from flow for key: company_profile", e)
                }
                downstream.emit(decoded)
            }

            9 -> {
                val json = value as String
                val decoded = try {
                    kotlinx.serialization.json.Json.Default.decodeFromString(CreditData.serializer().nullable, json)
                } catch (e: Exception) {
                    throw MappingException("Failed to deserialize object from flow for key: credit_data", e)
                }
                downstream.emit(decoded)
            }

            10 -> {
                val json = value as String
                val decoded = try {
                    kotlinx.serialization.json.Json.Default.decodeFromString(TeamInsight.serializer().nullable, json)
                } catch (e: Exception) {
                    throw MappingException("Failed to deserialize object from flow for key: team_insight", e)
                }
                downstream.emit(decoded)
            }

            else -> {
                // Any kind other than 4, 8, 9 or 10 lands here, so kind 0, for example, decodes
                // the string as User.
                val json = value as String
                val decoded = try {
                    kotlinx.serialization.json.Json.Default.decodeFromString(User.serializer().nullable, json)
                } catch (e: Exception) {
                    throw MappingException("Failed to deserialize object from flow for key: recruiter_details_v1", e)
                }
                downstream.emit(decoded)
            }
        }
    }
}
