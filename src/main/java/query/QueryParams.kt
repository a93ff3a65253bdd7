package query

import selection.WhereClause

/**
 * What a select on the SDK's database asks for: the columns (null for all), the WHERE clause,
 * grouping, ordering and a row limit (-1 for none).
 */
class QueryParams(
    val projection: Array<String>?,
    val whereClause: WhereClause?,
    val groupBy: String? = null,
    val having: String? = null,
    val orderBy: String? = null,
    val limit: Int = -1,
)
