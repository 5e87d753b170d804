package flc.ast.bean;

import com.vilyever.drawingview.brush.drawing.ShapeBrush;

/**
 * One entry of the shape list: the brush that draws the shape, its icon and whether it is picked.
 */
public class PolygonBean {
    private ShapeBrush shapeBrush;
    private int icon;
    private boolean selected;

    public PolygonBean(ShapeBrush shapeBrush, int icon) {
        this.shapeBrush = shapeBrush;
        this.icon = icon;
    }

    public ShapeBrush getShapeBrush() {
        return shapeBrush;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
