/*
 * Checks the category screen against the local resource server. It builds one tab and one pager
 * page per child tag the server returns. The selected tab alone gets its own text colour and a
 * visible marker, and selecting a tab moves the pager and restyles both tabs. Each page lists that
 * tag's resources and opens one on click. With the server down, no tabs and no pager adapter are
 * created.
 */
package flc.ast;

import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.TypeActivity;
import flc.ast.adapter.TypeAdapter;
import flc.ast.databinding.ActivityTypeBinding;
import hfqz.wmmh.zsjf.R;

@RunWith(RobolectricTestRunner.class)
public class TypeTest extends ServerTest {
    private TypeActivity activity;
    private ActivityTypeBinding b;

    private void open() {
        activity = Robolectric.buildActivity(TypeActivity.class).setup().get();
        b = activity.mDataBinding;
    }

    /** The tab's text colour, and whether its marker shows. */
    private String look(int position) {
        // Joins the name, the ARGB text colour in hex (an opaque colour gives eight digits, as
        // ff000000) and the marker flag, so one string comparison checks a tab's whole look.
        View view = b.tabLayout.getTabAt(position).getCustomView();
        TextView name = view.findViewById(R.id.tvTabItemName);
        return name.getText() + " " + Integer.toHexString(name.getCurrentTextColor())
                + " " + (view.findViewById(R.id.ivTabItemSel).getVisibility() == View.VISIBLE);
    }

    /**
     * Returns the root view, cast to RecyclerView, of the fragment the pager adapter gives for
     * position. That view can be null while the fragment has none, so the waits below test for
     * null first.
     */
    private RecyclerView page(int position) {
        return (RecyclerView) ((FragmentStatePagerAdapter) b.viewPager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void oneTabAndPagePerChildTagWithTheSelectedLook() throws Exception {
        open();
        // Waits for the three child tags and for the first page's rows to load before reading any
        // look or count.
        waitFor(() -> b.tabLayout.getTabCount() == 3 && page(0) != null && page(0).getAdapter().getItemCount() > 0);
        assertEquals("Animals ff000000 true", look(0));
        assertEquals("Plants ffacacac false", look(1));
        assertEquals("People ffacacac false", look(2));
        TypeAdapter animals = (TypeAdapter) page(0).getAdapter();
        assertEquals(8, animals.getItemCount());
        assertEquals("Cat", animals.getItem(0).getName());

        // Tab and pager indices stay in step: selecting tab 2 must move the pager to page 2 and
        // swap the look of tab 0 and tab 2.
        b.tabLayout.getTabAt(2).select();
        assertEquals(2, b.viewPager.getCurrentItem());
        assertEquals("Animals ffacacac false", look(0));
        assertEquals("People ff000000 true", look(2));
        // Page 2 has no view or laid-out rows until the pager has built it, so its first row is
        // waited for before clicking.
        waitFor(() -> page(2) != null && page(2).findViewHolderForAdapterPosition(0) != null);
        assertEquals(7, page(2).getAdapter().getItemCount());
        page(2).findViewHolderForAdapterPosition(0).itemView.performClick();
        // A row click starts an activity whose title extra is that row's resource name.
        assertEquals("Girl with hat", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void showsNoTabsWhenTheServerIsDown() throws Exception {
        // The server is stopped before open(), so the tag request fails; the sleep and one looper
        // idle let that failure reach the main thread before the asserts.
        server.stop(0);
        open();
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(0, b.tabLayout.getTabCount());
        // On failure the pager is left with no adapter at all, not an empty one.
        assertNull(b.viewPager.getAdapter());
    }
}
