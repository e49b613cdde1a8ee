/*
 * Uses the same copyUriToCache arguments as SharedAudioInternalUri4: "shared_docs", "shared_doc",
 * null.
 */
package com.raltero.app

import android.net.Uri

class SharedAudioInternalUri6(private val activity: MainActivity, private val sharedUri: Uri) {
    operator fun invoke(): Uri? = activity.copyUriToCache(sharedUri, "shared_docs", "shared_doc", null)
}
