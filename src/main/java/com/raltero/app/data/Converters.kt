/*
 * Room type converters and byte helpers: string maps and string lists round-trip through Gson JSON
 * text, and float arrays round-trip through big-endian bytes, four per value.
 */
package com.raltero.app.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.nio.ByteBuffer

/** 报告内容（键值对）与 JSON 文本互转 */
class ContentConverter {
    private val gson = Gson()

    /**
     * A stored JSON null makes Gson return null, which becomes an empty map instead.
     */
    @TypeConverter
    fun fromJson(json: String): Map<String, String> =
        gson.fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type) ?: emptyMap()

    @TypeConverter
    fun toJson(content: Map<String, String>): String = gson.toJson(content)
}

/** 字符串列表与 JSON 文本互转 */
class StringListConverter {
    private val gson = Gson()

    /**
     * As with maps, a JSON null comes back as an empty list rather than null.
     */
    @TypeConverter
    fun fromJson(json: String): List<String> =
        gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()

    @TypeConverter
    fun toJson(list: List<String>): String = gson.toJson(list)
}

/** 声纹特征向量存为字节（每个 float 四字节，ByteBuffer 默认的大端序） */
fun FloatArray.toByteArray(): ByteArray {
    // Example: three floats need 12 bytes.
    val buffer = ByteBuffer.allocate(size * 4)
    // The float view writes through to the same backing array, so array() below returns the filled
    // bytes.
    buffer.asFloatBuffer().put(this)
    return buffer.array()
}

/** toByteArray 的逆运算；多出的不足四字节的尾部被忽略 */
fun ByteArray.toFloatArray(): FloatArray {
    // Example: 10 bytes give 2 floats, read from the first 8 bytes.
    val out = FloatArray(size / 4)
    ByteBuffer.wrap(this).asFloatBuffer().get(out)
    return out
}
