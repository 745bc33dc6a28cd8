package com.lanvozo.shipper.bean

//默认选择评论项
data class BeEvaluateObjectListItemBean(val evaluateObject:String,val evaluateObjectStr:String,val starContentList:List<StarContented>)
