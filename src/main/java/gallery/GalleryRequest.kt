package gallery

import androidx.activity.result.PickVisualMediaRequest
import picker.galleryRequest

/** The photo-picker request of the gallery buttons. */
object GalleryRequest {
    fun create(): PickVisualMediaRequest = galleryRequest()
}
