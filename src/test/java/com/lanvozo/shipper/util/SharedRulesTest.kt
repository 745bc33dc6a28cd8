package com.lanvozo.shipper.util

import com.lanvozo.shipper.extension.desensitizePhoneNumber
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.utils.DateTimeUtil
import com.lanvozo.shipper.utils.StringUtils
import com.lanvozo.shipper.utils.TimeChangeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The shared rules the money, login and order jobs rest on. */
@RunWith(RobolectricTestRunner::class)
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
    }
}
