/*
 * Backs the site-link screen. getSiteList searches sites by the view's text, and associateSite
 * links one site to the user's contract. Both requests show the loading dialog and run on an IO
 * thread with delivery on the main thread. They are bound to the view's lifecycle transformer, and
 * a state of "200" counts as success.
 */
package com.obdazo.func.contract.executing.site;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetContractListBean;
import com.obdazo.data.remote.contract.GetContractListBean.ListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class AssociateSitePresenter implements AssociateSiteContract.Presenter {

    @Nullable
    private AssociateSiteContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private ContractService mService;

    public AssociateSitePresenter(AssociateSiteContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // setPresenter is called before getFragmentLifecycle, so the fragment already holds this
        // presenter when the transformer is created.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getSiteList() {
        String contractName = mView.getContractName();
        // Empty text makes no request and shows no loading dialog.
        if (StringUtils.isEmpty(contractName)) {
            return;
        }
        mView.showLoadingDialog();
        mService.getContractSiteList(contractName).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(mLifecycle).
                subscribe(new Consumer<GetContractListBean>() {
                    @Override
                    public void accept(GetContractListBean getContractListBean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = getContractListBean.getState();
                        if (StringUtils.equals(state, "200")) {
                            List<ListBean> listBeans = getContractListBean.getList();
                            // A null or empty list toasts "no data" and keeps the previously shown
                            // list, so mSiteList and the labels stay aligned.
                            if (listBeans == null || listBeans.isEmpty()) {
                                ToastUtils.showShort(R.string.desc_no_data);
                            } else {
                                mView.setCustomerList(listBeans);
                            }
                        } else {
                            ToastUtils.showShort(getContractListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(e);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    /**
     * The user and contract ids are read from the fragment's arguments at call time, so both
     * default to 0 when missing.
     */
    @Override
    public void associateSite(Integer id) {
        mView.showLoadingDialog();
        Integer usedId = mView.getUserId();
        Integer contractId = mView.getContractId();
        mService.associateSite(usedId, contractId, id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(mLifecycle).
                subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = usualBean.getState();
                        if (StringUtils.equals(state, "200")) {
                            // On success the fragment pops itself off the back stack.
                            mView.associateSuccess();
                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(e);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    /**
     * Clears both references; every request method dereferences them unguarded, so none may run
     * after this.
     */
    @Override
    public void onDestroy() {
        mService = null;
        mView = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }

    @Override
    public void onStart() {

    }
}
