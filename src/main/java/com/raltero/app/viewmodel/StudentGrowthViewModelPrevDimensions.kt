/*
 * Fetches a user's stored dimensions for one week, keyed by their dimension field; if two rows
 * share it, the later one wins.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.StudentGrowthDimension

internal suspend fun loadPreviousDimensions(
    viewModel: StudentGrowthViewModel,
    uid: String,
    prevWk: Long,
): Map<String, StudentGrowthDimension> {
    return viewModel.database.studentGrowthDao()
        .dimensionsOfWeek(uid, prevWk)
        .associateBy { it.dimension }
}
