// Stand-in for the drawing view library's right-angled triangle brush: the right angle at the bottom left of the box.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class RightAngledTriangleBrush extends ShapeBrush {
    public static RightAngledTriangleBrush defaultBrush() {
        return new RightAngledTriangleBrush();
    }

    @Override
    protected void shape(Path path, RectF box, List<PointF> points) {
        path.moveTo(box.left, box.top);
        path.lineTo(box.left, box.bottom);
        path.lineTo(box.right, box.bottom);
        path.close();
    }
}
