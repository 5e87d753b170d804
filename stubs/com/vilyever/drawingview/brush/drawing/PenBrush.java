// Stand-in for the drawing view library's pen: draws the finger's path, or as an eraser clears it.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class PenBrush extends DrawingBrush {
    private boolean eraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public void setIsEraser(boolean eraser) {
        this.eraser = eraser;
    }

    @Override
    boolean isEraser() {
        return eraser;
    }

    @Override
    public Path path(List<PointF> points) {
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (PointF point : points) {
            path.lineTo(point.x, point.y);
        }
        return path;
    }
}
