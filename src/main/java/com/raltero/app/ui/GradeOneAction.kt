/*
 * Wraps a grade callback as a no-argument action reporting 1.
 */
package com.raltero.app.ui

private fun GradeOneAction(onGrade: (Int) -> Unit): () -> Unit = { onGrade(1) }
