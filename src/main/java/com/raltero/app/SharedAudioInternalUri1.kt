/*
 * Hands the shared Uri to copyUriToCache with "audio", "imported_audio" and null.
 */
package com.raltero.app

import android.net.Uri

class SharedAudioInternalUri1(private val activity: MainActivity, private val sharedUri: Uri) {
    operator fun invoke(): Uri? = activity.copyUriToCache(sharedUri, "audio", "imported_audio", null)
}
