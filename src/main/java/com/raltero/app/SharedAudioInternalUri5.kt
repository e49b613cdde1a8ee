/*
 * Uses the same copyUriToCache arguments as SharedAudioInternalUri1: "audio", "imported_audio",
 * null.
 */
package com.raltero.app

import android.net.Uri

class SharedAudioInternalUri5(private val activity: MainActivity, private val sharedUri: Uri) {
    operator fun invoke(): Uri? = activity.copyUriToCache(sharedUri, "audio", "imported_audio", null)
}
