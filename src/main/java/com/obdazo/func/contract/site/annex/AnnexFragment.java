/*
 * Inflates the shared list layout into an otherwise empty fragment and binds its views with
 * ButterKnife, releasing that binding when the view is destroyed.
 */
package com.obdazo.func.contract.site.annex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdazo.R;
import com.obdazo.base.BaseFragment;

public class AnnexFragment extends BaseFragment {
    @Override
    protected void initData() {

    }

    private Unbinder unbinder;

    @Override
    protected void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usual_list_fragment, container, false);
        // The returned Unbinder is kept so that onDestroyView can release this same binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The arguments are attached before the fragment is shown, so the framework keeps them when it
     * recreates the fragment.
     */
    public static AnnexFragment newInstance(Bundle args) {
        AnnexFragment fragment = new AnnexFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
