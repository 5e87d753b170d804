// Stand-in for the drawing view library's line brush: from touch-down to touch-up.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class LineBrush extends ShapeBrush {
    public static LineBrush defaultBrush() {
        return new LineBrush();
    }

    @Override
    protected void shape(Path path, RectF box, List<PointF> points) {
        path.moveTo(points.get(0).x, points.get(0).y);
        path.lineTo(points.get(points.size() - 1).x, points.get(points.size() - 1).y);
    }
}
