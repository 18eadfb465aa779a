/*
 * Builds every screen's content in code: a vertical LinearLayout with a hidden top bar above a
 * FrameLayout that gets the subclass's container id. It then calls initView, initData and
 * initListener in that order, so all three may use the container and the top bar.
 */
package com.obdazo.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Every activity hosts fragments in one container whose id is getLayoutResId(); an activity that
 * shows no fragment of its own asks for the top bar above it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private QMUITopBarLayout mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTopBar = new QMUITopBarLayout(this);
        mTopBar.setVisibility(View.GONE);
        root.addView(mTopBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout frame = new FrameLayout(this);
        // getLayoutResId runs during onCreate, before initView, so it must not depend on state
        // that the subclass sets later.
        frame.setId(getLayoutResId());
        // Height 0 with weight 1 makes the frame fill whatever height the top bar leaves.
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initView();
        initData();
        initListener();
    }

    public QMUITopBarLayout getTopBar() {
        // Only the first call shows the bar and adds the back button; later calls return it
        // unchanged, so the button is added once. onBackPressed pops a fragment from the back
        // stack before it finishes the activity.
        if (mTopBar.getVisibility() != View.VISIBLE) {
            mTopBar.setVisibility(View.VISIBLE);
            mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        return mTopBar;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * @return 承载Fragment的容器id
     */
    public abstract int getLayoutResId();
}
