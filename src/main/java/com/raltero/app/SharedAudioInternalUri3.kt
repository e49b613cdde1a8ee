/*
 * Hands the shared Uri to copyUriToCache with "shared_images", "shared_img" and null.
 */
package com.raltero.app

import android.net.Uri

class SharedAudioInternalUri3(private val activity: MainActivity, private val sharedUri: Uri) {
    operator fun invoke(): Uri? = activity.copyUriToCache(sharedUri, "shared_images", "shared_img", null)
}
