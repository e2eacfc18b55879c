/*
 * Describes one file by path, download URL, version, a preload flag and a preload id, and is built
 * through the constructor rather than by JSON mapping. Only path and url can change afterwards.
 * The constructor and both setters reject null for those two, so the direct path.hashCode() call
 * never sees null.
 */
package ads.config;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

public final class FileData {
    private String path;
    private String url;
    private int version;
    private boolean preload;
    private int idPreload;

    @Override
    public int hashCode() {
        // Builds the hash in 31-based steps in field order: path first, then url through
        // HashUtils.combine plus version, then the preload flag as 0 or 1, and idPreload last.
        int pathHash = this.path.hashCode() * 31;
        int urlVersionHash = (HashUtils.combine(this.url, pathHash, 31) + this.version) * 31;
        int preloadValue = this.preload ? 1 : 0;
        // With preload true and idPreload 7, the last step is (urlVersionHash + 1) * 31 + 7. With
        // preload false it is urlVersionHash * 31 + 7.
        return (urlVersionHash + (preloadValue != 0 ? 1 : preloadValue)) * 31 + this.idPreload;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FileData(path=");
        sb.append(this.path);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", preload=");
        sb.append(this.preload);
        sb.append(", idPreload=");
        sb.append(this.idPreload);
        sb.append(')');
        return sb.toString();
    }

    public FileData(String path, String url, int version, boolean preload, int idPreload) {
        // Intrinsics.checkNotNull throws when path or url is null, before any field is written, so
        // a failed call returns no object.
        Intrinsics.checkNotNull(path, "path");
        Intrinsics.checkNotNull(url, "url");
        this.path = path;
        this.url = url;
        this.version = version;
        this.preload = preload;
        this.idPreload = idPreload;
    }

    public final int getIdPreload() {
        return this.idPreload;
    }

    public final String getPath() {
        return this.path;
    }

    public final boolean isPreload() {
        return this.preload;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileData)) {
            return false;
        }
        FileData fileData = (FileData) other;
        if (!Intrinsics.areEqual(this.path, fileData.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, fileData.url)) {
            return false;
        }
        if (this.version != fileData.version) {
            return false;
        }
        if (this.preload != fileData.preload) {
            return false;
        }
        return this.idPreload == fileData.idPreload;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNull(path, "<set-?>");
        this.path = path;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNull(url, "<set-?>");
        this.url = url;
    }
}
