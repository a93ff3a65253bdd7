package logging

/** The SDK's static logging calls, as SDK code names them. */
typealias Logger = SdkLogger
