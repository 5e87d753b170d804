/*
 * Binds resource entries to rows in the item_type layout, each with a thumbnail, name, average
 * score, star rating, description and tag line. The constructor registers two providers, and
 * TypeItemProvider's convert does all of the binding from each StkResBean. The binding matches
 * RankAdapter's rows except that it shows no position-based rank label.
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

public class TypeAdapter extends StkProviderMultiAdapter<StkResBean> {

    public TypeAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new TypeItemProvider());
    }

    private class TypeItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_type;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.ivTypeItemImg));
            helper.setText(R.id.tvTypeItemName, item.getName());
            // This is the mean of score_total over score_count. For example, 30 over 4 gives 7.5,
            // shown as "7.5" with four stars. Exactly 8.0 gets four stars, not five. A zero count
            // scores 0, with one star.
            double score = item.getScore_count() == 0 ? 0 : (double) item.getScore_total() / item.getScore_count();
            // %.1f uses the default locale, so some devices show a comma separator, as in "7,5".
            helper.setText(R.id.tvTypeItemScore, String.format("%.1f", score));
            // The description is the desc_tip resource followed directly by the entry's desc, with
            // no separator added.
            helper.setText(R.id.tvTypeItemDesc, getContext().getString(R.string.desc_tip) + item.getDesc());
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
            // The tag line is the type_text resource plus each tag followed by a space, so tags
            // ["a","b"] give the prefix plus "a b ". A null list leaves only the prefix.
            String type = getContext().getString(R.string.type_text);
            if (item.getTagNameList() != null) {
                for (String s : item.getTagNameList()) {
                    type += s + " ";
                }
            }
            helper.setText(R.id.tvTypeItemType, type);
        }
    }
}
