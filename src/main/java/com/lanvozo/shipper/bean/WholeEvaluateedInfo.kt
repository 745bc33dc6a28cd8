/*
 * Holds one evaluation's shared header fields plus per-object entries, and flattens them into one
 * EvaluateedInfo per evaluated object.
 */
package com.lanvozo.shipper.bean

data class WholeEvaluateedInfo(
    val orderTypeStr: String,
    val associatedCode: String,
    val createTime: String,
    val createUserName: String,
    val filteredContent: String,
    val showName: String,
    val beEvaluateObjectList: List<BeEvaluateObjectListItemBean>
) {
    fun toListEvaluateedInfo(): MutableList<EvaluateedInfo> {
        val list = mutableListOf<EvaluateedInfo>()
        // Each entry copies the shared content, user and time, and differs only in
        // starContentList; an empty object list yields an empty result.
        beEvaluateObjectList.forEach {
            EvaluateedInfo(
                filteredContent = filteredContent,
                createUserName = createUserName,
                createTime = createTime,
                starContentList = it.starContentList
            ).apply {
                list.add(this)
            }
        }

        return list
    }
}
