/*
 * Gson adapters that make reading lenient and pass values straight to JsonWriter when writing. The
 * String adapter reads JSON null as an empty string and booleans as their text. The BigDecimal
 * adapter reads JSON null as zero and turns unparsable text into a JsonSyntaxException.
 */
package com.lanvozo.shipper.http.gsontypeAdapter

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

/**
 * @description Gson类型转换工具
 * */
object GsGsonTypeAdapter {
    /**
     * String转换器
     * */
    @JvmField
    val StringTypeAdapter: TypeAdapter<String> = object : TypeAdapter<String>() {
        // Writes the value as a JSON string, or as JSON null when the value is null.
        override fun write(out: JsonWriter, value: String?) {
            out.value(value)
        }

        override fun read(reader: JsonReader): String {
            return when (reader.peek()) {
                JsonToken.NULL -> {
                    // The null token is consumed before returning, so the reader moves past it and
                    // the next field is read correctly.
                    reader.nextNull()
                    ""
                }
                JsonToken.BOOLEAN -> {
                    reader.nextBoolean().toString()
                }
                else -> {
                    // nextString also accepts number tokens, so 12 is read as "12".
                    reader.nextString()
                }
            }
        }
    }

    /**
     *  bigDecimal
     */
    @JvmField
    val bigDecimalTypeAdapter: TypeAdapter<BigDecimal> = object : TypeAdapter<BigDecimal>() {
        override fun read(input: JsonReader): BigDecimal? {
            return if (input.peek() == JsonToken.NULL) {
                input.nextNull()
                // A JSON null becomes BigDecimal zero, never a Kotlin null, so callers receive a
                // non-null value.
                BigDecimal("0")
            } else {
                try {
                    // The number is read as text, so 1.10 keeps its scale and becomes BigDecimal
                    // 1.10 rather than going through a double.
                    BigDecimal(input.nextString())
                } catch (e: NumberFormatException) {
                    // Input such as "abc" is reported as a Gson syntax error instead of a raw
                    // NumberFormatException.
                    throw JsonSyntaxException(e)
                }
            }
        }

        override fun write(out: JsonWriter, value: BigDecimal?) {
            out.value(value)
        }
    }
}
