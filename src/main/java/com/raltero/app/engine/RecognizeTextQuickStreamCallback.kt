/*
 * Each delta is appended to the shared streamBuf before it is passed to cb, so the buffer
 * accumulates all text seen so far.
 */
package com.raltero.app.engine

class RecognizeTextQuickStreamCallback(
    private val streamBuf: StringBuilder,
    private val cb: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(delta: String) {
        streamBuf.append(delta)
        cb.invoke(delta)
    }
}
