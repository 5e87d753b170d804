/*
 * Binds resources into post-style cards. The thumbnail, title and description come from the
 * StkResBean, while the poster's avatar, nickname and like count are picked at random on every
 * bind. The like icon shows the liked drawable when the bean is already selected or equals an
 * entry of StkResCache.getCollectList. Because the random picks are made again each time convert
 * runs, a card that scrolls away and is rebound can show a different avatar, name and count.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.wmmh.zsjf.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

import cache.StkResCache;

public class CircleAdapter extends StkProviderMultiAdapter<StkResBean> {
    public CircleAdapter() {
        addItemProvider(new StkSingleSpanProvider<StkResBean>(126));
        addItemProvider(new CircleItemProvider());
    }

    public class CircleItemProvider extends BaseItemProvider {
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean bean = (StkResBean) o;
            Glide.with(getContext()).load(bean.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivCircleItemImg));
            baseViewHolder.setText(R.id.tvCircleItemTitle, bean.getName());
            baseViewHolder.setText(R.id.tvCircleItemDesc, bean.getDesc());

            // Avatar pool. random.nextInt(size) picks an index from 0 to size minus 1, so any
            // entry can be chosen.
            List<Integer> imgList = new ArrayList<>();
            imgList.add(R.drawable.img1);
            imgList.add(R.drawable.img2);
            imgList.add(R.drawable.img3);
            imgList.add(R.drawable.img4);
            imgList.add(R.drawable.img5);
            imgList.add(R.drawable.img6);
            imgList.add(R.drawable.img7);
            imgList.add(R.drawable.img8);
            imgList.add(R.drawable.img9);
            imgList.add(R.drawable.img10);
            imgList.add(R.drawable.img11);
            imgList.add(R.drawable.img12);
            imgList.add(R.drawable.img13);
            imgList.add(R.drawable.img14);
            imgList.add(R.drawable.img15);
            imgList.add(R.drawable.img16);
            imgList.add(R.drawable.img17);
            imgList.add(R.drawable.img18);
            imgList.add(R.drawable.img19);
            imgList.add(R.drawable.img20);
            imgList.add(R.drawable.img21);
            imgList.add(R.drawable.img22);
            imgList.add(R.drawable.img23);
            imgList.add(R.drawable.img24);
            imgList.add(R.drawable.img25);
            imgList.add(R.drawable.img26);
            imgList.add(R.drawable.img27);
            imgList.add(R.drawable.img28);
            imgList.add(R.drawable.img29);
            imgList.add(R.drawable.img30);
            imgList.add(R.drawable.img31);
            imgList.add(R.drawable.img32);
            imgList.add(R.drawable.img33);
            imgList.add(R.drawable.img34);
            imgList.add(R.drawable.img35);
            imgList.add(R.drawable.img36);
            imgList.add(R.drawable.img37);
            imgList.add(R.drawable.img39);
            imgList.add(R.drawable.img40);

            // The nickname is drawn from the nick_name string array in the same way.
            String[] array = getContext().getResources().getStringArray(R.array.nick_name);
            Random random = new Random();
            baseViewHolder.setImageResource(R.id.ivCircleItemAvatar, imgList.get(random.nextInt(imgList.size())));
            baseViewHolder.setText(R.id.tvCircleItemName, array[random.nextInt(array.length)]);

            // Matching uses StkResBean.equals. A match only ever sets selected to true and nothing
            // here clears it, while a null or empty list leaves the flag as it was.
            List<StkResBean> list = StkResCache.getCollectList();
            if (list != null && list.size() != 0) {
                for (StkResBean item : list) {
                    if (bean.equals(item)) {
                        bean.setSelected(true);
                        break;
                    }
                }
            }
            // nextInt(1000) gives 0 to 999, so the count falls between 1000 and 1999. For example,
            // a draw of 234 shows 1234 through the collect_num format.
            int num = random.nextInt(1000) + 1000;
            baseViewHolder.setText(R.id.tvCircleItemLike, getContext().getString(R.string.collect_num, num));
            baseViewHolder.setImageResource(R.id.ivCircleItemLike, bean.isSelected() ? R.drawable.ayidianzan : R.drawable.adianzan);
        }

        /**
         * One view type for these cards, served by this provider.
         */
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_circle;
        }
    }
}
