/*
 * Loads a user's departments and saves the chosen ones for the department-selection screen. The
 * constructor wires this presenter into the view and takes the view's lifecycle transformer, which
 * both requests use. getDepartment fetches the departments, sorts them into fixed groups by
 * service type, and hands the non-empty groups to the view. setDepartment sends the view's
 * comma-joined id string and, if the server reports success, calls back into the view. Both
 * requests show a loading dialog first and hide it on success or failure.
 */
package com.obdazo.func.dept;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.R;
import com.obdazo.data.remote.NetWorkApi;
import com.obdazo.data.remote.UsualBean;
import com.obdazo.data.remote.sign.CustomDepartmentBean;
import com.obdazo.data.remote.sign.GetDepartmentBean;
import com.obdazo.data.remote.sign.SignService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * [获取公司部门Presenter接口的实现]
 */

public class SelectDeptPresenter implements SelectDeptContract.Presenter {

    /**
     * Set to null by onDestroy. After that, no method here may be called.
     */
    private SelectDeptContract.View mView;
    private SignService mSignService;
    /**
     * Taken once in the constructor, so every request is bound to the same fragment lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    public SelectDeptPresenter(SelectDeptContract.View view) {
        mView = view;
        // setPresenter is called before getFragmentLifecycle, so the view already holds this
        // presenter when it builds the transformer.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mSignService = NetWorkApi.getSignService();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getDepartment() {
        mView.showLoadingDialog();
        Integer useId = mView.getUserId();

        // The request runs on the IO scheduler, and its result and error callbacks run on the main
        // thread, where they can update views.
        mSignService.getDepartment(useId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<GetDepartmentBean>() {
                    @Override
                    public void accept(GetDepartmentBean getDepartmentBean) throws Exception {
                        mView.hideLoadingDialog();
                        // Only the state string "200" counts as success. Any other state shows the
                        // server's description as a toast.
                        if (StringUtils.equals("200", getDepartmentBean.getState())) {
                            List<GetDepartmentBean.DeptsBean> deptsBeans = getDepartmentBean.getDepts();
                            // An empty or missing department list leaves the view's current data
                            // unchanged.
                            if (deptsBeans == null || deptsBeans.isEmpty()) {
                                return;
                            }
                            // Each group gets a fixed display name. Departments are added straight
                            // into the list that getList returns, so the bean fills up with them.
                            CustomDepartmentBean deptBean1 = new CustomDepartmentBean();
                            deptBean1.setDepartmentName("安装部门");
                            List<GetDepartmentBean.DeptsBean> dept1List = deptBean1.getList();

                            CustomDepartmentBean deptBean2 = new CustomDepartmentBean();
                            deptBean2.setDepartmentName("拆机部门");
                            List<GetDepartmentBean.DeptsBean> dept2List = deptBean2.getList();

                            CustomDepartmentBean deptBean3 = new CustomDepartmentBean();
                            deptBean3.setDepartmentName("维修部门");
                            List<GetDepartmentBean.DeptsBean> dept3List = deptBean3.getList();

                            CustomDepartmentBean deptBean4 = new CustomDepartmentBean();
                            deptBean4.setDepartmentName("出警部门");
                            List<GetDepartmentBean.DeptsBean> dept4List = deptBean4.getList();

                            CustomDepartmentBean deptBean5 = new CustomDepartmentBean();
                            deptBean5.setDepartmentName("巡检部门");
                            List<GetDepartmentBean.DeptsBean> dept5List = deptBean5.getList();

                            CustomDepartmentBean deptBean6 = new CustomDepartmentBean();
                            deptBean6.setDepartmentName("理赔部门");
                            List<GetDepartmentBean.DeptsBean> dept6List = deptBean6.getList();

                            CustomDepartmentBean deptBean8 = new CustomDepartmentBean();
                            deptBean8.setDepartmentName("销售部门");
                            List<GetDepartmentBean.DeptsBean> dept8List = deptBean8.getList();

                            CustomDepartmentBean deptBean9 = new CustomDepartmentBean();
                            deptBean9.setDepartmentName("续费部门");
                            List<GetDepartmentBean.DeptsBean> dept9List = deptBean9.getList();

                            CustomDepartmentBean deptBean11 = new CustomDepartmentBean();
                            deptBean11.setDepartmentName("商务部门");
                            List<GetDepartmentBean.DeptsBean> dept11List = deptBean11.getList();

                            CustomDepartmentBean deptBean14 = new CustomDepartmentBean();
                            deptBean14.setDepartmentName("财务部门");
                            List<GetDepartmentBean.DeptsBean> dept14List = deptBean14.getList();

                            for (GetDepartmentBean.DeptsBean deptsBean : deptsBeans) {

                                int serviceType = deptsBean.getServiceType();
                                // The serviceType decides the group. Example: types 3, 1, 3, 7 put
                                // one department in deptBean1, two in deptBean3, and drop the
                                // type-7 one.
                                switch (serviceType) {
                                    case 1:
                                        dept1List.add(deptsBean);
                                        break;
                                    case 2:
                                        dept2List.add(deptsBean);
                                        break;
                                    case 3:
                                        dept3List.add(deptsBean);
                                        break;
                                    case 4:
                                        dept4List.add(deptsBean);
                                        break;
                                    case 5:
                                        dept5List.add(deptsBean);
                                        break;
                                    case 6:
                                        dept6List.add(deptsBean);
                                        break;
                                    case 8:
                                        dept8List.add(deptsBean);
                                        break;
                                    case 9:
                                        dept9List.add(deptsBean);
                                        break;
                                    case 11:
                                        dept11List.add(deptsBean);
                                        break;
                                    case 14:
                                        dept14List.add(deptsBean);
                                        break;
                                    // Service types without a case, such as 7, 10, 12 and 13, are
                                    // left out of every group.
                                    default:
                                        break;
                                }
                            }

                            // Groups are added in a fixed order, and empty ones are skipped. The
                            // example above yields [deptBean1, deptBean3].
                            ArrayList<CustomDepartmentBean> departments = new ArrayList<>();
                            if (!dept1List.isEmpty()) {
                                departments.add(deptBean1);
                            }
                            if (!dept2List.isEmpty()) {
                                departments.add(deptBean2);
                            }
                            if (!dept3List.isEmpty()) {
                                departments.add(deptBean3);
                            }
                            if (!dept4List.isEmpty()) {
                                departments.add(deptBean4);
                            }
                            if (!dept5List.isEmpty()) {
                                departments.add(deptBean5);
                            }
                            if (!dept6List.isEmpty()) {
                                departments.add(deptBean6);
                            }
                            if (!dept8List.isEmpty()) {
                                departments.add(deptBean8);
                            }
                            if (!dept9List.isEmpty()) {
                                departments.add(deptBean9);
                            }
                            if (!dept11List.isEmpty()) {
                                departments.add(deptBean11);
                            }
                            if (!dept14List.isEmpty()) {
                                departments.add(deptBean14);
                            }

                            // The view gets new bean objects on every load, so the adapter seeds
                            // each group's preselected ids again.
                            mView.setDepartments(departments);

                        } else {
                            ToastUtils.showShort(getDepartmentBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, the dialog is hidden and the error logged. A fixed
                        // network-error message is shown instead of server text.
                        mView.hideLoadingDialog();
                        LogUtils.e(throwable);
                        ToastUtils.showShort(R.string.desc_network_error);
                    }
                });
    }

    @Override
    public void setDepartment() {
        mView.showLoadingDialog();
        Integer usedId = mView.getUserId();
        // This is null when nothing was selected, and the value is sent as it is.
        String departIdsString = mView.getSelectedDepartIdString();

        mSignService.setDepartment(usedId, departIdsString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualBean>() {
                    @Override
                    public void accept(UsualBean usualBean) throws Exception {
                        mView.hideLoadingDialog();
                        // As with loading, only the state "200" counts as success.
                        if (StringUtils.equals(usualBean.getState(),
                                "200")) {

                            // The view stores its selection flag and closes the activity.
                            mView.setDeptSuccess();

                        } else {
                            ToastUtils.showShort(usualBean.getDesc());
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
        // Dropping these references stops this presenter from keeping the destroyed view in
        // memory.
        mSignService = null;
        mView = null;
    }
}
