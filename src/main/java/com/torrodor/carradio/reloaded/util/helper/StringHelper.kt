/*
 * Computes similarity from a Levenshtein table kept two rows at a time.
 */
package com.torrodor.carradio.reloaded.util.helper

/**
 * Similarity of two strings from 0.0 to 1.0: one less their Levenshtein distance divided by the
 * longer length. Two empty strings are equal (1.0).
 */
fun similarity(first: String, second: String): Double {
    val longer = maxOf(first.length, second.length)
    if (longer == 0) return 1.0
    var previous = IntArray(second.length + 1) { it }
    for (i in 1..first.length) {
        val current = IntArray(second.length + 1)
        current[0] = i
        for (j in 1..second.length) {
            val cost = if (first[i - 1] == second[j - 1]) 0 else 1
            current[j] = minOf(previous[j] + 1, current[j - 1] + 1, previous[j - 1] + cost)
        }
        previous = current
    }
    // previous now holds the last row, whose last cell is the full distance; e.g. for "kitten" and
    // "sitting" the distance is 3 and longer is 7, so (7 - 3) / 7 ≈ 0.571.
    return (longer - previous[second.length]).toDouble() / longer
}
