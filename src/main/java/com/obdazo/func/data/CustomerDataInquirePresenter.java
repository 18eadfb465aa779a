/*
 * Presenter for the customer search: getCustomerList reads the user id and query from the view,
 * calls the remote service off the main thread and passes a successful, non-empty result back to
 * the view. The constructor registers the presenter with the view, captures the view's lifecycle
 * transformer and takes the service from NetWorkApi. onDestroy drops the view and service, after
 * which getCustomerList can no longer be called.
 */
package com.obdazo.func.data;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.data.CustomerDataInquireService;
import com.obdazo.data.remote.test.GetCustomerListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CustomerDataInquirePresenter implements CustomerDataInquireContract.Presenter {

    private CustomerDataInquireContract.View mView;
    private CustomerDataInquireService mService;
    private final LifecycleTransformer mLifecycle;
    public CustomerDataInquirePresenter(CustomerDataInquireContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The lifecycle is taken once at construction; every later request is bound to the same
        // DESTROY_VIEW event.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void getCustomerList() {
        Integer userId = mView.getUserId();
        String inputContent = mView.getInputContent();
        // An empty query sends no request and leaves the displayed list unchanged.
        if (StringUtils.isEmpty(inputContent)){
            return;
        }
        mService.getCustomerList(userId,inputContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetCustomerListBean>() {
                    @Override
                    public void accept(GetCustomerListBean response) throws Exception {
                        // Success is the state string "200"; any other state shows the server's
                        // desc text as a toast.
                        boolean b = StringUtils.equals(response.getState(), "200");
                        if (b){
                            List<GetCustomerListBean.ListBean> list = response.getList();
                            // A null or empty list is ignored, so the previous results stay on
                            // screen.
                            if (list != null && !list.isEmpty()){
                                mView.setCustomerList(list);
                            }
                        }else {
                            ToastUtils.showShort(response.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request are logged and reported with a generic
                        // network-error toast.
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mService = null;
        mView = null;
    }

    private void initService() {
        mService = NetWorkApi.getCustomerDataInquireService();
    }
}
