/*
 * Fragment that shows a defense-zone detail: a gate photo, a zone drawing image and a list of zone
 * entries, all taken from its argument Bundle. newInstance attaches the Bundle, and onCreateView
 * inflates the layout and binds the view fields through ButterKnife. initData reads the "url",
 * "imageData" and "special" keys, loads the images with Glide and fills the list through
 * DefenseAreaAdapter. Each missing piece produces a short toast instead of its view content, and
 * onDestroyView releases the bindings.
 */
package com.obdazo.func.outing.police;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdazo.GlideApp;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.remote.outing.PoliceDetailBean;

import java.util.ArrayList;

public class DefenseAreaFragment extends BaseFragment {

    @BindView(R.id.ivDefenseArea)
    ImageView ivDefenseArea;
    @BindView(R.id.rvDefenseArea)
    RecyclerView rvDefenseArea;
    /**
     * Holds the ButterKnife binding created in onCreateView; unbinding it in onDestroyView keeps
     * the view fields from outliving the view.
     */
    Unbinder unbinder;
    @BindView(R.id.ivGatePhoto)
    ImageView ivGatePhoto;

    /**
     * Zone rows read from the "special" parcelable list argument; this stays null when that key is
     * absent.
     */
    private ArrayList<PoliceDetailBean.FqzlBean> mArmingAreaData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.defense_area_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.title_defense_area_detail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Callers supply a Bundle carrying the url, imageData and special keys that initData reads
     * later.
     */
    public static DefenseAreaFragment newInstance(Bundle args) {
        DefenseAreaFragment fragment = new DefenseAreaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();

        String imageData = bundle.getString("imageData");
        String url = bundle.getString("url");
        mArmingAreaData = bundle.getParcelableArrayList("special");

        // A null or empty URL skips Glide and only shows a toast, so the gate photo view keeps its
        // layout default; a failed load shows icon_load_failed instead.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("暂无门头照");
        } else {
            GlideApp.with(baseContext)
                    .load(url)
                    .error(R.drawable.icon_load_failed)
                    .into(ivGatePhoto);
        }

        if (StringUtils.isEmpty(imageData)) {
            ToastUtils.showShort("暂无防区图纸");
        } else {
            GlideApp.with(baseContext)
                    .load(imageData)
                    .error(R.drawable.icon_load_failed)
                    .into(ivDefenseArea);
        }

        // A null or empty zone list leaves the RecyclerView without an adapter, so the list area
        // stays blank.
        if (mArmingAreaData == null || mArmingAreaData.isEmpty()) {
            ToastUtils.showShort("暂无防区数据");
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(baseContext);
            DefenseAreaAdapter adapter = new DefenseAreaAdapter(R.layout.defense_area_rv_item);
            adapter.setNewData(mArmingAreaData);
            rvDefenseArea.setAdapter(adapter);
            rvDefenseArea.setLayoutManager(layoutManager);
        }
    }
}
