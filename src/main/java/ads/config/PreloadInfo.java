/*
 * Wraps the JSON files array as a list of FilePreload and compares, hashes and prints it as one
 * value. Its toString label is InfoPreLoad.
 */
package ads.config;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PreloadInfo {
    @SerializedName("files")
    private List<FilePreload> lists;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("InfoPreLoad(lists=");
        sb.append(this.lists);
        sb.append(')');
        return sb.toString();
    }

    public final List<FilePreload> getLists() {
        return this.lists;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreloadInfo)) {
            return false;
        }
        PreloadInfo preloadInfo = (PreloadInfo) other;
        // Lists compare through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.lists, preloadInfo.lists);
    }

    @Override
    public int hashCode() {
        // Delegates to List.hashCode, which combines each FilePreload hash in order, so lists must
        // be non-null here.
        return this.lists.hashCode();
    }
}
