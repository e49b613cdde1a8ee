/*
 * Wraps the editable respondent form as an invokable Composable object. It stores each field value
 * with its change callback, plus the saving flag and the save and cancel actions, and passes them
 * all to RespondentEditForm when invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

/**
 * Values are fixed when the object is built, so the form only shows an edited field after a new
 * instance is built with the new value.
 */
class EditableRespondentFormContent(private val name: String, private val onName: (String) -> Unit, private val phone: String, private val onPhone: (String) -> Unit, private val age: String, private val onAge: (String) -> Unit, private val gender: String, private val onGender: (String) -> Unit, private val position: String, private val onPosition: (String) -> Unit, private val department: String, private val onDepartment: (String) -> Unit, private val address: String, private val onAddress: (String) -> Unit, private val saving: Boolean, private val onSave: Function0<Unit>, private val onCancel: Function0<Unit>) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        // Arguments are positional and must follow RespondentEditForm's parameter order; most
        // are Strings, so a swapped pair still compiles.
        RespondentEditForm(name, onName, phone, onPhone, age, onAge, gender, onGender, position, onPosition, department, onDepartment, address, onAddress, saving, onSave, onCancel)
    }
}
