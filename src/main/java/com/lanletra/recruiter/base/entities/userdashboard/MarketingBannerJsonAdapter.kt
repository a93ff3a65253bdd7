/*
 * Converts MarketingBanner to and from JSON with Moshi. fromJson matches three keys by index,
 * reads each with a typed delegate adapter and clears one mask bit per key found. The mask picks
 * the plain constructor when all three keys are present; otherwise it picks a cached defaults
 * constructor. toJson writes the same three keys in the same order.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MarketingBannerJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingBanner>() {
    /**
     * Indexes 0 to 2 in fromJson and bits 0x1, 0x2 and 0x4 follow this name order, so reordering
     * it means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoPlay", "autoPlayInterval",
            "banners")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "autoPlay")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "autoPlayInterval")

    /**
     * The list property is named bannerConfigs, but its JSON key is "banners"; the last argument
     * only labels this property.
     */
    private val bannerConfigsAdapter: JsonAdapter<List<BannerConfig>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BannerConfig::class.java),
            emptySet(), "bannerConfigs")

    @Volatile
    private var constructorRef: Constructor<MarketingBanner>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MarketingBanner)"

    override fun fromJson(reader: JsonReader): MarketingBanner {
        var autoPlay: Boolean? = null
        var autoPlayInterval: Long? = null
        var bannerConfigs: List<BannerConfig>? = null

        // All bits start set; a key that is never seen keeps its bit, and that bit later selects
        // the declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped; a JSON null still clears its bit, giving the same null
            // that the default would give.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    autoPlay = booleanAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    autoPlayInterval = longAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    bannerConfigs = bannerConfigsAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the three low bits cleared, so every key was present.
        if (mask == -8) {
            return MarketingBanner(
                    autoPlay,
                    autoPlayInterval,
                    bannerConfigs
            )
        } else {
            // For example, {"autoPlay": true} leaves mask -2, so bits 1 and 2 make the constructor
            // default autoPlayInterval and bannerConfigs to null; the lookup is cached after the
            // first use.
            val localConstructorRef = this.constructorRef ?:
            MarketingBanner::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Long::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructorRef.newInstance(autoPlay, autoPlayInterval, bannerConfigs, mask,
                    null)
        }
    }

    /**
     * Writes under "banners" instead of the property name, so the output reads back through the
     * same key in fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: MarketingBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("autoPlay")
        booleanAdapter.toJson(writer, value_.autoPlay)

        writer.name("autoPlayInterval")
        longAdapter.toJson(writer, value_.autoPlayInterval)

        writer.name("banners")
        bannerConfigsAdapter.toJson(writer, value_.bannerConfigs)

        writer.endObject()
    }
}
