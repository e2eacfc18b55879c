package c3;

import android.graphics.drawable.shapes.OvalShape;

import drawables.TextDrawable;

/**
 * Stand-in: TextDrawable (not served) under its shrunk name, building the one drawables.TextDrawable.
 * f = its companion, a_3() = builder(); the builder's a(text, color) = buildRound(text, color): a
 * disc of that colour with the text's first letter.
 */
public final class a_2 {
    public static final Companion f = new Companion();

    private a_2() {
    }

    public static Builder a_3() {
        return f.builder();
    }

    public static final class Companion {
        public Builder builder() {
            return new Builder();
        }
    }

    public static final class Builder {
        public TextDrawable a(String text, int color) {
            TextDrawable.Builder round = new TextDrawable.Builder();
            round.shape = new OvalShape();
            round.color = color;
            round.text = text == null || text.trim().isEmpty() ? "" : text.trim().substring(0, 1).toUpperCase();
            return new TextDrawable(round);
        }
    }
}
