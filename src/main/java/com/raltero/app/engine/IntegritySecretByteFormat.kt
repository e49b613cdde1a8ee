package com.raltero.app.engine

/** 完整性密钥字节格式化为十六进制（每字节两位 hex）。 */
private val IntegritySecretByteFormat: (Byte) -> CharSequence = { "%02x".format(it) }
