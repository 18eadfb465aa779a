/*
 * Collects the data for a scan-to-charge payment and hands it to FeeMsgPresenter through the
 * FeeMsgContract.View getters. The contract, user and bank ids, bill ids and QR image url come
 * from the fragment arguments. The amount and remark come from the input rows, and the voucher
 * paths from the photo grid adapter. initData builds the grid and creates the presenter, whose
 * constructor calls setPresenter. The commit button and onDestroyView therefore rely on initData
 * having run.
 */
package com.obdazo.func.contract.executing.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obdazo.GlideApp;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.usual.FullyGridLayoutManager;
import com.obdazo.usual.GlideEngine;
import com.obdazo.usual.GridImageAdapter;
import com.obdazo.widget.InputMsgItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 扫码收费：显示所选银行的收款二维码，填写收款金额、备注并上传收款凭证后提交
 */
public class ScanCodeFeeFragment extends BaseFragment implements FeeMsgContract.View {

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.imChargeAmount)
    InputMsgItem imChargeAmount;
    @BindView(R.id.imRemark)
    InputMsgItem imRemark;
    @BindView(R.id.rv)
    RecyclerView rv;

    private Unbinder unbinder;
    private FeeMsgContract.Presenter mPresenter;
    /**
     * Holds the chosen LocalMedia items; it is the only source of the voucher paths that commit
     * sends.
     */
    private GridImageAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_scan_code_fee_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_scan_code_fee);
        getTopBar().addRightTextButton(R.string.action_commit, R.id.button_commit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.commit();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The presenter releases its view before the ButterKnife fields are cleared, so it no
        // longer holds the fragment when the views go away.
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * The bundle is expected to carry url, chargeAmount, usedId, contractId, billIds and bankId. A
     * missing numeric key reads as 0 and a missing string as null.
     */
    public static ScanCodeFeeFragment newInstance(Bundle bundle) {
        ScanCodeFeeFragment fragment = new ScanCodeFeeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Arguments are read without a null check, so the fragment must be built through
        // newInstance with a bundle. The amount row is prefilled with String.valueOf of the
        // double, e.g. 150.5 shows as "150.5" and a missing key as "0.0".
        Bundle arguments = getArguments();
        // 银行的收款二维码
        GlideApp.with(this)
                .load(arguments.getString("url"))
                .error(R.drawable.icon_load_failed)
                .into(ivQrCode);
        // 默认收取所选账单的未收金额
        imChargeAmount.setContent(String.valueOf(arguments.getDouble("chargeAmount")));

        // Vouchers are laid out in a vertical grid of four columns.
        rv.setLayoutManager(new FullyGridLayoutManager(baseContext, 4, GridLayoutManager.VERTICAL, false));
        // The add tile opens the picture selector preloaded with the current items. The returned
        // list is therefore the full new selection, and it replaces the adapter data rather than
        // being appended. Cancelling leaves the list as it was. Compression is switched on, which
        // is why getImagePathList looks at the compressed path first.
        mAdapter = new GridImageAdapter(baseContext, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // 选择收款凭证照片
                PictureSelector.create(ScanCodeFeeFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constants.MAX_SELECT)
                        .selectionMode(2)
                        .isCamera(true)
                        .isCompress(true)
                        .selectionData(mAdapter.getData())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                mAdapter.setList(result);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // The grid's own cap matches the selector's maxSelectNum; both use Constants.MAX_SELECT.
        mAdapter.setSelectMax(Constants.MAX_SELECT);
        rv.setAdapter(mAdapter);

        // Created last, after the views it reads are bound; it also takes this fragment's
        // lifecycle transformer.
        new FeeMsgPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Integer getUserId() {
        // Reads the key usedId, which must match the key the caller stored the user id under; a
        // missing key gives 0.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getContractId() {
        return getArguments().getInt("contractId");
    }

    @Override
    public String getBillIds() {
        return getArguments().getString("billIds");
    }

    @Override
    public Double getChargeAmount() {
        // An empty row gives null, which the presenter treats as a missing amount and stops with a
        // toast.
        return StringUtils.isEmpty(imChargeAmount.getContent()) ? null : Double.valueOf(imChargeAmount.getContent());
    }

    @Override
    public String getRemark() {
        return imRemark.getContent();
    }

    @Override
    public List<String> getImagePathList() {
        // Paths follow adapter order. With no vouchers the list is empty and the presenter sends
        // no file parts.
        List<String> imagePathList = new ArrayList<>();
        List<LocalMedia> localMediaList = mAdapter.getData();
        if (CollectionUtils.isNotEmpty(localMediaList)) {
            for (LocalMedia localMedia : localMediaList) {
                // 取压缩后的路径，未压缩时取原图
                imagePathList.add(StringUtils.isEmpty(localMedia.getCompressPath())
                        ? localMedia.getPath() : localMedia.getCompressPath());
            }
        }
        return imagePathList;
    }

    @Override
    public Integer getBankId() {
        // A missing key gives 0, which the presenter sends as "0".
        return getArguments().getInt("bankId");
    }

    @Override
    public void commitSuccess() {
        // 收款完成，关闭扫码收费、银行列表和选择账单，回到账单列表
        FragmentUtils.pop(mSupportFragmentManager);
        FragmentUtils.pop(mSupportFragmentManager);
        FragmentUtils.pop(mSupportFragmentManager);
    }

    @Override
    public void setPresenter(FeeMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
