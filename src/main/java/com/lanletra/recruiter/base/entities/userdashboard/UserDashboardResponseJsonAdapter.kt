/*
 * Converts UserDashboardResponse to and from a JSON object whose keys marketingBanners and widgets
 * feed the marketingBanner and widgets properties. fromJson skips unknown keys and records the
 * keys it saw in a bit mask. It builds the object directly when both keys appeared, and otherwise
 * through a cached reflective defaults constructor, so absent keys take the class's null defaults.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class UserDashboardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserDashboardResponse>() {

    private val options = JsonReader.Options.of("marketingBanners", "widgets")

    private val marketingBannerAdapter =
        moshi.adapter<MarketingBanner?>(MarketingBanner::class.java, emptySet(), "marketingBanner")
    /**
     * Requests an adapter for the parameterized type List<WidgetConfig>, so Moshi decodes each
     * element with its WidgetConfig adapter.
     */
    private val widgetsAdapter =
        moshi.adapter<List<WidgetConfig>>(
            com.squareup.moshi.Types.newParameterizedType(List::class.java, WidgetConfig::class.java),
            emptySet(),
            "widgets"
        )

    override fun fromJson(reader: JsonReader): UserDashboardResponse {
        reader.beginObject()

        var marketingBanner: MarketingBanner? = null
        var widgets: List<WidgetConfig>? = null
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { marketingBanner = marketingBannerAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { widgets = widgetsAdapter.fromJson(reader); mask = mask and 2.inv() }
            }
        }
        reader.endObject()

        // -4 is ~3, meaning both bits were cleared. A body of only {"widgets":[]} leaves the mask
        // at -2, so bit 0 stays set and marketingBanner takes its null default.
        return if (mask == -4) {
            UserDashboardResponse(marketingBanner, widgets)
        } else {
            val ctor = constructorRef ?: UserDashboardResponse::class.java.getDeclaredConstructor(
                MarketingBanner::class.java, List::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            // The trailing mask and null fill the synthetic constructor's extra Int and
            // DefaultConstructorMarker parameters.
            ctor.newInstance(marketingBanner, widgets, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserDashboardResponse?) {
        // A null value is rejected rather than written as JSON null; callers who need null output
        // wrap the adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("marketingBanners")
        marketingBannerAdapter.toJson(writer, value.marketingBanner)
        writer.name("widgets")
        widgetsAdapter.toJson(writer, value.widgets)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<UserDashboardResponse>? = null
    override fun toString(): String = "GeneratedJsonAdapter(UserDashboardResponse)"
}
