/*
 * Checks the ranking screen against the local resource server that ServerTest starts before each
 * test. Rows load ten at a time, load-more appends the next page, and refresh replaces everything
 * with page one. The first top tile opens its page once data is in; the third selects on a first
 * click and opens on a second. With the server stopped, nothing loads and nothing opens.
 */
package flc.ast;

import static flc.ast.TestUtil.shows;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.PopRankActivity;
import flc.ast.adapter.RankAdapter;
import flc.ast.databinding.ActivityPopRankBinding;
import hfqz.wmmh.zsjf.R;

@RunWith(RobolectricTestRunner.class)
public class PopRankTest extends ServerTest {
    private PopRankActivity activity;
    private ActivityPopRankBinding b;
    private RankAdapter adapter;

    /**
     * Builds the activity through onResume and keeps its binding and list adapter. The server's
     * state when this runs is what the screen loads from, so tests change the server before
     * calling it.
     */
    private void open() {
        activity = Robolectric.buildActivity(PopRankActivity.class).setup().get();
        b = activity.mDataBinding;
        adapter = (RankAdapter) b.rvRankList.getAdapter();
    }

    /**
     * Gives the title and url extras of the next started activity, joined by a space, or null when
     * nothing started, so a click that only selects can be checked with assertNull.
     */
    private String opened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra("title") + " " + intent.getStringExtra("url");
    }

    @Test
    public void listsRowsRefreshReplacesAndLoadMoreAppendsTheNextPage() throws Exception {
        open();
        // Waits for the first page of ten rows and for row 0 to be laid out, so its views can be
        // read.
        waitFor(() -> adapter.getItemCount() == 10 && b.rvRankList.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Cat", adapter.getItem(0).getName());
        TextView rank = b.rvRankList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvRankItemLog);
        // Row 0 is labelled 4, not 1, which fits the three entries shown in the top tiles above
        // the list.
        assertEquals("4", rank.getText().toString());
        b.refreshLayout.autoLoadMore();
        // Waiting for RefreshState.None as well as the count ensures the previous load has
        // finished before the next autoLoadMore is issued.
        waitFor(() -> adapter.getItemCount() == 20 && b.refreshLayout.getState() == RefreshState.None);
        assertEquals("Rabbit", adapter.getItem(12).getName());
        b.refreshLayout.autoLoadMore();
        // Pages hold 10, 10, then 3 rows, so the total stops at 23; row 22 is the last one.
        waitFor(() -> adapter.getItemCount() == 23 && b.refreshLayout.getState() == RefreshState.None);
        assertEquals("Lotus", adapter.getItem(22).getName());
        b.refreshLayout.autoRefresh();
        // Refresh drops the appended pages and reloads page one, so the count returns to 10 and
        // row 0 is Cat again.
        waitFor(() -> adapter.getItemCount() == 10);
        assertEquals("Cat", adapter.getItem(0).getName());
    }

    @Test
    public void tilesSelectThenOpenTheirPageAndRowsOpenTheirs() throws Exception {
        open();
        // The click is repeated inside the wait because the tile has no data until the load
        // finishes, and a click before then starts nothing, as the server-down test shows.
        waitFor(() -> {
            b.rlTop1.performClick();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        assertEquals("Dragon http://127.0.0.1:" + server.getAddress().getPort() + "/page/24", opened());

        // A first click on an unselected tile only moves the selection: nothing starts, its marker
        // shows, the first tile's marker hides, and both images change to the drawables asserted
        // below.
        b.rlTop3.performClick();
        assertNull(opened());
        assertEquals(View.VISIBLE, b.ivTop3Sel.getVisibility());
        assertEquals(View.INVISIBLE, b.ivTop1Sel.getVisibility());
        assertTrue(shows(b.ivTop3, R.drawable.aquanzhigaosxz) && shows(b.ivTop1, R.drawable.aswgwsm));
        // A second click on the now selected tile opens it; only the title, the text before the
        // first space, is compared.
        b.rlTop3.performClick();
        assertEquals("Castle", opened().split(" ")[0]);

        waitFor(() -> b.rvRankList.findViewHolderForAdapterPosition(0) != null);
        b.rvRankList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Cat", opened().split(" ")[0]);
    }

    @Test
    public void staysEmptyWhenTheServerIsDown() throws Exception {
        server.stop(0);
        open();
        // The sleep lets the failing background requests end, and waitFor(() -> true) then idles
        // the main looper once so their callbacks run before the checks.
        Thread.sleep(300);
        waitFor(() -> true);
        // With no data loaded, tapping the first tile opens nothing and the list stays empty.
        b.rlTop1.performClick();
        assertNull(opened());
        assertEquals(0, adapter.getItemCount());
    }
}
