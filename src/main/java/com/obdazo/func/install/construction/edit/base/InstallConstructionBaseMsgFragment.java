/*
 * Shows and edits an installation order's base, shop and notification details as a form of input
 * items, and acts as the view for the presenter it builds in initData. When the view is created it
 * asks the presenter for the order's details, which setOrderDetail writes into the fields and two
 * stored worker ids. Taps on the choice fields, the flow card search button and the top bar's save
 * button each go to the presenter. Option, worker and flow card lists come back through the set
 * methods, which show a menu dialog and write the pick into a field. The getters expose the
 * current field text and stored ids, and saveSuccess pops this fragment off the back stack.
 */
package com.obdazo.func.install.construction.edit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.install.BaseMsgBean;
import com.obdazo.data.remote.install.GetConstructionWorkerListBean;
import com.obdazo.data.remote.install.GetFlowCardListBean;
import com.obdazo.data.remote.install.InstallUserfulMsgBean;
import com.obdazo.data.remote.install.WorkerBean;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class InstallConstructionBaseMsgFragment extends BaseFragment implements InstallConstructionBaseMsgContract.View{
    @BindView(R.id.imShopName_installConstructionBaseMsg)
    InputMsgItem imShopNameInstallConstructionBaseMsg;
    @BindView(R.id.imContractName_installConstructionBaseMsg)
    InputMsgItem imContractNameInstallConstructionBaseMsg;
    @BindView(R.id.imUserType_installConstructionBaseMsg)
    InputMsgItem imUserTypeInstallConstructionBaseMsg;
    @BindView(R.id.imMainScope_installConstructionBaseMsg)
    InputMsgItem imMainScopeInstallConstructionBaseMsg;
    @BindView(R.id.imSalesman_installConstructionBaseMsg)
    InputMsgItem imSalesmanInstallConstructionBaseMsg;
    @BindView(R.id.imConstructionWorker_installConstructionBaseMsg)
    InputMsgItem imConstructionWorkerInstallConstructionBaseMsg;
    @BindView(R.id.imHostPhone_installConstructionBaseMsg)
    InputMsgItem imHostPhoneInstallConstructionBaseMsg;
    @BindView(R.id.imShopAddress_installConstructionShopMsg)
    InputMsgItem imShopAddressInstallConstructionShopMsg;
    @BindView(R.id.imDirectionDesc_installConstructionShopMsg)
    InputMsgItem imDirectionDescInstallConstructionShopMsg;
    @BindView(R.id.imPrincipal_installConstructionShopMsg)
    InputMsgItem imPrincipalInstallConstructionShopMsg;
    @BindView(R.id.imPrincipalPhone_installConstructionShopMsg)
    InputMsgItem imPrincipalPhoneInstallConstructionShopMsg;
    @BindView(R.id.imShopManager_installConstructionShopMsg)
    InputMsgItem imShopManagerInstallConstructionShopMsg;
    @BindView(R.id.imShopManagerPhone_installConstructionShopMsg)
    InputMsgItem imShopManagerPhoneInstallConstructionShopMsg;
    @BindView(R.id.imEmail_installConstructionShopMsg)
    InputMsgItem imEmailInstallConstructionShopMsg;
    @BindView(R.id.imCommunicationMethod_installConstructionNotifMsg)
    InputMsgItem imCommunicationMethodInstallConstructionNotifMsg;
    @BindView(R.id.imFlowCardNum_installConstructionNotifMsg)
    InputMsgItem imFlowCardNumInstallConstructionNotifMsg;
    /**
     * Released in onDestroyView, after the presenter has been told to clean up.
     */
    Unbinder unbinder;
    /**
     * Filled once from the arguments in initData; a key missing from the bundle leaves the int at
     * 0.
     */
    private int mUserId;
    private int mOrderId;

    /**
     * Start at 0, are set from the loaded order in setOrderDetail, and are overwritten by a pick
     * in the worker dialogs, so the id getters return whichever came last.
     */
    private int mSalemanId;
    private int mConstructionWorkerId;
    /**
     * Holds the list passed by the latest setUsefulMsgList; onViewClicked clears it before each
     * new option request, which empties that same list object.
     */
    private List<InstallUserfulMsgBean.ListBean> mUsefulMsglist=new ArrayList<>();
    /**
     * Assigned only in setPresenter; onViewCreated, the save and search buttons and every click
     * handler call through it, so it must be set before any of them runs.
     */
    private InstallConstructionBaseMsgContract.Presenter mPresenter;
    private int mCustomerId;
    private String mUserNum;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.install_construction_base_msg_fragment,container,false);
        // The returned Unbinder is kept so onDestroyView can release these bindings.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_base_msg);
        // Adds a save button to the top bar; each tap hands the save to the presenter.
        getTopBar().addRightTextButton(R.string.action_save, R.id.button_upload)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.saveBaseMsg();
                    }
                });
        // Requests the order's base details as soon as the view exists; setOrderDetail is the
        // method that takes such details into the form.
        mPresenter.getBaseMsg();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped before the bound views are released.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * The bundle must carry the keys read in initData.
     */
    public static InstallConstructionBaseMsgFragment newInstance(Bundle bundle){
        InstallConstructionBaseMsgFragment fragment=new InstallConstructionBaseMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle=getArguments();
        // Keys read are usedId, orderId, customerId and userNum; a missing int key yields 0 and a
        // missing string yields null.
        mUserId=bundle.getInt("usedId");
        mOrderId=bundle.getInt("orderId");
        mCustomerId=bundle.getInt("customerId");
        mUserNum=bundle.getString("userNum");
        // Builds a blue Search label with a leading icon, text size 16 and a 5 px icon gap, and
        // sets it as the flow card field's accessory; a tap requests the flow card list, whose
        // menu is built in setFlowCardList.
        TextView textView=new TextView(baseContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(R.string.action_search);
        textView.setTextColor(getResources().getColor(R.color.normal_blue));
        textView.setTextSize(16);
        textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_search_blue),null,null,null);
        textView.setCompoundDrawablePadding(5);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getFlowCardList();
            }
        });
        imFlowCardNumInstallConstructionNotifMsg.addAccessoryCustomView(textView);
        // The new presenter is not stored here; mPresenter is filled only by setPresenter.
        new InstallConstructionBaseMsgPresenter(this);
    }

    @Override
    protected void initListener() {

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
    public int getCustomerId() {
        return mCustomerId;
    }

    @Override
    public String getCustomerNum() {
        return mUserNum;
    }

    /**
     * Each text getter returns the field's current content, so it reflects loaded values as well
     * as any later edits or menu picks.
     */
    @Override
    public String getShopName() {
        return imShopNameInstallConstructionBaseMsg.getContent();
    }

    @Override
    public String getContractName() {
        return imContractNameInstallConstructionBaseMsg.getContent();
    }

    @Override
    public String getShopType() {
        return imUserTypeInstallConstructionBaseMsg.getContent();
    }

    @Override
    public String getMainScope() {
        return imMainScopeInstallConstructionBaseMsg.getContent();
    }

    @Override
    public String getShopAddress() {
        return imShopAddressInstallConstructionShopMsg.getContent();
    }

    @Override
    public String getAddressDesc() {
        return imDirectionDescInstallConstructionShopMsg.getContent();
    }

    @Override
    public String getPrincipal() {
        return imPrincipalInstallConstructionShopMsg.getContent();
    }

    @Override
    public String getPrincipalPhone() {
        return imPrincipalPhoneInstallConstructionShopMsg.getContent();
    }

    @Override
    public String getEmail() {
        return imEmailInstallConstructionShopMsg.getContent();
    }

    @Override
    public Integer getSalesManId() {
        // The int field is boxed, so this never returns null; before any load or pick it returns
        // 0.
        return mSalemanId;
    }

    @Override
    public Integer getConstructionWorkerId() {
        return mConstructionWorkerId;
    }

    @Override
    public String getHostPhone() {
        return imHostPhoneInstallConstructionBaseMsg.getContent();
    }

    @Override
    public String getShopManagerName() {
        return imShopManagerInstallConstructionShopMsg.getContent();
    }

    @Override
    public String getShopManagerPhone() {
        return imShopManagerPhoneInstallConstructionShopMsg.getContent();
    }

    @Override
    public String getCommunicationMethod() {
        return imCommunicationMethodInstallConstructionNotifMsg.getContent();
    }

    @Override
    public String getFlowCardNum() {
        return imFlowCardNumInstallConstructionNotifMsg.getContent();
    }

    @Override
    public void setOrderDetail(BaseMsgBean.CusBean cus) {
        imShopNameInstallConstructionBaseMsg.setContent(cus.getYhmc());
        imContractNameInstallConstructionBaseMsg.setContent(cus.getHtmc());
        imUserTypeInstallConstructionBaseMsg.setContent(cus.getYhlx());
        imMainScopeInstallConstructionBaseMsg.setContent(cus.getZyfw());
        imShopAddressInstallConstructionShopMsg.setContent(cus.getYhdz());
        imDirectionDescInstallConstructionShopMsg.setContent(cus.getDzfw());
        imPrincipalInstallConstructionShopMsg.setContent(cus.getLxr());
        imPrincipalPhoneInstallConstructionShopMsg.setContent(cus.getLxdh());
        imEmailInstallConstructionShopMsg.setContent(cus.getEmail());
        imSalesmanInstallConstructionBaseMsg.setContent(cus.getYwyName());
        imConstructionWorkerInstallConstructionBaseMsg.setContent(cus.getSgyName());
        imHostPhoneInstallConstructionBaseMsg.setContent(cus.getYkdh());
        imShopManagerInstallConstructionShopMsg.setContent(cus.getDjl());
        imShopManagerPhoneInstallConstructionShopMsg.setContent(cus.getDjldh());
        imCommunicationMethodInstallConstructionNotifMsg.setContent(cus.getTxfs());
       // The flow card number is taken only when the order has one, and then the field is made
       // non-editable; with a null or empty value the field keeps its text and stays editable.
       if(!StringUtils.isEmpty(cus.getRcno())){
           imFlowCardNumInstallConstructionNotifMsg.setContent(cus.getRcno());
           imFlowCardNumInstallConstructionNotifMsg.setEditTextState(false);
       }
        // Keeps the order's own ids, so the id getters match the names shown above even if no new
        // worker is picked.
        mSalemanId=cus.getYwy();
        mConstructionWorkerId=cus.getSgy();
    }

    @Override
    public void setUsefulMsgList(List<InstallUserfulMsgBean.ListBean> list, Integer tag) {
        mUsefulMsglist=list;
        // The menu lists each entry's dictValue in list order.
        List<String>msgList=new ArrayList<>();
        for(InstallUserfulMsgBean.ListBean bean:list){
            msgList.add(bean.getDictValue());
        }
        // The title is empty; a tag other than 2, 9 or 8 leaves every field unchanged.
        DialogUtils.showQMenuDialog(baseContext, "", msgList, new CommonDialogListener() {
            @Override
            public void onSuccess(String msg, int type) {
                // tag: 2 = user type, 9 = main scope, 8 = communication method
                switch(tag){
                    case 2:
                        imUserTypeInstallConstructionBaseMsg.setContent(msg);
                        break;
                    case 9:
                        imMainScopeInstallConstructionBaseMsg.setContent(msg);
                        break;
                    case 8:
                        imCommunicationMethodInstallConstructionNotifMsg.setContent(msg);
                        break;
                }

            }

            @Override
            public void onFailed(String msg, int type) {

            }
        });
    }

    @Override
    public void setSaleWorker(List<WorkerBean.ListBean> saleWorkerList) {
        // The menu shows only names, so a pick is mapped back by position.
        List<String> list = new ArrayList<>();
        for (WorkerBean.ListBean bean : saleWorkerList) {
            list.add(bean.getCsName());
        }
        DialogUtils.showQMenuDialog(baseContext, "", list, new CommonDialogListener() {
            @Override
            public void onSuccess(String msg, int type) {
                // The listener's type is used as the index into saleWorkerList; with type 2 the
                // third worker's csId becomes mSalemanId and its name is shown.
                mSalemanId=saleWorkerList.get(type).getCsId();
                imSalesmanInstallConstructionBaseMsg.setContent(msg);
            }

            @Override
            public void onFailed(String msg, int type) {

            }
        });
    }

    @Override
    public void setConstructionWorker(List<GetConstructionWorkerListBean.SgyBean> list) {
        List<String>sgyList=new ArrayList<>();
        for (GetConstructionWorkerListBean.SgyBean sgyBean : list) {
            sgyList.add(sgyBean.getCsName());
        }
        DialogUtils.showQMenuDialog(baseContext, "", sgyList, new CommonDialogListener() {
            @Override
            public void onSuccess(String msg, int type) {
                // Same index lookup as the salesman menu, applied to the construction worker list.
                mConstructionWorkerId=list.get(type).getCsId();
                imConstructionWorkerInstallConstructionBaseMsg.setContent(msg);
            }

            @Override
            public void onFailed(String msg, int type) {

            }
        });
    }

    @Override
    public void saveSuccess() {
        // Pops the host activity's fragment back stack, leaving this form after a successful save.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setFlowCardList(List<GetFlowCardListBean.ListBean> list) {
        List<String>flowCardList=new ArrayList<>();
        for(GetFlowCardListBean.ListBean bean:list){
            // Only the sim value is shown and kept; a pick writes it into the flow card field and
            // stores no id.
            flowCardList.add(bean.getSim());
        }
        DialogUtils.showQMenuDialog(baseContext, "", flowCardList, new CommonDialogListener() {
            @Override
            public void onSuccess(String msg, int type) {
                imFlowCardNumInstallConstructionNotifMsg.setContent(msg);
            }

            @Override
            public void onFailed(String msg, int type) {

            }
        });
    }

    @OnClick({R.id.imUserType_installConstructionBaseMsg, R.id.imMainScope_installConstructionBaseMsg, R.id.imCommunicationMethod_installConstructionNotifMsg,R.id.imSalesman_installConstructionBaseMsg,  R.id.imConstructionWorker_installConstructionBaseMsg})
    public void onViewClicked(View view) {
        // The option fields pass the type numbers that setUsefulMsgList maps back to fields (2, 9,
        // 8) and clear the shared list first; the salesman field passes 1004 to getWorker, and the
        // construction worker field makes its own request.
        switch (view.getId()) {
            case R.id.imUserType_installConstructionBaseMsg:
                mUsefulMsglist.clear();
                mPresenter.getUsefulMsg(2);
                break;
            case R.id.imMainScope_installConstructionBaseMsg:
                mUsefulMsglist.clear();
                mPresenter.getUsefulMsg(9);
                break;
            case R.id.imSalesman_installConstructionBaseMsg:
                mPresenter.getWorker(1004);
                break;
            case R.id.imCommunicationMethod_installConstructionNotifMsg:
                mUsefulMsglist.clear();
                mPresenter.getUsefulMsg(8);
                break;

            case R.id.imConstructionWorker_installConstructionBaseMsg:
                mPresenter.getConstructionWorker();
                break;

        }
    }

    @Override
    public void setPresenter(InstallConstructionBaseMsgContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this transformer end when the fragment pauses, not when it is
        // destroyed.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        // baseLoadingDialog comes from BaseFragment.
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
