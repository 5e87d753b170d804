/*
 * Binds resource entries to rows that show a thumbnail loaded by URL through Glide and the entry's
 * name. The constructor registers two providers. RecCaricatureItemProvider binds each StkResBean
 * under view type 1 with the item_rec_caricature layout.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.wmmh.zsjf.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class RecCaricatureAdapter extends StkProviderMultiAdapter<StkResBean> {

    public RecCaricatureAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new RecCaricatureItemProvider());
    }

    private class RecCaricatureItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_rec_caricature;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            // Loading into the view through Glide replaces any earlier request on that recycled
            // image view, so a reused row does not keep showing a thumbnail from its previous
            // item.
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.ivRecCaricatureItemImg));
            helper.setText(R.id.tvRecCaricatureItemName, item.getName());
        }
    }
}
