/*
 * Converts Category to and from JSON with Moshi, including rowId, which is a body property rather
 * than a constructor parameter. fromJson reads keys in any order and keeps each value in a local.
 * It clears one mask bit per constructor property found. It then builds the object directly when
 * all ten are present, or through a cached reflective constructor that fills defaults for the
 * rest. rowId is assigned only after the object exists, and toJson writes all eleven keys in
 * options order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
    /**
     * Indices 0 to 9 follow the constructor parameters and index 10 is rowId; the when branches in
     * fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skills",
        "category_url", "helptext", "questions", "id", "title", "average_salary", "launch_only",
        "is_new", "image_url", "rowId")

    /**
     * The list adapters come from Moshi by element type, so each Skill and Question is decoded by
     * whatever adapter Moshi supplies for it.
     */
    private val nullableListOfSkillAdapter: JsonAdapter<List<Skill>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Skill::class.java), emptySet(),
            "skills")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "categoryUrl")

    private val nullableListOfQuestionAdapter: JsonAdapter<List<Question>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java),
            emptySet(), "questions")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "launchOnly")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "rowId")

    /**
     * Looked up on the first partial object and reused afterwards. Racing threads find the same
     * constructor, so either write is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun fromJson(reader: JsonReader): Category {
        var skills: List<Skill>? = null
        var categoryUrl: String? = null
        var helptext: String? = null
        var questions: List<Question>? = null
        var id: Int? = null
        var title: String? = null
        var averageSalary: String? = null
        var launchOnly: Boolean? = null
        var isNew: Boolean? = null
        var imageUrl: String? = null
        var rowId: Long? = null
        // Bit n is cleared when constructor key n is read, and bits still set mark the parameters
        // that take their defaults.
        var mask = -1
        reader.beginObject()
        // Records whether the rowId key appeared at all, so an absent key leaves the property
        // alone while an explicit null still assigns null.
        var rowIdFromJson = false
        while (reader.hasNext()) {
            // Unknown keys give -1 without being consumed, so the name and the value are both
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    skills = nullableListOfSkillAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    categoryUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    helptext = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    questions = nullableListOfQuestionAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    averageSalary = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    launchOnly = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    isNew = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                // No mask bit is cleared here because the constructor has no rowId parameter; the
                // value waits until the object is built.
                10 -> {
                    rowId = nullableLongAdapter.fromJson(reader)
                    rowIdFromJson = true
                }
            }
        }
        reader.endObject()

        val category: Category
        // Reading all ten constructor keys gives 0xfffffc00. A payload missing only image_url
        // leaves bit 9 set (0xfffffe00), so it takes the reflective branch and imageUrl gets its
        // default.
        if (mask == 0xfffffc00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            category = Category(
                skills = skills,
                categoryUrl = categoryUrl,
                helptext = helptext,
                questions = questions,
                id = id,
                title = title,
                averageSalary = averageSalary,
                launchOnly = launchOnly,
                isNew = isNew,
                imageUrl = imageUrl
            )
        } else {
            // The parameter types are the ten constructor types, then an int mask and the marker
            // type of Kotlin's default-argument constructor.
            val localConstructor: Constructor<Category> = this.constructorRef ?:
                    Category::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                        String::class.java, List::class.java, Int::class.javaObjectType,
                        String::class.java, String::class.java, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Because every default is null, this branch gives the same values as the direct call.
            category = localConstructor.newInstance(
                skills,
                categoryUrl,
                helptext,
                questions,
                id,
                title,
                averageSalary,
                launchOnly,
                isNew,
                imageUrl,
                mask,
                null)
        }
        // The assignment comes after construction because rowId is a var in the class body.
        if (rowIdFromJson) {
            category.rowId = rowId
        }
        return category
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written, rowId included, even when null. Whether null pairs appear
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("skills")
        this.nullableListOfSkillAdapter.toJson(writer, value.skills)
        writer.name("category_url")
        this.nullableStringAdapter.toJson(writer, value.categoryUrl)
        writer.name("helptext")
        this.nullableStringAdapter.toJson(writer, value.helptext)
        writer.name("questions")
        this.nullableListOfQuestionAdapter.toJson(writer, value.questions)
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.id)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("average_salary")
        this.nullableStringAdapter.toJson(writer, value.averageSalary)
        writer.name("launch_only")
        this.nullableBooleanAdapter.toJson(writer, value.launchOnly)
        writer.name("is_new")
        this.nullableBooleanAdapter.toJson(writer, value.isNew)
        writer.name("image_url")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("rowId")
        this.nullableLongAdapter.toJson(writer, value.rowId)
        writer.endObject()
    }

    override fun toString(): String {
        // This fixed label is what appears when the adapter is printed.
        return buildString(30) { append("GeneratedJsonAdapter(Category)") }
    }
}
