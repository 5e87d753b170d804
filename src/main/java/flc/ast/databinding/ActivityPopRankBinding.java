/*
 * Holds the views of the ranking screen. There are three top slots, each made of a container, an
 * image and a second image with the Sel suffix. There is also a refreshable rank list and two
 * frame containers. Every field is filled once, in the constructor that BaseAc calls with the
 * inflated root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hfqz.wmmh.zsjf.R;

/**
 * Views of activity_pop_rank, looked up by hand.
 */
public class ActivityPopRankBinding {
    public final FrameLayout event1Container;
    /**
     * ivBack is typed TextView. findViewById casts to the field type, so the layout's view with
     * this id must be a TextView or the constructor throws ClassCastException.
     */
    public final TextView ivBack;
    public final RelativeLayout rlTop1;
    public final ImageView ivTop1;
    public final ImageView ivTop1Sel;
    public final RelativeLayout rlTop2;
    public final ImageView ivTop2;
    public final ImageView ivTop2Sel;
    public final RelativeLayout rlTop3;
    public final ImageView ivTop3;
    public final ImageView ivTop3Sel;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvRankList;
    public final FrameLayout event5Container;

    public ActivityPopRankBinding(View root) {
        event1Container = root.findViewById(R.id.event1Container);
        ivBack = root.findViewById(R.id.ivBack);
        rlTop1 = root.findViewById(R.id.rlTop1);
        ivTop1 = root.findViewById(R.id.ivTop1);
        ivTop1Sel = root.findViewById(R.id.ivTop1Sel);
        rlTop2 = root.findViewById(R.id.rlTop2);
        ivTop2 = root.findViewById(R.id.ivTop2);
        ivTop2Sel = root.findViewById(R.id.ivTop2Sel);
        rlTop3 = root.findViewById(R.id.rlTop3);
        ivTop3 = root.findViewById(R.id.ivTop3);
        ivTop3Sel = root.findViewById(R.id.ivTop3Sel);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        rvRankList = root.findViewById(R.id.rvRankList);
        event5Container = root.findViewById(R.id.event5Container);
    }
}
