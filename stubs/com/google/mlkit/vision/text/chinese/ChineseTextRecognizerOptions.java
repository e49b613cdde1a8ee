// Stand-in for ML Kit's Chinese text recognition options (com.google.mlkit:text-recognition-chinese),
// which no registry here serves; the served text-recognition library offers the interface only. No
// Chinese recognition module can be loaded here, so a recognizer made with these options fails its
// tasks and callers take their fallback. See README, "Stand-ins".
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private final Executor executor;

    private ChineseTextRecognizerOptions(Executor executor) {
        this.executor = executor;
    }

    @Override
    public int getLoggingEventId() {
        return 0;
    }

    @Override
    public int getLoggingLanguageOption() {
        return LATIN_AND_CHINESE;
    }

    @Override
    public String getConfigLabel() {
        return "chinese-stand-in";
    }

    @Override
    public String getLanguageHint() {
        return "zh";
    }

    @Override
    public String getLoggingLibraryName() {
        return "text-recognition-chinese-stand-in";
    }

    @Override
    public String getLoggingLibraryNameForOptionalModule() {
        return "text-recognition-chinese-stand-in";
    }

    @Override
    public String getModuleId() {
        return "text-recognition-chinese-stand-in";
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public boolean getIsThickClient() {
        return false;
    }

    public static class Builder {
        /** Recognition runs on ML Kit's own executor. */
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions(null);
        }
    }
}
