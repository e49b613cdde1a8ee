/*
 * Streams a file as an HTTP request body while reporting progress to a callback as a float from 0
 * to 1. writeTo reads the file in 16384-byte chunks, writes each chunk to the sink and calls back
 * after every chunk. Once the file has been fully read and the stream closed without an error, a
 * final call passes 1.0. contentLength and writeTo each read the file size separately.
 */
package com.raltero.app.engine.backend;

import kotlin.jvm.functions.Function1;

import kotlin.ranges.RangesKt;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import support.KotlinChecks;

public final class ProgressFileRequestBody extends RequestBody {
    public final MediaType contentType;
    public final File file;
    public final Function1 onProgress;

    public ProgressFileRequestBody(File file, MediaType contentType, Function1 onProgress) {
        this.file = file;
        this.contentType = contentType;
        this.onProgress = onProgress;
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public long contentLength() {
        // Reads the file size on each call, so the file should not change between this call and
        // writeTo, or the declared length and the bytes written disagree.
        return this.file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        File inputFile = this.file;
        // Size is taken once at the start, and progress is measured against that value.
        long totalBytes = inputFile.length();
        Closeable closeable = new FileInputStream(inputFile);
        Function1 callback = this.onProgress;
        try {
            FileInputStream fileIn = (FileInputStream) closeable;
            long uploaded = 0;
            byte[] buffer = new byte[16384];
            int bytesRead = fileIn.read(buffer);
            while (true) {
                if (bytesRead == -1) break;
                sink.write(buffer, 0, bytesRead);
                // For example, after one 16384-byte chunk of a 65536-byte file, uploaded is 16384,
                // the integer percent is 25 and the callback gets 0.25; truncation makes progress
                // move in steps of 0.01, and coerceIn caps it at 1 if the file grew.
                uploaded += (long) bytesRead;
                // Skipping an empty file avoids division by zero; such a file then gets only the
                // final 1.0 callback.
                if (totalBytes > 0) {
                    // Progress as a fraction between 0 and 1
                    callback.invoke(Float.valueOf(((float) RangesKt.coerceIn(
                            (uploaded * 100) / totalBytes, 0L, 100L)) / 100.0f));
                }
                bytesRead = fileIn.read(buffer);
            }
        } catch (Throwable t) {
            try {
                // Rethrows the original failure, while the finally passes that failure to
                // closeFinally as it closes the stream.
                throw t;
            } finally {
                KotlinChecks.closeFinally(closeable, t);
            }
        }
        // The normal path closes the stream here, so the 1.0 callback follows only when reading
        // and writing finished without a throw.
        KotlinChecks.closeFinally(closeable, null);
        Float valueOf = Float.valueOf(1.0f);
        callback.invoke(valueOf);
    }
}
