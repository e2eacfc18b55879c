package theming;

/** Stand-in: a colour setting that CommonUtils.resolveColor reads (0 means unset). */
public class ColorSpec {
    public int color;
}
