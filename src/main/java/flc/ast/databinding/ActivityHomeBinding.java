/*
 * Holds the home screen's three buttons and two lists, found by id in the inflated root. BaseAc
 * calls the View-taking constructor by reflection, and an id missing from the layout leaves its
 * field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;

import hfqz.wmmh.zsjf.R;

/**
 * Views of activity_home, looked up by hand.
 */
public class ActivityHomeBinding {
    public final Button btnFree;
    public final Button btnRank;
    public final Button btnType;
    public final RecyclerView rvTemplate;
    public final RecyclerView rvRecord;

    public ActivityHomeBinding(View root) {
        btnFree = root.findViewById(R.id.btnFree);
        btnRank = root.findViewById(R.id.btnRank);
        btnType = root.findViewById(R.id.btnType);
        rvTemplate = root.findViewById(R.id.rvTemplate);
        rvRecord = root.findViewById(R.id.rvRecord);
    }
}
