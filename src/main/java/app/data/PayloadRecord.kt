/*
 * Pairs a fixed record id with a JSON payload that may be replaced.
 */
package app.data

import org.json.JSONObject

class PayloadRecord(val id: Long, var payload: JSONObject)
