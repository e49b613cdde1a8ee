package com.raltero.app.agent;

import androidx.camera.camera2.internal.n_2;

import com.raltero.app.engine.SedimentationBus$SedimentType;
import com.raltero.app.engine.SedimentTags;

/**
 * Title, body, sediment type and tags of one piece of knowledge.
 */
public final class KnowledgeToDeposit {
    public final String content;
    public final SedimentTags tags;
    public final String title;
    public final SedimentationBus$SedimentType type;

    /**
     * title, content and type are checked; tags is stored as passed.
     */
    public KnowledgeToDeposit(String title, String content, SedimentationBus$SedimentType type, SedimentTags tags) {
        b7.a.o(title, "title");
        b7.a.o(content, "content");
        b7.a.o(type, "type");
        this.title = title;
        this.content = content;
        this.type = type;
        this.tags = tags;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KnowledgeToDeposit)) {
            return false;
        }
        KnowledgeToDeposit knowledgeToDeposit = (KnowledgeToDeposit) obj;
        if (!b7.a.g(this.title, knowledgeToDeposit.title)) {
            return false;
        }
        if (!b7.a.g(this.content, knowledgeToDeposit.content)) {
            return false;
        }
        // type is compared by reference, not through equals.
        if (this.type != knowledgeToDeposit.type) {
            return false;
        }
        if (b7.a.g(this.tags, knowledgeToDeposit.tags)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the same four fields that equals compares, title first and tags last.
        int hashCode = (this.type.hashCode() + n_2.f(this.content, this.title.hashCode() * 31, 31)) * 31;
        return hashCode + this.tags.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KnowledgeToDeposit(title=");
        sb.append(this.title);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(")");
        return sb.toString();
    }
}
