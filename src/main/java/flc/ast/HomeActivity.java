/*
 * Start screen that links to the drawing board, the ranking screen and the types screen, and lists
 * the templates and the saved drawings. initView sets up a horizontal template list and a
 * three-column record grid, and initData fills the templates with three drawables. onResume
 * reloads the records from disk each time the screen is shown, so drawings saved on another screen
 * appear on return. Before opening DrawActivity the code sets its static fields isImitation and
 * img, which carry the choice over to that screen.
 */
package flc.ast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.DrawActivity;
import flc.ast.activity.PopRankActivity;
import flc.ast.activity.TypeActivity;
import flc.ast.adapter.DrawRecordAdapter;
import flc.ast.adapter.ImitationTemplateAdapter;
import flc.ast.databinding.ActivityHomeBinding;

import hfqz.wmmh.zsjf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.FileUtil;

/**
 * Start screen: free drawing, imitation templates, ranking, types and the saved drawings.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private ImitationTemplateAdapter mTemplateAdapter;
    private DrawRecordAdapter mRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.btnFree.setOnClickListener(this);
        mDataBinding.btnRank.setOnClickListener(this);
        mDataBinding.btnType.setOnClickListener(this);
        mDataBinding.rvTemplate.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mTemplateAdapter = new ImitationTemplateAdapter();
        mDataBinding.rvTemplate.setAdapter(mTemplateAdapter);
        mTemplateAdapter.setOnItemClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecordAdapter = new DrawRecordAdapter();
        mDataBinding.rvRecord.setAdapter(mRecordAdapter);
    }

    @Override
    public void initData() {
        mTemplateAdapter.setList(Arrays.asList(R.drawable.template1, R.drawable.template2, R.drawable.template3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The records folder is where DrawActivity's save writes its copies.
        File[] files = new File(FileUtil.generateFilePath("/myDrawRecord", ".png")).getParentFile().listFiles();
        List<String> records = new ArrayList<>();
        // listFiles gives null when the folder does not exist yet, which leaves the grid empty.
        // Sorting File objects orders them by pathname.
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                records.add(file.getAbsolutePath());
            }
        }
        mRecordAdapter.setList(records);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.btnFree:
                // This reset is needed because the static flag keeps the value from the last
                // template pick.
                DrawActivity.isImitation = false;
                startActivity(DrawActivity.class);
                break;
            case R.id.btnRank:
                startActivity(PopRankActivity.class);
                break;
            case R.id.btnType:
                startActivity(TypeActivity.class);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the template adapter registers this listener here, so position indexes the template
        // drawables. The drawable id becomes the image that the imitation board shows.
        DrawActivity.img = mTemplateAdapter.getItem(position);
        DrawActivity.isImitation = true;
        startActivity(DrawActivity.class);
    }
}
