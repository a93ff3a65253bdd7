/*
 * Reads and writes TabData as a JSON object with the keys options and type, using the same scheme
 * as the RMApplicants adapter. A list-of-Tab adapter and a String adapter do the work on each
 * value. A two-bit mask records which keys appeared, and a cached reflective defaults constructor
 * is used when either key is missing.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class TabDataJsonAdapter(moshi: Moshi) : JsonAdapter<TabData>() {

    /**
     * Index 0 is options and index 1 is type, matching the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options", "type")

    private val tabsAdapter: JsonAdapter<List<Tab>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Tab::class.java), emptySet(), "tabs")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): TabData {
        reader.beginObject()
        var tabs: List<Tab>? = null
        var type: String? = null
        // Bit 0 tracks options and bit 1 tracks type; both start set.
        var mask = -0x1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tabs = tabsAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -0x4 is ~3, meaning both bits are cleared. If only type is present, mask = -1 & ~2 = -3,
        // so bit 0 stays set and tabs takes its null default through the reflective constructor.
        if (mask == -0x4) {
            return TabData(tabs, type)
        } else {
            // Some fields were absent: use the synthetic defaults constructor, cached after first lookup
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TabData> = this.constructorRef ?: TabData::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also {
                this.constructorRef = it
            }
            // The mask and a null DefaultConstructorMarker follow the two properties, matching the
            // parameter list looked up above.
            return localConstructor.newInstance(tabs, type, mask, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<TabData>? = null

    /**
     * Throws on null, so nullable values need a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: TabData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        // Both keys are always written, with tabs under the JSON name options.
        tabsAdapter.toJson(writer, value.tabs)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("TabData").append(')') }
}
