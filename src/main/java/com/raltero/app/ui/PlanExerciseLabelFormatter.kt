/*
 * Gives an exercise's "title" value as its label, or empty text when the key is absent.
 */
package com.raltero.app.ui

object PlanExerciseLabelFormatter {
    fun format(it: Map<String, String>): CharSequence = it["title"]?.toString() ?: ""
}
