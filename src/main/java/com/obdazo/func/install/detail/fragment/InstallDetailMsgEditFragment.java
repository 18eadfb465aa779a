/*
 * Lets a user edit an existing install order. initData fills the base-info and service-info rows
 * from two Parcelable beans in the fragment arguments and shows the order's images in a
 * three-column grid. Tapping a row with fixed choices opens a menu, or a three-level
 * province/city/district picker whose data the presenter supplies through setAreaList. The top-bar
 * commit button hands control to the presenter, and the contract getters expose each row's current
 * text plus the ids and area codes held in fields. editSuccess pops this fragment off the back
 * stack.
 */
package com.obdazo.func.install.detail.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.install.AllAreaBean;
import com.obdazo.data.remote.install.InstallHistoricalOrderDetailBean;
import com.obdazo.func.install.apply.fragment.InstallImageMsgFragment;
import com.obdazo.func.install.detail.InstallImageAdapter;
import com.obdazo.func.install.detail.contract.InstallDetailMsgEditContract;
import com.obdazo.func.install.detail.presenter.InstallDetailMsgEditPresenter;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.utils.MTextUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InstallDetailMsgEditFragment extends BaseFragment implements InstallDetailMsgEditContract.View {

    @BindView(R.id.rv_installImageMsg)
    RecyclerView rvInstallImageMsg;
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
    @BindView(R.id.imCommitAgain_elderInstallMsg)
    InputMsgItem imCommitAgainElderInstallMsg;
    @BindView(R.id.imTotalAmount_installServiceMsg)
    InputMsgItem imTotalAmountInstallServiceMsg;
    @BindView(R.id.imClaimAmount_installServiceMsg)
    InputMsgItem imClaimAmountInstallServiceMsg;
    @BindView(R.id.imAlarmServiceFee_installServiceMsg)
    InputMsgItem imAlarmServiceFeeInstallServiceMsg;
    @BindView(R.id.imVideoServiceFee_installServiceMsg)
    InputMsgItem imVideoServiceFeeInstallServiceMsg;
    @BindView(R.id.imLineFee_installServiceMsg)
    InputMsgItem imLineFeeInstallServiceMsg;
    @BindView(R.id.imInstallFee_installServiceMsg)
    InputMsgItem imInstallFeeInstallServiceMsg;
    @BindView(R.id.imOwnFee_installServiceMsg)
    InputMsgItem imOwnFeeInstallServiceMsg;
    @BindView(R.id.imOtherFee_installServiceMsg)
    InputMsgItem imOtherFeeInstallServiceMsg;
    @BindView(R.id.imServiceMonth_installServiceMsg)
    InputMsgItem imServiceMonthInstallServiceMsg;
    @BindView(R.id.imDeviceDetail_installServiceMsg)
    InputMsgItem imDeviceDetailInstallServiceMsg;
    @BindView(R.id.imIsOwnOrNot_installServiceMsg)
    InputMsgItem imIsOwnOrNotInstallServiceMsg;

    /**
     * Shared by three rows (excess, commit-again, own-device), so all three offer the same yes/no
     * texts.
     */
    @BindArray(R.array.yes_or_no)
    String[] yesOrNoArray;
    @BindArray(R.array.install_service_type)
    String[] serviceTypeArray;
    @BindArray(R.array.install_type)
    String[] installTypeArray;

    /**
     * Set in onCreateView and released in onDestroyView; the bound views are usable only between
     * those two calls.
     */
    Unbinder unbinder;

    /**
     * Null until initData creates it, and initListener dereferences it, so initData has to run
     * before initListener.
     */
    private InstallImageAdapter mPhotoAdapter;
    /**
     * Assigned only by setPresenter; the presenter built in initData is given this view.
     * onViewCreated and the commit button both dereference it, so it must be set before
     * onViewCreated runs.
     */
    private InstallDetailMsgEditContract.Presenter mPresenter;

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


    //订单 id
    private int mOrderId;
    //业务员 id
    private int mUserId;
    //省编码
    private int mProvinceCode;
    //市编码
    private int mCityCode;
    //区名称
    private String mAreaName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.install_detail_msg_edit_fragment, container, false);
        // Binds every @BindView row, every @BindArray array and the @OnClick handler to the
        // inflated layout.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_install_modify_order);
        // The commit button only asks the presenter to save; the values to send come from the
        // getters below.
        getTopBar().addRightTextButton(R.string.action_commit, R.id.button_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.setDetailMsg();
            }
        });
        // Runs after the top bar and title are set, so the presenter starts against a fully built
        // screen.
        mPresenter.onStart();
    }

    /**
     * onStart and onResume only delegate to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound view fields here, so a getter that reads a row cannot be
        // called after the view is destroyed.
        unbinder.unbind();
    }

    /**
     * The bundle must carry Parcelables under installBaseMsg and installServiceMsg, which initData
     * reads without null checks. It may also carry an imageData list. The same bundle is later
     * forwarded unchanged to the image screen.
     */
    public static InstallDetailMsgEditFragment newInstance(Bundle bundle) {
        InstallDetailMsgEditFragment fragment = new InstallDetailMsgEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        InstallHistoricalOrderDetailBean.InstallBean installBean = bundle.getParcelable("installBaseMsg");
        InstallHistoricalOrderDetailBean.FwxxBean fwxxBean = bundle.getParcelable("installServiceMsg");
        ArrayList imageBeans = bundle.getParcelableArrayList("imageData");

        // Both setters dereference their bean, so a missing argument key fails here. setBaseMsg
        // also stores the order and salesman ids.
        setBaseMsg(installBean);
        setServiceMsg(fwxxBean);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseContext, 3);
        mPhotoAdapter = new InstallImageAdapter(baseContext, R.layout.photo_rv_item);
        // A null or empty image list leaves the adapter with the data it was created with.
        if (imageBeans != null && !imageBeans.isEmpty()) {
            mPhotoAdapter.setNewData(imageBeans);
        }
        rvInstallImageMsg.setAdapter(mPhotoAdapter);
        rvInstallImageMsg.setLayoutManager(gridLayoutManager);
        // Built after the form is filled and not kept in a local or field; the fragment holds only
        // what setPresenter receives.
        new InstallDetailMsgEditPresenter(baseContext, this);
    }

    /**
     * The total amount is shown exactly as the bean returns it, while the other values are turned
     * into text with String.valueOf. The own-device flag shows 否 for 0 and 是 for any other value,
     * so getSbsx() of 2 also gives 是.
     */
    private void setServiceMsg(InstallHistoricalOrderDetailBean.FwxxBean fwxxBean) {
        imTotalAmountInstallServiceMsg.setContent(fwxxBean.getZje());
        imClaimAmountInstallServiceMsg.setContent(String.valueOf(fwxxBean.getLpe()));
        imAlarmServiceFeeInstallServiceMsg.setContent(String.valueOf(fwxxBean.getBjfwf()));
        imVideoServiceFeeInstallServiceMsg.setContent(String.valueOf(fwxxBean.getSpfwf()));
        imLineFeeInstallServiceMsg.setContent(String.valueOf(fwxxBean.getXcf()));
        imInstallFeeInstallServiceMsg.setContent(String.valueOf(fwxxBean.getAzf()));
        imOwnFeeInstallServiceMsg.setContent(String.valueOf(fwxxBean.getMdf()));
        imOtherFeeInstallServiceMsg.setContent(String.valueOf(fwxxBean.getQtf()));
        imServiceMonthInstallServiceMsg.setContent(String.valueOf(fwxxBean.getMonth()));
        imDeviceDetailInstallServiceMsg.setContent(fwxxBean.getSbmx());
        imIsOwnOrNotInstallServiceMsg.setContent((fwxxBean.getSbsx() == 0) ? "否" : "是");
    }

    /**
     * Stores the order id and salesman id in fields because the form shows only the salesman's
     * name, not the id. The area row shows the bean's county text, but mProvinceCode and mCityCode
     * stay 0 until the user confirms a choice in the area picker.
     */
    private void setBaseMsg(InstallHistoricalOrderDetailBean.InstallBean installBean) {
        mOrderId = installBean.getId();
        mUserId = installBean.getYwy();
        imInstallTypeInstallBaseMsg.setContent(installBean.getAzlx());
        imUserNumInstallBaseMsg.setContent(installBean.getYhbh());
        imContractNameInstallBaseMsg.setContent(installBean.getHtmc());
        imShopNameInstallBaseMsg.setContent(installBean.getYhmc());
        imAreaInstallBaseMsg.setContent(installBean.getCounty());
        imShopAddressInstallBaseMsg.setContent(installBean.getYhdz());
        imCustomerInstallBaseMsg.setContent(installBean.getFzr());
        imCustomerPhoneInstallBaseMsg.setContent(installBean.getFzrdh());
        imSalesmanInstallBaseMsg.setContent(installBean.getYwyName());
        imSalesmanPhoneInstallBaseMsg.setContent(installBean.getYwydh());
        imBusinessUnitInstallBaseMsg.setContent(installBean.getYwbm());
        imServiceTypeInstallBaseMsg.setContent(installBean.getFwlx());
        imInstallRemarksInstallBaseMsg.setContent(installBean.getAzbz());
        // Same rule as the own-device flag: 0 shows 否, and anything else shows 是.
        imExcessOrNotInstallBaseMsg.setContent((installBean.getSfcb() == 0) ? "否" : "是");
        // Adds the month unit label beside the service-month row's number.
        imServiceMonthInstallServiceMsg.setAccessoryText(R.string.unit_month);
    }


    @Override
    protected void initListener() {
        // Every image tap opens the same image screen whatever the position, passing it this
        // fragment's whole argument bundle, imageData included. The replace is added to the back
        // stack, so Back returns here using the paired slide animations.
        mPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FragmentUtils.replace(InstallDetailMsgEditFragment.this, InstallImageMsgFragment.newInstance(getArguments()), true, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

    }


    /**
     * Each row with fixed choices opens a menu, and the chosen text replaces the row's content. A
     * failed or dismissed menu leaves the row unchanged. The chosen index is ignored, so the
     * getters return displayed text rather than a position.
     */
    @OnClick({R.id.imInstallType_installBaseMsg,
            R.id.imExcessOrNot_installBaseMsg,
            R.id.imCommitAgain_elderInstallMsg,
            R.id.imArea_installBaseMsg,
            R.id.imServiceType_installBaseMsg,
            R.id.imIsOwnOrNot_installServiceMsg,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imInstallType_installBaseMsg:
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_install_type), Arrays.asList(installTypeArray), new CommonDialogListener() {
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
                        // Before setAreaList has delivered data there is nothing to index, so a
                        // confirmation is ignored.
                        if (options1Items.isEmpty()) {
                            return;
                        }
                        //设置地址
                        String provinceName = options1Items.get(options1).getName();
                        String cityName = options2Items.get(options1).get(options2);
                        String cityAreaName = options3Items.get(options1).get(options2).get(options3);
                        // Names are joined with no separator: province P, city C and district D
                        // give PCD. For a city without districts, the third name is the empty
                        // placeholder added in setAreaList, so only PC appears.
                        String address = provinceName + cityName + cityAreaName;
                        imAreaInstallBaseMsg.setContent(address);

                        // Codes are read from the parallel lists built in setAreaList at the same
                        // indices as the names. The district is kept only as a name, not a code.
                        mProvinceCode = provinceCode.get(options1);
                        mCityCode = cityCode.get(options1).get(options2);
                        mAreaName = cityAreaName;
                    }
                }).setTitleText("城市选择").setDividerColor(Color.LTGRAY)
                        .setTextColorCenter(Color.DKGRAY) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .setOutSideCancelable(true)//点击外部dismiss
                        .build();
                //三级联动，需要3个集合
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                // A new picker is built on every tap, so it always shows the area lists as they
                // stand at that moment.
                pvOptions.show();
                break;
            case R.id.imExcessOrNot_installBaseMsg:
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_excess_or_not), Arrays.asList(yesOrNoArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int i) {
                        imExcessOrNotInstallBaseMsg.setContent(s);
                    }

                    @Override
                    public void onFailed(String s, int i) {

                    }
                });
                break;
            // Reuses the excess-or-not title and the yes/no list for the commit-again row, which
            // the bean never fills, so it changes only through this menu.
            case R.id.imCommitAgain_elderInstallMsg:
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_excess_or_not), Arrays.asList(yesOrNoArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int i) {
                        imCommitAgainElderInstallMsg.setContent(s);
                    }

                    @Override
                    public void onFailed(String s, int i) {

                    }
                });
                break;
            // Offers the install_service_type array; the chosen text is what getServiceType later
            // returns.
            case R.id.imServiceType_installBaseMsg:
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_service_type), Arrays.asList(serviceTypeArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int i) {
                        imServiceTypeInstallBaseMsg.setContent(s);
                    }

                    @Override
                    public void onFailed(String s, int i) {

                    }
                });
                break;
            case R.id.imIsOwnOrNot_installServiceMsg:
                // Also reuses the excess-or-not title; the chosen 是 or 否 overwrites the text set
                // from getSbsx in setServiceMsg.
                DialogUtils.showQMenuDialog(baseContext, getString(R.string.desc_excess_or_not), Arrays.asList(yesOrNoArray), new CommonDialogListener() {
                    @Override
                    public void onSuccess(String s, int i) {
                        imIsOwnOrNotInstallServiceMsg.setContent(s);
                    }

                    @Override
                    public void onFailed(String s, int i) {

                    }
                });
        }
    }

    //设置城市地址信息
    @Override
    public void setAreaList(ArrayList<AllAreaBean> options1Items) {
        // Replaces the province list but adds to the derived lists, one entry per province at that
        // province's index. options2Items[i] and cityCode[i] hold the city names and codes of
        // province i, and options3Items[i][c] holds the district names of city c. The picker and
        // onOptionsSelect rely on these indices lining up.
        this.options1Items = options1Items;
        //选项1
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> after = new ArrayList<>();
            ArrayList<ArrayList<String>> aAfter = new ArrayList<>();
            ArrayList<Integer> cAfter = new ArrayList<>();

            // Province codes are collected in the same order as options1Items, so
            // provinceCode.get(options1) matches the chosen province.
            provinceCode.add(options1Items.get(i).getCode());
            for (int c = 0; c < options1Items.get(i).getArea().size(); c++) {
                // Inside this loop the local provinceCode holds a city's code and hides the field
                // of the same name; cAfter collects it as the city code list.
                Integer provinceCode = options1Items.get(i).getArea().get(c).getCode();
                String provinceName = options1Items.get(i).getArea().get(c).getName();
                cAfter.add(provinceCode);
                after.add(provinceName);
                //判断再一层
                ArrayList<String> aaAfter = new ArrayList<>();
                // A city with a null or empty district list gets a one-item list holding an empty
                // string. This gives the picker's third column an entry, so get(options3) at index
                // 0 succeeds.
                if (options1Items.get(i).getArea().get(c).getArea() == null || options1Items.get(i).getArea().get(c).getArea().size() == 0) {
                    aaAfter.add("");
                } else {//如果有，则在此项目新建名称
                    for (int stepThreeIndex = 0; stepThreeIndex < options1Items.get(i).getArea().get(c).getArea().size(); stepThreeIndex++) {
                        String stepThreeAreaName = options1Items.get(i).getArea().get(c).getArea().get(stepThreeIndex).getName();
                        aaAfter.add(stepThreeAreaName);
                    }
                }
                // One district list is added per city, keeping options3Items[i] as long as
                // options2Items[i].
                aAfter.add(aaAfter);
            }
            //把相应的省市区名称添加到集合里面
            options2Items.add(after);
            options3Items.add(aAfter);
            cityCode.add(cAfter);
        }
    }

    /**
     * Taken from the install bean in setBaseMsg; this screen offers no way to change it.
     */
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
        return imInstallTypeInstallBaseMsg.getContent();
    }

    @Override
    public String getUserAccount() {
        return imUserNumInstallBaseMsg.getContent();
    }

    @Override
    public String getContractName() {
        return imContractNameInstallBaseMsg.getContent();
    }

    @Override
    public String getShopName() {
        return imShopNameInstallBaseMsg.getContent();
    }

    /**
     * Stays 0 until the user confirms an area in the picker, even though the area row already
     * shows the county from the bean. getCityCode behaves the same way.
     */
    @Override
    public int getProvinceCode() {
        return mProvinceCode;
    }

    @Override
    public int getCityCode() {
        return mCityCode;
    }

    /**
     * mAreaName is null until a district is picked, and empty for a city without districts.
     * MTextUtils.getUsefulStr is applied before it is returned.
     */
    @Override
    public String getAreaName() {
        return MTextUtils.getUsefulStr(mAreaName);
    }

    @Override
    public String getShopAddress() {
        return imShopAddressInstallBaseMsg.getContent();
    }

    @Override
    public String getCustomerName() {
        return imCustomerInstallBaseMsg.getContent();
    }

    @Override
    public String getCustomerPhone() {
        return imCustomerPhoneInstallBaseMsg.getContent();
    }

    /**
     * Returns the stored salesman id as text, not the salesman row's content; the id is set only
     * in setBaseMsg.
     */
    @Override
    public String getSalesManId() {
        return String.valueOf(mUserId);
    }

    @Override
    public String getSalesManPhone() {
        return imSalesmanPhoneInstallBaseMsg.getContent();
    }

    @Override
    public String getBussinessUnit() {
        return imBusinessUnitInstallBaseMsg.getContent();
    }

    @Override
    public String getServiceType() {
        return imServiceTypeInstallBaseMsg.getContent();
    }

    @Override
    public String getInstallRemark() {
        return imInstallRemarksInstallBaseMsg.getContent();
    }

    /**
     * Returns the displayed 是 or 否 text, not 0 or 1. getCommitAgain and getIsOwn return their
     * rows' yes/no text the same way.
     */
    @Override
    public String getExcessState() {
        return imExcessOrNotInstallBaseMsg.getContent();
    }

    @Override
    public String getCommitAgain() {
        return imCommitAgainElderInstallMsg.getContent();
    }

    /**
     * Amounts and fees are returned as the text shown, with no numeric parsing or checking in this
     * class.
     */
    @Override
    public String getTotalAmount() {
        return imTotalAmountInstallServiceMsg.getContent();
    }

    @Override
    public String getClaimAmount() {
        return imClaimAmountInstallServiceMsg.getContent();
    }

    @Override
    public String getAlarmServiceFee() {
        return imAlarmServiceFeeInstallServiceMsg.getContent();
    }

    @Override
    public String getVideoServiceFee() {
        return imVideoServiceFeeInstallServiceMsg.getContent();
    }

    @Override
    public String getLineFee() {
        return imLineFeeInstallServiceMsg.getContent();
    }

    @Override
    public String getInstallFee() {
        return imInstallFeeInstallServiceMsg.getContent();
    }

    @Override
    public String getOwnFee() {
        return imOwnFeeInstallServiceMsg.getContent();
    }

    @Override
    public String getOtherFee() {
        return imOtherFeeInstallServiceMsg.getContent();
    }

    @Override
    public String getServiceMonth() {
        return imServiceMonthInstallServiceMsg.getContent();
    }

    @Override
    public String getDeviceDetail() {
        return imDeviceDetailInstallServiceMsg.getContent();
    }

    @Override
    public String getIsOwn() {
        return imIsOwnOrNotInstallServiceMsg.getContent();
    }

    @Override
    public void editSuccess() {
        // Pops the top entry of the activity's support fragment back stack.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(InstallDetailMsgEditContract.Presenter presenter) {
        // The only place mPresenter is assigned.
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are disposed when the fragment reaches PAUSE,
        // so work started from this screen stops once it is paused.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }


    @Override
    public void showLoadingDialog() {
        // Show and hide act on the loading dialog provided by BaseFragment.
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
