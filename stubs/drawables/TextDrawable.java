package drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

/**
 * Stand-in: TextDrawable (not served): a shape of one colour with a text (the channel's initial) in
 * its middle, built from the fields of its Builder, or by builder().buildRound(text, color) as a
 * disc of that colour with the text's first letter.
 */
public final class TextDrawable extends ShapeDrawable {
    /** Its companion object; its class is not named Companion, so Kotlin reads TextDrawable.Companion as this field. */
    public static final Factory Companion = new Factory();

    private final String text;
    private final int width;
    private final int height;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextDrawable(Builder builder) {
        super(builder.shape);
        getPaint().setColor(builder.color);
        text = builder.text;
        width = builder.width;
        height = builder.height;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text == null ? "" : text, bounds.centerX(), baseline, textPaint);
    }

    public static ShapeBuilder builder() {
        return Companion.builder();
    }

    public static final class Factory {
        public ShapeBuilder builder() {
            return new ShapeBuilder();
        }
    }

    public static final class ShapeBuilder {
        public TextDrawable buildRound(String text, int color) {
            Builder round = new Builder();
            round.shape = new OvalShape();
            round.color = color;
            round.text = text == null || text.trim().isEmpty() ? "" : text.trim().substring(0, 1).toUpperCase();
            return new TextDrawable(round);
        }
    }

    public static final class Builder {
        public int width = -1;
        public int height = -1;
        public Shape shape;
        public int color = Color.GRAY;
        public String text = "";
    }
}
