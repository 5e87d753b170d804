package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ResServer;

/** Helpers shared by the tests. */
public class TestUtil {
    /** Runs the main looper until cond holds, while background work goes on; fails after 10 s. */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /** Starts the resource server replacement on a free port and points the app at it. */
    public static HttpServer startServer() throws Exception {
        HttpServer server = ResServer.start(0);
        System.setProperty("stk.server", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** A finger stroke through the points (x0, y0, x1, y1, ...), in the view's coordinates. */
    public static void swipe(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Whether the image view shows the drawable resource res. */
    public static boolean shows(ImageView view, int res) {
        return view.getDrawable().getConstantState() == ContextCompat.getDrawable(view.getContext(), res).getConstantState();
    }
}
