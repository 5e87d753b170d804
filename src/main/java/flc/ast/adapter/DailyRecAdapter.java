/*
 * Binds resources into recommendation cards. Each card shows the thumbnail, the name and the
 * average score to one decimal. It also shows a one-to-five star rating chosen from that score,
 * the description after a desc_tip prefix, and a type line built from the tag names.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.wmmh.zsjf.R;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class DailyRecAdapter extends StkProviderMultiAdapter<StkResBean> {
    public DailyRecAdapter() {
        addItemProvider(new StkSingleSpanProvider<StkResBean>(126));
        addItemProvider(new DailyRecItemProvider());
    }

    public class DailyRecItemProvider extends BaseItemProvider {
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean item = (StkResBean) o;
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivDailyRecItemImg));
            baseViewHolder.setText(R.id.tvDailyRecItemName, item.getName());
            // This is double division: a total of 45 over a count of 6 gives 7.5, shown as "7.5".
            // A zero count scores 0, with one star.
            double score = item.getScore_count() == 0 ? 0 : (double) item.getScore_total() / item.getScore_count();
            // String.format uses the device's default locale, so the decimal mark may not be a
            // dot.
            baseViewHolder.setText(R.id.tvDailyRecItemScore, String.format("%.1f", score));
            // The prefix string and the description are joined with no separator added.
            baseViewHolder.setText(R.id.tvDailyRecItemDesc, getContext().getString(R.string.desc_tip) + item.getDesc());

            ZzRatingBar zzRatingBar = baseViewHolder.getView(R.id.zzratingbar);
            // Bounds are exclusive, so 7.5 and exactly 8 both get four stars.
            if (score > 8) {
                zzRatingBar.setRating(5);
            } else if (score > 6) {
                zzRatingBar.setRating(4);
            } else if (score > 4) {
                zzRatingBar.setRating(3);
            } else if (score > 2) {
                zzRatingBar.setRating(2);
            } else {
                zzRatingBar.setRating(1);
            }

            // Each tag is followed by a space, so tags A and B give the type_text prefix, then "A
            // B " with a trailing space. A null tag list shows only the prefix.
            String typeText = getContext().getString(R.string.type_text);
            if (item.getTagNameList() != null) {
                for (String type : item.getTagNameList()) {
                    typeText = typeText + type + " ";
                }
            }
            baseViewHolder.setText(R.id.tvDailyRecItemType, typeText);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_daily_rec;
        }
    }
}
