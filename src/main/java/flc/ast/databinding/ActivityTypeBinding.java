/*
 * Holds the types screen's back view, a frame container, a tab strip and a pager, all found by id
 * in the root that BaseAc passes to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import hfqz.wmmh.zsjf.R;

/**
 * Views of activity_type, looked up by hand.
 */
public class ActivityTypeBinding {
    public final FrameLayout event1Container;
    public final TextView ivBack;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityTypeBinding(View root) {
        event1Container = root.findViewById(R.id.event1Container);
        ivBack = root.findViewById(R.id.ivBack);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
