/*
 * Outcome of ingesting one item: a success flag, a message and the id of the item, with value
 * equality over all three.
 */
package com.raltero.app.engine;

import runtime.Checks;

public final class IngestResult {
    public final boolean ok;
    public final String message;
    public final String itemId;

    /**
     * Both strings must be non-null, so a failed ingest still has to supply some itemId value,
     * even an empty one.
     */
    public IngestResult(boolean ok, String message, String itemId) {
        Checks.checkNotNullParameter(message, "message");
        Checks.checkNotNullParameter(itemId, "itemId");
        this.ok = ok;
        this.message = message;
        this.itemId = itemId;
    }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof IngestResult)) return false; IngestResult other = (IngestResult)o; if (ok != other.ok) return false; if (!Checks.areEqual(message, other.message)) return false; if (!Checks.areEqual(itemId, other.itemId)) return false; return true; }
    @Override public int hashCode() { int result = Boolean.hashCode(ok); result = result * 31 + message.hashCode(); result = result * 31 + itemId.hashCode(); return result; }
    @Override public String toString() { return "IngestResult(ok=" + ok + ", message=" + message + ", itemId=" + itemId + ")"; }
}
