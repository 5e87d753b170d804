// Stand-in for the app maker's SDK tag bean: one tag as the resource server sends it.
package stark.common.bean;

public class StkTagResBean {
    private String hashid;
    private String name;

    public StkTagResBean(String hashid, String name) {
        this.hashid = hashid;
        this.name = name;
    }

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }
}
