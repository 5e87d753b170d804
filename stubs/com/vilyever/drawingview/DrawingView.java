// Stand-in for the drawing view library's view: each touch-down to touch-up is one stroke of the
// brush it was given, with undo and redo of whole strokes.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.DrawingBrush;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {
    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView view, boolean canUndo, boolean canRedo);
    }

    private static class Stroke {
        final DrawingBrush brush;
        final Paint paint;
        final List<PointF> points = new ArrayList<>();
        Path path;

        Stroke(DrawingBrush brush) {
            this.brush = brush;
            this.paint = brush.newPaint();
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private DrawingBrush brush;
    private UndoRedoStateDelegate undoRedoStateDelegate;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(DrawingBrush brush) {
        this.brush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        this.undoRedoStateDelegate = delegate;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            changed();
        }
    }

    private void changed() {
        invalidate();
        if (undoRedoStateDelegate != null) {
            undoRedoStateDelegate.onUndoRedoStateChange(this, !strokes.isEmpty(), !undone.isEmpty());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (brush == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            strokes.add(new Stroke(brush));
            undone.clear();
        }
        // Only the stroke under the finger changes, so only its path is built again.
        Stroke stroke = strokes.get(strokes.size() - 1);
        stroke.points.add(new PointF(event.getX(), event.getY()));
        stroke.path = stroke.brush.path(stroke.points);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            changed();
        } else {
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes go to a layer of their own, so the eraser clears them and not what lies behind.
        int layer = canvas.saveLayer(null, null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(layer);
    }
}
