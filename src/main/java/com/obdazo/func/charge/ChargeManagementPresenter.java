/*
 * Loads and deletes charges for the list screen through the charge service. Each request runs on
 * the IO scheduler and is handled on the main thread. Filter values are pulled from the view at
 * request time; the presenter itself keeps only the page number. Results go back through
 * refreshList, loadMoreData or deleteSuccess. A response counts as success only when its state
 * string is "200"; otherwise the server's description is shown as a toast.
 */
package com.obdazo.func.charge;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.charge.ChargeService;
import com.obdazo.data.remote.charge.GetChargeListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChargeManagementPresenter implements ChargeManagementContract.Presenter {

    private ChargeManagementContract.View mView;
    private ChargeService mService;
    /**
     * The transformer is taken once from the view and composed into every request, which ties each
     * stream to the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    /**
     * Page numbers start at 1.
     */
    private int pageNum = 1;

    public ChargeManagementPresenter(ChargeManagementContract.View view) {
        mView = view;
        // The view receives this presenter during construction, so creating the presenter is
        // enough to connect the two.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    private void initService() {
        mService = NetWorkApi.getChargeService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getChargeList(boolean isLoadMore) {
        if (isLoadMore) {
            // The page number is raised before the request and rolled back on a network failure,
            // so a failed load-more asks for that page again the next time.
            pageNum++;
        } else {
            // Example: after two successful load-mores pageNum is 3, and a refresh sets it back to
            // 1.
            pageNum = 1;
        }
        // Both the success consumer and the error consumer hide this dialog.
        mView.showLoadingDialog();

        Integer userId = mView.getUserId();
        Integer chargeType = mView.getChargingMethod();
        Integer companyId = mView.getCompanyId();
        String contractName = mView.getContractName();
        String startDate = mView.getStartingTime();
        String endDate = mView.getEndTime();
        Double minAmount = mView.getMinimum();
        Double maxAmount = mView.getMaximum();

        // Unset filters from the view are passed to the service as null.
        mService.getChargeList(userId, contractName, chargeType, companyId,
                minAmount, maxAmount, startDate, endDate, pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetChargeListBean>() {
                    @Override
                    public void accept(GetChargeListBean bean) throws Exception {
                        mView.hideLoadingDialog();

                        // StringUtils.equals tolerates a null state and simply treats it as not
                        // matching.
                        if (StringUtils.equals(bean.getState(), "200")) {
                            List<GetChargeListBean.ListBean> list = bean.getList();
                            // A null list is handled the same way as an empty one.
                            if (list != null && !list.isEmpty()) {
                                if (isLoadMore) {
                                    mView.loadMoreData(list);
                                } else {
                                    mView.refreshList(list);
                                }
                            } else {
                                // An empty refresh clears the list; an empty load-more leaves it as
                                // it was. Both show a toast.
                                if (!isLoadMore) {
                                    mView.refreshList(new ArrayList<GetChargeListBean.ListBean>());
                                }
                                ToastUtils.showShort(R.string.desc_no_data);
                            }
                        } else {
                            ToastUtils.showShort(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        if (isLoadMore) {
                            pageNum--;
                        }
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void deleteCharge(Integer chargeId) {
        mView.showLoadingDialog();

        Integer userId = mView.getUserId();
        mService.deleteCharge(userId, chargeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();

                        // The row is removed only when the state is "200", but the server's
                        // description is shown as a toast either way.
                        if (StringUtils.equals(usualBean.getState(), "200")) {
                            mView.deleteSuccess();
                        }
                        ToastUtils.showShort(usualBean.getDesc());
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
        // Drops the view and service references; the list fragment calls this from onDestroyView.
        mView = null;
        mService = null;
    }
}
