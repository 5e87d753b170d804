// Stand-in for the app maker's refresh footer: the real SmartRefreshLayout classics footer.
package footer;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class RefreshFooterView extends ClassicsFooter {
    public RefreshFooterView(Context context) {
        super(context);
    }
}
