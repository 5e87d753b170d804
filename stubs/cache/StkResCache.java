// Stand-in for the app maker's SDK resource cache: the resources collected so far, kept in memory.
package cache;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

public class StkResCache {
    private static final List<StkResBean> collectList = new ArrayList<>();

    public static List<StkResBean> getCollectList() {
        return collectList;
    }
}
