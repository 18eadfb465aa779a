/*
 * Shows one bill: the total receivable amount, then a list of sites, each with nested hourly,
 * pay-per-view and equipment lists. initData creates the presenter, which registers itself through
 * setPresenter. The record is requested on every onResume, and the presenter's callback pushes it
 * into setData. A download button in the top bar saves a screenshot of the activity as a JPEG in
 * the external pictures directory.
 */
package com.obdazo.func.contract.executing.bill;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.GetBillDetailBean;
import com.obdazo.widget.HorizontalItemDecoration;

import java.io.File;

/**
 * 账单详情
 */
public class BillDetailFragment extends BaseFragment implements BillDetailContract.View {

    @BindView(R.id.tvBillAmount) TextView tvBillAmount;

    @BindView(R.id.rv) RecyclerView rv;

    private BillDetailAdapter mAdapter;

    private Unbinder unbinder;
    private BillDetailContract.Presenter mPresenter;

    final int TAG_SHARE_MAIL = 0;
    final int TAG_SHARE_MESSAGE = 1;
    final int TAG_SHARE_WECHAT = 2;
    final int TAG_SHARE_IMAGE = 3;
    final int TAG_SHARE_MORE = 4;


    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        android.view.View root = inflater.inflate(R.layout.contract_executing_bill_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_bill_detail);

        // The right text button gets the id R.id.button_confirm, and the click listener is
        // attached to the button that addRightTextButton returns.
        getTopBar()
                .addRightTextButton(R.string.action_download, R.id.button_confirm)
                .setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {

                        // 下载
                        Bitmap bitmap = ScreenUtils.screenShot(baseActivity, true);
                        // The screenshot passed true leaves out the status bar. The file name is
                        // the current time string, so saves made at different times go to separate
                        // files.
                        String path = PathUtils.getExternalPicturesPath() + "/" + TimeUtils.getNowString() + ".jpg";
                        // The final true makes ImageUtils recycle the bitmap once it is written,
                        // so the bitmap must not be used afterwards.
                        boolean saved = ImageUtils.save(bitmap, new File(path), Bitmap.CompressFormat.JPEG , true);
                        if (saved) {
                            // The toast names the pictures directory rather than the file that was
                            // written.
                            ToastUtils.showShort("已保存到系统相册 " + PathUtils.getExternalPicturesPath());
                        } else {
                            ToastUtils.showShort("保存失败");
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bill is requested on each resume, so it reloads whenever this fragment becomes
        // active again. mPresenter must already be set by initData.
        mPresenter.getBillDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static BillDetailFragment newInstance(Bundle bundle) {

        BillDetailFragment fragment = new BillDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new BillDetailAdapter(baseContext, R.layout.contract_executing_bill_detail_rv_item);

        // Nested scrolling is turned off so the list does not handle scroll gestures on its own.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new HorizontalItemDecoration());

        new BillDetailPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getUserId() {
        // Reads the key usedId, so the caller must store the user id under that exact spelling.
        // Bundle.getInt gives 0 when the key is absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getBillId() {
        // billId likewise defaults to 0 when the arguments lack it.
        return getArguments().getInt("billId");
    }

    @Override
    public void setData(GetBillDetailBean.ContractBillingRecordBean recordBean) {

        // The amount is shown unformatted through String.valueOf, and the site list replaces all
        // rows in the adapter.
        tvBillAmount.setText(String.valueOf(recordBean.getAccountReceivable()));
        mAdapter.setNewInstance(recordBean.getSites());
    }

    @Override
    public void setPresenter(BillDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
