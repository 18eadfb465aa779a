/*
 * Shows the add-site menu, where each item opens a sub-screen for one part of the site record and
 * two buttons hand the record to the presenter, either as a final commit or as a draft. The
 * fragment's arguments Bundle is the shared state: it carries siteId, contractId, "tag" and
 * "source" into each sub-screen, and getSiteId and getUserId read it back for the presenter. Ids
 * arrive by an EventBus ContractMsgEvent, are cached in fields and copied into the arguments on
 * resume. The presenter is created in initData and attaches itself through setPresenter.
 */
package com.obdazo.func.contract.site;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ContractMsgEvent;
import com.obdazo.func.contract.site.annex.AnnexFragment;
import com.obdazo.func.contract.site.base.SiteBaseMsgFragment;
import com.obdazo.func.contract.site.draft.SiteDraftBoxFragment;
import com.obdazo.func.contract.site.promotions.PromotionsFragment;
import com.obdazo.func.contract.site.service.SiteServiceMsgFragment;
import com.obdazo.func.contract.site.single.SingleProductFragment;
import com.obdazo.widget.InputMsgItem;
import com.obdazo.widget.InputMsgStateItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddSiteFragment extends BaseFragment implements AddSiteContract.View {

    @BindView(R.id.imsiBaseMsg)
    InputMsgStateItem imsiBaseMsg;
    @BindView(R.id.imsiServiceMsg)
    InputMsgStateItem imsiServiceMsg;
    @BindView(R.id.imsiSingleProductBuyout)
    InputMsgStateItem imsiSingleProductBuyout;
    @BindView(R.id.imsiAnnex)
    InputMsgItem imsiAnnex;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.btnSaveDraft)
    Button btnSaveDraft;
    private Unbinder unbinder;
    private AddSiteContract.Presenter mPresenter;

    /**
     * Filled only by onBaseMsgEvent; both stay null until such an event arrives.
     */
    private Integer mContractId;
    private Integer mSiteId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime rather than its view, so events posted
        // while a sub-screen has replaced this view are still received; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contract_add_site_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActivityTitle(R.string.title_add_site);

        // Only a new site, with no siteId in the arguments, gets the draft box button, which opens
        // SiteDraftBoxFragment with the same arguments.
        if (getSiteId() == null) {
            getTopBar().addRightTextButton(R.string.action_draft_box, R.id.button_save)
                    .setOnClickListener(v -> FragmentUtils.replace(AddSiteFragment.this,
                            SiteDraftBoxFragment.newInstance(getArguments()),
                            true,
                            R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once an event has supplied ids, they are written into the arguments so getSiteId stops
        // returning null and every sub-screen opened afterwards receives them.
        if (mSiteId != null) {
            imsiBaseMsg.isCompleted();

            getArguments().putInt("siteId", mSiteId);
            getArguments().putInt("contractId", mContractId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter drops its view and service here, so it must not be used again once the
        // view is gone.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static AddSiteFragment newInstance(Bundle args) {
        AddSiteFragment addSiteFragment = new AddSiteFragment();
        addSiteFragment.setArguments(args);
        return addSiteFragment;
    }

    @Subscribe
    public void onBaseMsgEvent(ContractMsgEvent event){
        this.mContractId = event.getId();
        this.mSiteId = event.getSecondId();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The presenter's constructor calls setPresenter, so mPresenter is set as a side effect
        // and the new instance needs no variable here.
        new AddSitePresenter(this);
    }

    @OnClick({R.id.imsiBaseMsg, R.id.imsiServiceMsg
            , R.id.imsiSingleProductBuyout, R.id.imsiSingleProductLease
            , R.id.imsiAnnex, R.id.btnCommit, R.id.btnSaveDraft, R.id.imsiPromotions})
    public void onViewClicked(View view) {
        // Every sub-screen replaces this fragment, goes onto the back stack so Back returns here,
        // and is built from this fragment's arguments, so keys written here travel to later
        // screens.
        switch (view.getId()) {
            case R.id.imsiBaseMsg:
                // For a new site the base-info screen is flagged with "source" true; for an
                // existing site the key is left as it was.
                if (getSiteId() == null) {
                    getArguments().putBoolean("source", true);
                }

                FragmentUtils.replace(AddSiteFragment.this,
                        SiteBaseMsgFragment.newInstance(getArguments()),
                        true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiServiceMsg:
                FragmentUtils.replace(AddSiteFragment.this,
                        SiteServiceMsgFragment.newInstance(getArguments()),
                        true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiSingleProductBuyout:
                // Buyout and lease share SingleProductFragment and are told apart by "tag", 1 for
                // buyout and 2 for lease; the value stays in the arguments until the next such
                // click overwrites it.
                getArguments().putInt("tag", 1);
                FragmentUtils.replace(AddSiteFragment.this,
                        SingleProductFragment.newInstance(getArguments()),
                        true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiSingleProductLease:
                getArguments().putInt("tag", 2);
                FragmentUtils.replace(AddSiteFragment.this,
                        SingleProductFragment.newInstance(getArguments()),
                        true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiPromotions:
                FragmentUtils.replace(AddSiteFragment.this,
                        PromotionsFragment.newInstance(getArguments()),
                        true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.imsiAnnex:
                FragmentUtils.replace(AddSiteFragment.this,
                        AnnexFragment.newInstance(getArguments()),
                        true,
                        R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.btnCommit:
                // 1 = commit
                mPresenter.commit(1);
                break;
            case R.id.btnSaveDraft:
                // 2 = save as draft
                mPresenter.commit(2);
                break;
        }
    }

    @Override
    public void setPresenter(AddSiteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Integer getSiteId() {
        // Bundle.getInt returns 0 for a missing key, so 0 is read as no site: arguments without
        // siteId give 0 and then null, while a siteId of 7 gives 7.
        Integer site = getArguments().getInt("siteId");

        return site == 0 ? null : site;
    }

    @Override
    public Integer getUserId() {
        // Reads the key "usedId"; when it is absent the result is 0, never null.
        return getArguments().getInt("usedId");
    }

    @Override
    public void commitSuccess() {
        // Closes the whole host activity, not just this fragment, after either a successful commit
        // or a successful draft save.
        baseActivity.finish();
    }
}
