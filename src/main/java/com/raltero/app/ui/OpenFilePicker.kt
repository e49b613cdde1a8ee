package com.raltero.app.ui

import androidx.activity.result.ActivityResultLauncher

internal class OpenFilePicker(private val filePicker: ActivityResultLauncher<String>) : () -> Unit { override fun invoke() = filePicker.launch("*/*") }
