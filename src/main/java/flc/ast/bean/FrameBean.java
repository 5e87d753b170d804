package flc.ast.bean;

/**
 * One colour swatch: the colour as "#RRGGBB" and whether it is the picked one.
 */
public class FrameBean {
    private String frameColor;
    private boolean selected;

    public FrameBean(String frameColor) {
        this.frameColor = frameColor;
    }

    public String getFrameColor() {
        return frameColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
