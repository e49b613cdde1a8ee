/*
 * Uses each log's id as its lazy-list key, so ids must be unique.
 */
package com.raltero.app.ui

import com.raltero.app.data.StudentGrowthLog

internal object GrowthLogKeySelector : (StudentGrowthLog) -> Any {
    override fun invoke(it: StudentGrowthLog) = it.id
}
