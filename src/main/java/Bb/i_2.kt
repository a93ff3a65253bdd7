package Bb

/** The JSON adapter factory the Room converters' Moshi adds (the one the app's Moshi adds as kind 7). */
typealias i_2 = adapters.AdapterFactory
