/*
 * Screen for linking a site to a contract. Text typed into the search box triggers a site search
 * once typing pauses for one second. The results are shown as "number name" labels, and tapping
 * one opens a confirmation dialog. Confirming sends the association with that site's id, and
 * success pops this fragment off the back stack. initData creates the presenter, which registers
 * itself through setPresenter, and onDestroyView destroys it.
 */
package com.obdazo.func.contract.executing.site;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.contract.GetContractListBean.ListBean;
import com.obdazo.usual.UsualStringAdapter;
import com.obdazo.widget.DividerItemDecoration;
import com.obdazo.widget.TipsDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AssociateSiteFragment extends BaseFragment implements AssociateSiteContract.View {


    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvCustomer)
    RecyclerView rvCustomer;
    private Unbinder unbinder;
    private AssociateSiteContract.Presenter mPresenter;
    private UsualStringAdapter mAdapter;
    /**
     * Kept index-aligned with the adapter's label list, so position i in the list points to the
     * same site in both; setCustomerList replaces both together.
     */
    private List<ListBean> mSiteList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_associate_site_fragment, container, false);
        // The unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.action_associate_site);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the presenter before unbinding the views; mPresenter must already have been set
        // by initData.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * The arguments must carry the "usedId", "contractId" and "contractNum" keys that the getters
     * and the dialog read later.
     */
    public static AssociateSiteFragment newInstance(Bundle args) {
        AssociateSiteFragment fragment = new AssociateSiteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
        mAdapter = new UsualStringAdapter(R.layout.usual_string_rv_item);
        rvCustomer.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvCustomer.setAdapter(mAdapter);
        rvCustomer.setLayoutManager(layoutManager);
        // The presenter's constructor calls setPresenter on this fragment, which fills mPresenter,
        // so the new object does not need to be stored here.
        new AssociateSitePresenter(this);

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        // textChanges emits the current text as soon as it is subscribed, and skip(1) drops that
        // emission. debounce then waits for one quiet second, so typing "abc" quickly gives a
        // single search. debounce emits off the main thread, which is why observeOn is needed
        // before the presenter touches the views.
        RxTextView.textChanges(etSearch).skip(1).debounce(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                compose(getFragmentLifecycle()).
                subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // The emitted text is ignored; the presenter reads the trimmed box itself
                        // and returns early when it is empty.
                        mPresenter.getSiteList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                    }
                });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same position indexes both the shown labels and mSiteList.
                List<String> list = adapter.getData();
                ListBean bean = mSiteList.get(position);
                // The dialog is given the tapped label and the contract number from the arguments.
                TipsDialog dialog = new TipsDialog(baseContext, list.get(position),  getArguments().getString("contractNum"));
                dialog.setConfirmOnclickListener(new TipsDialog.ConfirmOnclickListener() {
                    @Override
                    public void onConfirmClick() {
                        // The dialog closes first, then the association request goes out with the
                        // captured site's id.
                        dialog.dismiss();
                        mPresenter.associateSite(bean.getId());
                    }
                });
                dialog.setCancelOnclickListener(new TipsDialog.CancelOnclickListener() {
                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }


    @Override
    public void setPresenter(AssociateSiteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests and the search box end when the view is destroyed, so searching still works
        // after a pause.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }

    @Override
    public Integer getUserId() {
        // Bundle.getInt returns 0 when the key is absent, so a missing "usedId" sends a user id of
        // 0.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getContractId() {
        // Also 0 when "contractId" is absent.
        return getArguments().getInt("contractId");
    }

    @Override
    public String getContractName() {
        // Trimmed, so input made only of spaces counts as empty and the presenter skips the
        // request.
        return etSearch.getText().toString().trim();
    }

    @Override
    public void setCustomerList(List<ListBean> listBeans) {
        // Each site becomes one label made of getYhbh, a space and getYhmc, kept in the same order
        // as the site list so tap positions match.
        mSiteList = listBeans;
        List<String> list = new ArrayList<>();
        for (ListBean bean : listBeans) {
            list.add(bean.getYhbh() + " " + bean.getYhmc());
        }
        mAdapter.setNewInstance(list);
    }

    @Override
    public void associateSuccess() {
        // Pops the top fragment from the activity's manager, returning to the screen that opened
        // this one.
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }
}
