/*
 * Converts Category to and from JSON for Moshi. fromJson reads fields in any order by matching
 * names against the options table, records which properties appeared in a bitmask, and then builds
 * the object. When all eight appeared it calls the constructor directly; otherwise it calls the
 * reflective defaults constructor, whose lookup is cached. toJson writes all eight names in a
 * fixed order, and null values are handled by each adapter and the writer.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    /**
     * Volatile makes a cached constructor visible across threads; if two threads race, the lookup
     * just happens twice.
     */
    @Volatile
    private var constructorRef: Constructor<Category>? = null

    /**
     * The indexes 0 to 7 of these names are the when branches in fromJson, so the two lists must
     * stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skills",
            "category_url",
            "helptext",
            "questions",
            "id",
            "title",
            "average_salary",
            "launch_only")

    private val skillsAdapter: JsonAdapter<List<Skill>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Skill::class.java), emptySet(), "skills")

    /**
     * One nullable String adapter serves all four string properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "categoryUrl")

    private val questionsAdapter: JsonAdapter<List<Question>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(), "questions")

    /**
     * javaObjectType asks for boxed Integer and Boolean adapters so that nulls can be held.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "launchOnly")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }

    override fun fromJson(reader: JsonReader): Category {
        var skills: List<Skill>? = null
        var categoryUrl: String? = null
        var helptext: String? = null
        var questions: List<Question>? = null
        var id: Int? = null
        var title: String? = null
        var averageSalary: String? = null
        var launchOnly: Boolean? = null
        // Each bit still set marks a property absent from the JSON, so its default applies
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    skills = skillsAdapter.fromJson(reader)
                    // Clearing bit 0 marks skills as present, even when its JSON value was null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    categoryUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    helptext = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    questions = questionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    id = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    averageSalary = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    launchOnly = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // An unknown name gives -1; both the name and its value are skipped, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is every bit set except the low eight, which means all eight properties appeared.
        // With only "id" and "title" present, the mask is -1 with bits 0x10 and 0x20 cleared,
        // giving -49, so the else branch is taken.
        return if (mask0 in listOf(-256)) {
            Category(
            skills = skills,
            categoryUrl = categoryUrl,
            helptext = helptext,
            questions = questions,
            id = id,
            title = title,
            averageSalary = averageSalary,
            launchOnly = launchOnly)
        } else {
            // The synthetic defaults constructor takes the eight properties, then an int mask
            // (Integer.TYPE) and a marker. The types must match Category's parameters in
            // declaration order.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Category> = this.constructorRef ?:
                    Category::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Set bits in mask0 make the constructor use the declared defaults. Since every
            // default is null and unread locals are also null, the result equals a direct call.
            // The trailing null fills the marker slot.
            localConstructor.newInstance(skills,
                    categoryUrl,
                    helptext,
                    questions,
                    id,
                    title,
                    averageSalary,
                    launchOnly,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Category?) {
        // Writing null throws here; nullable values must go through a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skills")
        skillsAdapter.toJson(writer, value_.skills)
        writer.name("category_url")
        stringAdapter.toJson(writer, value_.categoryUrl)
        writer.name("helptext")
        stringAdapter.toJson(writer, value_.helptext)
        writer.name("questions")
        questionsAdapter.toJson(writer, value_.questions)
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // average_salary is written and read even though equality ignores it.
        writer.name("average_salary")
        stringAdapter.toJson(writer, value_.averageSalary)
        writer.name("launch_only")
        booleanAdapter.toJson(writer, value_.launchOnly)
        writer.endObject()
    }
}
