/*
 * Function object whose invoke simply calls the held onNavigateToHomeworkDiagnosis callback.
 */
package com.raltero.app.ui

class HomeworkDiagnosisNavLambda(private val onNavigateToHomeworkDiagnosis: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onNavigateToHomeworkDiagnosis()
    }
}
