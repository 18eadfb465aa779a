/*
 * Shows the install module's functions as a three-column grid, limited to what the current user
 * may use, and opens the matching screen when a cell is tapped. initData reads the user id, name
 * and business unit from the "userInfo" preferences, builds the grid, and creates
 * InstallPresenter, which registers itself through setPresenter. onViewCreated then asks the
 * presenter for permissions. The presenter calls back setPermissionList with indexes into the
 * parallel TITLE and IMAGES arrays, and the tap handler dispatches on the chosen cell's title.
 * Presenter references and view bindings are released in onDestroyView.
 */
package com.obdazo.func.install;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.FunctionItemBean;
import com.obdazo.func.install.apply.fragment.InstallApplicationHistoryFragment;
import com.obdazo.func.install.construction.InstallConstructionFragment;
import com.obdazo.func.install.dispatch.fragment.InstallDispatchFragment;
import com.obdazo.func.install.history.InstallHistoryFragment;
import com.obdazo.func.install.process.InstallProgressTrackingFragment;
import com.obdazo.func.install.review.fragment.InstallReviewFragment;
import com.obdazo.func.install.statistics.InstallStatisticsFragment;
import com.obdazo.usual.UsualFuncItemAdapter;
import com.obdazo.widget.GridSpacingItemDecoration;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：装机模块
 */
public class InstallFragment extends BaseFragment implements InstallContract.View {

    /**
     * Grid adapter; setPermissionList replaces its data wholesale, and the tap handler reads
     * titles back from it.
     */
    private UsualFuncItemAdapter adapter;
    /**
     * Assigned only through setPresenter, which InstallPresenter's constructor calls from
     * initData; onViewCreated and onDestroyView dereference it, so initData must have run before
     * them.
     */
    private InstallContract.Presenter mPresenter;

    /**
     * Read once in initData from preferences, then passed to every child screen under the "usedId"
     * key and to the presenter through getUserId.
     */
    private int mUserId;
    private String mUserName;
    private String mBusinessUnit;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear rvInstall.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_install)
    RecyclerView rvInstall;

    /**
     * Positions matter: the presenter sends indexes 0 to 10 into this array, and IMAGES must hold
     * each title's icon at the same position.
     */
    private String[] TITLE = {"新入网申请", "离网转回申请", "新入网审核", "离网转回审核",
            "非标单审核", "审核放号", "工单派发",
            "工单施工", "进度跟踪", "历史纪录", "工单统计"};

    /**
     * Parallel to TITLE; both arrays have 11 entries, so any index the presenter sends must be
     * below 11.
     */
    private int[] IMAGES = {R.drawable.icon_install_apply, R.drawable.icon_install_elder_apply,
            R.drawable.icon_install_check, R.drawable.icon_install_elder_check,
            R.drawable.icon_install_overload_check, R.drawable.icon_install_number,
            R.drawable.icon_install_dispatch, R.drawable.icon_install_construction,
            R.drawable.icon_process_tracking, R.drawable.icon_history, R.drawable.icon_statistics};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.install_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActivityTitle(R.string.title_install);

        // Starts the permission request. The grid stays empty until the presenter calls
        // setPermissionList; a toast appears instead if the request fails or returns no
        // permissions.
        mPresenter.getInstallPermission();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the presenter's references to this fragment and its service; the request itself
        // was already disposed at pause through getFragmentLifecycle.
        mPresenter.onDestroy();

        // Nulls rvInstall; a second unbind on the same binding throws, so this must run once per
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * Args may be null, as InstallActivity passes them; nothing in this class reads them.
     */
    public static InstallFragment newInstance(Bundle args) {
        InstallFragment fragment = new InstallFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initData() {
        // Values are whatever the preferences hold at this moment; this class does not refresh
        // them later.
        SPUtils spUtils = SPUtils.getInstance("userInfo");

        mUserId = spUtils.getInt("userId");

        mUserName = spUtils.getString("userName");

        mBusinessUnit = spUtils.getString("businessUnit");

        // Three columns; setPermissionList pads its list to a multiple of three, so the span count
        // and the padding must change together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseContext, 3);

        adapter = new UsualFuncItemAdapter(R.layout.usual_rv_item);

        rvInstall.addItemDecoration(new GridSpacingItemDecoration(3, 3, false));

        rvInstall.setLayoutManager(gridLayoutManager);

        rvInstall.setAdapter(adapter);

        // Constructed for its side effect: the presenter calls setPresenter on this fragment,
        // which stores it in mPresenter, and it reads getFragmentLifecycle during construction.
        new InstallPresenter(this);
    }

    @Override
    protected void initListener() {
        // Relies on initData having created the adapter first.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Padding items added by setPermissionList have no title; a null title in the
                // switch throws NullPointerException, so taps on blank cells are ignored here.
                FunctionItemBean item = (FunctionItemBean) adapter.getData().get(position);
                String title = item.getTitle();
                if (title == null) {
                    return;
                }

                // Each case replaces this fragment with a child screen, adds it to the back stack,
                // and slides it in from the right; going back slides it out the other way. The
                // type string passed equals the title's index in TITLE, e.g. 新入网审核 is TITLE[2] and
                // sends orderType "2".
                switch (title) {
                    case "新入网申请":
                        Bundle bundleHistory = new Bundle();
                        // The user id goes under "usedId" in every case below, so anything reading
                        // these bundles must use that same key.
                        bundleHistory.putInt("usedId", mUserId);
                        bundleHistory.putString("userName", mUserName);
                        bundleHistory.putString("businessUnit", mBusinessUnit);
                        // The two application entries share one screen and differ only by this
                        // value: "0" here, "1" for 离网转回申请.
                        bundleHistory.putString("installType", "0");

                        FragmentUtils.replace(InstallFragment.this,
                                InstallApplicationHistoryFragment.newInstance(bundleHistory), true, R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                        break;

                    case "离网转回申请":
                        bundleHistory = new Bundle();
                        bundleHistory.putInt("usedId", mUserId);
                        bundleHistory.putString("userName", mUserName);
                        bundleHistory.putString("businessUnit", mBusinessUnit);
                        bundleHistory.putString("installType", "1");

                        FragmentUtils.replace(InstallFragment.this,
                                InstallApplicationHistoryFragment.newInstance(bundleHistory), true, R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                        break;

                    case "新入网审核":
                        Bundle bundleReview = new Bundle();
                        // The four review entries open the same InstallReviewFragment and are told
                        // apart only by orderType "2" to "5".
                        bundleReview.putString("orderType", "2");
                        bundleReview.putInt("usedId", mUserId);

                        FragmentUtils.replace(InstallFragment.this,
                                InstallReviewFragment.newInstance(bundleReview), true, R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                        break;

                    case "离网转回审核":
                        bundleReview = new Bundle();
                        bundleReview.putString("orderType", "3");
                        bundleReview.putInt("usedId", mUserId);

                        FragmentUtils.replace(InstallFragment.this,
                                InstallReviewFragment.newInstance(bundleReview), true, R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                        break;

                    case "非标单审核":
                        bundleReview = new Bundle();
                        bundleReview.putString("orderType", "4");
                        bundleReview.putInt("usedId", mUserId);

                        FragmentUtils.replace(InstallFragment.this,
                                InstallReviewFragment.newInstance(bundleReview), true, R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                        break;

                    case "审核放号":
                        bundleReview = new Bundle();
                        bundleReview.putString("orderType", "5");
                        bundleReview.putInt("usedId", mUserId);

                        FragmentUtils.replace(InstallFragment.this,
                                InstallReviewFragment.newInstance(bundleReview), true, R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                        break;

                    case "工单派发":
                        bundleReview = new Bundle();
                        bundleReview.putString("orderType", "6");
                        bundleReview.putInt("usedId", mUserId);

                        // Dispatch gets the same bundle shape as the reviews, with orderType "6",
                        // but opens its own screen.
                        FragmentUtils.replace(InstallFragment.this,
                                InstallDispatchFragment.newInstance(bundleReview), true, R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                        break;

                    case "工单施工":

                        Bundle bundleCon = new Bundle();
                        // Construction gets installType "7" plus the user name, but not the
                        // business unit.
                        bundleCon.putString("installType", "7");
                        bundleCon.putInt("usedId", mUserId);
                        bundleCon.putString("userName", mUserName);

                        FragmentUtils.replace(InstallFragment.this,
                                InstallConstructionFragment.newInstance(bundleCon), true, R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                        break;

                    case "进度跟踪":
                        Bundle bundleTrack = new Bundle();
                        bundleTrack.putInt("usedId", mUserId);

                        FragmentUtils.replace(InstallFragment.this,
                                InstallProgressTrackingFragment.newInstance(bundleTrack), true, R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                        break;

                    case "历史纪录":

                        Bundle bundle = new Bundle();
                        bundle.putInt("usedId", mUserId);

                        FragmentUtils.replace(InstallFragment.this,
                                InstallHistoryFragment.newInstance(bundle), true, R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                        break;

                    case "工单统计":
                        bundle = new Bundle();
                        bundle.putInt("usedId", mUserId);

                        FragmentUtils.replace(InstallFragment.this,
                                InstallStatisticsFragment.newInstance(bundle), true, R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right);
                        break;
                }
            }
        });
    }

    @Override
    public Integer getUserId() {
        // Boxes the stored int; the presenter sends it as the request's user id.
        return mUserId;
    }

    @Override
    public void setPermissionList(List<Integer> permissionList) {
        // Builds one cell per permitted index, in the order received, then pads. Example: indexes
        // [0, 2, 6, 9] give four cells; 4 % 3 is 1, so 2 blank cells are added, making two full
        // rows of three.
        List<FunctionItemBean> list = new ArrayList<>();

        for (int i = 0; i < permissionList.size(); i++) {
            FunctionItemBean itemBean = new FunctionItemBean();
            // TITLE and IMAGES are indexed directly, so an index outside 0 to 10 throws
            // ArrayIndexOutOfBoundsException.
            itemBean.setTitle(TITLE[permissionList.get(i)]);
            itemBean.setImageResource(IMAGES[permissionList.get(i)]);
            list.add(itemBean);
        }

        // 补齐空白项，使最后一行填满3列
        int rest = permissionList.size() % 3;

        if (rest != 0) {
            for (int i = 0; i < (3 - rest); i++) {
                list.add(new FunctionItemBean());
            }
        }

        // Replaces any earlier list, so a repeated permission response does not duplicate cells.
        adapter.setNewData(list);
    }

    @Override
    public void setPresenter(InstallContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // The presenter captures this once in its constructor; requests composed with it are
        // disposed when the fragment pauses, so a response arriving after that is not delivered.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        baseLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        baseLoadingDialog.dismiss();
    }
}
