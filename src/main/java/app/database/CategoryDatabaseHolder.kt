package app.database

/** The category DAO, under the name the category insert adapter (mode 0) reads its converters by. */
typealias CategoryDatabaseHolder = CategoryDaoImpl
