/*
 * Base activity that turns a layout id into a screen. onCreate inflates the layout named by the
 * abstract onCreate(), builds the binding of type argument T by reflection, sets the status-bar
 * icon shade and then calls initView() followed by initData(). Clicks from views and from
 * BaseQuickAdapter lists are forwarded to callbacks that subclasses override. One non-cancelable
 * progress dialog is created on first use and shared by showDialog and dismissDialog.
 */
package flc.ast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

/**
 * Base of every screen. T is the screen's binding class in flc.ast.databinding, built over the
 * layout that onCreate() names; initView() and then initData() run once it exists.
 */
public abstract class BaseAc<T> extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {
    protected Context mContext;
    protected T mDataBinding;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View root = getLayoutInflater().inflate(onCreate(), null);
        setContentView(root);
        try {
            // Reads T from the declared superclass of the running class, so that class must extend
            // BaseAc<SomeBinding> directly. A deeper subclass gets a plain Class as its generic
            // superclass, and the cast throws. The binding class needs a public constructor taking
            // the root View.
            Class<?> binding = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            mDataBinding = (T) binding.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        new WindowInsetsControllerCompat(getWindow(), root).setAppearanceLightStatusBars(isStatusBarTextDark());
        // initView runs first because subclasses create their adapters there, and initData then
        // fills them.
        initView();
        initData();
    }

    /** The layout of this screen. */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    public void onClickCallback(View view) {
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public boolean isStatusBarTextDark() {
        return true;
    }

    /**
     * The same dialog is reused; each call only replaces the message and shows it again.
     */
    public void showDialog(String text) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(text);
        mDialog.show();
    }

    public void dismissDialog() {
        // Does nothing when showDialog was never called.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(this, activity));
    }
}
