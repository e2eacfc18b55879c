/*
 * Pairs a playlist record with its channel count, and two items are equal only when both match.
 */
package entity;

import java.util.Objects;

/**
 * A playlist file together with the number of channels it holds.
 */
public final class FileListItem {
    public final FileList file;
    public final int channelCount;

    public FileListItem(FileList file, int channelCount) {
        this.file = file;
        this.channelCount = channelCount;
    }

    @Override
    public boolean equals(Object other) {
        // The file is compared by FileList's value equality, and Objects.equals also accepts a
        // null file.
        return other instanceof FileListItem && channelCount == ((FileListItem) other).channelCount
                && Objects.equals(file, ((FileListItem) other).file);
    }

    @Override
    public int hashCode() {
        return Objects.hash(file, channelCount);
    }
}
