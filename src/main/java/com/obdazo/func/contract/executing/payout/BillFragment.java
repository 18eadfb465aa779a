/*
 * Screen that assembles a bill from a contract's sites. It asks the presenter for totals on
 * resume, after a deadline is picked and after a day-count edit settles. Site lists arrive through
 * setData, which resets the running total and shows it rounded to two places. Child-row toggles
 * then shift that total through BillAdapter's listeners. A paymentMethod argument of 0 shows the
 * two day-count inputs and hides the deadline, and any other value does the reverse. Commit from
 * the top bar asks the presenter to commit, and commitSuccess pops the screen.
 */
package com.obdazo.func.contract.executing.payout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.BillBean;
import com.obdazo.listener.DateDialogListener;
import com.obdazo.utils.DialogUtils;
import com.obdazo.widget.HorizontalItemDecoration;
import com.obdazo.widget.InputMsgItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Описание: Добавление счета
 */
public class BillFragment extends BaseFragment implements BillContract.View {
    @BindView(R.id.imBillDeadline)
    InputMsgItem imBillDeadline;
    @BindView(R.id.imTotalAmount)
    InputMsgItem imTotalAmount;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.etServiceDaysRemaining)
    EditText etServiceDaysRemaining;
    @BindView(R.id.llServiceDaysRemaining)
    LinearLayout llServiceDaysRemaining;
    @BindView(R.id.etPrepaymentServiceDays)
    EditText etPrepaymentServiceDays;
    @BindView(R.id.llPrepaymentServiceDays)
    LinearLayout llPrepaymentServiceDays;
    @BindView(R.id.mUnit)
    TextView mUnit;
    /**
     * Read from the arguments in initData; 0 selects the day-count form.
     */
    private int mPaymentMethod;
    private Unbinder unbinder;
    private BillContract.Presenter mPresenter;
    private BillAdapter mAdapter;
    /**
     * Kept as a double: rebuilt in setData, then shifted by each toggle and rounded only for
     * display.
     */
    private double mTotalAmount;
    /**
     * Null until a commit or a day-count edit assigns it; getUnit returns it as it stands.
     */
    private String mDaysUnit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.contract_executing_bill_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_bill);
        getTopBar().addRightTextButton(R.string.action_commit, R.id.button_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unit is assigned before commit so getUnit has a value while the commit runs.
                mDaysUnit = "日";
                mPresenter.commit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Totals reload each time the screen resumes, so setData replaces both the total and the
        // adapter data.
        mPresenter.getTotalAmount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the bound views are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static BillFragment newInstance(Bundle bundle) {
        BillFragment fragment = new BillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Bundle.getInt returns 0 when the key is absent, so a missing argument also selects the
        // day-count form.
        mPaymentMethod = getArguments().getInt("paymentMethod");
        if (mPaymentMethod==0){
            llServiceDaysRemaining.setVisibility(View.VISIBLE);
            llPrepaymentServiceDays.setVisibility(View.VISIBLE);
            imBillDeadline.setVisibility(View.GONE);
        }else {
            llServiceDaysRemaining.setVisibility(View.GONE);
            llPrepaymentServiceDays.setVisibility(View.GONE);
            imBillDeadline.setVisibility(View.VISIBLE);
        }
        // The select-all label is built in code and attached as an accessory of the total item.
        TextView tvAll = new TextView(baseContext);
        tvAll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvAll.setText(R.string.action_select_all);
        tvAll.setTextColor(getResources().getColor(R.color.normal_blue));
        tvAll.setTextSize(16);
        imTotalAmount.addAccessoryCustomView(tvAll);
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new BillAdapter(baseContext, R.layout.contract_executing_bill_rv_item);
        rv.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own inside the page.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new HorizontalItemDecoration());
        // mPresenter is assigned only through setPresenter, and the lifecycle calls and listeners
        // here use it from then on.
        new BillPresenter(this);
    }

    @Override
    protected void initListener() {
        mAdapter.setAmountIncreasedListener(new BillAdapter.AmountIncreasedListener() {
            @Override
            public void onAmountIncreased(Double amount) {
                // For example, a total of 120.5 plus 30.25 gives 150.75. The shown text drops
                // trailing zeros because it comes from doubleValue, so 10.50 appears as 10.5.
                mTotalAmount += amount;
                BigDecimal decimal = new BigDecimal(mTotalAmount).setScale(2, RoundingMode.HALF_UP);
                imTotalAmount.setContent(String.valueOf(decimal.doubleValue()));
            }
        });
        mAdapter.setAmountReducedListener(new BillAdapter.AmountReducedListener() {
            @Override
            public void onAmountReduced(Double amount) {
                mTotalAmount -= amount;
                BigDecimal decimal = new BigDecimal(mTotalAmount).setScale(2, RoundingMode.HALF_UP);
                imTotalAmount.setContent(String.valueOf(decimal.doubleValue()));
            }
        });
        // skip(1) drops the value RxTextView emits at subscription, and debounce waits for a
        // one-second pause in typing. The result moves back to the main thread because debounce
        // emits on RxJava's computation scheduler by default, and the lifecycle transformer ends
        // the stream with the fragment.
        RxTextView.textChanges(etServiceDaysRemaining).skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getFragmentLifecycle())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        mDaysUnit = "日";
                        mPresenter.getTotalAmount();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends this stream, so later edits no longer trigger a reload.
                        LogUtils.e(throwable);
                    }
                });
        // Same pipeline as above, for the prepayment days input.
        RxTextView.textChanges(etPrepaymentServiceDays).skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getFragmentLifecycle())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        mDaysUnit = "日";
                        mPresenter.getTotalAmount();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                    }
                });
    }

    @Override
    public Integer getUserId() {
        // The key is read exactly as "usedId"; a missing key gives 0, not null.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getContractId() {
        return getArguments().getInt("contractId");
    }

    @Override
    public Integer getPaymentMethod() {
        return mPaymentMethod;
    }

    @Override
    public String getDeadline() {
        // Holds "yyyy-MM-dd" text once a date has been picked.
        return imBillDeadline.getContent();
    }

    @Override
    public Integer getServiceDaysRemaining() {
        String text = etServiceDaysRemaining.getText().toString();
        // Empty text gives null; otherwise the text must parse as a whole number or
        // Integer.valueOf throws.
        return StringUtils.isEmpty(text) ? null :Integer.valueOf(text);
    }

    @Override
    public Double getPrepaymentTime() {
        String text = etPrepaymentServiceDays.getText().toString();
        // Accepts fractional input, so "2.5" gives 2.5.
        return StringUtils.isEmpty(text)? null:Double.valueOf(text);
    }

    @Override
    public String getUnit() {
        return mDaysUnit;
    }

    @Override
    public void setData(List<BillBean.SitesBean> data) {
        // The total is reset first, so reloads do not pile up. For example, sites with subtotals
        // 10, 5, 0 and 2.5, 0, 1 give 18.5.
        mTotalAmount = 0;
        for (BillBean.SitesBean sitesBean : data) {
            mTotalAmount += sitesBean.getHourlyServiceAmount();
            mTotalAmount += sitesBean.getPayPerViewAmount();
            mTotalAmount += sitesBean.getEquipmentCostAmount();
        }

        BigDecimal decimal = new BigDecimal(mTotalAmount).setScale(2, RoundingMode.HALF_UP);
        imTotalAmount.setContent(String.valueOf(decimal.doubleValue()));
        // The adapter gets its data only after the total is shown.
        mAdapter.setNewInstance(data);
    }

    @Override
    public Double getBillAmount() {
        // Read back from the displayed text, so it carries the two-place rounding; empty content
        // gives null.
        return StringUtils.isEmpty(imTotalAmount.getContent()) ? null : Double.parseDouble(imTotalAmount.getContent());
    }

    @Override
    public List<BillBean.SitesBean> getSelectedBill() {
        // Every site yields a new bean, even with nothing selected. Its customer id comes from the
        // site id, its names and subtotals are copied, and only selected child items are added.
        List<BillBean.SitesBean> data = new ArrayList<>();

        for (BillBean.SitesBean datum : mAdapter.getData()) {
            BillBean.SitesBean bill = new BillBean.SitesBean();
            bill.setCustomerId(datum.getId());
            bill.setYhbh(datum.getYhbh());
            bill.setYhmc(datum.getYhmc());
            bill.setEquipmentCostAmount(datum.getEquipmentCostAmount());
            bill.setHourlyServiceAmount(datum.getHourlyServiceAmount());
            bill.setPayPerViewAmount(datum.getPayPerViewAmount());
            for (BillBean.SitesBean.HourlyServiceBean bean : datum.getHourlyService()) {
                if (bean.isSelected()) {
                    bill.getHourlyService().add(bean);
                }
            }
            for (BillBean.SitesBean.PayPerViewBean bean : datum.getPayPerView()) {
                if (bean.isSelected()) {
                    bill.getPayPerView().add(bean);
                }
            }
            for (BillBean.SitesBean.EquipmentCostBean bean : datum.getEquipmentCost()) {
                if (bean.isSelected()) {
                    bill.getEquipmentCost().add(bean);
                }
            }
            data.add(bill);
        }
        return data;
    }

    @Override
    public void commitSuccess() {
        // Returns to the previous screen in the host activity's fragment stack.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setPresenter(BillContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @OnClick({R.id.imBillDeadline, R.id.imTotalAmount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imBillDeadline:
                // The picked date is formatted as "yyyy-MM-dd" and then totals reload for the new
                // deadline.
                DialogUtils.showCommonDateDialg(baseContext, "", true, true, true, false, false, false, new DateDialogListener() {
                    @Override
                    public void onSuccess(Date date) {
                        String dateStr = TimeUtils.date2String(date, "yyyy-MM-dd");
                        imBillDeadline.setContent(dateStr);
                        mPresenter.getTotalAmount();
                    }
                });
                break;
            case R.id.imTotalAmount:
                // Clicks on the total item do nothing here.
                break;
        }
    }
}
