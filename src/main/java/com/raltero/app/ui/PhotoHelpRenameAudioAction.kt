/*
 * Renames an audio note by copying the clip list, swapping each entry with a matching id for a new
 * AudioNote that keeps its id, path and duration but takes the given text, and assigning the copy
 * back.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioNote
import com.raltero.app.viewmodel.PhotoHelpViewModel

/**
 * 确认重命名音频的动作（遍历 audioClips，替换指定 ID 条目的文本）。
 */
internal class PhotoHelpRenameAudioAction(
    private val viewModel: PhotoHelpViewModel,
    private val note: AudioNote
) : (String) -> Unit {

    override operator fun invoke(text: String) {
        val noteId = note.id
        val newClips = ArrayList<AudioNote>()
        for (c in viewModel.audioClips.value) {
            val item = if (c.id == noteId)
                AudioNote(c.id, c.filePath, c.durationMs, text)
            else
                c
            newClips.add(item)
        }
        viewModel.audioClips.value = newClips
    }
}
