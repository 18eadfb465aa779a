/*
 * A fragment for claim videos that adds no behaviour of its own. View creation goes to the base
 * fragment, and the data and listener hooks are left empty.
 */
package com.obdazo.func.claim.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdazo.base.BaseFragment;

public class ClaimVideoFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
