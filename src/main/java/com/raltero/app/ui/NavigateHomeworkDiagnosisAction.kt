/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateHomeworkDiagnosisAction(private val onNavigateToHomeworkDiagnosis: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToHomeworkDiagnosis() } }
