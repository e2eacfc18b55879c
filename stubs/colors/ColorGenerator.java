package colors;

import java.util.Random;

/**
 * Stand-in: TextDrawable's ColorGenerator (not served): getRandomColor() picks one of its colours.
 * DEFAULT and MATERIAL are the same generator.
 */
public final class ColorGenerator {
    public static final ColorGenerator MATERIAL = new ColorGenerator(0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D,
            0xFFBA68C8, 0xFF4DB6AC, 0xFFF06292, 0xFF7986CB, 0xFFA1887F, 0xFF90A4AE);
    public static final ColorGenerator DEFAULT = MATERIAL;
    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int... colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
