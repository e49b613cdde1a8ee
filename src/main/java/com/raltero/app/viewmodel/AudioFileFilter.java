package com.raltero.app.viewmodel;

import java.io.File;
import java.io.FilenameFilter;

/**
 * File name filter that delegates to the end-and-review file check.
 */
public final class AudioFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        // The directory and name are passed unchanged to isChunkWav.
        return PracticeViewModel$endAndReview$3.isChunkWav(file, name);
    }
}
