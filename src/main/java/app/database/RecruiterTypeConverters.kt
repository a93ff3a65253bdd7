/*
 * Holds one Moshi instance, set up with an RFC 3339 Date adapter and an AdapterFactory, and offers
 * JSON converters for lists of entities and for a single User. Each method builds a parameterized
 * List type when needed, gets the matching adapter from that shared instance, and then serializes
 * or parses. The insertion adapter also reads the moshi field directly to build its own list
 * adapters.
 */
package app.database

import com.squareup.moshi.Moshi
import java.util.Date
import com.squareup.moshi.Types
import com.lanletra.recruiter.base.entities.Question
import com.lanletra.recruiter.base.entities.Skill
import com.lanletra.recruiter.base.entities.SubOption
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entitiesv2.CategoryData
import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import java.io.IOException
import adapters.AdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

class RecruiterTypeConverters {

  /**
   * The Date adapter is wrapped nullSafe, so a null Date is written as JSON null and null parses
   * back to null instead of throwing. Adapters added on the builder are tried before Moshi's
   * built-in ones.
   */
  val moshi: Moshi = Moshi.Builder().apply {
    add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    add(AdapterFactory(7))
  }.build()

  // Bucket list converters
  fun bucketsToJson(buckets: List<Bucket>?): String {
    val type = Types.newParameterizedType(List::class.java, Bucket::class.java)
    val adapter = moshi.adapter<List<Bucket>>(type, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
    // A null list is written as [], so the result is never the text null.
    return adapter.toJson(buckets ?: emptyList())
  }

  // String list converters
  fun stringListToJson(list: List<String>): String {
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    val adapter = moshi.adapter<List<String>>(type, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
    return adapter.toJson(list)
  }

  @Throws(IOException::class)
  fun jsonToStringList(json: String): List<String>? {
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    val adapter = moshi.adapter<List<String>>(type, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
    // JSON text that is literally null returns null. Malformed input throws JsonEncodingException,
    // an IOException, and a shape mismatch throws JsonDataException.
    return adapter.fromJson(json)
  }

  // SubOption list converters
  fun jsonToSubOptionList(json: String): List<SubOption>? {
    val type = Types.newParameterizedType(List::class.java, SubOption::class.java)
    val adapter = moshi.adapter<List<SubOption>>(type, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
    // Unlike its siblings this one has no @Throws declaration, though it parses the same way and
    // can fail the same way.
    return adapter.fromJson(json)
  }

  // Single User converters
  fun userToJson(user: User): String {
    val adapter = moshi.adapter(User::class.java)
    return adapter.toJson(user)
  }

  /** [jsonToUser] under the name the screens call it by. */
  fun toUser(json: String): User = jsonToUser(json)

  fun jsonToUser(json: String): User {
    val adapter = moshi.adapter(User::class.java)
    // The cast makes this throw, rather than return null, when the JSON text is null.
    return adapter.fromJson(json) as User
  }

  // Skill converters
  @Throws(IOException::class)
  fun jsonToSkillList(json: String): List<Skill>? {
    val type = Types.newParameterizedType(List::class.java, Skill::class.java)
    val adapter = moshi.adapter<List<Skill>>(type, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
    return adapter.fromJson(json)
  }

  // Question converters
  @Throws(IOException::class)
  fun jsonToQuestionList(json: String): List<Question>? {
    val type = Types.newParameterizedType(List::class.java, Question::class.java)
    val adapter = moshi.adapter<List<Question>>(type, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
    return adapter.fromJson(json)
  }

  fun skillListToJson(skills: List<Skill>): String {
    val type = Types.newParameterizedType(List::class.java, Skill::class.java)
    // This is the write-side counterpart of jsonToSkillList, using the same List<Skill> type, so
    // its output parses back with that method.
    return moshi.adapter<List<Skill>>(type, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(skills)
  }

  fun questionListToJson(questions: List<Question>): String {
    val type = Types.newParameterizedType(List::class.java, Question::class.java)
    return moshi.adapter<List<Question>>(type, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(questions)
  }

  // CategoryData converters
  @Throws(IOException::class)
  fun jsonToCategoryDataList(json: String): List<CategoryData>? {
    val type = Types.newParameterizedType(List::class.java, CategoryData::class.java)
    val adapter = moshi.adapter<List<CategoryData>>(type, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
    return adapter.fromJson(json)
  }
}
