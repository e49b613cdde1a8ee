/*
 * Returns the local file path that the view model copies the picked audio to.
 */
package com.raltero.app.viewmodel

import android.net.Uri

internal suspend fun loadEnhanceSource(vm: AudioImportViewModel, uri: Uri): String = vm.copyUriToFile(uri)
