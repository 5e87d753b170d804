// Stand-in for the app maker's refresh layout: a thin bridge onto the real SmartRefreshLayout.
package refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listener.OnRefreshLoadMoreListener;

public class RefreshLayout extends SmartRefreshLayout {
    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(layout -> listener.onRefresh(this));
        setOnLoadMoreListener(layout -> listener.onLoadMore(this));
    }
}
