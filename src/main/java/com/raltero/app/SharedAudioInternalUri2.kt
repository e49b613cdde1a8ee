/*
 * Hands the shared Uri to copyUriToCache with "pdf_import", "imported_pdf" and "pdf".
 */
package com.raltero.app

import android.net.Uri

class SharedAudioInternalUri2(private val activity: MainActivity, private val sharedUri: Uri) {
    operator fun invoke(): Uri? = activity.copyUriToCache(sharedUri, "pdf_import", "imported_pdf", "pdf")
}
