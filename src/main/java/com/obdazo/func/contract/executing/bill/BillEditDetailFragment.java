/*
 * Shows one bill's details in form rows and lets the user edit the bad-debt and discount amounts.
 * The presenter is created in initData and hands itself back through setPresenter. On every
 * onResume it is asked for fresh details, and the top-bar confirm button asks it to submit. The
 * user and bill ids come from the fragment arguments, and a successful submit removes this screen
 * from the activity's back stack.
 */
package com.obdazo.func.contract.executing.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.GetEditBillDetailBean;
import com.obdazo.utils.MTimeUtils;
import com.obdazo.widget.InputMsgItem;

public class BillEditDetailFragment extends BaseFragment implements BillEditDetailContract.View {

    private Unbinder unbinder;
    private BillEditDetailContract.Presenter mPresenter;

    @BindView(R.id.imBillAmount)
    InputMsgItem imBillAmount;
    @BindView(R.id.imCreationTime)
    InputMsgItem imCreationTime;
    @BindView(R.id.imCreator)
    InputMsgItem imCreator;
    @BindView(R.id.imRenewDept)
    InputMsgItem imRenewDept;
    @BindView(R.id.imUnPaidFor)
    InputMsgItem imUnPaidFor;
    @BindView(R.id.imBadDebtsAmount)
    InputMsgItem imBadDebtsAmount;
    @BindView(R.id.imDiscountAmount)
    InputMsgItem imDiscountAmount;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_executing_bill_edit_detail_fragment, container, false);
        // ButterKnife fills the @BindView fields from this inflated view; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActivityTitle(R.string.title_bill_detail);

        // Submitting reads the current bad-debt and discount rows through getBadDebtsAmount and
        // getDiscountAmount at click time.
        getTopBar().addRightTextButton(R.string.action_confirm,R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.commitBillData();
            }
        });

    }

    @Override
    protected void initData() {
        // The instance is not stored here; its constructor calls setPresenter, which is how
        // mPresenter gets assigned.
        new BillEditDetailPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, so a successful response overwrites any edits still in the form
        // rows with the server's values.
        mPresenter.getBillDetail();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        // After unbinding, the bound InputMsgItem fields are null, so no view access may follow
        // this point.
        unbinder.unbind();
    }

    public static BillEditDetailFragment newInstance(Bundle args){
        BillEditDetailFragment fragment = new BillEditDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initListener() {


    }

    @Override
    public Integer getUserId() {
        // The argument key is "usedId" exactly; Bundle.getInt returns 0 when the key is absent, so
        // the caller must use this spelling.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getBillId() {
        return getArguments().getInt("billId");
    }

    @Override
    public Double getBadDebtsAmount() {
        // Empty content becomes null, so the amount is sent as absent; text such as "12.5" parses
        // to 12.5, and non-numeric text makes Double.parseDouble throw NumberFormatException.
        return StringUtils.isEmpty(imBadDebtsAmount.getContent())?null:Double.parseDouble(imBadDebtsAmount.getContent());
    }

    @Override
    public Double getDiscountAmount() {

        return StringUtils.isEmpty(imDiscountAmount.getContent())?null:Double.parseDouble(imDiscountAmount.getContent());
    }

    @Override
    public void setData(GetEditBillDetailBean.ContractBillingRecordBean data) {

        imBillAmount.setContent(String.valueOf(data.getAccountReceivable()));
        // The raw billing time goes through MTimeUtils.getStandardTime before display, while the
        // amounts are shown with String.valueOf.
        imCreationTime.setContent(MTimeUtils.getStandardTime(data.getBillingTime()));
        imCreator.setContent(data.getCsName());
        imRenewDept.setContent(data.getDeptName());
        imUnPaidFor.setContent(String.valueOf(data.getUncollectedBillAmount()));
        // The editable rows are prefilled from the record, so confirming without changes sends the
        // loaded values back unchanged.
        imBadDebtsAmount.setContent(String.valueOf(data.getBadDebtAmount()));
        imDiscountAmount.setContent(String.valueOf(data.getOfferAmount()));

    }

    /**
     * 修改数据成功的回调方法，关闭该页面
     */
    @Override
    public void commitSuccess() {
        // Pops the top entry of the activity's fragment manager, which is expected to be this
        // screen.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(BillEditDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
