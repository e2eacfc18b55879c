package colors;

/** Stand-in: TextDrawable's ColorGenerator (not served) under another name; nextColor() is getRandomColor(). */
public final class FileInfo {
    public static final FileInfo DEFAULT = new FileInfo();

    private FileInfo() {
    }

    public int nextColor() {
        return d3.a_2.c.a();
    }
}
