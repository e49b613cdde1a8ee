/*
 * Accepts a file only when its name starts with "chunk_" and ends with ".wav", both matched
 * case-sensitively, for use with File.list or File.listFiles.
 */
package com.raltero.app.engine;

import java.io.File;
import java.io.FilenameFilter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Chunk WAV 文件过滤器 — 仅匹配 "chunk_" 前缀且 .wav 为后缀的文件
 */
public final class ChunkWavFilter implements FilenameFilter {

    @Override
    public final boolean accept(File dir, String name) {
        // A null name throws here instead of being rejected, so only directory listings that
        // supply real names should use this filter.
        Intrinsics.checkNotNull(name);
        return kotlin.text.StringsKt.startsWith(name, "chunk_", false)
                && kotlin.text.StringsKt.endsWith(name, ".wav", false);
    }
}
