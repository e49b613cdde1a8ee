/*
 * Turns a per-log key function into an index lookup over items, used for lazy-list keys.
 */
package com.raltero.app.ui

import com.raltero.app.data.StudentGrowthLog

internal class GrowthLogKeyAt(
    private val key: (StudentGrowthLog) -> Any,
    private val items: List<StudentGrowthLog>,
) : (Int) -> Any {
    override fun invoke(i: Int) = key(items[i])
}
