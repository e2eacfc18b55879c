package com.github.angads25.filepicker.model;

import java.io.File;

/**
 * Stand-in: the file picker's DialogProperties (see FilePickerDialog): the folder to list, the folder
 * listed when that one can't be read, and the file extensions offered.
 */
public class DialogProperties {
    public File root;
    public File error_dir;
    public String[] extensions;
}
