package com.github.angads25.filepicker.controller;

/** Stand-in: the file picker's DialogSelectionListener (see FilePickerDialog). */
public interface DialogSelectionListener {
    void onSelectedFilePaths(String[] files);
}
