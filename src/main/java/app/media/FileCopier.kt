package app.media

/** The document screens reach the cache copier under this package too. */
typealias FileCopier = app.files.FileCopier
