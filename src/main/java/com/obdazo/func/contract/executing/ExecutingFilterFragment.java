/*
 * Filter panel for the contract list's drawer: two text fields for customer name and contract
 * number, plus a tag row with two contract-state labels. Tapping a tag records its position in
 * contractState, and the code keeps only the last tapped one. The confirm button in the top bar
 * posts all three values as one ExecutingFilterEvent on the default EventBus, where the list
 * fragment picks them up and reloads. Nothing is sent until confirm is pressed.
 */
package com.obdazo.func.contract.executing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.event.ExecutingFilterEvent;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class ExecutingFilterFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.etContractNum)
    EditText etContractNum;
    @BindView(R.id.tfl)
    TagFlowLayout tfl;
    /**
     * Tag labels; a tag's position in this array, 0 or 1, is the value sent as the contract state.
     */
    private String[] mContractState = {"预付费", "后付费"};
    /**
     * Null means no state is chosen, which is also the value when the panel opens.
     */
    private Integer contractState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.contract_executing_filter_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_filter);
        QMUITopBarLayout topBar = getTopBar();
        topBar.removeAllLeftViews();
        topBar.addRightTextButton(R.string.action_confirm, R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExecutingFilterEvent executingFilterEvent = new ExecutingFilterEvent();
                // Text is trimmed, so a field holding only spaces is sent as an empty string
                // rather than null.
                executingFilterEvent.setCustomerName(etCustomerName.getText().toString().trim());
                executingFilterEvent.setContractNum(etContractNum.getText().toString().trim());
                executingFilterEvent.setContractState(contractState);
                EventBus.getDefault().post(executingFilterEvent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static ExecutingFilterFragment newInstance(Bundle args) {
        ExecutingFilterFragment fragment = new ExecutingFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        TagAdapter tagAdapter = new TagAdapter<String>(Arrays.asList(mContractState)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each label is inflated with tfl as its layout parent but not attached; the flow
                // layout attaches the returned view itself.
                TextView tv = (TextView) baseActivity.getLayoutInflater().inflate(R.layout.layout_label_tv_2, tfl, false);
                tv.setText(s);
                return tv;
            }
        };
        tfl.setAdapter(tagAdapter);
    }


    @Override
    protected void initListener() {
        tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The last tapped position wins. Tapping again deselects it and resets this to null.
                contractState = tfl.getSelectedList().contains(position) ? Integer.valueOf(position) : null;
                return true;
            }
        });
    }
}
