/*
 * Shows template images from a list of drawable resource IDs rather than beans. The constructor
 * registers two providers. RecTemplateItemProvider binds each Integer as a local image resource
 * under view type 1, with no network loading.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.wmmh.zsjf.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class RecTemplateAdapter extends StkProviderMultiAdapter<Integer> {

    public RecTemplateAdapter() {
        addItemProvider(new StkSingleSpanProvider(35));
        addItemProvider(new RecTemplateItemProvider());
    }

    private class RecTemplateItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_rec_template;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // Each item must be a valid drawable resource ID, because it is set directly on the
            // image view.
            Integer item = (Integer) data;
            helper.setImageResource(R.id.ivRecTemplateItemImg, item);
        }
    }
}
