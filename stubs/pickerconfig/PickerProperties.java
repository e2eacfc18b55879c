package pickerconfig;

import java.io.File;

/**
 * Stand-in: the settings of a file picker library that no registry serves: the folder to list, the
 * folder listed when that one can't be read, and the file extensions offered.
 */
public class PickerProperties {
    public File root;
    public File fallbackDir;
    public String[] extensions;
}
