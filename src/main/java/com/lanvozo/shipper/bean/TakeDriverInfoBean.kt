/*
 * Plain class, not a data class, so it gets no generated equals, copy or toString.
 */
package com.lanvozo.shipper.bean

class TakeDriverInfoBean (
    val phone:String,
    val realName:String,
    val logo:String,
    val driverCode:String
)  {

}
