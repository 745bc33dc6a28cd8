package com.lanvozo.shipper.page.order.create.vm

import com.lanvozo.shipper.bean.MultipleAndMore
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass that keeps the List<MultipleAndMore> type at runtime for parsing.
 */
private class QuickCarDefType5: TypeToken<List<MultipleAndMore>>()
