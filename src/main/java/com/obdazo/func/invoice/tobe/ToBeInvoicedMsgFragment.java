/*
 * Lets the user pick invoice photos into a four-column grid and upload them from a top-bar button.
 * initData builds the grid and adapter, then creates the presenter, whose constructor hands itself
 * back through setPresenter. The top-bar click calls uploadInvoice, which reads the ids and paths
 * back out of this fragment through the View getters. A successful upload pops the fragment off
 * the support fragment manager.
 */
package com.obdazo.func.invoice.tobe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.usual.FullyGridLayoutManager;
import com.obdazo.usual.GlideEngine;
import com.obdazo.usual.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待开发票 - 开具发票：选择开具的发票照片并上传，发票id取自参数 invoiceId
 */
public class ToBeInvoicedMsgFragment extends BaseFragment implements ToBeInvoicedMsgContract.View {

    /**
     * Bound by ButterKnife in onCreateView and set to null by the unbind in onDestroyView.
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    private Unbinder unbinder;
    private GridImageAdapter mAdapter;
    /**
     * Assigned only by setPresenter, which the presenter's constructor calls from initData; the
     * upload click and onDestroyView both dereference it.
     */
    private ToBeInvoicedMsgContract.Presenter mPresenter;

    public static ToBeInvoicedMsgFragment newInstance(Bundle args) {
        ToBeInvoicedMsgFragment fragment = new ToBeInvoicedMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invoice_tobe_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_issue_invoice);
        getTopBar().addRightTextButton(R.string.action_upload_invoice, R.id.button_upload_invoice)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.uploadInvoice();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's view and service references before the view bindings are
        // cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        rv.setLayoutManager(new FullyGridLayoutManager(baseContext, 4, GridLayoutManager.VERTICAL, false));
        mAdapter = new GridImageAdapter(baseContext, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // selectionData passes the current list, so the gallery opens with those photos
                // already checked. The result below replaces the adapter's list rather than
                // appending to it. isCompress has the picker produce compressed copies, which
                // getImagePathList prefers.
                PictureSelector.create(ToBeInvoicedMsgFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constants.MAX_SELECT)
                        .isCamera(true)
                        .isCompress(true)
                        .selectionData(mAdapter.getData())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                mAdapter.setList(result);
                                mAdapter.notifyDataSetChanged();
                            }

                            // Cancelling leaves the previous selection untouched.
                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Same cap as maxSelectNum above, so the grid and the picker agree on how many photos fit.
        mAdapter.setSelectMax(Constants.MAX_SELECT);
        rv.setAdapter(mAdapter);

        // Created for its side effect: the constructor registers itself through setPresenter, so
        // no reference is kept here.
        new ToBeInvoicedMsgPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Both ids come from the arguments Bundle given to newInstance; Bundle.getInt returns 0 for a
     * missing key, so an absent id is sent as 0.
     */
    @Override
    public Integer getUserId() {
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getInvoiceId() {
        return getArguments().getInt("invoiceId");
    }

    @Override
    public List<String> getImagePathList() {
        // Empty when nothing was picked; the order follows the adapter's list.
        List<String> imagePathList = new ArrayList<>();
        for (LocalMedia media : mAdapter.getData()) {
            // 有压缩图时取压缩后的路径
            imagePathList.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
        }
        return imagePathList;
    }

    @Override
    public void uploadSuccess() {
        // Leaves this screen once the presenter sees a 200 state.
        FragmentUtils.pop(mSupportFragmentManager);
    }

    @Override
    public void setPresenter(ToBeInvoicedMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
