/*
 * Runs a drawing board screen in two modes: free drawing, or imitation, where a reference image
 * from the static img field is shown beside the canvas and can be enlarged in a dialog. Setup
 * builds the shape list, pen and eraser sliders and the two colour pickers, and after that every
 * tap arrives through onClickCallback, onItemClickCallback or the slider callbacks. Those
 * callbacks share the selected colour string, the pen brush, the selected shape brush and the
 * selected-position indexes. Saving renders the canvas layout to a bitmap, writes it to the system
 * album and to a drawing-record file, then opens the home screen.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.CircleBrush;
import com.vilyever.drawingview.brush.drawing.EllipseBrush;
import com.vilyever.drawingview.brush.drawing.IsoscelesTriangleBrush;
import com.vilyever.drawingview.brush.drawing.LineBrush;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.brush.drawing.PolygonBrush;
import com.vilyever.drawingview.brush.drawing.RectangleBrush;
import com.vilyever.drawingview.brush.drawing.RightAngledTriangleBrush;
import com.vilyever.drawingview.brush.drawing.RoundedRectangleBrush;
import com.vilyever.drawingview.brush.drawing.ShapeBrush;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.FrameAdapter;
import flc.ast.adapter.PolygonAdapter;
import flc.ast.bean.FrameBean;
import flc.ast.bean.PolygonBean;
import flc.ast.databinding.ActivityDrawBinding;

import hfqz.wmmh.zsjf.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class DrawActivity extends BaseAc<ActivityDrawBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Drawable resource id of the reference picture, read only in imitation mode; being static, it
     * must be set before this screen is launched and keeps its value for later launches.
     */
    public static Integer img;
    /**
     * Static mode switch read once in initData; it stays at its last value across launches until
     * something assigns it again.
     */
    public static boolean isImitation = false;
    /**
     * Turns three 0..255 channel values into six lowercase hex digits without a leading '#', for
     * example 255, 128, 0 gives "ff8000".
     */
    private static final String COLOR_STRING_FORMAT = "%02x%02x%02x";
    /**
     * Used with String.matches, so the whole text must be exactly six hex digits; "ff8000" passes,
     * while "#ff8000" and "ff800" are rejected.
     */
    private static final String HEX_COLOR = "[0-9a-fA-F]{6}";

    /**
     * Pen stroke size kept while the eraser is in use, so that picking the paint tool restores it;
     * the start value 15 equals slider progress 5 run through progress * 2 + 5.
     */
    private int paintWidth = 15;

    /**
     * Eraser stroke size, derived from its slider the same way as the pen size and applied when
     * the eraser tool is picked.
     */
    private int eraserWidth = 15;

    /**
     * Shape choices shown in the horizontal shape list, each pairing a drawing brush with its
     * icon.
     */
    private List<PolygonBean> mPolygonBeanList = new ArrayList<>();
    private PolygonAdapter mPolygonAdapter;
    /**
     * Current drawing colour as "#RRGGBB"; it is applied to the pen and to each newly picked shape
     * brush.
     */
    private String mSelectColor;
    /**
     * Brush of the shape picked last, recoloured whenever the drawing colour changes so that a
     * shape drawn later uses the current colour.
     */
    private ShapeBrush mSelectBrush;
    /**
     * One pen brush serves both the paint and the eraser tools; only its eraser flag and size are
     * switched between them.
     */
    private PenBrush penBrush;
    /**
     * Channel values of the drawing-colour sliders, each kept within 0..255 by the slider maximum.
     */
    private int red, green, blue;
    /**
     * Channel values of the background-colour sliders, handled the same way as the drawing-colour
     * channels.
     */
    private int redBg, greenBg, blueBg;
    private FrameAdapter mFrameAdapter;
    private List<FrameBean> mFrameBeanList;
    /**
     * Index of the highlighted swatch in the drawing-colour grid, so that the old highlight can be
     * cleared on the next pick.
     */
    private int tmpFramePos;
    /**
     * Index of the highlighted swatch in the background-colour grid, playing the same role for
     * that grid.
     */
    private int tmpFrameBgPos;
    private FrameAdapter mFrameBgAdapter;
    private List<FrameBean> mFrameBeanBgList;
    /**
     * Index of the highlighted shape; it starts at 0, so the first shape is the one marked
     * selected when the list is filled.
     */
    private int tmpPos = 0;
    /**
     * Dialog that enlarges the reference image; it is built only in imitation mode and is shown
     * when the image area is tapped.
     */
    private Dialog myImageDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_draw;
    }

    @Override
    public void initData() {
        // Imitation mode reveals the reference image area and prepares the enlargement dialog;
        // free mode only changes the title.
        if (isImitation) {
            mDataBinding.imageView.setImageResource(img);
            mDataBinding.imageLayout.setVisibility(View.VISIBLE);
            mDataBinding.titleText.setText(R.string.imitation_drawing_board);
            imageDialog();
        } else {
            mDataBinding.titleText.setText(R.string.free_drawing_board);
        }
        // The pen becomes the active brush before any shape, so the board starts in pen mode.
        initPen();
        //图形
        mPolygonBeanList.add(new PolygonBean(PolygonBrush.defaultBrush(), R.drawable.amoren));
        mPolygonBeanList.add(new PolygonBean(RectangleBrush.defaultBrush(), R.drawable.azhenfangx));
        mPolygonBeanList.add(new PolygonBean(IsoscelesTriangleBrush.defaultBrush(), R.drawable.asanjiaox));
        mPolygonBeanList.add(new PolygonBean(CircleBrush.defaultBrush(), R.drawable.ayuanx));
        mPolygonBeanList.add(new PolygonBean(EllipseBrush.defaultBrush(), R.drawable.atuoyuan));
        mPolygonBeanList.add(new PolygonBean(RoundedRectangleBrush.defaultBrush(), R.drawable.azhijsjx));
        mPolygonBeanList.add(new PolygonBean(RightAngledTriangleBrush.defaultBrush(), R.drawable.azhijiaosjx));
        mPolygonBeanList.add(new PolygonBean(LineBrush.defaultBrush(), R.drawable.azhixian));
        // Marks the entry at tmpPos (0 at this point) as selected before the list is handed to the
        // adapter, so the highlight is drawn on first display.
        mPolygonBeanList.get(tmpPos).setSelected(true);
        mPolygonAdapter.setList(mPolygonBeanList);
        // Both colour pickers are built after the pen, because choosing a swatch recolours
        // penBrush.
        initColor();
        initBgColor();
    }

    /**
     * Builds the dialog without showing it; the click on the image area calls show later.
     */
    private void imageDialog() {
        myImageDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_img, null);
        myImageDialog.setContentView(inflate);
        myImageDialog.setCancelable(true);
        Window window = myImageDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // dialog width follows the screen width
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90 % of the screen width, for example 1080 px gives 972 px.
        params.width = (int) (d.widthPixels * 0.9);
        // The y offset moves the centred dialog 50 px away from the exact centre.
        params.y = 50;
        window.setAttributes(params);
        ImageView imgShow = inflate.findViewById(R.id.ivDialogImg);
        // The dialog shows the same resource as the reference image area on the screen.
        imgShow.setImageResource(img);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.statTarget);
        mDataBinding.backButton.setOnClickListener(v -> onBackPressed());
        // Black is the initial drawing colour, matching the colour initPen gives the pen.
        mSelectColor = "#000000";
        // A default polygon brush fills mSelectBrush, so a colour can be confirmed before any
        // shape has been picked.
        mSelectBrush = PolygonBrush.defaultBrush();

        mDataBinding.undoIcon.setOnClickListener(this);
        mDataBinding.redoIcon.setOnClickListener(this);
        mDataBinding.paintIcon.setOnClickListener(this);
        mDataBinding.eraserIcon.setOnClickListener(this);
        mDataBinding.polygonIcon.setOnClickListener(this);
        mDataBinding.bgIcon.setOnClickListener(this);
        mDataBinding.saveButton.setOnClickListener(this);
        mDataBinding.selectColorButton.setOnClickListener(this);
        mDataBinding.eraserShowButton.setOnClickListener(this);
        mDataBinding.eraserHideButton.setOnClickListener(this);
        mDataBinding.paintShowButton.setOnClickListener(this);
        mDataBinding.paintHideButton.setOnClickListener(this);
        mDataBinding.imageLayout.setOnClickListener(this);
        mDataBinding.polygonList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mPolygonAdapter = new PolygonAdapter();
        mDataBinding.polygonList.setAdapter(mPolygonAdapter);
        mPolygonAdapter.setOnItemClickListener(this);
        // The drawing view reports when undo or redo become possible, and the icons are swapped to
        // their enabled or disabled images to match.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView view, boolean canUndo, boolean canRedo) {
                mDataBinding.undoIcon.setImageResource(canUndo ? R.drawable.aqianche : R.drawable.aqianchewu);
                mDataBinding.redoIcon.setImageResource(canRedo ? R.drawable.ahouchey : R.drawable.ahouche);
            }
        });
    }

    /**
     * Creates the shared pen brush at size 15 in black and sets up the pen and eraser size
     * sliders.
     */
    private void initPen() {
        penBrush = PenBrush.defaultBrush();
        penBrush.setColor(Color.parseColor("#000000"));
        penBrush.setSize(15.0f);
        mDataBinding.drawingView.setBrush(penBrush);

        // Slider range 0..50 maps to sizes 5..105 through progress * 2 + 5, and the start progress
        // of 5 gives 15, matching the initial brush size.
        mDataBinding.paintSeekBar.setMax(50);
        mDataBinding.paintSeekBar.setProgress(5);
        mDataBinding.paintSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // For example progress 10 gives 10 * 2 + 5 = 25; the value is stored so that
                // choosing the paint tool later restores it.
                paintWidth = (progress * 2 + 5);
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //橡皮擦
        mDataBinding.eraserSeekBar.setMax(50);
        // Starts at progress 5, which gives eraser size 15, the same as the initial eraserWidth.
        mDataBinding.eraserSeekBar.setProgress(5);
        mDataBinding.eraserSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Same mapping as the pen slider: progress 20 gives 45.
                eraserWidth = (progress * 2 + 5);
                // Resizes the shared pen brush directly, so the new size takes effect whether the
                // pen is currently in eraser mode or in paint mode.
                penBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Shows a progress dialog, waits one second, then writes the rendered canvas to the album and
     * to the drawing-record folder before returning to the home screen.
     */
    private void saveImg() {
        showDialog(getString(R.string.saving));
        // The one-second delay runs on a Handler created here, and only after it does the save
        // work start through RxUtil.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() { 
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Captures canvasLayout as it is shown, so the background colour set on
                        // that layout becomes part of the saved picture.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.canvasLayout);
                        // save to the system album, in a folder named after the app's package
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                        String albumDir = Utils.getApp().getPackageName();
                        // With PNG the suffix is the enum name "PNG"; only JPEG would be renamed
                        // to "JPG".
                        String suffix = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
                        // The current time in milliseconds gives each save its own name, for
                        // example "1700000000000_100.PNG".
                        String fileName = System.currentTimeMillis() + "_100." + suffix;
                        // Below Android 10 the file is written straight into DCIM/<package name>,
                        // which needs the storage permission; from Android 10 on it goes through
                        // MediaStore instead.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Log.e("ImageUtils", "save to album need storage permission");
                            } else {
                                File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                File destFile = new File(picDir, albumDir + "/" + fileName);
                                // The scan broadcast is sent only when the save reports success
                                // and the file exists, so the gallery indexes only complete files.
                                if (ImageUtils.save(bitmap, destFile, format, 100, false)
                                        && destFile.exists()) {
                                    // The media-scan broadcast makes the new file appear in
                                    // gallery apps on these older Android versions.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.parse("file://" + destFile.getAbsolutePath()));
                                    Utils.getApp().sendBroadcast(intent);
                                }
                            }
                        } else {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                            // Uses the external image collection when external storage is mounted
                            // and the internal one otherwise.
                            Uri contentUri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + albumDir);
                            // IS_PENDING = 1 hides the entry from other apps until the bitmap
                            // bytes are written and the flag is set back to 0.
                            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                            Uri uri = Utils.getApp().getContentResolver().insert(contentUri, values);
                            if (uri != null) {
                                OutputStream stream = null;
                                try {
                                    stream = Utils.getApp().getContentResolver().openOutputStream(uri);
                                    // Writes the bitmap at quality 100 straight into the stream
                                    // for the MediaStore entry; PNG is lossless, so the quality
                                    // value has no effect on the result.
                                    bitmap.compress(format, 100, stream);
                                    values.clear();
                                    // Clearing the values and setting IS_PENDING to 0 publishes
                                    // the finished image.
                                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                                    Utils.getApp().getContentResolver().update(uri, values, null, null);
                                    UriUtils.uri2File(uri);
                                } catch (Exception e) {
                                    // On any failure the half-created MediaStore row is deleted,
                                    // so no empty entry is left in the gallery.
                                    Utils.getApp().getContentResolver().delete(uri, null, null);
                                    e.printStackTrace();
                                } finally {
                                    if (stream != null) {
                                        try {
                                            stream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        // save a copy to the app's drawing records
                        File file = FileUtils.getFileByPath(FileUtil.generateFilePath("/myDrawRecord", ".png"));
                        // This record copy is written whichever album branch ran and whether or
                        // not the album write succeeded.
                        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG, 100, false);
                        // Emitting one item is what triggers accept below, which closes the
                        // progress dialog.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        // saving finished
                        dismissDialog();
                        // The success toast is shown as soon as the emitted item arrives, and does
                        // not check the result of either write.
                        ToastUtils.showShort(R.string.save_success);
                        // After saving, the home screen is started.
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        if (seekBar.getId() == R.id.redSeekBar) {
            red = progress;
            mDataBinding.redValue.setText("" + red);
            mDataBinding.colorPreview.setBackgroundColor(Color.rgb(red, green, blue));
            mDataBinding.colorEdit.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));
        } else if (seekBar.getId() == R.id.greenSeekBar) {
            green = progress;
            mDataBinding.greenValue.setText("" + green);
            mDataBinding.colorPreview.setBackgroundColor(Color.rgb(red, green, blue));
            mDataBinding.colorEdit.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));
        } else if (seekBar.getId() == R.id.blueSeekBar) {
            blue = progress;
            mDataBinding.blueValue.setText("" + blue);
            mDataBinding.colorPreview.setBackgroundColor(Color.rgb(red, green, blue));
            mDataBinding.colorEdit.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));
        } else if (seekBar.getId() == R.id.redBgSeekBar) {
            redBg = progress;
            mDataBinding.redBgValue.setText("" + redBg);
            mDataBinding.bgColorPreview.setBackgroundColor(Color.rgb(redBg, greenBg, blueBg));
            mDataBinding.bgColorEdit.setText(String.format(COLOR_STRING_FORMAT, redBg, greenBg, blueBg));
        } else if (seekBar.getId() == R.id.greenBgSeekBar) {
            greenBg = progress;
            mDataBinding.greenBgValue.setText("" + greenBg);
            mDataBinding.bgColorPreview.setBackgroundColor(Color.rgb(redBg, greenBg, blueBg));
            mDataBinding.bgColorEdit.setText(String.format(COLOR_STRING_FORMAT, redBg, greenBg, blueBg));
        } else if (seekBar.getId() == R.id.blueBgSeekBar) {
            blueBg = progress;
            mDataBinding.blueBgValue.setText("" + blueBg);
            mDataBinding.bgColorPreview.setBackgroundColor(Color.rgb(redBg, greenBg, blueBg));
            mDataBinding.bgColorEdit.setText(String.format(COLOR_STRING_FORMAT, redBg, greenBg, blueBg));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Sets the drawing-colour picker to pure red, 255/0/0, shown as "ff0000", and fills its grid
     * of preset swatches.
     */
    private void initColor() {
        red = 255;
        green = blue = 0;
        // A new list is made on each call, so the swatch grid starts with only the presets added
        // by getFrameData.
        mFrameBeanList = new ArrayList<>();
        tmpFramePos = 0;
        // The slider listeners are attached only further down, so these setProgress calls do not
        // reach onProgressChanged, and the value labels are filled here.
        mDataBinding.redSeekBar.setProgress(red);
        mDataBinding.greenSeekBar.setProgress(green);
        mDataBinding.blueSeekBar.setProgress(blue);
        mDataBinding.redValue.setText("" + red);
        mDataBinding.greenValue.setText("" + green);
        mDataBinding.blueValue.setText("" + blue);
        mDataBinding.colorPreview.setBackgroundColor(Color.rgb(red, green, blue));
        mDataBinding.colorEdit.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));
        mDataBinding.colorConfirm.setOnClickListener(this);
        mDataBinding.redSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.greenSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.blueSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.colorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once six hex digits are present, the preview shows the typed colour.
                if (editable.toString().matches(HEX_COLOR)) {
                    // Only the preview changes here; the pen colour changes only when the confirm
                    // button is pressed.
                    mDataBinding.colorPreview.setBackgroundColor(Color.parseColor("#" + editable));
                }
            }
        });
        // Eight columns, so the 16 presets fill two rows.
        mDataBinding.frameList.setLayoutManager(new GridLayoutManager(mContext, 8));
        mFrameAdapter = new FrameAdapter();
        mDataBinding.frameList.setAdapter(mFrameAdapter);
        mFrameAdapter.setOnItemClickListener(this);
        // The adapter must exist before getFrameData runs, because getFrameData passes the list to
        // it.
        getFrameData();
    }

    /**
     * Sixteen fixed "#RRGGBB" swatches; each must be a format Color.parseColor accepts, because a
     * tap parses it directly.
     */
    private void getFrameData() {
        mFrameBeanList.add(new FrameBean("#FFFFFF"));
        mFrameBeanList.add(new FrameBean("#000000"));
        mFrameBeanList.add(new FrameBean("#FFDF8D"));
        mFrameBeanList.add(new FrameBean("#3A52BD"));
        mFrameBeanList.add(new FrameBean("#9BA9DE"));
        mFrameBeanList.add(new FrameBean("#00B8AB"));
        mFrameBeanList.add(new FrameBean("#63CDC3"));
        mFrameBeanList.add(new FrameBean("#CDA163"));
        mFrameBeanList.add(new FrameBean("#FF6159"));
        mFrameBeanList.add(new FrameBean("#FF5592"));
        mFrameBeanList.add(new FrameBean("#D990DE"));
        mFrameBeanList.add(new FrameBean("#8455C7"));
        mFrameBeanList.add(new FrameBean("#4C78FF"));
        mFrameBeanList.add(new FrameBean("#00E9FF"));
        mFrameBeanList.add(new FrameBean("#BEE29E"));
        mFrameBeanList.add(new FrameBean("#9AFFDA"));
        mFrameAdapter.setList(mFrameBeanList);
    }

    /**
     * Mirrors initColor for the background picker, starting at red 255/0/0, with its own channels,
     * preview, hex field and swatch list.
     */
    private void initBgColor() {
        redBg = 255;
        greenBg = blueBg = 0;
        mFrameBeanBgList = new ArrayList<>();
        tmpFrameBgPos = 0;
        mDataBinding.redBgSeekBar.setProgress(redBg);
        mDataBinding.greenBgSeekBar.setProgress(greenBg);
        mDataBinding.blueBgSeekBar.setProgress(blueBg);
        mDataBinding.redBgValue.setText("" + redBg);
        mDataBinding.greenBgValue.setText("" + greenBg);
        mDataBinding.blueBgValue.setText("" + blueBg);
        mDataBinding.bgColorPreview.setBackgroundColor(Color.rgb(redBg, greenBg, blueBg));
        mDataBinding.bgColorEdit.setText(String.format(COLOR_STRING_FORMAT, redBg, greenBg, blueBg));
        mDataBinding.bgColorConfirm.setOnClickListener(this);
        mDataBinding.redBgSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.greenBgSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.blueBgSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.bgColorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Previews the typed background colour as soon as the field holds six hex digits;
                // the canvas itself changes only on confirm.
                if (editable.toString().matches(HEX_COLOR)) {
                    mDataBinding.bgColorPreview.setBackgroundColor(Color.parseColor("#" + editable));
                }
            }
        });
        // Same eight-column layout as the drawing-colour swatches.
        mDataBinding.bgFrameList.setLayoutManager(new GridLayoutManager(mContext, 8));
        mFrameBgAdapter = new FrameAdapter();
        mDataBinding.bgFrameList.setAdapter(mFrameBgAdapter);
        mFrameBgAdapter.setOnItemClickListener(this);
        getFrameBgData();
    }

    /**
     * Uses the same sixteen presets as the drawing-colour grid, held in a separate list so that
     * each grid keeps its own selected flag.
     */
    private void getFrameBgData() {
        mFrameBeanBgList.add(new FrameBean("#FFFFFF"));
        mFrameBeanBgList.add(new FrameBean("#000000"));
        mFrameBeanBgList.add(new FrameBean("#FFDF8D"));
        mFrameBeanBgList.add(new FrameBean("#3A52BD"));
        mFrameBeanBgList.add(new FrameBean("#9BA9DE"));
        mFrameBeanBgList.add(new FrameBean("#00B8AB"));
        mFrameBeanBgList.add(new FrameBean("#63CDC3"));
        mFrameBeanBgList.add(new FrameBean("#CDA163"));
        mFrameBeanBgList.add(new FrameBean("#FF6159"));
        mFrameBeanBgList.add(new FrameBean("#FF5592"));
        mFrameBeanBgList.add(new FrameBean("#D990DE"));
        mFrameBeanBgList.add(new FrameBean("#8455C7"));
        mFrameBeanBgList.add(new FrameBean("#4C78FF"));
        mFrameBeanBgList.add(new FrameBean("#00E9FF"));
        mFrameBeanBgList.add(new FrameBean("#BEE29E"));
        mFrameBeanBgList.add(new FrameBean("#9AFFDA"));
        mFrameBgAdapter.setList(mFrameBeanBgList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == mFrameAdapter) {
            FrameBean frameBean = mFrameAdapter.getItem(position);
            // Clears the flag on the previously highlighted swatch before marking the new one, so
            // exactly one swatch stays highlighted.
            mFrameAdapter.getItem(tmpFramePos).setSelected(false);
            frameBean.setSelected(true);
            tmpFramePos = position;
            mFrameAdapter.notifyDataSetChanged();
            // Strips '#' so the field holds six digits, for example "#FF6159" gives "FF6159",
            // which also fires the TextWatcher and updates the preview.
            mDataBinding.colorEdit.setText(frameBean.getFrameColor().replace("#", ""));
            mDataBinding.colorPreview.setBackgroundColor(Color.parseColor(frameBean.getFrameColor()));
            mSelectColor = frameBean.getFrameColor();
            // A swatch applies the colour at once to both the pen and the current shape brush,
            // without the confirm step that typed colours need.
            penBrush.setColor(Color.parseColor(mSelectColor));
            mSelectBrush.setColor(Color.parseColor(mSelectColor));
            mDataBinding.brushPreview.setColor(Color.parseColor(mSelectColor));
            mDataBinding.colorLayout.setVisibility(View.GONE);
        } else if (adapter == mFrameBgAdapter) {
            FrameBean frameBean = mFrameBgAdapter.getItem(position);
            mFrameBgAdapter.getItem(tmpFrameBgPos).setSelected(false);
            frameBean.setSelected(true);
            tmpFrameBgPos = position;
            mFrameBgAdapter.notifyDataSetChanged();
            mDataBinding.bgColorEdit.setText(frameBean.getFrameColor().replace("#", ""));
            mDataBinding.bgColorPreview.setBackgroundColor(Color.parseColor(frameBean.getFrameColor()));
            // The background colour goes onto canvasLayout, which is the view that saving
            // captures.
            mDataBinding.canvasLayout.setBackgroundColor(Color.parseColor(frameBean.getFrameColor()));
            mDataBinding.bgColorLayout.setVisibility(View.GONE);
        } else if (adapter == mPolygonAdapter) {
            // Only the old and the new rows are refreshed, rather than the whole list.
            mPolygonAdapter.getItem(tmpPos).setSelected(false);
            mPolygonAdapter.notifyItemChanged(tmpPos);
            tmpPos = position;
            mPolygonAdapter.getItem(position).setSelected(true);
            mPolygonAdapter.notifyItemChanged(position);
            // Reuses the brush stored in the shape entry, so picking the same shape again gets the
            // same brush instance.
            mSelectBrush = mPolygonAdapter.getItem(position).getShapeBrush();
            mSelectBrush.setColor(Color.parseColor(mSelectColor));
            // The shape size is reset to a fixed 15 on every pick and is not tied to the pen
            // slider.
            mSelectBrush.setSize(15.0f);
            mDataBinding.drawingView.setBrush(mSelectBrush);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDrawRevocation:
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivDrawRecover:
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivDrawPaint:
                clearSelection();
                // Switches the shared brush out of eraser mode and gives back the stored pen size,
                // since the eraser may have changed it.
                penBrush.setIsEraser(false);
                penBrush.setSize(paintWidth);
                mDataBinding.drawingView.setBrush(penBrush);
                mDataBinding.paintIcon.setImageResource(R.drawable.axuanzhb);
                mDataBinding.paintSizeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDrawEraser:
                clearSelection();
                // Eraser mode uses the same brush object with the eraser flag set and the eraser
                // size.
                penBrush.setIsEraser(true);
                penBrush.setSize(eraserWidth);
                mDataBinding.drawingView.setBrush(penBrush);
                mDataBinding.eraserIcon.setImageResource(R.drawable.axuanzxp);
                mDataBinding.eraserSizeLayout.setVisibility(View.VISIBLE);
                break;
            // Only opens the shape list; the brush changes when a shape in the list is tapped.
            case R.id.ivDrawPolygon:
                clearSelection();
                mDataBinding.polygonIcon.setImageResource(R.drawable.axingzxz);
                mDataBinding.polygonSizeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDrawBackground:
                clearSelection();
                mDataBinding.bgIcon.setImageResource(R.drawable.abeijxz);
                mDataBinding.bgColorLayout.setVisibility(View.VISIBLE);
                break;
            // Saving needs no tool state to be reset and starts the delayed save straight away.
            case R.id.ivDrawSave:
                saveImg();
                break;
            case R.id.ivDrawSelectColor:
                clearSelection();
                mDataBinding.colorLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ivColorConfirm:
                // A typed colour is checked twice, first for being empty and then against the
                // six-digit pattern; each failure shows its own toast and leaves the colour
                // unchanged.
                String color = mDataBinding.colorEdit.getText().toString();
                if (TextUtils.isEmpty(color)) {
                    ToastUtils.showShort(R.string.et_color_tips);
                    return;
                }

                // Input that is not six hex digits is rejected with a toast before the color is
                // parsed.
                if (!color.matches(HEX_COLOR)) {
                    ToastUtils.showShort(R.string.color_tips2);
                    return;
                }

                // For example "00b8ab" becomes "#00b8ab", which then recolours the pen, the shape
                // brush and the brush preview.
                mSelectColor = "#" + color;
                penBrush.setColor(Color.parseColor(mSelectColor));
                mSelectBrush.setColor(Color.parseColor(mSelectColor));
                mDataBinding.brushPreview.setColor(Color.parseColor(mSelectColor));
                mDataBinding.colorLayout.setVisibility(View.GONE);
                break;
            case R.id.ivBgColorConfirm:
                String bgColorStr = mDataBinding.bgColorEdit.getText().toString();
                if (TextUtils.isEmpty(bgColorStr)) {
                    ToastUtils.showShort(R.string.et_color_tips);
                    return;
                }

                if (!bgColorStr.matches(HEX_COLOR)) {
                    ToastUtils.showShort(R.string.color_tips2);
                    return;
                }

                // The background is confirmed the same way as the drawing colour, but only
                // canvasLayout is recoloured.
                String bgColor = "#" + bgColorStr;
                mDataBinding.canvasLayout.setBackgroundColor(Color.parseColor(bgColor));
                mDataBinding.bgColorLayout.setVisibility(View.GONE);
                break;
            case R.id.ivEraserShow:
                // The show and hide buttons swap the full panel and its collapsed form, so one of
                // the two is always visible.
                mDataBinding.eraserPanel.setVisibility(View.VISIBLE);
                mDataBinding.eraserPanelHidden.setVisibility(View.GONE);
                break;
            case R.id.ivEraserHide:
                mDataBinding.eraserPanel.setVisibility(View.GONE);
                mDataBinding.eraserPanelHidden.setVisibility(View.VISIBLE);
                break;
            case R.id.ivPaintShow:
                mDataBinding.paintPanel.setVisibility(View.VISIBLE);
                mDataBinding.paintPanelHidden.setVisibility(View.GONE);
                break;
            case R.id.ivPaintHide:
                mDataBinding.paintPanel.setVisibility(View.GONE);
                mDataBinding.paintPanelHidden.setVisibility(View.VISIBLE);
                break;
            case R.id.rlDrawImg:
                // Shows the dialog built by imageDialog; that dialog is built only in imitation
                // mode, and the image area is only made visible in that mode.
                myImageDialog.show();
                break;
        }
    }

    /**
     * Puts all four tool icons back to their unselected images and hides all five option panels,
     * including both colour panels.
     */
    private void clearSelection() {
        mDataBinding.paintIcon.setImageResource(R.drawable.ahuabi);
        mDataBinding.eraserIcon.setImageResource(R.drawable.axiangpic);
        mDataBinding.polygonIcon.setImageResource(R.drawable.axingzhuang);
        mDataBinding.bgIcon.setImageResource(R.drawable.abeij);
        mDataBinding.paintSizeLayout.setVisibility(View.GONE);
        mDataBinding.eraserSizeLayout.setVisibility(View.GONE);
        mDataBinding.polygonSizeLayout.setVisibility(View.GONE);
        mDataBinding.colorLayout.setVisibility(View.GONE);
        mDataBinding.bgColorLayout.setVisibility(View.GONE);
    }
}
