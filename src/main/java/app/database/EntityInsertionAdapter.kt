/*
 * Room insertion adapter that writes Category, JobMetaData or Reason rows, chosen by which public
 * constructor built it. That constructor fixes mode, which picks both the SQL from createQuery and
 * the branch of bind. Room runs the query and calls bind once per entity. Nullable fields bind
 * either NULL or their value. Lists are stored as JSON text, made by Moshi adapters or by the
 * stringListToJson helper from the owner's converters. Booleans are stored as 0/1.
 */
package app.database

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import androidx.room.EntityInsertionAdapter as RoomEntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.recruiter.serialization.ConvertersHolder
import app.recruiter.serialization.ReasonDatabaseHolder
import com.lanletra.recruiter.base.database.Database_Impl
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.base.entities.JobMetaData
import com.lanletra.recruiter.base.entities.Question
import com.lanletra.recruiter.base.entities.Reason
import com.lanletra.recruiter.base.entities.Skill
import com.lanletra.recruiter.base.entities.SubOption
import com.lanletra.recruiter.data.entitiesv2.Perk

// One adapter class serves three tables; mode 0 = category, 1 = jobMetaData, 2 = reason.
class EntityInsertionAdapter private constructor(
  private val mode: Int,
  private val owner: Any,
  database: Database_Impl,
) : RoomEntityInsertionAdapter<Any>(database) {

  /**
   * Mode 1 expects a ConvertersHolder owner; its converters serialize the jobMetaData string
   * lists, perks and categories.
   */
  constructor(converters: ConvertersHolder, database: Database_Impl) : this(1, converters, database)

  constructor(reasons: ReasonDatabaseHolder, database: Database_Impl) : this(2, reasons, database)

  /**
   * Mode 0 expects a CategoryDatabaseHolder owner, whose converters supply the Moshi used for the
   * skills and questions JSON.
   */
  constructor(categories: CategoryDatabaseHolder, database: Database_Impl) : this(0, categories, database)

  /**
   * INSERT OR REPLACE overwrites a conflicting existing row instead of failing. The order of the
   * columns here sets the 1-based indices used in bind, so the two must change together. Any mode
   * other than 0 or 1 gets the reason query.
   */
  override fun createQuery(): String = when (mode) {
    0 -> "INSERT OR REPLACE INTO `category` (`skills`,`categoryUrl`,`helptext`,`questions`,`id`,`title`,`averageSalary`,`launchOnly`,`isNew`,`imageUrl`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    1 -> "INSERT OR REPLACE INTO `jobMetaData` (`id`,`jobType`,`englishLevel`,`workingDays`,`gender`,`perks`,`categories`,`minimumQualification`) VALUES (?,?,?,?,?,?,?,?)"
    else -> "INSERT OR REPLACE INTO `reason` (`id`,`label`,`subOptions`,`optionType`) VALUES (?,?,?,?)"
  }

  /**
   * The entity and the owner are cast to the types the mode expects, so passing, say, a Reason to
   * a mode-0 adapter throws ClassCastException.
   */
  override fun bind(statement: SupportSQLiteStatement, entity: Any) {
    when (mode) {
      0 -> {
        val category = entity as Category
        val holder = owner as CategoryDatabaseHolder
        val skillsMoshi: Moshi = holder.converters.moshi
        // Generic arguments are erased at runtime, so Types.newParameterizedType builds the
        // List<Skill> type Moshi needs. NO_ANNOTATIONS requests the unqualified adapter for that
        // type.
        val skillsType = Types.newParameterizedType(
          MutableList::class.java,
          Skill::class.java,
        )
        val skillsAdapter: com.squareup.moshi.JsonAdapter<List<Skill>> = skillsMoshi.adapter(skillsType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
        val _tmpSkills: String? = skillsAdapter.toJson(category.skills)
        if (_tmpSkills == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpSkills)
        }
        val _tmpCategoryUrl: String? = category.categoryUrl
        if (_tmpCategoryUrl == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpCategoryUrl)
        }
        val _tmpHelptext: String? = category.helptext
        if (_tmpHelptext == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpHelptext)
        }
        val questionsMoshi: Moshi = holder.converters.moshi
        val questionsType = Types.newParameterizedType(
          MutableList::class.java,
          Question::class.java,
        )
        val questionsAdapter: com.squareup.moshi.JsonAdapter<List<Question>> = questionsMoshi.adapter(questionsType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
        val _tmpQuestions: String? = questionsAdapter.toJson(category.questions)
        if (_tmpQuestions == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpQuestions)
        }
        val _tmpId: Int? = category.id
        if (_tmpId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpId.toLong())
        }
        val _tmpTitle: String? = category.title
        if (_tmpTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpTitle)
        }
        val _tmpAverageSalary: String? = category.averageSalary
        if (_tmpAverageSalary == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpAverageSalary)
        }
        // Booleans go in as integers: true binds 1, false binds 0, and null stays NULL. For
        // example, launchOnly = false binds 0 at index 8.
        val _tmpLaunchOnly: Int? = category.launchOnly?.let { if (it) 1 else 0 }
        if (_tmpLaunchOnly == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpLaunchOnly.toLong())
        }
        val _tmpIsNew: Int? = category.isNew?.let { if (it) 1 else 0 }
        if (_tmpIsNew == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpIsNew.toLong())
        }
        val _tmpImageUrl: String? = category.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpImageUrl)
        }
        val _tmpRowId: Long? = category.rowId
        if (_tmpRowId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpRowId)
        }
      }
      1 -> {
        val metaData = entity as JobMetaData
        val converters = owner as ConvertersHolder
        // The id is bound directly, with no null branch, unlike Category.id in mode 0.
        statement.bindLong(1, metaData.id.toLong())
        // A string list reaches stringListToJson only when it is non-null. A null list binds NULL,
        // while an empty list binds the JSON text [].
        val _tmpJobType: String? = metaData.jobType?.let { converters.converters.stringListToJson(it) }
        if (_tmpJobType == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpJobType)
        }
        val _tmpEnglishLevel: String? = metaData.englishLevel?.let { converters.converters.stringListToJson(it) }
        if (_tmpEnglishLevel == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpEnglishLevel)
        }
        val _tmpWorkingDays: String? = metaData.workingDays?.let { converters.converters.stringListToJson(it) }
        if (_tmpWorkingDays == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpWorkingDays)
        }
        val _tmpGender: String? = metaData.gender?.let { converters.converters.stringListToJson(it) }
        if (_tmpGender == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpGender)
        }
        val _stringListConverter: ConvertersHolder = converters
        val moshi: Moshi = _stringListConverter.converters.moshi
        // Perks and categories are serialized with Moshi adapters built inline, not through a
        // converter method. Categories stores whole Category objects as one JSON array.
        val type = Types.newParameterizedType(
          MutableList::class.java,
          Perk::class.java,
        )
        val adapter: com.squareup.moshi.JsonAdapter<List<Perk>> = moshi.adapter(type, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
        val _tmpPerks: String? = adapter.toJson(metaData.perks)
        if (_tmpPerks == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpPerks)
        }
        val _stringListConverter_1: ConvertersHolder = converters
        val moshi_1: Moshi = _stringListConverter_1.converters.moshi
        val type_1 = Types.newParameterizedType(
          MutableList::class.java,
          Category::class.java,
        )
        val adapter_1: com.squareup.moshi.JsonAdapter<List<Category>> = moshi_1.adapter(type_1, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
        val _tmpCategories: String? = adapter_1.toJson(metaData.categories)
        if (_tmpCategories == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpCategories)
        }
        val _tmpMinimumQualification: List<String>? = metaData.minimumQualification
        // minimumQualification goes back through the string-list converter and fills the last
        // placeholder, index 8.
        val _tmp: String? = _tmpMinimumQualification?.let { _stringListConverter_1.converters.stringListToJson(it) }
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp)
        }
      }
      else -> {
        // Reason columns, in createQuery order: id, label, subOptions, optionType.
        val reason = entity as Reason
        val _tmpId: Int? = reason.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpLabel: String? = reason.label
        if (_tmpLabel == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpLabel)
        }
        // This branch takes its Moshi from the ReasonDatabaseHolder's RecruiterTypeConverters, not
        // from a ConvertersHolder.
        val reasonConverters: RecruiterTypeConverters = (owner as ReasonDatabaseHolder).converters
        val _tmpSubOptions: List<SubOption>? = reason.subOptions
        val moshi: Moshi = reasonConverters.moshi
        val type = Types.newParameterizedType(
          MutableList::class.java,
          SubOption::class.java,
        )
        val adapter: com.squareup.moshi.JsonAdapter<List<SubOption>> = moshi.adapter(type, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
        // A null subOptions list is replaced by an empty list before serialization. So subOptions
        // = null binds the text [] at index 3, not NULL.
        val _tmpSubOptionsJson: String? = adapter.toJson(_tmpSubOptions ?: emptyList())
        if (_tmpSubOptionsJson == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpSubOptionsJson)
        }
        // optionType is bound without a null branch, unlike the other reason columns.
        statement.bindString(4, reason.optionType)
      }
    }
  }
}
