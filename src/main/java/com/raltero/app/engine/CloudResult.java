/*
 * Immutable outcome of a cloud operation: a success flag, a message, a URL and a count, with
 * value-based equality over all four fields.
 */
package com.raltero.app.engine;

import runtime.Checks;

public final class CloudResult {
    public final boolean ok;
    public final String message;
    public final String url;
    public final int count;

    /**
     * Shorthand for a failure: ok is false, count is 0 and url is the empty string, so url is
     * never null.
     */
    public CloudResult(String message) {
        this(message, 0, "", false);
    }

    public CloudResult(String message, int count, String url, boolean ok) {
        Checks.checkNotNullParameter(message, "message");
        Checks.checkNotNullParameter(url, "url");
        this.ok = ok;
        this.message = message;
        this.url = url;
        this.count = count;
    }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof CloudResult)) return false; CloudResult other = (CloudResult)o; if (ok != other.ok) return false; if (!Checks.areEqual(message, other.message)) return false; if (!Checks.areEqual(url, other.url)) return false; if (count != other.count) return false; return true; }
    /**
     * The hash folds the fields in declaration order (ok, message, url, count) with multiplier 31,
     * matching the fields equals compares.
     */
    @Override public int hashCode() { int result = Boolean.hashCode(ok); result = result * 31 + message.hashCode(); result = result * 31 + url.hashCode(); result = result * 31 + Integer.hashCode(count); return result; }
    @Override public String toString() { return "CloudResult(ok=" + ok + ", message=" + message + ", url=" + url + ", count=" + count + ")"; }
}
