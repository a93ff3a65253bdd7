package app.media

/** The in-process broadcast manager the screens send and receive local intents through. */
typealias BroadcastSender = androidx.localbroadcastmanager.content.LocalBroadcastManager
