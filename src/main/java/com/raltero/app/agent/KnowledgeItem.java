package com.raltero.app.agent;

import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;

import java.util.ArrayList;
import java.util.List;

public final class KnowledgeItem {
    public final String content;
    public final long createdAt;
    public final String id;
    public final List tags;
    public final String title;
    public final String type;

    /**
     * Only id, content and type are checked; title and tags are stored as passed. tags is accepted
     * as an ArrayList but held as a List, and the same list object is kept rather than copied.
     */
    public KnowledgeItem(String id, String title, String content, String type, ArrayList tags, long createdAt) {
        b7.a.o(id, "id");
        b7.a.o(content, "content");
        b7.a.o(type, "type");
        this.id = id;
        this.title = title;
        this.content = content;
        this.type = type;
        this.tags = tags;
        this.createdAt = createdAt;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KnowledgeItem)) {
            return false;
        }
        KnowledgeItem knowledgeItem = (KnowledgeItem) obj;
        if (!b7.a.g(this.id, knowledgeItem.id)) {
            return false;
        }
        if (!b7.a.g(this.title, knowledgeItem.title)) {
            return false;
        }
        if (!b7.a.g(this.content, knowledgeItem.content)) {
            return false;
        }
        if (!b7.a.g(this.type, knowledgeItem.type)) {
            return false;
        }
        // createdAt takes part in equality, so two items sharing an id but created at different
        // times are unequal.
        if (b7.a.g(this.tags, knowledgeItem.tags) && this.createdAt == knowledgeItem.createdAt) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the same six fields that equals compares, from id first to createdAt last.
        int d = b2_2.d(this.tags, n_2.f(this.type, n_2.f(this.content, n_2.f(this.title, this.id.hashCode() * 31, 31), 31), 31), 31);
        return Long.hashCode(this.createdAt) + d;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KnowledgeItem(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", createdAt=");
        return ai.onnxruntime.a.o(sb, this.createdAt, ")");
    }
}
