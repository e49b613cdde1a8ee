/*
 * One slide's position, title and bullet list, with value-based equals, hashCode and a
 * StringBuilder-based toString.
 */
package com.raltero.app.util;

import intrinsics.NullChecks;
import java.util.List;

public final class SlideData {
    public final List bullets;
    public final int index;
    public final String title;

    /**
     * title and bullets go through NullChecks.checkParameter; index is stored unchecked, including
     * negative values.
     */
    public SlideData(int index, String title, List bullets) {
        NullChecks.checkParameter(title, "title");
        NullChecks.checkParameter(bullets, "bullets");
        this.index = index;
        this.title = title;
        this.bullets = bullets;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlideData)) {
            return false;
        }
        SlideData slideData = (SlideData) obj;
        return this.index == slideData.index && NullChecks.equal(this.title, slideData.title) && NullChecks.equal(this.bullets, slideData.bullets);
    }

    public int hashCode() {
        // Integer.hashCode(index) is index itself. For index 2, title "A" (65) and an empty bullet
        // list (hash 1), the result is (2*31+65)*31+1 = 3938.
        return (((Integer.hashCode(this.index) * 31) + this.title.hashCode()) * 31) + this.bullets.hashCode();
    }

    public String toString() {
        // Builds the same "SlideData(index=…, title=…, bullets=…)" shape the other types produce
        // with + concatenation.
        StringBuilder sb = new StringBuilder("SlideData(index=");
        sb.append(this.index);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", bullets=");
        sb.append(this.bullets);
        sb.append(")");
        return sb.toString();
    }
}
