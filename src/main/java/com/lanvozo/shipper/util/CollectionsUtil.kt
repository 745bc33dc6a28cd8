/*
 * Static, Java-callable wrappers over Kotlin list operations; map_if drops null results, and sort
 * reorders a mutable list in place.
 */
package com.lanvozo.shipper.util

object CollectionsUtil {

    @JvmStatic
    fun <T> joinToString(data: List<T>, separator: String): String {
        return data.joinToString(separator = separator)
    }

    @JvmStatic
    fun <T, O> map(data: List<T>, transfor: (T) -> O): List<O> {
        return data.map { transfor.invoke(it) }
    }

    @JvmStatic
    fun <T, O> map_if(data: List<T>, transfor: (T) -> O?): List<O> {
        val map = mutableListOf<O>()
        data.forEach {
            transfor.invoke(it)?.let {
                map.add(it)
            }

        }
        return map
    }

    /**
     * Exchange sort: for each i it compares data[i] with every later element and swaps whenever
     * compare is positive, so data[i] ends as the smallest remaining; e.g. [3,1,2] becomes
     * [1,3,2], then [1,2,3].
     */
    @JvmStatic
    fun <T> sort(data: MutableList<T>, compare: (T, T) -> Int): Unit {
        for (i in 0 until data.size) {
            for (o in i until data.size) {
                val s = data[i]
                val y = data[o]
                val intValue = compare.invoke(s, y)
                when {
                    intValue > 0 -> data[i] = y.also {
                        data[o] = s
                    }
                    else -> {

                    }
                }

            }

        }
    }
}
