/*
 * Shows the stored details of one charge: amount, date, method, bank fields, principal, remark,
 * contract and attached photos. Creating ChargeBaseMsgPresenter in initData registers it through
 * setPresenter. Each onResume then asks it to fetch the record for the chargeId argument, and it
 * calls setData back on the main thread. Tapping a photo in the grid opens a full-image screen at
 * that picture. onDestroyView detaches the presenter before it releases the bound views.
 */
package com.obdazo.func.charge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.PhotoBean;
import com.obdazo.data.remote.charge.GetChargeMsgBean;
import com.obdazo.image.ImageActivity;
import com.obdazo.photo.PhotoAdapter;
import com.obdazo.utils.MTimeUtils;
import com.obdazo.widget.InputMsgItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 收费-基本信息
 */
public class ChargeBaseMsgFragment extends BaseFragment implements ChargeBaseMsgContract.View {

    /**
     * Kept from onCreateView so onDestroyView can clear the bound view fields.
     */
    private Unbinder unbinder;

    /**
     * Stays null until the presenter's constructor calls setPresenter. onResume and onDestroyView
     * dereference it, so initData must already have created the presenter by then.
     */
    private ChargeBaseMsgContract.Presenter mPresenter;

    @BindView(R.id.imChargeAmount)
    InputMsgItem imChargeAmount;
    @BindView(R.id.imChargeDate)
    InputMsgItem imChargeDate;
    @BindView(R.id.imChargeType)
    InputMsgItem imChargeType;
    @BindView(R.id.imChargeBank)
    InputMsgItem imChargeBank;
    @BindView(R.id.imBankSerialNum)
    InputMsgItem imBankSerialNum;
    @BindView(R.id.imPrincipal)
    InputMsgItem imPrincipal;
    @BindView(R.id.imRemark)
    InputMsgItem imRemark;
    @BindView(R.id.imContractCustomerName)
    InputMsgItem imContractCustomerName;
    @BindView(R.id.imContractNum)
    InputMsgItem imContractNum;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in initData and filled by setData. initListener attaches its click handler, so the
     * adapter must exist before that runs.
     */
    private PhotoAdapter mPhotoAdapter;

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.charge_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_base_msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the image screen fetches the record again and
        // rebinds it.
        mPresenter.getChargeMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view reference before the bound views are nulled.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static ChargeBaseMsgFragment newInstance(Bundle bundle) {
        ChargeBaseMsgFragment chargeBaseMsgFragment = new ChargeBaseMsgFragment();
        chargeBaseMsgFragment.setArguments(bundle);
        return chargeBaseMsgFragment;
    }

    @Override
    protected void initData() {
        // Three photos per grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(baseContext, 3);
        mPhotoAdapter = new PhotoAdapter(baseContext, R.layout.photo_rv_item);
        rv.setAdapter(mPhotoAdapter);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);

        // Shows the userName argument as the principal until setData replaces it with the toll
        // staff name from the server.
        imPrincipal.setContent(getArguments().getString("userName"));
        // The constructor registers itself on this fragment through setPresenter, so the instance
        // needs no local variable here.
        new ChargeBaseMsgPresenter(this);
    }

    @Override
    protected void initListener() {
        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                List<PhotoBean> data = adapter.getData();
                Intent intent = new Intent(baseContext, ImageActivity.class);
                Bundle bundle1 = new Bundle();
                // Sends the adapter's whole photo list plus the tapped index, nested in the
                // "bundle" extra. The cast requires that list to be an ArrayList of Parcelable
                // items.
                bundle1.putParcelableArrayList("imageData", (ArrayList<? extends Parcelable>) data);
                bundle1.putInt("imagePosition", position);
                intent.putExtra("bundle", bundle1);
                startActivity(intent);
            }
        });
    }

    @Override
    public Integer getChargeId() {
        // Bundle.getInt returns 0 when no chargeId is stored, so in that case the request asks for
        // id 0.
        return getArguments().getInt("chargeId");
    }

    @Override
    public void setData(GetChargeMsgBean.FeeBean bean) {
        imChargeAmount.setContent(String.valueOf(bean.getChargeAmount()));
        imChargeDate.setContent(MTimeUtils.getSimplifyTime(bean.getChargingTime()));
        imChargeType.setContent(getChargeType(bean.getChargingMethod()));

        // Method 0 is bank transfer, the only method with a bank name and serial number, so only
        // then are those two rows made visible and filled.
        if (bean.getChargingMethod() == 0) {
            imChargeBank.setVisibility(android.view.View.VISIBLE);
            imBankSerialNum.setVisibility(android.view.View.VISIBLE);

            imChargeBank.setContent(bean.getBankName());
            imBankSerialNum.setContent(bean.getBankSerialNumber());
        }

        imPrincipal.setContent(bean.getTollStaffName());
        imRemark.setContent(bean.getBak());

        imContractCustomerName.setContent(bean.getContractName());
        imContractNum.setContent(bean.getContractNum());

        List<GetChargeMsgBean.FeeBean.FeePicsBean> feePics = bean.getFeePics();
        // A null or empty picture list leaves whatever the grid already shows unchanged.
        if (CollectionUtils.isNotEmpty(feePics)) {
            List<PhotoBean> photoBeanList = new ArrayList<>();
            for (GetChargeMsgBean.FeeBean.FeePicsBean feePicsBean : feePics) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setUrl(feePicsBean.getPicUrl());
                photoBeanList.add(photoBean);
            }
            // Replaces the grid data with one PhotoBean per picture, each carrying only its URL.
            mPhotoAdapter.setNewInstance(photoBeanList);
        }
    }

    @Override
    public void setPresenter(ChargeBaseMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }


    private String getChargeType(int i) {
        // Maps a charging-method code to its label: 0 gives bank transfer, 1 gives QR-code
        // payment, and any other value, such as 2 or -1, gives the third label.
        return i == 0 ? "银行转账" : i == 1 ? "扫码收费" : "微信公众号收费";
    }
}
