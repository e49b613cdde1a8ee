/*
 * A sort-key selector that returns a QuestionRegion's bbox.top as a Comparable.
 */
package com.raltero.app.engine

object ReconcileRegionsWithOcrTop : (QuestionRegion) -> Comparable<*> {
    override fun invoke(it: QuestionRegion): Comparable<*> = it.bbox.top
}
