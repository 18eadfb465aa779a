/*
 * Loads the product catalogue for a company and saves the picked single products for a site,
 * reporting back through its view. Both requests run on the io scheduler, deliver on the main
 * thread and end at the view's lifecycle event. The loading dialog is shown before each request
 * and hidden in either callback. The view supplies every id and the selection at call time;
 * onDestroy drops the view and service, after which no method may be called.
 */
package com.obdazo.func.contract.site.single;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.contract.GetSingleProductCategoryAndProductBean;
import com.obdazo.data.remote.contract.PostSingleProductBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SiteAddMoreSingleProductPresenter implements SiteAddMoreSingleProductContract.Presenter {
    private SiteAddMoreSingleProductContract.View mView;
    private ContractService mService;

    private final LifecycleTransformer mLifecycle;

    public SiteAddMoreSingleProductPresenter(SiteAddMoreSingleProductContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The view's transformer must be ready when the presenter is built, since it is read only
        // here.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void getSingleProductList() {
        mView.showLoadingDialog();
        Integer companyId = mView.getCompanyId();
        // The first argument is passed as given. The company id comes from the fragment arguments.
        mService.getSingleProductCategoryAndProduct("2", companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetSingleProductCategoryAndProductBean>() {
                    @Override
                    public void accept(GetSingleProductCategoryAndProductBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetSingleProductCategoryAndProductBean.ListBean> list = bean.getList();
                            // An empty or null list skips setData, so the view's adapter stays
                            // null and the next resume asks for the list again.
                            if (CollectionUtils.isNotEmpty(list)) {
                                mView.setData(list);
                            }

                        } else {
                            // Any state other than "200" shows the server's desc text.
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void addSingleProducts() {
        mView.showLoadingDialog();
        PostSingleProductBean bean = new PostSingleProductBean();
        bean.setUserId(mView.getUserId());
        // The tag is fixed at 1, the status takes the view's source, and the customer id takes the
        // site id. The contract id may be null.
        bean.setTag(1);
        bean.setStatus(mView.getSource());
        bean.setCustomerId(mView.getSiteId());
        bean.setContractId(mView.getContractId());

        // The selection is read once here. It may be empty when nothing was picked, and it is sent
        // as it is.
        bean.setSingleItems(mView.getSelectedProductList());
        mService.saveSiteSingleProduct(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean bean) throws Exception {
                        mView.hideLoadingDialog();
                        if (StringUtils.equals(bean.getState(), "200")) {
                            mView.saveSuccess();
                        } else {
                            // On success nothing is toasted, because saveSuccess leaves the screen
                            // at once. Only failures show the desc.
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
