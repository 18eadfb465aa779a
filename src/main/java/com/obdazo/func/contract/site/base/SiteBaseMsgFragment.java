/*
 * Shows and edits a site's basic fields; on confirm the presenter reads them back through the
 * getters to add or save the site. When the arguments hold a non-zero "siteId", the existing site
 * is loaded and setData fills the fields. When "source" is true, a search link opens
 * AssociateSiteFragment, whose chosen contract number arrives as a ContractMsgEvent and is written
 * into the contract field on resume. Typed values are kept in mFormState across view destruction
 * and in the saved state across recreation. After a save, saveSuccess posts the ids and pops this
 * screen.
 */
package com.obdazo.func.contract.site.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ContractMsgEvent;
import com.obdazo.data.remote.contract.GetSiteBaseMsgBean;
import com.obdazo.func.contract.site.associate.AssociateSiteFragment;
import com.obdazo.utils.MTextUtils;
import com.obdazo.widget.InputMsgItem;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SiteBaseMsgFragment extends BaseFragment implements SiteBaseMsgContract.View {

    @BindView(R.id.imSiteNum)
    InputMsgItem imSiteNum;//站点编号
    @BindView(R.id.imContractNum)
    InputMsgItem imContractNum;//所属合同
    @BindView(R.id.imSiteName)
    InputMsgItem imSiteName;//站点名称
    @BindView(R.id.imSiteAddress)
    InputMsgItem imSiteAddress;//站点地址
    @BindView(R.id.imPrincipal)
    InputMsgItem imPrincipal;//负责人姓名
    @BindView(R.id.imPrincipalPhone)
    InputMsgItem imPrincipalPhone;//负责人电话

    private SiteBaseMsgContract.Presenter mPresenter;

    private Unbinder unbinder;

    /**
     * Contract number from the last ContractMsgEvent received. It is applied to the field in
     * onResume because the view may not exist when the event arrives.
     */
    private String mContractNum;

    // Typed field values kept while the view is destroyed, so they can still be saved.
    private Bundle mFormState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is tied to onCreate and onDestroy, not to the view, so events posted while
        // this fragment waits in the back stack behind the search screen are still received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        if(getArguments().getBoolean("source")){
            TextView tvAssociateSite = new TextView(baseContext);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tvAssociateSite.setLayoutParams(layoutParams);
            tvAssociateSite.setText(R.string.action_search);
            tvAssociateSite.setTextColor(getResources().getColor(R.color.normal_blue));
            // setTextSize(float) takes scaled pixels, so this is 16sp.
            tvAssociateSite.setTextSize(16);

            tvAssociateSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search screen gets this fragment's own arguments, so "companyId" reaches
                    // AssociateSiteFragment.getCompanyId. The replace is added to the back stack,
                    // so popping returns here.
                    FragmentUtils.replace(SiteBaseMsgFragment.this,
                            AssociateSiteFragment.newInstance(SiteBaseMsgFragment.this.getArguments()),
                            true,
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right);
                }
            });
            imContractNum.addAccessoryCustomView(tvAssociateSite);
        }
        new SiteBaseMsgPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_base_site_msg_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only the five typed fields are restored; the contract field is filled by setData or by
        // onResume.
        if (savedInstanceState != null) {
            imSiteNum.setContent(savedInstanceState.getString("siteNum"));
            imSiteName.setContent(savedInstanceState.getString("siteName"));
            imSiteAddress.setContent(savedInstanceState.getString("siteAddress"));
            imPrincipal.setContent(savedInstanceState.getString("principal"));
            imPrincipalPhone.setContent(savedInstanceState.getString("principalPhone"));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_base_msg);
        getTopBar().addRightTextButton(R.string.action_confirm, R.id.button_confirm).setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.addOrEditBaseMsg();
                    }
                });

        // A zero or missing "siteId" means a new site, so nothing is loaded.
        if(getSiteId() != null) {
            mPresenter.getSiteBaseMsg();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: after the row "C1 North" is picked in the search screen, mContractNum is "C1",
        // and the field is set from it when this fragment resumes.
        if(!StringUtils.isEmpty(mContractNum)) {
            imContractNum.setContent(MTextUtils.getUsefulStr(String.valueOf(mContractNum)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        // The values are copied before unbind, because unbind nulls the view fields and they could
        // not be read afterwards.
        mFormState = new Bundle();
        putFormState(mFormState);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null imSiteNum means the view was already destroyed and unbound, so the copy made in
        // onDestroyView is saved instead, if there is one.
        if (imSiteNum == null) {
            if (mFormState != null) {
                outState.putAll(mFormState);
            }
            return;
        }
        putFormState(outState);
    }

    private void putFormState(Bundle outState) {
        outState.putString("siteNum", imSiteNum.getContent());
        outState.putString("siteName", imSiteName.getContent());
        outState.putString("siteAddress", imSiteAddress.getContent());
        outState.putString("principal", imPrincipal.getContent());
        outState.putString("principalPhone", imPrincipalPhone.getContent());
    }

    public static SiteBaseMsgFragment newInstance(Bundle args) {
        SiteBaseMsgFragment fragment = new SiteBaseMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onBaseMsgEvent(ContractMsgEvent event) {
        // Takes the string of any ContractMsgEvent posted while this fragment is registered.
        mContractNum = event.getString();
    }

    @Override
    public Integer getUserId() {
        // The key read here is "usedId"; when it is absent, getInt gives 0.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getSiteId() {
        Integer result =  getArguments().getInt("siteId");
        // Example: a siteId of 12 returns 12; a missing key gives 0, which becomes null.
        return result == 0 ? null : result;
    }

    @Override
    public String getSiteNum() {
        return imSiteNum.getContent();
    }

    @Override
    public String getContractNum() {
        return imContractNum.getContent();
    }

    @Override
    public String getSiteName() {
        return imSiteName.getContent();
    }

    @Override
    public String getSiteAddress() {
        return imSiteAddress.getContent();
    }

    @Override
    public String getPrincipalName() {
        return imPrincipal.getContent();
    }

    @Override
    public String getPrincipalPhone() {
        return imPrincipalPhone.getContent();
    }

    @Override
    public void saveSuccess(Integer siteId, Integer contractId) {
        ContractMsgEvent event = new ContractMsgEvent();
        event.setId(siteId);
        event.setSecondId(contractId);
        EventBus.getDefault().post(event);
        FragmentUtils.pop(baseActivity.getSupportFragmentManager());
    }

    @Override
    public void setData(GetSiteBaseMsgBean.SiteBean bean) {
        // Each field takes one getter of the loaded bean; the contract field is set here too, and
        // onResume may later replace it with a picked number.
        imSiteNum.setContent(bean.getYhbh());
        imSiteName.setContent(bean.getYhmc());
        imContractNum.setContent(bean.getContractNum());
        imSiteAddress.setContent(bean.getYhdz());
        imPrincipal.setContent(bean.getLxr());
        imPrincipalPhone.setContent(bean.getLxdh());
    }

    @Override
    public void setPresenter(SiteBaseMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests made through this view end when the fragment pauses, while the search screen's
        // requests run until its view is destroyed.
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
