/*
 * Shows frame colour swatches. Each FrameBean's colour string fills the item background, a check
 * mark appears on the selected one, and an extra marker appears only on the black swatch.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FrameBean;

import hfqz.wmmh.zsjf.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class FrameAdapter extends StkProviderMultiAdapter<FrameBean> {
    public FrameAdapter() {
        super(8);
        addItemProvider(new FrameItemProvider());
    }

    public class FrameItemProvider extends BaseItemProvider {
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            FrameBean frameBean = (FrameBean) o;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // every frame colour must be a valid colour string.
            baseViewHolder.setBackgroundColor(R.id.tvColorItemBg, Color.parseColor(frameBean.getFrameColor()));
            baseViewHolder.setVisible(R.id.ivColorItemSel, frameBean.isSelected());
            // The test is an exact, case-sensitive string match, so only the text "#000000"
            // written exactly that way shows the black marker.
            baseViewHolder.setVisible(R.id.ivColorItemBlack, frameBean.getFrameColor().equals("#000000"));
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }
    }
}
