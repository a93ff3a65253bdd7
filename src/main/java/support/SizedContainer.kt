package support

/** A list made with room for a given number of items (ArrayList with an initial capacity). */
typealias SizedContainer = java.util.ArrayList<Any?>
