/*
 * Wraps a grade callback as a no-argument action reporting 2.
 */
package com.raltero.app.ui

private fun GradeTwoAction(onGrade: (Int) -> Unit): () -> Unit = { onGrade(2) }
