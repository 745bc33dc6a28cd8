/*
 * Loads pages of driver snapshots and posts replies to them through TaggingRecordRepository,
 * exposing each result as LiveData for the page to observe. Both requests run in viewModelScope
 * through fullRemoteByScope, which is given the LiveData the request should update. The tag list
 * is fetched inside the snapshot request, before the snapshots, and only while it is still empty.
 */
package com.lanvozo.shipper.activity.mine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.activity.mine.repository.TaggingRecordRepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.DriverSnapshoteEntity
import com.lanvozo.shipper.entity.ListByCodeEntity

class TaggingRecordVM(savedStateHandle: SavedStateHandle) : JBaseViewModel(savedStateHandle) {
    
    val mTaggingRecordRepository = TaggingRecordRepository()
    
    // 司机快照数据列表
    val driverSnapshoteEntity = MutableLiveData<RemoteData<List<DriverSnapshoteEntity>>>()
    
    // 贴标签列表
    val listByCode = MutableLiveData<List<ListByCodeEntity>>(listOf())
    
    // 添加回复结果
    val replyResult = MutableLiveData<RemoteData<Any>>()
    
    /**
     * 获取司机快照列表
     */
    fun driverSnapshotPage(skip: Int, pageSize: Int) {
        fullRemoteByScope(
            this.viewModelScope,
            driverSnapshoteEntity//传入要修改的实体类变量,以便页面能更新状态
        ) {
            // 标签列表为空时，先获取标签列表
            if (listByCode.value.isNullOrEmpty()) {
                val tags = mTaggingRecordRepository.listbycode()
                listByCode.postValue(tags)
            }
            
            // 获取快照列表
            mTaggingRecordRepository.driverSnapshotPage(
                skip,
                pageSize,
                get("orderNumber", "") //请求参数写在这里面
            )
        }
    }
    
    /**
     * 添加回复
     */
    fun addReply(snapshotCode: String, text: String) {
        // Reply requests report to replyResult, kept apart from the snapshot list so the page can
        // react to each separately.
        fullRemoteByScope(
            this.viewModelScope,
            replyResult
        ) {
            mTaggingRecordRepository.addReply(snapshotCode, text)
        }
    }
}
