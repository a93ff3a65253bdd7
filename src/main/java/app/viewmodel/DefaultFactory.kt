package app.viewmodel

/** What SingletonComponent's double-checked provider builds (SingletonProvider id 0). */
class DefaultFactory
