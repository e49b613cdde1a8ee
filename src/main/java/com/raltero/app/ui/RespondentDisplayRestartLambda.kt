/*
 * Keeps seven respondent text fields and passes them by name to RespondentInfoDisplay on each
 * invoke. Passing by name keeps each value in its matching parameter.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class RespondentDisplayRestartLambda(
    private val name: String,
    private val phone: String,
    private val age: String,
    private val gender: String,
    private val position: String,
    private val department: String,
    private val address: String,
) {
    @Composable
    operator fun invoke() {
        RespondentInfoDisplay(
            name = name, phone = phone, age = age, gender = gender,
            position = position, department = department, address = address,
        )
    }
}
