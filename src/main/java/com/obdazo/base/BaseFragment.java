/*
 * Attaching caches the host BaseActivity, its fragment manager and container id; creating the view
 * wires the back button of a top bar found in the fragment's layout, builds the loading dialog,
 * then runs initData and initListener. By default, streams composed with getFragmentLifecycle end
 * at onDestroyView.
 */
package com.obdazo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.obdazo.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Every fragment gets its activity, context, the activity's container and fragment manager, a
 * loading dialog and the top bar of its own layout (id topBar, with a back button); initData()
 * then initListener() run once its view is created.
 */
public abstract class BaseFragment extends RxFragment {
    protected BaseActivity baseActivity;
    protected Context baseContext;
    protected QMUITipDialog baseLoadingDialog;
    protected FragmentManager mSupportFragmentManager;
    protected int mLayoutResId;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a BaseActivity, so these
        // fragments can only live in BaseActivity screens.
        baseActivity = (BaseActivity) context;
        baseContext = context;
        mSupportFragmentManager = baseActivity.getSupportFragmentManager();
        mLayoutResId = baseActivity.getLayoutResId();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a layout holding a view with id topBar gets the back button; the activity's own top
        // bar is a separate view.
        QMUITopBarLayout topBar = view.findViewById(R.id.topBar);
        if (topBar != null) {
            topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseActivity.onBackPressed();
                }
            });
        }
        // The dialog is made here, so showLoadingDialog before the first onViewCreated hits a null
        // field.
        baseLoadingDialog = new QMUITipDialog.Builder(baseContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // A subclass that overrides onViewCreated must call super first to have its initData and
        // initListener run before its own code.
        initData();
        initListener();
    }

    protected abstract void initData();

    protected abstract void initListener();

    public QMUITopBarLayout getTopBar() {
        // getView is null before onCreateView and after onDestroyView, and findViewById is null
        // without a topBar view; either way setActivityTitle then throws NullPointerException.
        return getView().findViewById(R.id.topBar);
    }

    public void setActivityTitle(String title) {
        getTopBar().setTitle(title);
    }

    public void setActivityTitle(int titleRes) {
        getTopBar().setTitle(titleRes);
    }

    public LifecycleTransformer getFragmentLifecycle() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
