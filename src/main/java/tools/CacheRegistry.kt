package tools

/**
 * The registry of the app's caches. The splash reads its entries at start (which loads the class);
 * no code names an entry.
 */
enum class CacheRegistry
