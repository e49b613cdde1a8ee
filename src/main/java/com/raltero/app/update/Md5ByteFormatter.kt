package com.raltero.app.update

// Formats one MD5 digest byte as two lowercase hex digits.
internal val md5ByteFormatter: (Byte) -> CharSequence = { byte -> "%02x".format(byte) }
