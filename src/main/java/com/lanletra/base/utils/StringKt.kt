@file:JvmName("StringKt")

package com.lanletra.base.utils

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.esotericsoftware.kryo.serializers.HtmlFromHtmlCall
import org.json.JSONArray
import app.hiring.ui.ScreenComponents
import app.util.RegexUtils

fun String.isJSONArray(): Boolean {
	val chars = trim().toCharArray()
	// Only the first and last non-blank characters are checked; the content is not parsed. A blank
	// string is not an array.
	return chars.isNotEmpty() && chars[0] == '[' && (chars[chars.lastIndex] == ']')
}

fun String.isJSONObject(): Boolean {
	val chars = trim().toCharArray()
	return chars.isNotEmpty() && chars[0] == '{' && (chars[chars.lastIndex] == '}')
}

fun String.isValidMobile(): Boolean {
	// Outside production builds every string counts as a valid mobile.
	return if (ScreenComponents.isProductionBuild())
		(RegexUtils.matches("^[6-9].*$", this) && RegexUtils.matches(
			"\\d{10}$",
			this
		))
	else
		true
}

fun String.toCenterEllipse(): String {
	var processedString = this
	if (this.length > 25) {
		val lastSixChars = this.substring(this.length - 6, this.length)
		val firstHalf = this.substring(0, this.length / 2)
		// A 30-character input gives its first 15 characters, "...", then its last 6: 24
		// characters in all.
		processedString = "$firstHalf...$lastSixChars"
	}

	return processedString
}

fun String.toCenterEllipse(length: Int): String {
	var processedString = this
	if (this.length > length) {
		// With length 20, a 30-character input gives characters 0-9, "...", then its last 6.
		val lastSixChars = this.substring(this.length - 6, this.length)
		val firstHalf = this.substring(0, length / 2)
		processedString = "$firstHalf...$lastSixChars"
	}

	return processedString
}

fun String.toHtmlSpan(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
	/**
	 * Below API 24 the deprecated single-argument fromHtml is used instead.
	 */
	HtmlFromHtmlCall.g(this)
else
	@Suppress("DEPRECATION")
	Html.fromHtml(this)


fun String.toJSONArray(): JSONArray {
	// Anything not starting with '[' becomes an empty array, including input with leading
	// whitespace.
	val jsonString: String = if (this.startsWith('['))
		this
	else
		"[]"

	return JSONArray(jsonString)
}

// Strips "/", "gm" and "\" from the pattern before compiling it
fun String.toRegEx() = Regex(this.replace("/", "").replace("gm", "").replace("\\", ""))
