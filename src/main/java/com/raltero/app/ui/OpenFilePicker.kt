package com.raltero.app.ui

import androidx.activity.compose.j_2

internal class OpenFilePicker(private val filePicker: j_2) : () -> Unit { override fun invoke() = filePicker.a("*/*") }
