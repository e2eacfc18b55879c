/*
 * Maps one entry of a preload file list from the JSON keys id, name, url and version, with getters
 * only and value equality over all four fields. PreloadInfo holds a list of these, so its equals
 * and hashCode depend on the ones here.
 */
package ads.config;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import hashing.HashUtils;

public final class FilePreload {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("version")
    private int version;

    @Override
    public int hashCode() {
        // Starts from id * 31, folds in name and then url with HashUtils.combine, and adds version
        // with no final multiplier. With id 2, the seed passed in for name is 62.
        return this.version + HashUtils.combine(this.url, HashUtils.combine(this.name, this.id * 31, 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FilePreload(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(')');
        return sb.toString();
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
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
        if (!(other instanceof FilePreload)) {
            return false;
        }
        FilePreload filePreload = (FilePreload) other;
        // The int fields compare with != and the strings with the null-tolerant
        // Intrinsics.areEqual.
        if (this.id != filePreload.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, filePreload.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, filePreload.url)) {
            return false;
        }
        return this.version == filePreload.version;
    }
}
