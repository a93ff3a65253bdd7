package util

import app.ui.text.parseJsonObjectOrEmpty
import org.json.JSONObject

/** The JSON object [text] holds, or an empty one when it is not an object (see parseJsonObjectOrEmpty). */
fun parseJsonObject(text: String): JSONObject = text.parseJsonObjectOrEmpty()
