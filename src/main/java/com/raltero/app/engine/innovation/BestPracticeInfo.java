package com.raltero.app.engine.innovation;

import java.util.List;

// ─── 数据类 ──────────────────────────────────────────────

public final class BestPracticeInfo {
    public final String content;
    public final int durationSeconds;
    public final List<String> improvements;
    public final double score;
    public final String sceneName;
    public final List<String> strengths;
    public final String title;

    /**
     * practiceType, speakerName and manuallyMarked are not parameters; only their initializers set
     * them.
     */
    public BestPracticeInfo(String title, String content, String sceneName, double score, List<String> strengths, List<String> improvements, int durationSeconds) {
        b7.a.o(title, "title");
        b7.a.o(sceneName, "sceneName");
        b7.a.o(strengths, "strengths");
        b7.a.o(improvements, "improvements");
        this.title = title;
        this.content = content;
        this.sceneName = sceneName;
        this.score = score;
        this.strengths = strengths;
        this.improvements = improvements;
        this.durationSeconds = durationSeconds;
    }

    public final double getScore() {
        return this.score;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BestPracticeInfo)) {
            return false;
        }
        BestPracticeInfo that = (BestPracticeInfo) other;
        // The last three fields hold the same constants in every instance, so they never make two
        // instances unequal. Double.compare makes NaN equal to NaN and 0.0 differ from -0.0.
        if (!b7.a.g(this.title, that.title) || !b7.a.g(this.content, that.content) || !b7.a.g(this.sceneName, that.sceneName) || Double.compare(this.score, that.score) != 0 || !b7.a.g(this.strengths, that.strengths) || !b7.a.g(this.improvements, that.improvements) || this.durationSeconds != that.durationSeconds || !b7.a.g(this.speakerName, that.speakerName) || !b7.a.g(this.practiceType, that.practiceType) || this.manuallyMarked != that.manuallyMarked) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The three fixed fields are folded in as well, so the hash follows exactly the fields
        // equals compares.
        return Boolean.hashCode(this.manuallyMarked) + androidx.camera.camera2.internal.n_2.f(this.practiceType, androidx.camera.camera2.internal.n_2.f(this.speakerName, androidx.camera.camera2.internal.n_2.c(this.durationSeconds, androidx.compose.material3.b2_2.d(this.improvements, androidx.compose.material3.b2_2.d(this.strengths, androidx.compose.material3.b2_2.b(this.score, androidx.camera.camera2.internal.n_2.f(this.sceneName, androidx.camera.camera2.internal.n_2.f(this.content, this.title.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        return ai.onnxruntime.a.r(new StringBuilder("BestPracticeInfo(title=").append(this.title).append(", content=").append(this.content).append(", sceneName=").append(this.sceneName).append(", score=").append(this.score).append(", strengths=").append(this.strengths).append(", improvements=").append(this.improvements).append(", durationSeconds=").append(this.durationSeconds).append(", speakerName=").append(this.speakerName).append(", practiceType=").append(this.practiceType).append(", manuallyMarked="), this.manuallyMarked, ")");
    }

    /**
     * These initializers run as part of construction, so every instance holds exactly these values
     * and no argument overrides them.
     */
    public final String practiceType = "practice";
    public final String speakerName = "模拟拜访";
    public final boolean manuallyMarked = false;
}
