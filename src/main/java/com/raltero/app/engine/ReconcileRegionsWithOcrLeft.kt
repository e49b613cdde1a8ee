/*
 * A sort-key selector that returns a QuestionRegion's bbox.left as a Comparable.
 */
package com.raltero.app.engine

object ReconcileRegionsWithOcrLeft : (QuestionRegion) -> Comparable<*> {
    override fun invoke(it: QuestionRegion): Comparable<*> = it.bbox.left
}
