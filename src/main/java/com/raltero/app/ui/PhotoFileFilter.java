/*
 * Chooses files by name prefix as a FilenameFilter: helpFilter accepts names beginning
 * "photo_help_", and questionFilter accepts names beginning "photo_question_".
 */
package com.raltero.app.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class PhotoFileFilter implements FilenameFilter {
    public static final PhotoFileFilter helpFilter = new PhotoFileFilter(0);
    public static final PhotoFileFilter questionFilter = new PhotoFileFilter(1);
    /* 0 matches help files, anything else matches question files */
    public final int filterKind;

    public PhotoFileFilter(int filterKind) {
        this.filterKind = filterKind;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        // The directory argument is never read, and ignoreCase is false, so matching is
        // case-sensitive. "photo_help_2.jpg" passes helpFilter, but "Photo_help_2.jpg" does not.
        // Any kind other than 0, not only 1, behaves like questionFilter.
        switch (this.filterKind) {
            case 0:
                return kotlin.text.StringsKt.startsWith(name, "photo_help_", false) || kotlin.text.StringsKt.startsWith(name, "photo_help_audio_", false);
            default:
                return kotlin.text.StringsKt.startsWith(name, "photo_question_", false);
        }
    }
}
