/*
 * Accepts chunks of 16-bit samples and does nothing with them.
 */
package com.raltero.app.engine

internal object ChunkSink : (ShortArray) -> Unit {
    override fun invoke(chunk: ShortArray) {}
}
