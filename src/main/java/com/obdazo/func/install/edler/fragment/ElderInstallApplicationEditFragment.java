/*
 * Shows an existing elder install order for editing and sends changes through the contract's
 * presenter. initData reads the order and user ids from the arguments and builds the presenter,
 * and onViewCreated then adds a save button and requests the order detail. Loaded data fills the
 * form through setInstallMsg, setServiceMsg, setAreaList and setRejectReason. Pickers and menus in
 * onViewClicked update both the shown text and the int or code field kept beside it. The getters
 * return either an item's text or such a kept field, and editSuccess closes the screen.
 */
package com.obdazo.func.install.edler.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.install.AllAreaBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.func.install.edler.contract.ElderInstallApplicationEditContract;
import com.obdazo.func.install.edler.presenter.ElderInstallApplicationEditPresenter;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ElderInstallApplicationEditFragment extends BaseFragment implements ElderInstallApplicationEditContract.View{
    /**
     * Resource string arrays bound by ButterKnife in onCreateView; each becomes the option list of
     * one menu in onViewClicked.
     */
    @BindArray(R.array.install_type)
    String[] mInstallTypeArray;
    @BindArray(R.array.yes_or_no)
    String[] mYesOrNoArray;
    @BindArray(R.array.install_service_type)
    String[] mInstallServiceTypeArray;
    @BindView(R.id.imInstallType_elderInstallMsg)
    InputMsgItem imInstallTypeElderInstallMsg;
    @BindView(R.id.imUserNum_elderInstallMsg)
    InputMsgItem imUserNumElderInstallMsg;
    @BindView(R.id.imContractName_elderInstallMsg)
    InputMsgItem imContractNameElderInstallMsg;
    @BindView(R.id.imShopName_elderInstallMsg)
    InputMsgItem imShopNameElderInstallMsg;
    @BindView(R.id.imArea_elderInstallMsg)
    InputMsgItem imAreaElderInstallMsg;
    @BindView(R.id.imShopAddress_elderInstallMsg)
    InputMsgItem imShopAddressElderInstallMsg;
    @BindView(R.id.imCustomer_elderInstallMsg)
    InputMsgItem imCustomerElderInstallMsg;
    @BindView(R.id.imCustomerPhone_elderInstallMsg)
    InputMsgItem imCustomerPhoneElderInstallMsg;
    @BindView(R.id.imSalesman_elderInstallMsg)
    InputMsgItem imSalesmanElderInstallMsg;
    @BindView(R.id.imSalesmanPhone_elderInstallMsg)
    InputMsgItem imSalesmanPhoneElderInstallMsg;
    @BindView(R.id.imBusinessUnit_elderInstallMsg)
    InputMsgItem imBusinessUnitElderInstallMsg;
    @BindView(R.id.imServiceType_elderInstallMsg)
    InputMsgItem imServiceTypeElderInstallMsg;
    @BindView(R.id.imExcessOrNot_elderInstallMsg)
    InputMsgItem imExcessOrNotElderInstallMsg;
    @BindView(R.id.imInstallRemarks_elderInstallMsg)
    InputMsgItem imInstallRemarksElderInstallMsg;
    @BindView(R.id.imChangeCustomer_elderInstallMsg)
    InputMsgItem imChangeCustomerElderInstallMsg;
    @BindView(R.id.imChangePhone_elderInstallMsg)
    InputMsgItem imChangePhoneElderInstallMsg;
    @BindView(R.id.imChangeAddress_elderInstallMsg)
    InputMsgItem imChangeAddressElderInstallMsg;
    @BindView(R.id.imDeviceDetail_elderInstallMsg)
    InputMsgItem imDeviceDetailElderInstallMsg;
    @BindView(R.id.imIsOwn_elderInstallMsg)
    InputMsgItem imIsOwnElderInstallMsg;
    @BindView(R.id.imRejectReason_elderInstallMsg)
    InputMsgItem imRejectReasonElderInstallMsg;
    @BindView(R.id.imChangeDeviceDetail_elderInstallMsg)
    InputMsgItem imChangeDeviceDetailElderInstallMsg;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;


    /**
     * Assigned only in setPresenter, so it stays null unless setPresenter runs before
     * onViewCreated uses it.
     */
    private ElderInstallApplicationEditContract.Presenter mPresenter;
    /**
     * Parallel lists for the three-column area picker, all indexed by province first:
     * options2Items.get(p) holds the city names of province p, options3Items.get(p).get(c) the
     * district names of city c, and provinceCode and cityCode hold codes at the same indices.
     */
    private List<AllAreaBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<Integer> provinceCode = new ArrayList<>();
    private ArrayList<ArrayList<Integer>> cityCode = new ArrayList<>();
    /**
     * Area values sent on save: first taken from the loaded order in setInstallMsg, then replaced
     * when the user picks from the area picker.
     */
    private int mProvinceCode;
    private int mCityCode;
    private String mAreaName;
    /**
     * Hold the menu index chosen, or the loaded value until a choice is made, rather than the
     * shown text.
     */
    private int mExcessState;
    private int mIsOwn;
    private int mCommitAgain;
    /**
     * Read from the fragment arguments in initData.
     */
    private int mOrderId;
    private int mUserId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.install_elder_apply_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_elder_install_app_edit);
        // The save button only delegates; the values to save are read back through this class's
        // getters.
        getTopBar().addRightTextButton(R.string.action_save, R.id.button_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.saveOrderDetail();
            }
        });

        // Loading starts here, after ButterKnife has bound the views, because loaded data is
        // written straight into the bound InputMsgItem fields.
        mPresenter.onStart();
        mPresenter.getOrderDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped before unbinding, since unbinding clears the bound view fields.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // The arguments must hold an int under "orderId" and a numeric string under "usedId"; a
        // missing bundle, a missing string or a non-numeric value throws here, while a missing
        // orderId just reads as 0.
        Bundle bundle = getArguments();
        mOrderId = bundle.getInt("orderId");
        mUserId = Integer.parseInt(bundle.getString("usedId"));
        // The view passes itself so the presenter can call back into it.
        new ElderInstallApplicationEditPresenter(baseContext,this);
    }

    /**
     * Use this factory so the arguments that initData reads are set.
     */
    public static ElderInstallApplicationEditFragment newInstance(Bundle bundle) {
        ElderInstallApplicationEditFragment fragment = new ElderInstallApplicationEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.imArea_elderInstallMsg, R.id.imExcessOrNot_elderInstallMsg, R.id.imInstallType_elderInstallMsg, R.id.imIsOwn_elderInstallMsg, R.id.imServiceType_elderInstallMsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imArea_elderInstallMsg:
                // The three picker indices address the parallel lists built in setAreaList. For
                // example options1 = 2, options2 = 0, options3 = 1 shows options1Items[2]'s name
                // plus options2Items[2][0] plus options3Items[2][0][1] joined without separators,
                // and stores provinceCode[2] and cityCode[2][0]. The district is kept only by
                // name; if the city had no districts the name is "" and only province and city
                // appear.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String province = options1Items.get(options1).getName();
                        String city = options2Items.get(options1).get(options2);
                        String area = options3Items.get(options1).get(options2).get(options3);
                        String name = province + city + area;
                        imAreaElderInstallMsg.setContent(name);
                        mProvinceCode = provinceCode.get(options1);
                        mCityCode = cityCode.get(options1).get(options2);
                        mAreaName = area;
                    }
                }).setTitleText("城市选择").setDividerColor(Color.LTGRAY).setTextColorCenter(Color.DKGRAY)
                        .setContentTextSize(20)
                        .setOutSideCancelable(true)
                        .build();

                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
                break;
            case R.id.imExcessOrNot_elderInstallMsg:
                // The chosen index in mYesOrNoArray becomes mExcessState, so the array's order
                // decides which stored number means yes or no.
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_excess_or_not), Arrays.asList(mYesOrNoArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int i) {
                        imExcessOrNotElderInstallMsg.setContent(s);
                        mExcessState = i;
                    }

                    @Override
                    public void onFailed(String s, int i) {

                    }
                });
                break;
            case R.id.imInstallType_elderInstallMsg:
                // Only the text is kept; getInstallType reads it back from the item.
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_install_type), Arrays.asList(mInstallTypeArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int i) {
                        imInstallTypeElderInstallMsg.setContent(s);
                    }

                    @Override
                    public void onFailed(String s, int i) {

                    }
                });
                break;
            case R.id.imIsOwn_elderInstallMsg:
                // Like the excess menu, the index in mYesOrNoArray is stored in mIsOwn.
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_is_own_or_not), Arrays.asList(mYesOrNoArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int i) {
                        imIsOwnElderInstallMsg.setContent(s);
                        mIsOwn = i;
                    }

                    @Override
                    public void onFailed(String s, int i) {

                    }
                });
                break;
            case R.id.imServiceType_elderInstallMsg:
                // Only the text is kept; getServiceType reads it back from the item.
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_service_type), Arrays.asList(mInstallServiceTypeArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int i) {
                        imServiceTypeElderInstallMsg.setContent(s);
                    }

                    @Override
                    public void onFailed(String s, int i) {

                    }
                });
                break;
        }
    }

    /**
     * Flattens the province → city → district tree into the parallel picker lists. options1Items
     * is replaced, while the other lists are appended to.
     */
    @Override
    public void setAreaList(ArrayList<AllAreaBean> areaList) {
        //省份
        options1Items = areaList;

        //城市
        for (int i = 0; i < areaList.size(); i++) {//遍历省份
            // Per-province accumulators; they are added at the end of the loop, so their position
            // matches province index i.
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            ArrayList<Integer> cityCodeList = new ArrayList<>();
            provinceCode.add(areaList.get(i).getCode());
            for (int c = 0; c < areaList.get(i).getArea().size(); c++) {//遍历该省份的所有城市
                int code = areaList.get(i).getArea().get(c).getCode();
                String CityName = areaList.get(i).getArea().get(c).getName();
                CityList.add(CityName);//添加城市
                cityCodeList.add(code);
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // A city with a null or empty district list gets a single "" entry, so the
                // picker's third column always has index 0 for that city.
                if (areaList.get(i).getArea().get(c).getArea()==null||areaList.get(i).getArea().get(c).getArea().size()==0){
                    City_AreaList.add("");
                }else {
                    for (int d = 0; d < areaList.get(i).getArea().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = areaList.get(i).getArea().get(c).getArea().get(d).getName();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            // Added in the same pass, so options2Items, options3Items and cityCode share the index
            // of provinceCode.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
            cityCode.add(cityCodeList);
        }
    }

    @Override
    public void setInstallMsg(InstallHistoricalOrderDetailBean.InstallBean installBean) {
        // An empty province or city string becomes 0; any other value must be numeric, such as
        // "12" → 12, or parseInt throws.
        mProvinceCode = Integer.parseInt(StringUtils.isEmpty(installBean.getProvince())?"0":installBean.getProvince());
        mCityCode = Integer.parseInt(StringUtils.isEmpty(installBean.getCity())?"0":installBean.getCity());
        // The county is kept by name only, matching what the area picker stores.
        mAreaName = installBean.getCounty();

        // The raw text values are shown as they are; the getters later return whatever the items
        // then contain.
        imInstallTypeElderInstallMsg.setContent(installBean.getAzlx());
        imUserNumElderInstallMsg.setContent(installBean.getYhbh());
        imContractNameElderInstallMsg.setContent(installBean.getHtmc());
        imShopNameElderInstallMsg.setContent(installBean.getYhmc());
        imShopAddressElderInstallMsg.setContent(installBean.getYhdz());
        imCustomerElderInstallMsg.setContent(installBean.getFzr());
        imCustomerPhoneElderInstallMsg.setContent(installBean.getFzrdh());
        imSalesmanElderInstallMsg.setContent(installBean.getYwyName());
        imSalesmanPhoneElderInstallMsg.setContent(installBean.getYwydh());
        imBusinessUnitElderInstallMsg.setContent(installBean.getYwbm());
        imServiceTypeElderInstallMsg.setContent(installBean.getFwlx());
        // Only 0 shows "否"; any other value shows "是". mExcessState keeps the loaded value
        // unless the user picks again.
        mExcessState = installBean.getSfcb();
        imExcessOrNotElderInstallMsg.setContent(installBean.getSfcb()==0?"否":"是");
        imInstallRemarksElderInstallMsg.setContent(installBean.getAzbz());
        imChangeCustomerElderInstallMsg.setContent(installBean.getBgfzr());
        imChangePhoneElderInstallMsg.setContent(installBean.getBgfzrdh());
        imChangeAddressElderInstallMsg.setContent(installBean.getBgdz());
        imChangeDeviceDetailElderInstallMsg.setContent(installBean.getBgsbmx());

        // These items are disabled but still filled, and their getters still return the loaded
        // text on save.
        imShopNameElderInstallMsg.setEnabled(false);
        imShopAddressElderInstallMsg.setEnabled(false);
        imUserNumElderInstallMsg.setEnabled(false);

        imDeviceDetailElderInstallMsg.setEnabled(false);
    }

    @Override
    public void setServiceMsg(InstallHistoricalOrderDetailBean.FwxxBean fwxxBean) {
        // Device detail shown here is read back by getDeviceDetail, though the item was disabled
        // in setInstallMsg.
        imDeviceDetailElderInstallMsg.setContent(fwxxBean.getSbmx());
        // mIsOwn keeps the loaded value until the user picks from the menu.
        mIsOwn = fwxxBean.getSbsx();
        // Only 0 shows "否"; any other value shows "是".
        imIsOwnElderInstallMsg.setContent(fwxxBean.getSbsx()==0?"否":"是");

    }

    @Override
    public int getOrderId() {
        return mOrderId;
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public String getInstallType() {
        return imInstallTypeElderInstallMsg.getContent();
    }

    @Override
    public String getUserAccount() {
        return imUserNumElderInstallMsg.getContent();
    }

    @Override
    public String getContractName() {
        return imContractNameElderInstallMsg.getContent();
    }

    @Override
    public String getShopName() {
        return imShopNameElderInstallMsg.getContent();
    }

    /**
     * Returns 0 when the loaded province was empty and no area was picked.
     */
    @Override
    public int getProvinceCode() {
        return mProvinceCode;
    }

    @Override
    public int getCityCode() {
        return mCityCode;
    }

    @Override
    public String getAreaName() {
        // The district name from either the loaded county or the picker; "" when the picked city
        // had no districts.
        return mAreaName;
    }

    @Override
    public String getShopAddress() {
        return imShopAddressElderInstallMsg.getContent();
    }

    @Override
    public String getCustomerName() {
        return imCustomerElderInstallMsg.getContent();
    }

    @Override
    public String getCustomerPhone() {
        return imCustomerPhoneElderInstallMsg.getContent();
    }

    /**
     * Returns the user id from the arguments; no getter reads the text of the salesman item.
     */
    @Override
    public String getSalesManId() {
        return String.valueOf(mUserId);
    }

    @Override
    public String getSalesManPhone() {
        return imSalesmanPhoneElderInstallMsg.getContent();
    }

    @Override
    public String getBussinessUnit() {
        return imBusinessUnitElderInstallMsg.getContent();
    }

    @Override
    public String getServiceType() {
        return imServiceTypeElderInstallMsg.getContent();
    }

    @Override
    public String getInstallRemark() {
        return imInstallRemarksElderInstallMsg.getContent();
    }

    @Override
    public int getExcessState() {
        return mExcessState;
    }

    @Override
    public int getIsCommitAgain() {
        return mCommitAgain;
    }

    @Override
    public String getDeviceDetail() {
        return imDeviceDetailElderInstallMsg.getContent();
    }

    @Override
    public int getIsOwn() {
        return mIsOwn;
    }

    @Override
    public String getChangeCustomer() {
        return imChangeCustomerElderInstallMsg.getContent();
    }

    @Override
    public String getChangePhone() {
        return imChangePhoneElderInstallMsg.getContent();
    }

    @Override
    public String getChangeAddress() {
        return imChangeAddressElderInstallMsg.getContent();
    }

    @Override
    public String getChangeDeviceDetail() {
        return imChangeDeviceDetailElderInstallMsg.getContent();
    }

    @Override
    public void editSuccess() {
        // Pops the fragment back stack of the hosting activity, leaving this screen after a
        // successful save.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setRejectReason(String rejectReason) {
        // The reject-reason item becomes visible only through this call.
        imRejectReasonElderInstallMsg.setVisibility(View.VISIBLE);
        imRejectReasonElderInstallMsg.setContent(rejectReason);
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(ElderInstallApplicationEditContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end when the fragment pauses, so results
        // arriving after a pause are dropped.
        return this.<FragmentEvent>bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        // Both dialog methods use the shared loading dialog from the base fragment.
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
