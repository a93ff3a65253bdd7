package Ag

/** The app's JSON mapping failure (errors.MappingException) under its scrambled name. */
typealias a_2 = errors.MappingException
