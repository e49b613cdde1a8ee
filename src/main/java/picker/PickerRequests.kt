/*
 * Builds an images-only photo-picker request, and three objects each return a new one from it.
 */
package picker

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/** A photo-picker request for one image from the gallery. */
fun galleryRequest(): PickVisualMediaRequest =
    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)

/**
 * The picker. prefix is needed: inside this object, a bare galleryRequest() would call this member
 * itself.
 */
object PickerRequests {
    fun galleryRequest(): PickVisualMediaRequest = picker.galleryRequest()
}

object GalleryRequests {
    fun create(): PickVisualMediaRequest = galleryRequest()
}

object PickRequests {
    fun create(): PickVisualMediaRequest = galleryRequest()
}
