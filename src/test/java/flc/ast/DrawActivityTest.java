/*
 * Robolectric tests that drive DrawActivity through its binding. They tap icons and swatches, move
 * sliders, type hex colours and swipe strokes onto the drawing view. They then check visibility,
 * icons, toasts and the pixels of a bitmap rendered from canvasLayout. Native graphics mode makes
 * those pixels come from real drawing. start sets DrawActivity's static isImitation and img before
 * building the activity. idle runs the main looper's pending work.
 */
package flc.ast;

import static flc.ast.TestUtil.shows;
import static flc.ast.TestUtil.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import flc.ast.activity.DrawActivity;
import flc.ast.databinding.ActivityDrawBinding;
import hfqz.wmmh.zsjf.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {
    /**
     * The colour the canvas shows after background swatch 2 is picked. The eraser and save tests
     * use it to tell the background apart from strokes and white.
     */
    private static final int YELLOW = 0xFFFFDF8D;
    private DrawActivity activity;
    private ActivityDrawBinding b;

    private void start(boolean imitation) {
        // utilcode keeps the Application it saw first, and each test runs in a new one
        Utils.init(RuntimeEnvironment.getApplication());
        DrawActivity.isImitation = imitation;
        DrawActivity.img = R.drawable.template1;
        // mDataBinding is protected in BaseAc, so the test can read it from the same flc.ast
        // package.
        activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
        b = activity.mDataBinding;
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int pixel(int x, int y) {
        return ImageUtils.view2Bitmap(b.canvasLayout).getPixel(x, y);
    }

    private void tapItem(RecyclerView list, int position) {
        // Idles first so the list has laid out holders for its items before one is looked up.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private int previewColor(View preview) {
        return ((ColorDrawable) preview.getBackground()).getColor();
    }

    /** utilcode's ToastUtils shows its text in a view of its own. */
    private static String toastText() {
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void freeBoardDrawsWithThePenFromTheStart() {
        start(false);
        assertEquals(activity.getString(R.string.free_drawing_board), b.titleText.getText().toString());
        assertEquals(View.GONE, b.imageLayout.getVisibility());
        // The stroke runs along y = 100, so (150, 100) must be pen black while (150, 150) stays
        // white.
        swipe(b.drawingView, 20, 100, 100, 100, 200, 100);
        assertEquals(Color.BLACK, pixel(150, 100));
        assertEquals(Color.WHITE, pixel(150, 150));
    }

    @Test
    public void imitationShowsTheImageAndItsTapOpensTheDialog() {
        start(true);
        assertEquals(activity.getString(R.string.imitation_drawing_board), b.titleText.getText().toString());
        assertEquals(View.VISIBLE, b.imageLayout.getVisibility());
        assertTrue(shows(b.imageView, R.drawable.template1));
        b.imageLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows((ImageView) dialog.findViewById(R.id.ivDialogImg), R.drawable.template1));
    }

    @Test
    public void penAndEraserSizesAndPanels() {
        start(false);
        b.paintIcon.performClick();
        assertEquals(View.VISIBLE, b.paintSizeLayout.getVisibility());
        // Progress 20 must give a pen stroke about 45 px thick, within ±1. The loop counts the
        // pixels of column x = 150, between y 40 and 160, whose red part is below 128.
        b.paintSeekBar.setProgress(20);
        swipe(b.drawingView, 20, 100, 300, 100);
        Bitmap shot = ImageUtils.view2Bitmap(b.canvasLayout);
        int width = 0;
        for (int y = 40; y < 160; y++) {
            width += Color.red(shot.getPixel(150, y)) < 128 ? 1 : 0;
        }
        assertEquals(45, width, 1);

        // The background is made yellow first so that erased pixels can be told apart from white;
        // erasing must reveal the background.
        b.bgIcon.performClick();
        tapItem(b.bgFrameList, 2);
        b.eraserIcon.performClick();
        assertTrue(shows(b.eraserIcon, R.drawable.axuanzxp));
        assertTrue(shows(b.paintIcon, R.drawable.ahuabi));
        assertEquals(View.GONE, b.paintSizeLayout.getVisibility());
        assertEquals(View.VISIBLE, b.eraserSizeLayout.getVisibility());
        b.eraserSeekBar.setProgress(10);
        // A vertical eraser swipe at x = 150 cuts the earlier horizontal stroke. With progress 10,
        // about 25 px of row y = 100 between x 100 and 200 turn yellow, while (50, 100), outside
        // the cut, stays black.
        swipe(b.drawingView, 150, 40, 150, 160);
        shot = ImageUtils.view2Bitmap(b.canvasLayout);
        width = 0;
        for (int x = 100; x < 200; x++) {
            width += shot.getPixel(x, 100) == YELLOW ? 1 : 0;
        }
        assertEquals(25, width, 1);
        assertEquals(Color.BLACK, shot.getPixel(50, 100));

        // Each hide button swaps its panel for the collapsed view, and each show button swaps them
        // back.
        b.eraserHideButton.performClick();
        assertEquals(View.GONE, b.eraserPanel.getVisibility());
        assertEquals(View.VISIBLE, b.eraserPanelHidden.getVisibility());
        b.eraserShowButton.performClick();
        assertEquals(View.VISIBLE, b.eraserPanel.getVisibility());
        assertEquals(View.GONE, b.eraserPanelHidden.getVisibility());
        b.paintHideButton.performClick();
        assertEquals(View.GONE, b.paintPanel.getVisibility());
        assertEquals(View.VISIBLE, b.paintPanelHidden.getVisibility());
        b.paintShowButton.performClick();
        assertEquals(View.VISIBLE, b.paintPanel.getVisibility());
    }

    private int markers() {
        int count = 0;
        for (int i = 0; i < b.polygonList.getChildCount(); i++) {
            count += b.polygonList.getChildAt(i).findViewById(R.id.ivPolygonSel).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    @Test
    public void pickedShapeIsDrawnWithOneMarker() {
        start(false);
        b.polygonIcon.performClick();
        assertTrue(shows(b.polygonIcon, R.drawable.axingzxz));
        assertEquals(View.VISIBLE, b.polygonSizeLayout.getVisibility());
        assertEquals(8, b.polygonList.getAdapter().getItemCount());
        // After shape 1 is picked, exactly one marker may show, on row 1, so any previously picked
        // row must lose its marker.
        tapItem(b.polygonList, 1);
        idle();
        assertEquals(1, markers());
        assertEquals(View.VISIBLE, b.polygonList.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.ivPolygonSel).getVisibility());
        // (50, 150) and (150, 250) lie on the left and bottom sides of the box spanned by (50, 50)
        // and (250, 250) and must be black. The centre (150, 150) stays white, so the shape is
        // outlined, not filled.
        swipe(b.drawingView, 50, 50, 150, 100, 250, 250);
        assertEquals(Color.BLACK, pixel(50, 150));
        assertEquals(Color.BLACK, pixel(150, 250));
        assertEquals(Color.WHITE, pixel(150, 150));
    }

    @Test
    public void penColourFromSwatchSlidersAndHex() {
        start(false);
        b.selectColorButton.performClick();
        assertEquals(View.VISIBLE, b.colorLayout.getVisibility());
        assertEquals("255", b.redValue.getText().toString());
        assertEquals("0", b.greenValue.getText().toString());
        assertEquals(16, b.frameList.getAdapter().getItemCount());
        // Swatch 3 closes the panel and writes its colour into the field in upper case, without
        // '#'. The next stroke is drawn in that colour.
        tapItem(b.frameList, 3);
        assertEquals(View.GONE, b.colorLayout.getVisibility());
        assertEquals("3A52BD", b.colorEdit.getText().toString());
        swipe(b.drawingView, 20, 50, 200, 50);
        assertEquals(0xFF3A52BD, pixel(100, 50));

        b.selectColorButton.performClick();
        // Green 200 with red 255 and blue 0 gives the hex pairs ff, c8 and 00. So the field shows
        // the lower-case "ffc800" and the preview shows 0xFFFFC800.
        b.greenSeekBar.setProgress(200);
        assertEquals("200", b.greenValue.getText().toString());
        assertEquals("ffc800", b.colorEdit.getText().toString());
        assertEquals(0xFFFFC800, previewColor(b.colorPreview));
        // Typing a hex value updates the preview without confirming. Confirming applies it to the
        // pen.
        b.colorEdit.setText("00ff00");
        assertEquals(0xFF00FF00, previewColor(b.colorPreview));
        b.colorConfirm.performClick();
        assertEquals(View.GONE, b.colorLayout.getVisibility());
        swipe(b.drawingView, 20, 150, 200, 150);
        assertEquals(0xFF00FF00, pixel(100, 150));

        // An empty field gives the et_color_tips toast. "12", which is too short, and "12345g",
        // which has a non-hex digit, give color_tips2.
        b.colorEdit.setText("");
        b.colorConfirm.performClick();
        assertEquals(activity.getString(R.string.et_color_tips), toastText());
        for (String bad : new String[]{"12", "12345g"}) {
            b.colorEdit.setText(bad);
            b.colorConfirm.performClick();
            assertEquals(activity.getString(R.string.color_tips2), toastText());
        }
    }

    @Test
    public void backgroundFromSwatchSlidersAndHex() {
        start(false);
        b.bgIcon.performClick();
        assertTrue(shows(b.bgIcon, R.drawable.abeijxz));
        assertEquals("255", b.redBgValue.getText().toString());
        tapItem(b.bgFrameList, 2);
        assertEquals(View.GONE, b.bgColorLayout.getVisibility());
        assertEquals(YELLOW, pixel(100, 100));

        b.bgIcon.performClick();
        // Red 10 becomes "0a0000": each channel is written as two zero-padded hex digits.
        b.redBgSeekBar.setProgress(10);
        assertEquals("10", b.redBgValue.getText().toString());
        assertEquals("0a0000", b.bgColorEdit.getText().toString());
        b.bgColorEdit.setText("123456");
        assertEquals(0xFF123456, previewColor(b.bgColorPreview));
        b.bgColorConfirm.performClick();
        assertEquals(0xFF123456, pixel(100, 100));
        // A leading 'x' is not a hex digit, so confirming shows color_tips2.
        b.bgColorEdit.setText("x23456");
        b.bgColorConfirm.performClick();
        assertEquals(activity.getString(R.string.color_tips2), toastText());
    }

    @Test
    public void undoAndRedoWithTheirIcons() {
        start(false);
        // Before any stroke the undo icon is aqianchewu. One stroke switches undo to aqianche and
        // leaves redo at ahouche.
        assertTrue(shows(b.undoIcon, R.drawable.aqianchewu));
        swipe(b.drawingView, 20, 100, 200, 100);
        assertTrue(shows(b.undoIcon, R.drawable.aqianche));
        assertTrue(shows(b.redoIcon, R.drawable.ahouche));
        // Undo removes the only stroke and turns undo back to aqianchewu, while redo switches to
        // ahouchey. Redo then brings the stroke back and resets redo to ahouche.
        b.undoIcon.performClick();
        assertEquals(Color.WHITE, pixel(100, 100));
        assertTrue(shows(b.undoIcon, R.drawable.aqianchewu));
        assertTrue(shows(b.redoIcon, R.drawable.ahouchey));
        b.redoIcon.performClick();
        assertEquals(Color.BLACK, pixel(100, 100));
        assertTrue(shows(b.redoIcon, R.drawable.ahouche));
        // A new stroke after an undo drops the undone step. The redo icon returns to ahouche, and
        // pressing redo leaves (100, 100) white.
        b.undoIcon.performClick();
        swipe(b.drawingView, 20, 200, 200, 200);
        assertTrue(shows(b.redoIcon, R.drawable.ahouche));
        b.redoIcon.performClick();
        assertEquals(Color.WHITE, pixel(100, 100));
    }

    @Test
    public void saveWritesTheCanvasAndGoesHome() throws Exception {
        // External storage is marked as mounted before the activity starts, so the save runs with
        // it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        start(false);
        b.bgIcon.performClick();
        tapItem(b.bgFrameList, 2);
        swipe(b.drawingView, 20, 100, 200, 100);
        b.saveButton.performClick();
        // Saving shows the progress dialog at once. After the looper runs for a second, the test
        // polls until HomeActivity has been started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(activity.getString(R.string.save_success), toastText());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Exactly one file lands in files/myDrawRecord. (100, 100) lies on the stroke and (100,
        // 200) on the yellow background, so the saved image includes the background colour.
        File[] records = new File(activity.getFilesDir(), "myDrawRecord").listFiles();
        assertEquals(1, records.length);
        Bitmap saved = BitmapFactory.decodeFile(records[0].getPath());
        assertEquals(Color.BLACK, saved.getPixel(100, 100));
        assertEquals(YELLOW, saved.getPixel(100, 200));
        // The first content insert recorded by the resolver targets the external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
