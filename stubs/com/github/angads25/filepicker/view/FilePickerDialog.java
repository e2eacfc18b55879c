package com.github.angads25.filepicker.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogProperties;

/**
 * Stand-in: the FilePickerDialog of the angads25 file picker. The library is served, but the app
 * sets the selection listener as a field, and the real dialog (a folder browser with a select
 * button that asks for the storage permission) behaves otherwise. This one lists the files under
 * the root folder (or the error_dir folder when the root can't be read), at any depth, whose names
 * end in one of the extensions, and hands the path of the tapped one to the selection listener.
 */
public class FilePickerDialog extends Dialog {
    public DialogSelectionListener selectionListener;
    private final DialogProperties properties;

    public FilePickerDialog(Context context, DialogProperties properties) {
        super(context);
        this.properties = properties;
    }

    @Override
    public void show() {
        List<String> paths = new ArrayList<>();
        collect(properties.root.canRead() ? properties.root : properties.error_dir, paths);
        ListView list = new ListView(getContext());
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (selectionListener != null) {
                selectionListener.onSelectedFilePaths(new String[]{paths.get(position)});
            }
        });
        setContentView(list);
        super.show();
    }

    private void collect(File dir, List<String> paths) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, paths);
                continue;
            }
            for (String extension : properties.extensions) {
                if (child.getName().endsWith("." + extension)) {
                    paths.add(child.getPath());
                    break;
                }
            }
        }
    }
}
