/*
 * Immutable value holder for one course record: seventeen public final fields are set once by the
 * constructor and read either directly or through six getters. equals compares every field in
 * declaration order, treating null strings as equal to null, and returns false at the first
 * difference. hashCode folds the same seventeen fields in the same order with a multiplier of 31,
 * so instances that compare equal give the same hash. toString lists every field as name=value
 * pairs.
 */
package com.raltero.app.ui;

import java.util.Objects;

/**
 * Being final, no subclass can add state that equals would ignore, so the instanceof check in
 * equals admits only Course itself.
 */
public final class Course {
    public final String id;
    public final String title;
    public final String description;
    public final String fileType;
    public final String category;
    public final String categoryId;
    public final int viewCount;
    public final boolean isPublic;
    public final String createdAt;
    public final String filePath;
    public final String zosUrl;
    public final String videoSource;
    public final int duration;
    public final int kbExtracted;
    public final String kbDocId;
    public final String tags;
    public final String status;

    /**
     * Stores each argument as given, with no null or range checks; hashCode later expects every
     * String argument except categoryId to be non-null.
     */
    public Course(String id, String title, String description, String fileType, String category, String categoryId, int viewCount, boolean isPublic, String createdAt, String filePath, String zosUrl, String videoSource, int duration, int kbExtracted, String kbDocId, String tags, String status) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.fileType = fileType;
        this.category = category;
        this.categoryId = categoryId;
        this.viewCount = viewCount;
        this.isPublic = isPublic;
        this.createdAt = createdAt;
        this.filePath = filePath;
        this.zosUrl = zosUrl;
        this.videoSource = videoSource;
        this.duration = duration;
        this.kbExtracted = kbExtracted;
        this.kbDocId = kbDocId;
        this.tags = tags;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference skips all seventeen field comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before the cast is reached.
        if (!(obj instanceof Course)) {
            return false;
        }
        Course course = (Course) obj;
        // Objects.equals counts two nulls as equal, so a null field matches only a null in the
        // same field of the other course.
        if (!Objects.equals(this.id, course.id)) {
            return false;
        }
        if (!Objects.equals(this.title, course.title)) {
            return false;
        }
        if (!Objects.equals(this.description, course.description)) {
            return false;
        }
        if (!Objects.equals(this.fileType, course.fileType)) {
            return false;
        }
        if (!Objects.equals(this.category, course.category)) {
            return false;
        }
        if (!Objects.equals(this.categoryId, course.categoryId)) {
            return false;
        }
        // Primitive fields are compared directly with != rather than through Objects.equals.
        if (this.viewCount != course.viewCount) {
            return false;
        }
        if (this.isPublic != course.isPublic) {
            return false;
        }
        if (!Objects.equals(this.createdAt, course.createdAt)) {
            return false;
        }
        if (!Objects.equals(this.filePath, course.filePath)) {
            return false;
        }
        if (!Objects.equals(this.zosUrl, course.zosUrl)) {
            return false;
        }
        if (!Objects.equals(this.videoSource, course.videoSource)) {
            return false;
        }
        if (this.duration != course.duration) {
            return false;
        }
        if (this.kbExtracted != course.kbExtracted) {
            return false;
        }
        if (!Objects.equals(this.kbDocId, course.kbDocId)) {
            return false;
        }
        if (!Objects.equals(this.tags, course.tags)) {
            return false;
        }
        if (!Objects.equals(this.status, course.status)) {
            return false;
        }
        // Reached only when all seventeen fields match.
        return true;
    }

    /**
     * Only six fields have getters; the other eleven are read straight from the public final
     * fields.
     */
    public final String getDescription() {
        return this.description;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getFileType() {
        return this.fileType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTags() {
        return this.tags;
    }

    public final String getZosUrl() {
        return this.zosUrl;
    }

    @Override
    public final int hashCode() {
        // Each step computes h = (fieldHash + h) * 31, starting from id.hashCode() * 31, and
        // status is added last with no multiply; int overflow wraps silently, which still yields a
        // usable hash.
        int hashCode = this.id.hashCode() * 31;
        hashCode = (this.title.hashCode() + hashCode) * 31;
        hashCode = (this.description.hashCode() + hashCode) * 31;
        hashCode = (this.fileType.hashCode() + hashCode) * 31;
        hashCode = (this.category.hashCode() + hashCode) * 31;
        // categoryId is the only field null-checked here and adds 0 when null; every other String
        // field is dereferenced, so a null in any of them makes hashCode throw
        // NullPointerException.
        String categoryId = this.categoryId;
        hashCode = (hashCode + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        // Integer.hashCode returns the int value itself, and Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        hashCode = (Integer.hashCode(this.viewCount) + hashCode) * 31;
        hashCode = (Boolean.hashCode(this.isPublic) + hashCode) * 31;
        hashCode = (this.createdAt.hashCode() + hashCode) * 31;
        hashCode = (this.filePath.hashCode() + hashCode) * 31;
        hashCode = (this.zosUrl.hashCode() + hashCode) * 31;
        hashCode = (this.videoSource.hashCode() + hashCode) * 31;
        hashCode = (Integer.hashCode(this.duration) + hashCode) * 31;
        hashCode = (Integer.hashCode(this.kbExtracted) + hashCode) * 31;
        hashCode = (this.kbDocId.hashCode() + hashCode) * 31;
        hashCode = (this.tags.hashCode() + hashCode) * 31;
        return this.status.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        // One builder gathers all seventeen fields into a single string; a null field is appended
        // as the text null.
        StringBuilder sb = new StringBuilder("CourseItem(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", fileType=");
        sb.append(this.fileType);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", viewCount=");
        sb.append(this.viewCount);
        sb.append(", isPublic=");
        sb.append(this.isPublic);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", zosUrl=");
        sb.append(this.zosUrl);
        sb.append(", videoSource=");
        sb.append(this.videoSource);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", kbExtracted=");
        sb.append(this.kbExtracted);
        sb.append(", kbDocId=");
        sb.append(this.kbDocId);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(")");
        return sb.toString();
    }
}
