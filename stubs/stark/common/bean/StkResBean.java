// Stand-in for the app maker's SDK resource bean: one resource as the resource server sends it.
package stark.common.bean;

import java.util.List;

public class StkResBean {
    private String name;
    private String desc;
    private String url;
    private String thumbUrl;
    private int score_total;
    private int score_count;
    private List<String> tagNameList;
    /** Local state (liked), not sent by the server. */
    private boolean selected;

    public StkResBean(String name, String desc, String url, String thumbUrl, int score_total, int score_count,
                      List<String> tagNameList) {
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.score_total = score_total;
        this.score_count = score_count;
        this.tagNameList = tagNameList;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getScore_total() {
        return score_total;
    }

    public int getScore_count() {
        return score_count;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
