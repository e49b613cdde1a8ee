/*
 * Value describing the result of resolving a link: the URL, whether it matched, and a hint string.
 * Equality and hashing cover all three fields.
 */
package com.raltero.app.engine;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import java.util.Objects;

public final class LinkResolution {
    public final String url;
    public final boolean matched;
    public final String hint;

    /**
     * Parameter order is url, hint, matched, which differs from the field order, so callers must
     * pass the boolean last.
     */
    public LinkResolution(String url, String hint, boolean matched) {
        super();
        this.url = url;
        this.matched = matched;
        this.hint = hint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinkResolution)) {
            return false;
        }
        LinkResolution other = (LinkResolution) o;
        if (!Objects.equals(url, other.url)) {
            return false;
        }
        if (matched != other.matched) {
            return false;
        }
        if (!Objects.equals(hint, other.hint)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Either url or hint may be null here, as equals also accepts.
        int result = Objects.hashCode(url) * 31;
        result = HashSteps.booleanField(matched, result, 31);
        return Objects.hashCode(hint) + result;
    }

    @Override
    public String toString() {
        // Field order here is url, matched, hint, unlike the constructor's parameter order.
        return ToStringEnds.endWith(new StringBuilder("LinkResolution(url=").append(url).append(", matched=").append(matched)
                .append(", hint="), hint, ")");
    }
}
