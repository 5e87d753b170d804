/*
 * Checks the home screen under Robolectric in two ways. First, each button and template row starts
 * the expected screen, with the static DrawActivity settings the test expects. Second, the record
 * list is rebuilt from the files in myDrawRecord each time the activity comes back into view.
 * Started activities are not launched: the shadow queues each started Intent, and next() takes
 * them off in order.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import flc.ast.activity.DrawActivity;
import flc.ast.activity.PopRankActivity;
import flc.ast.activity.TypeActivity;
import flc.ast.databinding.ActivityHomeBinding;
import hfqz.wmmh.zsjf.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Takes the oldest queued Intent, so each call checks exactly one click. If nothing was
     * started, the null Intent ends the test with an exception rather than an assertion failure.
     */
    private String next(HomeActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void reachesEveryScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActivityHomeBinding b = home.mDataBinding;
        // isImitation is set to true first, so the assertFalse below proves that the free-drawing
        // button itself resets it, not just that it starts false.
        DrawActivity.isImitation = true;
        b.btnFree.performClick();
        assertEquals(DrawActivity.class.getName(), next(home));
        assertFalse(DrawActivity.isImitation);

        // The template list binds its rows on a later layout pass, so the test waits for the row
        // at adapter position 1 to exist before clicking it.
        TestUtil.waitFor(() -> b.rvTemplate.findViewHolderForAdapterPosition(1) != null);
        b.rvTemplate.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(DrawActivity.class.getName(), next(home));
        assertTrue(DrawActivity.isImitation);
        // The row at position 1 must set img to template2 and set isImitation to true.
        assertEquals(R.drawable.template2, (int) DrawActivity.img);

        b.btnRank.performClick();
        assertEquals(PopRankActivity.class.getName(), next(home));
        b.btnType.performClick();
        assertEquals(TypeActivity.class.getName(), next(home));
    }

    @Test
    public void showsTheRecordsSavedSoFarEachTimeItIsShown() throws Exception {
        // The records folder is filled before the activity is built, so the first count of 1
        // reflects the one file present at start-up.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "myDrawRecord");
        // mkdirs and createNewFile both return false when the path already exists, so this also
        // asserts that the test starts with an empty files dir.
        assertTrue(dir.mkdirs() && new File(dir, "1.png").createNewFile());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(1, controller.get().mDataBinding.rvRecord.getAdapter().getItemCount());
        assertTrue(new File(dir, "2.png").createNewFile());
        // Takes the activity off screen and back through the restart path without recreating it,
        // so a count of 2 shows the list is reloaded each time the screen is shown, not only when
        // it is created.
        controller.pause().stop().restart().start().resume();
        assertEquals(2, controller.get().mDataBinding.rvRecord.getAdapter().getItemCount());
    }
}
