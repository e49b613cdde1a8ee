/*
 * Factory that creates a VideoView for the given URL, attaches a standard MediaController and
 * starts playback.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.VideoView

class CoursePlayVideoView(private val videoUrl: kotlin.String) : (Context) -> VideoView {

    override fun invoke(ctx: Context): VideoView {
                            return android.widget.VideoView(ctx).apply {
                                setVideoURI(android.net.Uri.parse(videoUrl))
                                val mediaController =
                                        android.widget.MediaController(ctx)
                                setMediaController(mediaController)
                                // Playback begins as soon as the view is created, without waiting
                                // for the user.
                                start()
                            }
                        }

}
