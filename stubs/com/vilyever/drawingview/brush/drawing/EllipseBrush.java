// Stand-in for the drawing view library's ellipse brush.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class EllipseBrush extends ShapeBrush {
    public static EllipseBrush defaultBrush() {
        return new EllipseBrush();
    }

    @Override
    protected void shape(Path path, RectF box, List<PointF> points) {
        path.addOval(box, Path.Direction.CW);
    }
}
