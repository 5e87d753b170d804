/*
 * Builds feed-style rows for resource entries. Each row has a thumbnail, title and description
 * from the StkResBean, plus an avatar and nickname picked at random. The constructor registers two
 * providers, and ShareItemProvider's convert does all of the binding. The random picks are drawn
 * anew on every bind, so a row that is scrolled away and then rebound can show a different avatar
 * and name for the same entry.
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

public class ShareAdapter extends StkProviderMultiAdapter<StkResBean> {

    public ShareAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new ShareItemProvider());
    }

    private class ShareItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_share;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            // Thumbnail, title and description come from the item, and only the avatar and name
            // below are random.
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.ivShareItemImg));
            helper.setText(R.id.tvShareItemTitle, item.getName());
            helper.setText(R.id.tvShareItemDesc, item.getDesc());
            // The avatar pool is rebuilt on every bind and holds 39 drawable IDs.
            List<Integer> avatars = new ArrayList<>();
            avatars.add(R.drawable.img1);
            avatars.add(R.drawable.img2);
            avatars.add(R.drawable.img3);
            avatars.add(R.drawable.img4);
            avatars.add(R.drawable.img5);
            avatars.add(R.drawable.img6);
            avatars.add(R.drawable.img7);
            avatars.add(R.drawable.img8);
            avatars.add(R.drawable.img9);
            avatars.add(R.drawable.img10);
            avatars.add(R.drawable.img11);
            avatars.add(R.drawable.img12);
            avatars.add(R.drawable.img13);
            avatars.add(R.drawable.img14);
            avatars.add(R.drawable.img15);
            avatars.add(R.drawable.img16);
            avatars.add(R.drawable.img17);
            avatars.add(R.drawable.img18);
            avatars.add(R.drawable.img19);
            avatars.add(R.drawable.img20);
            avatars.add(R.drawable.img21);
            avatars.add(R.drawable.img22);
            avatars.add(R.drawable.img23);
            avatars.add(R.drawable.img24);
            avatars.add(R.drawable.img25);
            avatars.add(R.drawable.img26);
            avatars.add(R.drawable.img27);
            avatars.add(R.drawable.img28);
            avatars.add(R.drawable.img29);
            avatars.add(R.drawable.img30);
            avatars.add(R.drawable.img31);
            avatars.add(R.drawable.img32);
            avatars.add(R.drawable.img33);
            avatars.add(R.drawable.img34);
            avatars.add(R.drawable.img35);
            avatars.add(R.drawable.img36);
            avatars.add(R.drawable.img37);
            avatars.add(R.drawable.img39);
            avatars.add(R.drawable.img40);

            // Nicknames come from the nick_name string array. nextInt needs a positive bound, so
            // an empty array would throw IllegalArgumentException.
            String[] nickName = getContext().getResources().getStringArray(R.array.nick_name);
            // One Random per bind serves both picks, the avatar index first and the nickname index
            // second. Each index lies from 0 to size minus 1, for example 0 to 38 for the avatars.
            Random random = new Random();
            helper.setImageResource(R.id.ivShareItemIAvatar,avatars.get(random.nextInt(avatars.size())));
            helper.setText(R.id.tvShareItemName,nickName[random.nextInt(nickName.length)]);

        }
    }
}
