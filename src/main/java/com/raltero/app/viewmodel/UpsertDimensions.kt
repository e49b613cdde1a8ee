/*
 * Writes each dimension snapshot through the DAO, one call per row, in list order.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.StudentGrowthDimension

/** 逐条写入带趋势的维度快照 */
suspend fun StudentGrowthViewModel.upsertDimensions(rows: List<StudentGrowthDimension>) {
    for (d in rows) database.studentGrowthDao().upsertDimension(d)
}
