/*
 * Shows each drawing record as an image, where the String item is the source that Glide loads into
 * ivDrawRecordItemImg.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.wmmh.zsjf.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DrawRecordAdapter extends StkProviderMultiAdapter<String> {

    public DrawRecordAdapter() {
        super(8);
        addItemProvider(new DrawRecordItemProvider());
    }

    public class DrawRecordItemProvider extends BaseItemProvider {
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            String item = (String) o;
            // Binding Glide to the item view ties the load to that view's lifecycle. Loading into
            // the same ImageView replaces any earlier request when a holder is rebound.
            Glide.with(baseViewHolder.itemView).load(item)
                    .into((ImageView) baseViewHolder.getView(R.id.ivDrawRecordItemImg));
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_draw_record;
        }
    }
}
