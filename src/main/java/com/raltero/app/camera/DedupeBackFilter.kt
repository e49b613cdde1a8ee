/*
 * Lens dedupe sort key; back lenses yield false, sorting first.
 */
package com.raltero.app.camera

/**
 * 去重排序键：后摄优先（后摄返回 false，排在前面）。
 */
internal object DedupeBackFilter : Function1<LensCapability, Boolean> {
    override fun invoke(lens: LensCapability): Boolean = !lens.isBack
}
