/*
 * Removes one audio note by dropping it from the view model's clip list and then deleting its
 * recording file from disk.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioNote
import com.raltero.app.viewmodel.PhotoHelpViewModel
import java.io.File

/**
 * 删除音频的动作（从列表中移除 + 删除文件）。
 */
internal class PhotoHelpDeleteAudioAction(
    private val viewModel: PhotoHelpViewModel,
    private val note: AudioNote
) : () -> Unit {

    override operator fun invoke() {
        val noteId = note.id
        // 筛选保留非目标 ID
        val newClips = ArrayList<AudioNote>()
        for (c in viewModel.audioClips.value) {
            if (c.id != noteId) {
                newClips.add(c)
            }
        }
        // Assigning a new list, not editing the old one, is what publishes the change; every entry
        // sharing the id is dropped.
        viewModel.audioClips.value = newClips
        try {
            File(note.filePath).delete()
        } catch (_: Exception) { }
    }
}
