/*
 * Shows a fixed list of seven message categories in a RecyclerView and opens the approval screen
 * when the last row is tapped. The rows are built locally from four parallel arrays, and nothing
 * is loaded from a presenter, whose setter is empty. initData must run before initListener,
 * because the click listener is attached to the adapter that initData creates. The user and
 * company ids passed to the approval screen are read from the "userInfo" preferences when the row
 * is tapped.
 */
package com.obdazo.main.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.approve.ApproveActivity;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.MsgCenterItemBean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterFragment extends BaseFragment implements MsgCenterContract.View {

    @BindView(R.id.rv_msgCenter)
    RecyclerView rvMsgCenter;
    Unbinder unbinder;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private MsgCenterItemAdapter adapter;

    /**
     * TITLE, CONTENT, TIME and IMAGES are parallel: row i takes element i of each, so all four
     * must keep the same length and order, because the loop in initData indexes the other three by
     * TITLE's length.
     */
    private String[] TITLE = {"安装消息", "拆机消息", "维修消息", "出警消息",
            "巡检消息", "理赔消息","审批消息"};

    private String[] CONTENT = {"安装消息", "拆机消息", "维修消息", "出警消息",
            "巡检消息", "理赔消息","审批消息"};

    private String[] TIME = {"09:41", "09:41", "09:41", "09:41", "09:41", "09:41","09:41"};

    private int[] IMAGES = {R.drawable.icon_install_small, R.drawable.icon_uninstall_small,
            R.drawable.icon_repair_small, R.drawable.icon_alarm_small, R.drawable.icon_inspection_small,
            R.drawable.icon_claim_small, R.drawable.ico_approval_small};
    private SPUtils mUserInfoSP;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        android.view.View root = inflater.inflate(R.layout.main_msg_fragment, container, false);
        // Binds the annotated fields to views inside root; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //TopBar
        topBar.removeAllLeftViews();
        topBar.setTitle(R.string.title_msg_center);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, so rvMsgCenter and topBar are null from here until the view
        // is created again.
        unbinder.unbind();
    }

    /**
     * Attaches args as the fragment's arguments and returns the new instance.
     */
    public static MsgCenterFragment newInstance(Bundle args) {
        MsgCenterFragment fragment = new MsgCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // SPUtils over the "userInfo" preference file; getUserId and getCompanyId read from it, so
        // it must be set before any row can be clicked.
        mUserInfoSP = SPUtils.getInstance("userInfo");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new MsgCenterItemAdapter(R.layout.main_rv_item);
        List<MsgCenterItemBean> data =new ArrayList<>();
        for (int i = 0; i < TITLE.length; i++) {
            MsgCenterItemBean msgCenterItemBean = new MsgCenterItemBean();
            msgCenterItemBean.setTitle(TITLE[i]);
            msgCenterItemBean.setTime(TIME[i]);
            msgCenterItemBean.setContent(CONTENT[i]);
            msgCenterItemBean.setImageResource(IMAGES[i]);
            data.add(msgCenterItemBean);
        }
        // Seven rows result, one per TITLE entry in array order, which puts the approval entry
        // last, where the click handler expects it.
        adapter.setNewData(data);

        rvMsgCenter.setLayoutManager(layoutManager);
        rvMsgCenter.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, android.view.View view, int position) {
                // Only the last row reacts: with the seven rows from initData that is position 6,
                // the approval entry. Reordering the arrays or appending a row changes which row
                // opens ApproveActivity, and every other row does nothing.
                if(position == adapter1.getData().size()-1){
                    Intent intent  = new Intent(getContext(), ApproveActivity.class);
                    Bundle bundle = new Bundle();
                    // The ids are read from preferences at click time, so values saved after
                    // initData ran are still picked up.
                    bundle.putInt("usedId",getUserId());
                    bundle.putInt("companyId",getCompanyId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setPresenter(MsgCenterContract.Presenter presenter) {

    }

    public Integer getUserId() {
        return mUserInfoSP.getInt("userId");
    }

    public Integer getCompanyId() {
        return mUserInfoSP.getInt("spCompanyId");
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are ended when the fragment reaches PAUSE
        // rather than a later lifecycle event.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
