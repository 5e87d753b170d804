/*
 * Lists imitation templates as images: each Integer item is a drawable resource id, and convert
 * sets it directly on ivImitationTemplateItemImg.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.wmmh.zsjf.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ImitationTemplateAdapter extends StkProviderMultiAdapter<Integer> {
    public ImitationTemplateAdapter() {
        addItemProvider(new StkSingleSpanProvider<Integer>(35));
        addItemProvider(new ImitationTemplateItemProvider());
    }

    public class ImitationTemplateItemProvider extends BaseItemProvider {
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            Integer item = (Integer) o;
            // The id must name a drawable resource, since it is set as an image with no loading
            // step.
            baseViewHolder.setImageResource(R.id.ivImitationTemplateItemImg, item);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_imitation_template;
        }
    }
}
