/*
 * Maps integer cargo source state codes to named states through a prebuilt lookup map.
 */
package com.lanvozo.shipper.bean

enum class CargoSourceState(val state: Int) {

    WAITING(10),//待成交（待接单）
    ACCEPTED(20),//已成交
    CANCELED(30),//取消、关闭
    UNPUBLISHED(90),//未发布（草稿）
    ;

    companion object {
        private val stateMap = values().associateBy(CargoSourceState::state)
        /**
         * Unknown codes, such as 40, return null.
         */
        fun fromState(state: Int) = stateMap[state]
    }

}
