// Stand-in for the drawing view library's polygon brush: the points the finger passed, closed.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class PolygonBrush extends ShapeBrush {
    public static PolygonBrush defaultBrush() {
        return new PolygonBrush();
    }

    @Override
    protected void shape(Path path, RectF box, List<PointF> points) {
        path.moveTo(points.get(0).x, points.get(0).y);
        for (PointF point : points) {
            path.lineTo(point.x, point.y);
        }
        path.close();
    }
}
