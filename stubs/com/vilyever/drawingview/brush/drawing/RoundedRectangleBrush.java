// Stand-in for the drawing view library's rounded rectangle brush.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class RoundedRectangleBrush extends ShapeBrush {
    public static RoundedRectangleBrush defaultBrush() {
        return new RoundedRectangleBrush();
    }

    @Override
    protected void shape(Path path, RectF box, List<PointF> points) {
        float radius = Math.min(box.width(), box.height()) / 5;
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
    }
}
