/*
 * Four per-dimension essay scores (content, structure, language, presentation) held as plain ints,
 * with value equality over all four and no range checks.
 */
package com.raltero.app.engine;

public final class EssayDimensionScores {
    public final int contentScore;
    public final int structureScore;
    public final int languageScore;
    public final int presentationScore;

    public EssayDimensionScores(int contentScore, int structureScore, int languageScore, int presentationScore) {
        this.contentScore = contentScore;
        this.structureScore = structureScore;
        this.languageScore = languageScore;
        this.presentationScore = presentationScore;
    }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof EssayDimensionScores)) return false; EssayDimensionScores other = (EssayDimensionScores)o; if (contentScore != other.contentScore) return false; if (structureScore != other.structureScore) return false; if (languageScore != other.languageScore) return false; if (presentationScore != other.presentationScore) return false; return true; }
    /**
     * Integer.hashCode(x) is x, so the hash is ((c*31+s)*31+l)*31+p. For scores 1,2,3,4 that gives
     * ((31+2)*31+3)*31+4 = 31810.
     */
    @Override public int hashCode() { int result = Integer.hashCode(contentScore); result = result * 31 + Integer.hashCode(structureScore); result = result * 31 + Integer.hashCode(languageScore); result = result * 31 + Integer.hashCode(presentationScore); return result; }
    @Override public String toString() { return "EssayDimensionScores(content=" + contentScore + ", structure=" + structureScore + ", language=" + languageScore + ", presentation=" + presentationScore + ")"; }
}
