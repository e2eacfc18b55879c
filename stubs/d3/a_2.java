package d3;

import java.util.Random;

/** Stand-in: TextDrawable's ColorGenerator (not served) under its shrunk name: c = MATERIAL, a() = getRandomColor(). */
public final class a_2 {
    public static final a_2 c = new a_2(0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC,
            0xFFF06292, 0xFF7986CB, 0xFFA1887F, 0xFF90A4AE);
    private final int[] colors;
    private final Random random = new Random();

    private a_2(int... colors) {
        this.colors = colors;
    }

    public int a() {
        return colors[random.nextInt(colors.length)];
    }
}
