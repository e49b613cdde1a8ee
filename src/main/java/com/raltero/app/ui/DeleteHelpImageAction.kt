package com.raltero.app.ui

import android.net.Uri
import com.raltero.app.viewmodel.HelpImage
import com.raltero.app.viewmodel.PhotoHelpViewModel

/** The thumbnail's delete tap (HelpImageItemContent), written from its call: removes that photo from the view model. */
internal class DeleteHelpImageAction(private val viewModel: PhotoHelpViewModel, private val image: HelpImage) : () -> Unit {
    override fun invoke() = viewModel.removeImage(Uri.parse(image.previewUri))
}
