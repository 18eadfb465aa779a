/*
 * Lets the user type a customer account, has the presenter look it up, and on success replaces
 * itself with CoordinateUpdateFragment carrying the found customer. initData reads the stored user
 * id and creates the presenter, whose constructor registers itself through setPresenter. The query
 * button then calls queryUserMsg, which reads getUserAccount and getUserId and answers through
 * querySuccess or a toast. The loading dialog and lifecycle transformer come from BaseFragment and
 * are handed out to the presenter.
 */
package com.obdazo.func.coordinate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.coordinate.CoordinateQueryBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * @Desc 坐标补全
 */
public class CoordinateCompletionFragment extends BaseFragment implements CoordinateCompletionContract.View {

    @BindView(R.id.etUserAccount_coordinate)
    EditText etUserAccountCoordinate;
    @BindView(R.id.btnQuery_coordinate)
    Button btnQueryCoordinate;

    /**
     * Set in onCreateView and released in onDestroyView; each bind allows one unbind.
     */
    Unbinder unbinder;

    //用户id
    private int mUserId;

    //P层
    private CoordinateCompletionContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.coordinate_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_coordinate_completion);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter drop its view and service references before the view bindings are
        // cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static CoordinateCompletionFragment newInstance(Bundle args) {
        CoordinateCompletionFragment coordinateCompletionFragment = new CoordinateCompletionFragment();
        coordinateCompletionFragment.setArguments(args);
        return coordinateCompletionFragment;
    }

    /**
     * The user id is read from the "userInfo" preferences, which give a default value if it was
     * never stored. Creating the presenter here also sets mPresenter through setPresenter, so no
     * assignment appears; this must happen before the button is clicked or onDestroyView runs.
     */
    @Override
    protected void initData() {
        //获取用户id
        mUserId = SPUtils.getInstance("userInfo")
                .getInt("userId");
        //初始化P层
        new CoordinateCompletionPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btnQuery_coordinate)
    public void onViewClicked() {
        mPresenter.queryUserMsg();
    }

    @Override
    public Integer getUserId() {
        return mUserId;
    }

    @Override
    public String getUserAccount() {
        // Trimmed, so input made only of spaces becomes empty and the presenter rejects it.
        return etUserAccountCoordinate.getText().toString().trim();
    }

    /**
     * 查询成功
     *
     * @param customerBean 用户信息
     */
    @Override
    public void querySuccess(CoordinateQueryBean.CustomerBean customerBean) {
        Bundle bundle = new Bundle();
        // The keys "special" and "usedId" must match the ones CoordinateUpdateFragment.initData
        // reads.
        bundle.putParcelable("special", customerBean);
        bundle.putInt("usedId", mUserId);
        // Added to the back stack, so Back returns to this lookup screen; the four animations are
        // enter, exit, pop enter and pop exit.
        FragmentUtils.replace(this, CoordinateUpdateFragment.newInstance(bundle), true,
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void setPresenter(CoordinateCompletionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer are disposed when the fragment pauses, so a
        // response that arrives after a pause is dropped.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
