// Stand-in for the drawing view library's circle brush: the largest circle in the box.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class CircleBrush extends ShapeBrush {
    public static CircleBrush defaultBrush() {
        return new CircleBrush();
    }

    @Override
    protected void shape(Path path, RectF box, List<PointF> points) {
        path.addCircle(box.centerX(), box.centerY(), Math.min(box.width(), box.height()) / 2, Path.Direction.CW);
    }
}
