/*
 * Static helpers that read audio keys from a MediaFormat with fallback defaults, copy a format,
 * build video performance points, and turn on TLS session tickets for a socket.
 */
package com.raltero.app.engine;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class MediaUtils {
    public static int getSampleRate(MediaFormat mediaFormat) {
        // Falls back to 16000 when the key is absent, while getSampleRateOrZero falls back to 0.
        // Callers pick whether a missing rate means a default or "unknown".
        return mediaFormat.getInteger("sample-rate", 16000);
    }

    public static long getDurationUs(MediaFormat mediaFormat) {
        // An absent durationUs yields 0, which callers cannot tell apart from a zero-length track.
        return mediaFormat.getLong("durationUs", 0L);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // 1280 by 720 at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static MediaFormat copyFormat(MediaFormat mediaFormat) {
        return new MediaFormat(mediaFormat);
    }

    public static void doNothing() {
    }

    public static void enableSessionTickets(SSLSocket sslSocket) {
        // SSLSockets throws IllegalArgumentException if the socket is not one the platform
        // supports.
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }

    public static int getChannelCount(MediaFormat mediaFormat) {
        // An absent channel count defaults to 1, meaning mono.
        return mediaFormat.getInteger("channel-count", 1);
    }

    public static int getSampleRateOrZero(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", 0);
    }
}
