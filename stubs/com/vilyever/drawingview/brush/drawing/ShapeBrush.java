// Stand-in for the drawing view library's shape brushes: each draws its shape in the box from
// touch-down to touch-up.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public abstract class ShapeBrush extends DrawingBrush {
    @Override
    public Path path(List<PointF> points) {
        PointF start = points.get(0);
        PointF end = points.get(points.size() - 1);
        RectF box = new RectF(Math.min(start.x, end.x), Math.min(start.y, end.y),
                Math.max(start.x, end.x), Math.max(start.y, end.y));
        Path path = new Path();
        shape(path, box, points);
        return path;
    }

    protected abstract void shape(Path path, RectF box, List<PointF> points);
}
