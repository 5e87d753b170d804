// Stand-in for the drawing view library's isosceles triangle brush: apex at the top middle of the box.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class IsoscelesTriangleBrush extends ShapeBrush {
    public static IsoscelesTriangleBrush defaultBrush() {
        return new IsoscelesTriangleBrush();
    }

    @Override
    protected void shape(Path path, RectF box, List<PointF> points) {
        path.moveTo(box.centerX(), box.top);
        path.lineTo(box.right, box.bottom);
        path.lineTo(box.left, box.bottom);
        path.close();
    }
}
