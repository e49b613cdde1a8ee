/*
 * Function object that writes its stored text to any given output stream as UTF-8 bytes.
 */
package com.raltero.app

import java.io.OutputStream

/**
 * 将文本以 UTF-8 写入输出流
 */
internal class SaveTextLambda(private val text: String) : (OutputStream) -> Unit {
    override fun invoke(out: OutputStream) {
        out.write(text.toByteArray(Charsets.UTF_8))
    }
}
