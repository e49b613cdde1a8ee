package com.raltero.app.engine

/** 字节格式化为十六进制字符串（用于 HMAC 输出）。 */
private val HmacSha256ByteFormat: (Byte) -> CharSequence = { "%02x".format(it) }
