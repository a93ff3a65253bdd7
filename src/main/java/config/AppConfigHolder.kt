package config

/** The Application's app-config slot; it declares no members the code reads. */
class AppConfigHolder
