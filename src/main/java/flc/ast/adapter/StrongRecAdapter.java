/*
 * Binds recommended resource entries to rows with a Glide thumbnail, the name, and a star icon
 * that is shown or hidden at random. StrongRecItemProvider does the binding for view type 1 with
 * the item_strong_rec layout.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.wmmh.zsjf.R;

import java.util.Random;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class StrongRecAdapter extends StkProviderMultiAdapter<StkResBean> {

    public StrongRecAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new StrongRecItemProvider());
    }

    private class StrongRecItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_strong_rec;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.ivStrongRecItemImg));
            helper.setText(R.id.tvStrongRecItemName, item.getName());
            // A value from 0 to 999 is drawn on every bind. Even values such as 42 show the star
            // and odd ones such as 7 hide it, so a rebound row can flip. INVISIBLE keeps the
            // icon's space, so the layout does not shift.
            int number = new Random().nextInt(1000);
            helper.getView(R.id.ivStrongRecStar).setVisibility(number % 2 == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
