/*
 * Returns a lookup from dimension to the first matching entry's score, else 0.
 */
package com.raltero.app.engine.innovation

import com.raltero.app.data.StudentGrowthDimension

internal fun scoreOf(profile: List<StudentGrowthDimension>): (String) -> Int {
    return { dim -> profile.firstOrNull { it.dimension == dim }?.score ?: 0 }
}
