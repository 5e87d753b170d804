// Stand-in for the app maker's refresh listener, bridged onto SmartRefreshLayout by refresh.RefreshLayout.
package listener;

import androidx.annotation.NonNull;

import refresh.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
