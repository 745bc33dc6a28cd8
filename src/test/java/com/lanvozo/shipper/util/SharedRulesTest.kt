package com.lanvozo.shipper.util

import com.lanvozo.shipper.extension.desensitizePhoneNumber
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.utils.DateTimeUtil
import com.lanvozo.shipper.utils.DistanceChangeUtil
import com.lanvozo.shipper.utils.StringUtils
import com.lanvozo.shipper.utils.TimeChangeUtil
import com.lanvozo.shipper.utils.URLEncoderCustom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.util.Calendar

/** The shared rules the money, login and order jobs rest on (plain JVM: no Android class is touched). */
class SharedRulesTest {

    @Test
    fun passwordsAreSentAsLowerHexMd5() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", toMD5("123456"))
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", toMD5(""))
    }

    @Test
    fun amountsKeepTheirScaleAndDropTrailingZeros() {
        assertEquals("1200.00", format(1200, 2))
        assertEquals("1.01", format(BigDecimal("1.005"), 2))
        assertEquals("", format(null, 2))
        assertEquals("1.5", "1.50".subZeroAndDot())
        assertEquals("12", "12.00".subZeroAndDot())
        assertEquals("100", "100".subZeroAndDot())
    }

    @Test
    fun phoneNumbersAndIdCards() {
        assertTrue(StringUtils.isPhoneNumber("13812345678"))
        assertFalse(StringUtils.isPhoneNumber("12812345678"))
        assertFalse(StringUtils.isPhoneNumber("1381234567"))
        assertEquals("138****5678", "13812345678".desensitizePhoneNumber())
        assertTrue(IDCardUtil.verify("11010519491231002X"))
        assertFalse(IDCardUtil.verify("110105194912310021"))
        assertFalse(IDCardUtil.verify("110105194913310020"))
    }

    @Test
    fun durationsAndDates() {
        assertEquals("1分钟", TimeChangeUtil().changeWithSecond(30))
        assertEquals("2小时", TimeChangeUtil().changeWithSecond(7200))
        assertEquals("1小时2分钟", TimeChangeUtil().changeWithSecond(3725))
        assertTrue(DateTimeUtil.isDateOneBiggerTime("2024-01-02 08:31", "2024-01-02 08:30"))
        assertFalse(DateTimeUtil.isDateOneBiggerTime("2024-01-02 08:30", "2024-01-02 08:30"))
        assertFalse(DateTimeUtil.isDateOneBiggerTime("2024-01-02 09", "2024-01-02 08:30"))
    }

    @Test
    fun urlComponentsAreEscapedAsUtf8Bytes() {
        assertEquals("a.b%20%0A1%E4%B8%AD%F0%9F%9A%9A", URLEncoderCustom.encodeURIComponent("a.b \n1中\uD83D\uDE9A"))
    }

    @Test
    fun distancesAndDayCountsShownOnOrders() {
        assertEquals("1.5", DistanceChangeUtil().changeDistance(1590))
        assertEquals("1", DistanceChangeUtil().changeDistance(0))
        val day = { text: String -> DateTimeUtil.getData(text, "yyyy-MM-dd HH:mm") }
        assertEquals(2, DateTimeUtil.timeInterval(day("2024-01-03 01:00"), day("2024-01-01 23:00"), Calendar.DAY_OF_YEAR))
        assertEquals(-1, DateTimeUtil.timeInterval(day("2023-12-31 23:00"), day("2024-01-01 01:00"), Calendar.DAY_OF_YEAR))
        assertEquals(4, DateTimeUtil.splitDate(day("2024-01-30 08:00"), day("2024-02-02 08:00"), Calendar.DAY_OF_YEAR).size)
    }

    @Test(timeout = 10_000)
    fun legacyTimePickerDaysEndOnTheLastDayOfTheYear() {
        // the legacy loading-time picker opened on 21 December offers ten days ahead, up to 31 December
        val day = { text: String -> com.lanvozo.shipper.util.DateTimeUtil.getData(text, "yyyy-MM-dd HH:mm") }
        assertEquals(11, com.lanvozo.shipper.util.DateTimeUtil.splitDate(day("2024-12-21 10:00"), day("2024-12-31 10:00"), Calendar.DAY_OF_YEAR).size)
    }
}
