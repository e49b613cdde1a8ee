package com.raltero.app.engine;

import kotlin.text.Regex;

/**
 * An ASCII period stays inside a match, while a full-width 。 or ， ends it.
 */
public abstract class UrlPatterns {

    // http(s) URL up to whitespace, quotes, angle brackets or ASCII/CJK punctuation
    public static final Regex urlRegex = new Regex("https?://[^\\s\"'<>，。；、（）()【】\\u3000,;]+");
}
