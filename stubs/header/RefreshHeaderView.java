// Stand-in for the app maker's refresh header: the real SmartRefreshLayout classics header.
package header;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class RefreshHeaderView extends ClassicsHeader {
    public RefreshHeaderView(Context context) {
        super(context);
    }
}
