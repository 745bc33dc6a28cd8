/*
 * Converts a distance in metres to a kilometre string through toScale(1), returning "1" for zero
 * or negative input.
 */
package com.lanvozo.shipper.utils

import java.math.BigDecimal

class DistanceChangeUtil {
    fun changeDistance(distance: Long):String{
        val dis=distance/1000f//单位由米转为千米
        return  if (dis<=0){
            "1"
        }else{
            val bigDecimal = BigDecimal(dis.toString())
            bigDecimal.toScale(1).toPlainString()
        }
    }

}
