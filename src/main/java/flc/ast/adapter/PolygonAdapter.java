/*
 * Shows the polygon shape choices. Each PolygonBean supplies an icon resource and a selected flag,
 * and convert shows the selection marker only on the selected bean.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PolygonBean;

import hfqz.wmmh.zsjf.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PolygonAdapter extends StkProviderMultiAdapter<PolygonBean> {
    public PolygonAdapter() {
        super(1);
        addItemProvider(new PolygonItemProvider());
    }

    public class PolygonItemProvider extends BaseItemProvider {
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            PolygonBean polygonBean = (PolygonBean) o;
            baseViewHolder.setImageResource(R.id.ivPolygonIcon,polygonBean.getIcon());
            boolean isSelected = polygonBean.isSelected();
            // GONE rather than INVISIBLE, so an unselected item gives up the marker's space in the
            // layout.
            baseViewHolder.getView(R.id.ivPolygonSel).setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_polygon;
        }
    }
}
