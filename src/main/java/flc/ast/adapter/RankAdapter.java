/*
 * Binds ranked resource entries to list rows, each with a thumbnail, name, rank label, average
 * score, star rating, description and tag line. The constructor registers two item providers.
 * RankItemProvider's convert does all of the binding for each StkResBean row, reading only the
 * item and the row's adapter position.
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

public class RankAdapter extends StkProviderMultiAdapter<StkResBean> {

    public RankAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new RankItemProvider());
    }

    private class RankItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_rank;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.ivRankItemImg));
            helper.setText(R.id.tvRankItemName, item.getName());
            // The rank label is the row's adapter position plus four, so position 0 shows "4" and
            // position 2 shows "6".
            helper.setText(R.id.tvRankItemLog, "" + (helper.getBindingAdapterPosition() + 4));
            // For example, 45 over 6 gives 7.5, shown as "7.5" with four stars. The thresholds are
            // strict, so exactly 8.0 gets four stars. A count of zero scores 0, with one star.
            double score = item.getScore_count() == 0 ? 0 : (double) item.getScore_total() / item.getScore_count();
            // %.1f uses the default locale, so some devices show a comma separator, as in "7,5".
            helper.setText(R.id.tvRankItemScore, String.format("%.1f", score));
            // The description is the desc_tip resource followed directly by the entry's desc, with
            // no separator added.
            helper.setText(R.id.tvRankItemDesc, getContext().getString(R.string.desc_tip) + item.getDesc());
            ZzRatingBar ratingbar = helper.getView(R.id.zzratingbar);
            // Map the average score onto one to five stars
            if (score > 8) {
                ratingbar.setRating(5);
            } else if (score > 6) {
                ratingbar.setRating(4);
            } else if (score > 4) {
                ratingbar.setRating(3);
            } else if (score > 2) {
                ratingbar.setRating(2);
            } else {
                ratingbar.setRating(1);
            }
            // The tag line is the type_text resource followed by each tag and a trailing space, so
            // tags ["a","b"] give the prefix plus "a b ". A null list leaves only the prefix.
            String type = getContext().getString(R.string.type_text);
            if (item.getTagNameList() != null) {
                for (String s : item.getTagNameList()) {
                    type += s + " ";
                }
            }
            helper.setText(R.id.tvRankItemType, type);
        }
    }
}
