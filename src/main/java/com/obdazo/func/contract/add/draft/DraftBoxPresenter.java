/*
 * Loads draft contracts page by page from ContractService and deletes them, reporting each result
 * back to the view. Each request runs on the io scheduler, delivers on the main thread and is
 * bound to the view's lifecycle transformer, taken once in the constructor. pageNum is the only
 * paging state: a refresh resets it to 1 and a load more advances it. onDestroy drops the view and
 * the service.
 */
package com.obdazo.func.contract.add.draft;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.contract.ContractListBean;
import com.obdazo.data.remote.contract.ContractService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DraftBoxPresenter implements DraftBoxContract.Presenter {

    private DraftBoxContract.View mView;
    private ContractService mService;
    private final LifecycleTransformer mLifecycle;
    /**
     * Page most recently requested; starts at 1, the first page.
     */
    private int pageNum = 1;

    public DraftBoxPresenter(DraftBoxContract.View view) {
        mView = view;
        // The view receives its presenter here, so constructing this object is the only step
        // needed to wire the two together.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void getDraftBoxList(boolean first, boolean isLoadMore) {
        if (isLoadMore) {
            // Incremented before the request and rolled back if it fails, so a failed load-more
            // asks for that page again on the next attempt.
            pageNum++;
        } else {
            pageNum = 1;
        }
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        Integer companyId = mView.getCompanyId();
        // Refresh and load more make the same call; only pageNum differs, and PAGE_SIZE sets how
        // many rows each page holds.
        mService.getContractList(userId, companyId, null, null, null, "2", pageNum, Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ContractListBean>() {
                    @Override
                    public void accept(ContractListBean contractListBean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = contractListBean.getState();
                        // Only a state of "200" counts as success; any other state shows the
                        // server's desc text and leaves the rows on screen unchanged.
                        if (StringUtils.equals(state, "200")) {
                            List<ContractListBean.ListBean> list = contractListBean.getList();
                            // An empty or null list leaves the current rows untouched on load
                            // more; a refresh always replaces the rows, clearing them if empty.
                            if (isLoadMore) {
                                if ((list != null) && (!list.isEmpty())) {
                                    mView.loadMoreData(list);
                                }
                            } else {
                                mView.refreshList(list != null ? list : new ArrayList<ContractListBean.ListBean>());
                            }
                        } else {
                            ToastUtils.showShort(contractListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoadingDialog();
                        // Example: after a refresh pageNum is 1; a load more raises it to 2, and
                        // an error here lowers it back to 1.
                        if (isLoadMore) {
                            pageNum--;
                        }
                        LogUtils.e(e);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void deleteDraft(Integer draftId) {
        mView.showLoadingDialog();
        Integer userId = mView.getUserId();
        mService.deleteDraftBoxContract(userId, draftId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        String state = usualBean.getState();
                        // The row is removed only on "200", but the server's desc text is shown in
                        // every case.
                        if (StringUtils.equals(state, "200")) {
                            mView.deleteSuccess();
                        }
                        ToastUtils.showShort(usualBean.getDesc());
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

    @Override
    public void onDestroy() {
        // Any call to getDraftBoxList or deleteDraft after this throws NullPointerException.
        mView = null;
        mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getContractService();
    }
}
