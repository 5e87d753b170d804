package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import flc.ast.activity.DrawActivity;

/**
 * The app's start on this machine (run: mvn test -Dtest=HomeScreen): starts the resource server
 * replacement and launches HomeActivity; there, free drawing is opened, a stroke drawn and saved,
 * which returns to Home, and what Home then shows is written to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreen {
    private static Intent next(Activity activity) throws InterruptedException {
        TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void start() throws Exception {
        TestUtil.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.btnFree.performClick();
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, next(home)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TestUtil.swipe(draw.mDataBinding.drawingView, 40, 60, 120, 200, 200, 80, 260, 220);
        draw.mDataBinding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeActivity shown = Robolectric.buildActivity(HomeActivity.class, next(draw)).setup().get();
        TestUtil.waitFor(() -> shown.mDataBinding.rvRecord.getChildCount() > 0
                && ((ImageView) shown.mDataBinding.rvRecord.getChildAt(0)).getDrawable() != null);
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            ImageUtils.view2Bitmap(shown.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
