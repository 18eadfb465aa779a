/*
 * Shows and collects the base details of an install application, shared by the new-connection flow
 * (installType "0") and the return flow (any other value, including a missing one), which differ
 * in which rows are visible and which presenter call saves. initData reads the arguments, hides
 * rows or adds a search action, and creates the presenter. The presenter fills the form through
 * setAreaList, setTempValue and setElderOrderDetail, then reads it back through the getters. Those
 * getters take text from the rows, except the area codes, area name, commit-again index and
 * salesman id, which live in fields. After a save, setNewOrderId posts the order id on EventBus
 * and pops this fragment.
 */
package com.obdazo.func.install.apply.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.obdazo.data.local.BaseMsgTempBean;
import com.obdazo.data.local.event.InstallOrderIdEvent;
import com.obdazo.data.remote.install.AllAreaBean;
import com.obdazo.data.remote.install.ElderInstallMsgBean;
import com.obdazo.func.install.apply.contract.InstallBaseMsgContract;
import com.obdazo.func.install.apply.presenter.InstallBaseMsgPresenter;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @func 安装申请 - 基础信息（新入网申请与离网转回申请共用，installType "0" / "1"）
 */
public class InstallBaseMsgFragment extends BaseFragment implements InstallBaseMsgContract.View {

    @BindView(R.id.imInstallType_installBaseMsg)
    InputMsgItem imInstallTypeInstallBaseMsg;
    @BindView(R.id.imUserNum_installBaseMsg)
    InputMsgItem imUserNumInstallBaseMsg;
    @BindView(R.id.imContractName_installBaseMsg)
    InputMsgItem imContractNameInstallBaseMsg;
    @BindView(R.id.imShopName_installBaseMsg)
    InputMsgItem imShopNameInstallBaseMsg;
    @BindView(R.id.imArea_installBaseMsg)
    InputMsgItem imAreaInstallBaseMsg;
    @BindView(R.id.imShopAddress_installBaseMsg)
    InputMsgItem imShopAddressInstallBaseMsg;
    @BindView(R.id.imCustomer_installBaseMsg)
    InputMsgItem imCustomerInstallBaseMsg;
    @BindView(R.id.imCustomerPhone_installBaseMsg)
    InputMsgItem imCustomerPhoneInstallBaseMsg;
    @BindView(R.id.imSalesman_installBaseMsg)
    InputMsgItem imSalesmanInstallBaseMsg;
    @BindView(R.id.imSalesmanPhone_installBaseMsg)
    InputMsgItem imSalesmanPhoneInstallBaseMsg;
    @BindView(R.id.imBusinessUnit_installBaseMsg)
    InputMsgItem imBusinessUnitInstallBaseMsg;
    @BindView(R.id.imServiceType_installBaseMsg)
    InputMsgItem imServiceTypeInstallBaseMsg;
    @BindView(R.id.imInstallRemarks_installBaseMsg)
    InputMsgItem imInstallRemarksInstallBaseMsg;
    @BindView(R.id.imExcessOrNot_installBaseMsg)
    InputMsgItem imExcessOrNotInstallBaseMsg;
    /**
     * These four change rows, the change-message title and the user-number row are hidden for type
     * "0"; for any other type the commit-again row is hidden instead.
     */
    @BindView(R.id.imChangeCustomer_elderInstallMsg)
    InputMsgItem imChangeCustomerElderInstallMsg;
    @BindView(R.id.imChangePhone_elderInstallMsg)
    InputMsgItem imChangePhoneElderInstallMsg;
    @BindView(R.id.imChangeAddress_elderInstallMsg)
    InputMsgItem imChangeAddressElderInstallMsg;
    @BindView(R.id.imChangeDeviceDetail_elderInstallMsg)
    InputMsgItem imChangeDeviceDetailElderInstallMsg;
    @BindView(R.id.imCommitAgain_elderInstallMsg)
    InputMsgItem imCommitAgainElderInstallMsg;
    @BindView(R.id.tvChangeMsg_elderInstallMsg)
    TextView tvChangeMsgElderInstallMsg;

    /**
     * Option lists for the menu dialogs; for the commit-again row the picked index into
     * mYesOrNoArray is kept in mIsCommitAgain and turned back into text in setTempValue.
     */
    @BindArray(R.array.yes_or_no)
    String[] mYesOrNoArray;
    @BindArray(R.array.install_type)
    String[] mInstallTypeArray;
    @BindArray(R.array.install_service_type)
    String[] mInstallServiceTypeArray;

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Only assigned in setPresenter, and used without a null check in onViewCreated, onStart and
     * the save button, so it has to be set before the view is created.
     */
    private InstallBaseMsgContract.Presenter mPresenter;

    // "0" 新入网申请，"1" 离网转回申请
    private String mInstallType;
    // 业务员 id
    private int mUserId;

    //所有的省市区集合
    private List<AllAreaBean> options1Items = new ArrayList<>();
    //每个省对应的市集合
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //每个市对应的区集合
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    //所有的省编码集合
    private List<Integer> provinceCode = new ArrayList<>();
    //每个省对应的市编码集合
    private ArrayList<ArrayList<Integer>> cityCode = new ArrayList<>();

    //省编码
    private int mProvinceCode;
    //市编码
    private int mCityCode;
    //区名称
    private String mAreaName;
    // 是否重新提交：0 否，1 是（yes_or_no 的下标）
    private int mIsCommitAgain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_base_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_base_msg);
        // 读取省市区数据，并恢复上次保存的内容
        mPresenter.onStart();
    }

    /**
     * Runs on every start of the fragment, not only the first, so the save button state is checked
     * again each time the screen comes back.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 基础信息保存成功后不再显示保存按钮
        mPresenter.setSaveButtonState();
    }

    /**
     * Presenter teardown runs before unbind, while the row fields are still set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * The Bundle must carry the keys read in initData: "usedId" (int), "installType", "userName"
     * and "businessUnit".
     */
    public static InstallBaseMsgFragment newInstance(Bundle args) {
        InstallBaseMsgFragment fragment = new InstallBaseMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // Bundle.getInt yields 0 when "usedId" is absent, and that 0 is what getSalesManId then
        // reports.
        mUserId = args.getInt("usedId");
        mInstallType = args.getString("installType");

        // 业务员为当前用户
        imSalesmanInstallBaseMsg.setContent(args.getString("userName"));
        imBusinessUnitInstallBaseMsg.setContent(args.getString("businessUnit"));

        // StringUtils.equals accepts null, so a missing installType takes the else branch and is
        // handled like a return application.
        if (StringUtils.equals(mInstallType, "0")) {
            // 新入网申请没有老客户编号和变更信息
            imUserNumInstallBaseMsg.setVisibility(View.GONE);
            tvChangeMsgElderInstallMsg.setVisibility(View.GONE);
            imChangeCustomerElderInstallMsg.setVisibility(View.GONE);
            imChangePhoneElderInstallMsg.setVisibility(View.GONE);
            imChangeAddressElderInstallMsg.setVisibility(View.GONE);
            imChangeDeviceDetailElderInstallMsg.setVisibility(View.GONE);
        } else {
            imCommitAgainElderInstallMsg.setVisibility(View.GONE);
            // 用户编号右侧的搜索，按编号查询老客户信息
            TextView textView = new TextView(baseContext);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(R.string.action_search);
            textView.setTextColor(getResources().getColor(R.color.normal_blue));
            textView.setTextSize(16);
            textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_search_blue), null, null, null);
            textView.setCompoundDrawablePadding(5);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getOldOrderDetailMsg();
                }
            });
            imUserNumInstallBaseMsg.addAccessoryCustomView(textView);
        }

        // The new presenter is not stored here; this fragment reaches it only through mPresenter.
        new InstallBaseMsgPresenter(baseContext, this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler for the five tappable rows: four open a menu dialog and copy the chosen text
     * into their row, and the area row opens a three-level picker.
     */
    @OnClick({R.id.imInstallType_installBaseMsg, R.id.imArea_installBaseMsg, R.id.imServiceType_installBaseMsg,
            R.id.imExcessOrNot_installBaseMsg, R.id.imCommitAgain_elderInstallMsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imInstallType_installBaseMsg:
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_install_type), Arrays.asList(mInstallTypeArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int i) {
                        imInstallTypeInstallBaseMsg.setContent(s);
                    }

                    @Override
                    public void onFailed(String s, int i) {

                    }
                });
                break;
            case R.id.imArea_installBaseMsg:
                //创建省市区选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The three indices address the parallel lists from setAreaList: picking
                        // (1, 0, 2) reads the name of options1Items[1], the city
                        // options2Items[1][0] and the district options3Items[1][0][2], then takes
                        // codes from provinceCode[1] and cityCode[1][0]; the district is kept by
                        // name only.
                        String provinceName = options1Items.get(options1).getName();
                        String cityName = options2Items.get(options1).get(options2);
                        String cityAreaName = options3Items.get(options1).get(options2).get(options3);
                        // Names are joined with no separator; for a city with no districts the
                        // third part is the "" placeholder, so only province and city appear.
                        imAreaInstallBaseMsg.setContent(provinceName + cityName + cityAreaName);

                        mProvinceCode = provinceCode.get(options1);
                        mCityCode = cityCode.get(options1).get(options2);
                        mAreaName = cityAreaName;
                    }
                }).setTitleText("城市选择").setDividerColor(Color.LTGRAY)
                        .setTextColorCenter(Color.DKGRAY)
                        .setContentTextSize(20)
                        .setOutSideCancelable(true)
                        .build();
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
                break;
            case R.id.imServiceType_installBaseMsg:
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_service_type), Arrays.asList(mInstallServiceTypeArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int i) {
                        imServiceTypeInstallBaseMsg.setContent(s);
                    }

                    @Override
                    public void onFailed(String s, int i) {

                    }
                });
                break;
            case R.id.imExcessOrNot_installBaseMsg:
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_excess_or_not), Arrays.asList(mYesOrNoArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int i) {
                        imExcessOrNotInstallBaseMsg.setContent(s);
                    }

                    @Override
                    public void onFailed(String s, int i) {

                    }
                });
                break;
            case R.id.imCommitAgain_elderInstallMsg:
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_excess_or_not), Arrays.asList(mYesOrNoArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int i) {
                        imCommitAgainElderInstallMsg.setContent(s);
                        // Keeps the menu index next to the text; getIsCommitAgain returns this
                        // index and setTempValue maps it back through mYesOrNoArray.
                        mIsCommitAgain = i;
                    }

                    @Override
                    public void onFailed(String s, int i) {

                    }
                });
                break;
            default:
        }
    }

    @Override
    public void showSaveButton() {
        // Each tap reads mInstallType again and sends the form through setNewOrderBaseMsg for "0"
        // and setOldOrderBaseMsg for anything else.
        getTopBar().addRightTextButton(R.string.action_save, R.id.button_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.equals(mInstallType, "0")) {
                    mPresenter.setNewOrderBaseMsg();
                } else {
                    mPresenter.setOldOrderBaseMsg();
                }
            }
        });
    }

    /**
     * 保存成功：通知申请页订单 ID（离网转回时带上设备明细，供服务信息页显示），并返回
     */
    @Override
    public void setNewOrderId(int orderId) {
        InstallOrderIdEvent event = new InstallOrderIdEvent();
        event.setNewOrderId(orderId);
        // The change-device row is read even when it is hidden for type "0", so the event carries
        // whatever text that row holds.
        event.setDeviceDetail(getChangeDeviceDetail());
        EventBus.getDefault().post(event);
        // Pops only after posting, so the event is already out when this screen leaves.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    /**
     * Restores a saved draft: the codes, area name and commit-again index go back into fields, so
     * the getters return them unchanged, and every row, hidden ones included, gets its saved text.
     */
    @Override
    public void setTempValue(BaseMsgTempBean bean) {
        mProvinceCode = bean.getProvinceCode();
        mCityCode = bean.getCityCode();
        mAreaName = bean.getAreaName();
        mIsCommitAgain = bean.getIsCommitAgain();

        imInstallTypeInstallBaseMsg.setContent(bean.getInstallType());
        imUserNumInstallBaseMsg.setContent(bean.getUserAccount());
        imContractNameInstallBaseMsg.setContent(bean.getContractName());
        imShopNameInstallBaseMsg.setContent(bean.getShopName());
        // The area row gets the same value as mAreaName, so after a restore it can differ from the
        // joined province, city and district text the picker writes.
        imAreaInstallBaseMsg.setContent(bean.getAreaName());
        imShopAddressInstallBaseMsg.setContent(bean.getShopAddress());
        imCustomerInstallBaseMsg.setContent(bean.getCustomerName());
        imCustomerPhoneInstallBaseMsg.setContent(bean.getCustomerPhone());
        // The salesman name is not part of the draft; it keeps the value set from the arguments in
        // initData.
        imSalesmanPhoneInstallBaseMsg.setContent(bean.getSalesManPhone());
        imBusinessUnitInstallBaseMsg.setContent(bean.getBussinessUnit());
        imServiceTypeInstallBaseMsg.setContent(bean.getServiceType());
        imInstallRemarksInstallBaseMsg.setContent(bean.getInstallRemark());
        imExcessOrNotInstallBaseMsg.setContent(bean.getExcessState());
        // The saved index is used directly as an array index, so it has to lie within the length
        // of mYesOrNoArray.
        imCommitAgainElderInstallMsg.setContent(mYesOrNoArray[mIsCommitAgain]);
        imChangeCustomerElderInstallMsg.setContent(bean.getChangeCustomer());
        imChangePhoneElderInstallMsg.setContent(bean.getChangePhone());
        imChangeAddressElderInstallMsg.setContent(bean.getChangeAddress());
        imChangeDeviceDetailElderInstallMsg.setContent(bean.getChangeDeviceDetail());
    }

    /**
     * 老客户信息：用户名称、地址、负责人与区域取自原客户资料
     */
    @Override
    public void setElderOrderDetail(ElderInstallMsgBean.CustomerBean elderOrderDetail) {
        // An empty or null province or city string becomes "0" before parsing; for example
        // province "" and city "12" give mProvinceCode 0 and mCityCode 12.
        mProvinceCode = Integer.parseInt(StringUtils.isEmpty(elderOrderDetail.getProvince()) ? "0" : elderOrderDetail.getProvince());
        mCityCode = Integer.parseInt(StringUtils.isEmpty(elderOrderDetail.getCity()) ? "0" : elderOrderDetail.getCity());
        // The getQuxian value goes into mAreaName as is and may be null, unlike the displayed text
        // below.
        mAreaName = elderOrderDetail.getQuxian();

        imContractNameInstallBaseMsg.setContent(elderOrderDetail.getHtmc());
        imShopNameInstallBaseMsg.setContent(elderOrderDetail.getYhmc());
        // null2Length0 turns each missing part into "", so the joined text never contains the word
        // null.
        imAreaInstallBaseMsg.setContent(StringUtils.null2Length0(elderOrderDetail.getProvinceName())
                + StringUtils.null2Length0(elderOrderDetail.getCityName())
                + StringUtils.null2Length0(elderOrderDetail.getQuxian()));
        imShopAddressInstallBaseMsg.setContent(elderOrderDetail.getYhdz());
        imCustomerInstallBaseMsg.setContent(elderOrderDetail.getLxr());
        imCustomerPhoneInstallBaseMsg.setContent(elderOrderDetail.getLxdh());
    }

    /**
     * Flattens the area tree into the index-aligned lists the picker needs: for province i,
     * options2Items[i] and cityCode[i] hold its cities' names and codes in the same order, and
     * options3Items[i][c] holds the district names of city c.
     */
    @Override
    public void setAreaList(ArrayList<AllAreaBean> areaList) {
        // options1Items is replaced by the given list, while provinceCode, options2Items,
        // options3Items and cityCode are appended to.
        options1Items = areaList;

        for (int i = 0; i < areaList.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
            ArrayList<Integer> cityCodeList = new ArrayList<>();
            provinceCode.add(areaList.get(i).getCode());
            for (int c = 0; c < areaList.get(i).getArea().size(); c++) {//遍历该省份的所有城市
                cityList.add(areaList.get(i).getArea().get(c).getName());
                cityCodeList.add(areaList.get(i).getArea().get(c).getCode());
                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                // A city with a null or empty district list gets one "" entry, so
                // options3Items[i][c] always has at least one item and district index 0 stays
                // valid; a city without districts yields [""].
                if (areaList.get(i).getArea().get(c).getArea() == null || areaList.get(i).getArea().get(c).getArea().size() == 0) {
                    cityAreaList.add("");
                } else {
                    for (int d = 0; d < areaList.get(i).getArea().get(c).getArea().size(); d++) {
                        cityAreaList.add(areaList.get(i).getArea().get(c).getArea().get(d).getName());
                    }
                }
                provinceAreaList.add(cityAreaList);
            }
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
            cityCode.add(cityCodeList);
        }
    }

    /**
     * The row getters read each row's current text at call time; hidden rows still return their
     * content.
     */
    @Override
    public String getCustomerName() {
        return imCustomerInstallBaseMsg.getContent();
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
    public String getChangeCustomer() {
        return imChangeCustomerElderInstallMsg.getContent();
    }

    @Override
    public String getUserAccount() {
        return imUserNumInstallBaseMsg.getContent();
    }

    @Override
    public String getCustomerPhone() {
        return imCustomerPhoneInstallBaseMsg.getContent();
    }

    /**
     * Area, province and city come from fields set by the picker, setTempValue or
     * setElderOrderDetail, not from the area row's text; they stay null or 0 until one of those
     * runs.
     */
    @Override
    public String getAreaName() {
        return mAreaName;
    }

    @Override
    public int getProvinceCode() {
        return mProvinceCode;
    }

    @Override
    public int getCityCode() {
        return mCityCode;
    }

    @Override
    public String getServiceType() {
        return imServiceTypeInstallBaseMsg.getContent();
    }

    @Override
    public String getExcessState() {
        return imExcessOrNotInstallBaseMsg.getContent();
    }

    @Override
    public String getContractName() {
        return imContractNameInstallBaseMsg.getContent();
    }

    @Override
    public String getSalesManId() {
        // 业务员即当前用户
        return String.valueOf(mUserId);
    }

    @Override
    public String getSalesManPhone() {
        return imSalesmanPhoneInstallBaseMsg.getContent();
    }

    @Override
    public String getShopName() {
        return imShopNameInstallBaseMsg.getContent();
    }

    @Override
    public String getShopAddress() {
        return imShopAddressInstallBaseMsg.getContent();
    }

    @Override
    public String getInstallType() {
        // Returns the text picked from install_type, which is separate from mInstallType, the
        // argument that chooses the flow.
        return imInstallTypeInstallBaseMsg.getContent();
    }

    @Override
    public String getInstallRemark() {
        return imInstallRemarksInstallBaseMsg.getContent();
    }

    @Override
    public int getIsCommitAgain() {
        // Stays 0 until the commit-again dialog or a restored draft sets it.
        return mIsCommitAgain;
    }

    @Override
    public String getBussinessUnit() {
        return imBusinessUnitInstallBaseMsg.getContent();
    }

    @Override
    public void setPresenter(InstallBaseMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses, so a request still
        // running when the screen goes to the background delivers no result here.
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
