package c3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Stand-in: TextDrawable (not served) under its shrunk name: a disc of one colour with the first
 * letter of its text. f = its companion, a_3() = builder(); the builder's a(text, color) =
 * buildRound(text, color).
 */
public final class a_2 extends ShapeDrawable {
    public static final Companion f = new Companion();
    private final String letter;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    a_2(String text, int color) {
        super(new OvalShape());
        getPaint().setColor(color);
        letter = text == null || text.trim().isEmpty() ? "" : text.trim().substring(0, 1).toUpperCase();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public static Builder a_3() {
        return f.builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(letter, bounds.centerX(), baseline, textPaint);
    }

    public static final class Companion {
        public Builder builder() {
            return new Builder();
        }
    }

    public static final class Builder {
        public a_2 a(String text, int color) {
            return new a_2(text, color);
        }
    }
}
