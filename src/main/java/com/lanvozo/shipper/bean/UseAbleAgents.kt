/*
 * Mutable holder of userId, position, currentPrice and isWhite; as a plain class it compares by
 * reference.
 */
package com.lanvozo.shipper.bean

class UseAbleAgents(var userId:String, var position:Int, var currentPrice:String,
var isWhite:String)
