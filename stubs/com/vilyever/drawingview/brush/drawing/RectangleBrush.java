// Stand-in for the drawing view library's rectangle brush.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class RectangleBrush extends ShapeBrush {
    public static RectangleBrush defaultBrush() {
        return new RectangleBrush();
    }

    @Override
    protected void shape(Path path, RectF box, List<PointF> points) {
        path.addRect(box, Path.Direction.CW);
    }
}
