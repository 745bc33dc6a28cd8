/*
 * initKeyWord loads the words into the tree. Each position of a text is then tried as a start,
 * walking the tree one character at a time until no branch fits.
 */
package com.lanvozo.shipper.util

/**
 * Finds banned words in text, over a character tree of the words (DFA). Match type 1 stops at the
 * shortest banned word found; 2 goes on to the longest.
 */
class BanWordUtil {

    private class Node {
        val next = HashMap<Char, Node>()
        var end = false
    }

    private val root = Node()

    /**
     * Adds to the words already loaded; empty words are skipped, and a repeated word only marks
     * the same node again.
     */
    fun initKeyWord(words: List<String>) {
        for (word in words) {
            if (word.isEmpty()) continue
            var node = root
            for (c in word) node = node.next.getOrPut(c) { Node() }
            node.end = true
        }
    }

    /**
     * The scan stops at the first start position that has any match.
     */
    fun isContaintSensitiveWord(text: String, matchType: Int): Boolean =
        text.indices.any { matchLength(text, it, matchType) > 0 }

    /** The length of the banned word starting at [begin], or 0. */
    private fun matchLength(text: String, begin: Int, matchType: Int): Int {
        var node = root
        var found = 0
        for (i in begin until text.length) {
            // With the words "ab" and "abc" on "xabcd", the walk from position 1 gives 2 at "b"
            // for type 1, while type 2 goes on to return 3 at "c" and stops at "d".
            node = node.next[text[i]] ?: break
            if (node.end) {
                found = i - begin + 1
                // Any type other than 1 keeps going, as type 2 does.
                if (matchType == 1) break
            }
        }
        return found
    }
}
