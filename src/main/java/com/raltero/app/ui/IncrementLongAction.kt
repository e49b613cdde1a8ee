package com.raltero.app.ui

import kotlin.ranges.coerceIn

/**
 * value is fixed at construction, so repeated invocations report the same result.
 */
private class IncrementLongAction(private val onChange: (Long) -> Unit, private val value: Long, private val step: Long, private val range: ClosedRange<Long>) : () -> Unit {
    /**
     * Long addition wraps on overflow before coerceIn receives it.
     */
    override fun invoke() { onChange((value + step).coerceIn(range)) }
}
