/*
 * Binds resource entries as text-only rows with a title and description, and no image or score.
 * The constructor registers two providers. TagItemProvider fills the item_tag layout for view type
 * 1 from each StkResBean's name and desc.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.wmmh.zsjf.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class TagAdapter extends StkProviderMultiAdapter<StkResBean> {

    public TagAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new TagItemProvider());
    }

    private class TagItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tag;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The data object is cast to StkResBean, so the adapter's list must hold only that
            // type.
            StkResBean item = (StkResBean) data;
            helper.setText(R.id.tvTagItemTitle, item.getName());
            helper.setText(R.id.tvTagItemDesc, item.getDesc());
        }
    }
}
