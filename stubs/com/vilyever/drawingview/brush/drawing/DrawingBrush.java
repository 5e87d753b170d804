// Stand-in for the drawing view library's brushes: a brush turns the points of one stroke into
// the path it draws, in its colour and size.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.List;

public abstract class DrawingBrush {
    private int color = Color.BLACK;
    private float size = 15;

    public void setColor(int color) {
        this.color = color;
    }

    public void setSize(float size) {
        this.size = size;
    }

    boolean isEraser() {
        return false;
    }

    /** The paint of a stroke that begins now: later changes to the brush leave it as it is. */
    public Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(size);
        if (isEraser()) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    /** The path of a stroke through points, the first where the finger went down. */
    public abstract Path path(List<PointF> points);
}
