package selection

/** The WHERE part of a query: the selection with "?" placeholders and the values bound to them. */
class WhereClause(
    val selection: String,
    val selectionArgs: Array<String>?,
)
