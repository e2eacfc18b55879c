/*
 * Callback for a row's use button, receiving that row's file list.
 */
package app.obvonix.work;

import entity.FileList;

public interface FileListListener {
    void onListUse(FileList fileList);
}
