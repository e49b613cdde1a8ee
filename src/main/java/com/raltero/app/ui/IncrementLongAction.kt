package com.raltero.app.ui

import com.google.android.gms.internal.mlkit_vision_common.e6_2

/**
 * value is fixed at construction, so repeated invocations report the same result.
 */
private class IncrementLongAction(private val onChange: (Long) -> Unit, private val value: Long, private val step: Long, private val range: ClosedRange<Long>) : () -> Unit {
    /**
     * Long addition wraps on overflow before e6_2.n receives it.
     */
    override fun invoke() { onChange(e6_2.n(value + step, range)) }
}
