/*
 * A playlist file record holding its title, source url, local path, insert and modification times,
 * version, preload fields and current flag, compared by value over all ten fields. fromFile builds
 * a new record from a File and the FileData that describes where it came from.
 */
package entity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import ads.config.FileData;

/**
 * One row of the files table: a playlist file, where it came from and whether it is the current
 * one.
 */
public final class FileList {
    /**
     * fromFile sets 0 here for a record that is not stored yet.
     */
    public int id;
    public String title;
    public String url;
    public String path;
    public String insertedOn;
    public String lastModified;
    public int version;
    public boolean preload;
    public int idPreload;
    public boolean current;

    public FileList(int id, String title, String url, String path, String insertedOn, String lastModified, int version, boolean preload, int idPreload, boolean current) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.path = path;
        this.insertedOn = insertedOn;
        this.lastModified = lastModified;
        this.version = version;
        this.preload = preload;
        this.idPreload = idPreload;
        this.current = current;
    }

    /**
     * A new, not yet current row (id 0) for a downloaded or picked file, titled with the file's
     * name and dated now.
     */
    public static FileList fromFile(File file, FileData data) {
        // Each call makes its own formatter, because SimpleDateFormat is not thread-safe;
        // Locale.US keeps the digits ASCII on any device, and the pattern stops at minutes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        // insertedOn is the moment of import, while lastModified comes from the file itself;
        // File.lastModified gives 0 for a missing file, which formats as the epoch in local time.
        String now = format.format(new Date());
        // The title keeps the full file name with its extension, and the url, path, version and
        // preload fields come straight from the FileData.
        return new FileList(0, file.getName(), data.getUrl(), data.getPath(), now, format.format(new Date(file.lastModified())), data.getVersion(), data.isPreload(), data.getIdPreload(), false);
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null.
        if (!(other instanceof FileList)) {
            return false;
        }
        FileList fileList = (FileList) other;
        return id == fileList.id && version == fileList.version && preload == fileList.preload
                && idPreload == fileList.idPreload && current == fileList.current
                && Objects.equals(title, fileList.title) && Objects.equals(url, fileList.url)
                && Objects.equals(path, fileList.path) && Objects.equals(insertedOn, fileList.insertedOn)
                && Objects.equals(lastModified, fileList.lastModified);
    }

    @Override
    public int hashCode() {
        // Uses the same ten fields as equals, so equal records hash alike.
        return Objects.hash(id, title, url, path, insertedOn, lastModified, version, preload, idPreload, current);
    }
}
