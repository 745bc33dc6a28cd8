package com.lanvozo.shipper.bean

/**刷新列表**/
class WholeListRefresh
