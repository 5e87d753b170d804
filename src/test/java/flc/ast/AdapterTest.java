/*
 * Robolectric tests for the list adapters. Each test binds sample items through a real
 * RecyclerView and checks the text, images, ratings and markers of the resulting rows. bind
 * replaces the shared list field, so row and text always read from the most recent bind. Beans
 * come from the bean helper. It gives each bean the description "d " plus its name, and null tags
 * when no tags are passed.
 */
package flc.ast;

import static flc.ast.TestUtil.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.brush.drawing.LineBrush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cache.StkResCache;
import flc.ast.adapter.CircleAdapter;
import flc.ast.adapter.DailyRecAdapter;
import flc.ast.adapter.DrawRecordAdapter;
import flc.ast.adapter.FrameAdapter;
import flc.ast.adapter.ImitationTemplateAdapter;
import flc.ast.adapter.PolygonAdapter;
import flc.ast.adapter.RankAdapter;
import flc.ast.adapter.RecCaricatureAdapter;
import flc.ast.adapter.RecTemplateAdapter;
import flc.ast.adapter.ShareAdapter;
import flc.ast.adapter.StrongRecAdapter;
import flc.ast.adapter.TagAdapter;
import flc.ast.adapter.TypeAdapter;
import flc.ast.bean.FrameBean;
import flc.ast.bean.PolygonBean;
import hfqz.wmmh.zsjf.R;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private RecyclerView list;

    /** Binds the items through a laid-out RecyclerView, as a screen would. */
    private <T> void bind(BaseQuickAdapter<T, ?> adapter, List<T> items) {
        // The list is laid out at 480 by 8000 px so that every row used below, including all 40 in
        // the badge case, gets a view holder.
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setList(items);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
    }

    private View row(int position) {
        // Throws NullPointerException for a position without a laid-out holder, so calling it also
        // checks that the row was bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private static StkResBean bean(String name, int total, int count, String... tags) {
        return new StkResBean(name, "d " + name, "u", "", total, count, tags.length == 0 ? null : Arrays.asList(tags));
    }

    @Test
    public void scoresStarsAndTypesOfRankTypeAndDailyRec() {
        // Only bean a's score text is checked: total 45 and count 6 give the expected 7.5, which
        // is 45 / 6. Bean d has count 0.
        List<StkResBean> beans = Arrays.asList(bean("a", 45, 6, "Cat", "Dog"), bean("b", 8, 1), bean("c", 9, 1), bean("d", 0, 0));
        int[][] ids = {{R.id.tvRankItemScore, R.id.tvRankItemType, R.id.tvRankItemDesc},
                {R.id.tvTypeItemScore, R.id.tvTypeItemType, R.id.tvTypeItemDesc},
                {R.id.tvDailyRecItemScore, R.id.tvDailyRecItemType, R.id.tvDailyRecItemDesc}};
        List<BaseQuickAdapter<StkResBean, ?>> adapters = Arrays.asList(new RankAdapter(), new TypeAdapter(), new DailyRecAdapter());
        for (int i = 0; i < 3; i++) {
            bind(adapters.get(i), beans);
            // All three adapters share the same expectations and differ only in the view ids taken
            // from ids[i].
            assertEquals("7.5", text(0, ids[i][0]));
            // Each tag is followed by a space, which explains the trailing space. Bean b has null
            // tags and shows only the prefix.
            assertEquals("Type: Cat Dog ", text(0, ids[i][1]));
            assertEquals("Type: ", text(1, ids[i][1]));
            assertEquals("Intro: d a", text(0, ids[i][2]));
            // Rows 0 to 2 expect 4, 4 and 5 stars for beans a, b and c. Row 3, with count 0, is
            // only checked to be bound.
            float[] stars = {4, 4, 5};
            for (int p = 0; p < 3; p++) {
                assertEquals(stars[p], ((RatingBar) row(p).findViewById(R.id.zzratingbar)).getRating(), 0);
            }
            assertNotNull(row(3));
        }
        bind(new RankAdapter(), beans);
        // Rank rows are numbered from 4: position 0 shows 4 and position 1 shows 5.
        assertEquals("4", text(0, R.id.tvRankItemLog));
        assertEquals("5", text(1, R.id.tvRankItemLog));
    }

    @Test
    public void circleAndShareRowsGetANickAvatarAndLikes() {
        // The test accepts any name from the nick_name array and any like count from 1000 to 1999,
        // instead of exact values.
        Set<String> nicks = new HashSet<>(Arrays.asList(context.getResources().getStringArray(R.array.nick_name)));
        StkResBean liked = bean("liked", 1, 1);
        // Putting this bean in the collect list is what makes row 1 show ayidianzan while row 0
        // shows adianzan.
        StkResCache.getCollectList().add(liked);
        bind(new CircleAdapter(), Arrays.asList(bean("plain", 1, 1), liked));
        for (int p = 0; p < 2; p++) {
            assertTrue(nicks.contains(text(p, R.id.tvCircleItemName)));
            // The like text begins with the number followed by a space.
            int likes = Integer.parseInt(text(p, R.id.tvCircleItemLike).split(" ")[0]);
            assertTrue(likes >= 1000 && likes <= 1999);
            assertNotNull(((ImageView) row(p).findViewById(R.id.ivCircleItemAvatar)).getDrawable());
        }
        assertEquals("plain", text(0, R.id.tvCircleItemTitle));
        assertEquals("d plain", text(0, R.id.tvCircleItemDesc));
        assertTrue(shows(row(0).findViewById(R.id.ivCircleItemLike), R.drawable.adianzan));
        assertTrue(shows(row(1).findViewById(R.id.ivCircleItemLike), R.drawable.ayidianzan));

        bind(new ShareAdapter(), Arrays.asList(bean("share", 1, 1)));
        assertTrue(nicks.contains(text(0, R.id.tvShareItemName)));
        assertEquals("share", text(0, R.id.tvShareItemTitle));
        assertEquals("d share", text(0, R.id.tvShareItemDesc));
        assertNotNull(((ImageView) row(0).findViewById(R.id.ivShareItemIAvatar)).getDrawable());
    }

    @Test
    public void textRowsAndTheStarBadge() {
        bind(new TagAdapter(), Arrays.asList(bean("tag", 1, 1)));
        assertEquals("tag", text(0, R.id.tvTagItemTitle));
        assertEquals("d tag", text(0, R.id.tvTagItemDesc));
        bind(new RecCaricatureAdapter(), Arrays.asList(bean("car", 1, 1)));
        assertEquals("car", text(0, R.id.tvRecCaricatureItemName));
        List<StkResBean> many = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            many.add(bean("s" + i, 1, 1));
        }
        bind(new StrongRecAdapter(), many);
        Set<Integer> badges = new HashSet<>();
        for (int p = 0; p < 40; p++) {
            // The set of visibilities must be exactly VISIBLE and INVISIBLE. So among the 40 rows
            // both states occur, and no row uses GONE.
            badges.add(row(p).findViewById(R.id.ivStrongRecStar).getVisibility());
        }
        assertEquals(new HashSet<>(Arrays.asList(View.VISIBLE, View.INVISIBLE)), badges);
        assertEquals("s0", text(0, R.id.tvStrongRecItemName));
    }

    @Test
    public void imageRows() throws Exception {
        bind(new ImitationTemplateAdapter(), Arrays.asList(R.drawable.template2));
        assertTrue(shows(row(0).findViewById(R.id.ivImitationTemplateItemImg), R.drawable.template2));
        bind(new RecTemplateAdapter(), Arrays.asList(R.drawable.template3));
        assertTrue(shows(row(0).findViewById(R.id.ivRecTemplateItemImg), R.drawable.template3));

        // Writes a real 8 by 8 image so the record adapter has a file to load by its path.
        File file = new File(context.getFilesDir(), "record.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        bind(new DrawRecordAdapter(), Arrays.asList(file.getPath()));
        // The list is attached to a started activity, and the test then polls until the row's
        // image is set, because the image is not there right after binding.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        ImageView record = row(0).findViewById(R.id.ivDrawRecordItemImg);
        TestUtil.waitFor(() -> record.getDrawable() != null);
    }

    @Test
    public void swatchAndShapeMarkers() {
        FrameBean picked = new FrameBean("#3A52BD");
        picked.setSelected(true);
        // The black marker follows the colour string. "#000000" shows it, but "#FF000000", the
        // same opaque black written with alpha, does not.
        bind(new FrameAdapter(), Arrays.asList(picked, new FrameBean("#000000"), new FrameBean("#FF000000")));
        // "#3A52BD" becomes the background 0xFF3A52BD; a six-digit colour gets full alpha.
        assertEquals(0xFF3A52BD, ((ColorDrawable) row(0).findViewById(R.id.tvColorItemBg).getBackground()).getColor());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ivColorItemSel).getVisibility());
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.ivColorItemSel).getVisibility());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.ivColorItemBlack).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ivColorItemBlack).getVisibility());
        assertEquals(View.INVISIBLE, row(2).findViewById(R.id.ivColorItemBlack).getVisibility());

        PolygonBean shape = new PolygonBean(LineBrush.defaultBrush(), R.drawable.azhixian);
        shape.setSelected(true);
        bind(new PolygonAdapter(), Arrays.asList(shape, new PolygonBean(LineBrush.defaultBrush(), R.drawable.amoren)));
        assertTrue(shows(row(0).findViewById(R.id.ivPolygonIcon), R.drawable.azhixian));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ivPolygonSel).getVisibility());
        // An unpicked shape hides its marker with GONE, whereas an unpicked swatch uses INVISIBLE.
        assertEquals(View.GONE, row(1).findViewById(R.id.ivPolygonSel).getVisibility());
    }
}
