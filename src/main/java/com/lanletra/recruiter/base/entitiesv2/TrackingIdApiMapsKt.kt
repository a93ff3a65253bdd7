package com.lanletra.recruiter.base.entitiesv2

const val mod1 = 1_000_000_007L

// Polynomial rolling hash of the string, reduced modulo mod1.
internal fun stringHash(str: String): Long {
    val p = 197
    val m = mod1
    var hash = 0L
    var pow = 1L
    str.forEach { ch ->
        hash = ((hash + (ch.code - 19) * pow) % m + m) % m
        pow = ((pow * p) % m + m) % m
    }
    return hash
}
