/*
 * View that paints a filled circle centred in its bounds, with a diameter equal to its shorter
 * side. The circle is black until setColor changes the paint and calls invalidate to redraw.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot in the pen's colour.
 */
public class BrushPreviewView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
