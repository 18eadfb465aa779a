/*
 * Wires MapServiceFragment's fields to the views of an inflated layout and sends clicks on the
 * four place buttons and the route button to onViewClicked. The constructor looks each view up by
 * id and fails if a view is missing or has the wrong type, and it keeps the clickable views so
 * that unbind can detach their listeners. unbind clears the fragment's fields and those listeners,
 * and may run only once.
 */
package com.obdazo.func.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obdazo.R;

public class MapServiceFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees null and throws.
     */
    private MapServiceFragment target;

    /**
     * Held only so that unbind can remove each view's click listener; the fragment's own fields
     * are cleared separately.
     */
    private View viewToilet;
    private View viewRefuel;
    private View viewAtm;
    private View viewShop;
    private View viewRoute;

    public MapServiceFragment_ViewBinding(MapServiceFragment target, View source) {
        this.target = target;

        // Throws, naming the quoted field in the message, when the id is not under source or the
        // view is not a MapView.
        target.mapViewMapService = Utils.findRequiredViewAsType(source, R.id.mapView_mapService, "field 'mapViewMapService'", MapView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivToilet, "field 'ivToilet' and method 'onViewClicked'");
        target.ivToilet = Utils.castView(view, R.id.ivToilet, "field 'ivToilet'", ImageView.class);
        viewToilet = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, so a burst of taps yields one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRefuel, "field 'ivRefuel' and method 'onViewClicked'");
        target.ivRefuel = Utils.castView(view, R.id.ivRefuel, "field 'ivRefuel'", ImageView.class);
        viewRefuel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivATM, "field 'ivATM' and method 'onViewClicked'");
        target.ivATM = Utils.castView(view, R.id.ivATM, "field 'ivATM'", ImageView.class);
        viewAtm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShop, "field 'ivShop' and method 'onViewClicked'");
        target.ivShop = Utils.castView(view, R.id.ivShop, "field 'ivShop'", ImageView.class);
        viewShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The text views have no listener, so no extra reference is kept for them.
        target.tvShopNameMapService = Utils.findRequiredViewAsType(source, R.id.tvShopName_mapService, "field 'tvShopNameMapService'", TextView.class);
        target.tvShopAddressMapService = Utils.findRequiredViewAsType(source, R.id.tvShopAddress_mapService, "field 'tvShopAddressMapService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnRoute, "field 'btnRoute' and method 'onViewClicked'");
        target.btnRoute = Utils.castView(view, R.id.btnRoute, "field 'btnRoute'", Button.class);
        viewRoute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The detail bar that whetherToShowDetailInfo shows and hides.
        target.rlMapService = Utils.findRequiredViewAsType(source, R.id.rl_MapService, "field 'rlMapService'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MapServiceFragment target = this.target;
        // Guards against a second call after the bindings were cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here the fragment's view fields are null; code in the fragment that reaches them
        // after onDestroyView would fail.
        target.mapViewMapService = null;
        target.ivToilet = null;
        target.ivRefuel = null;
        target.ivATM = null;
        target.ivShop = null;
        target.tvShopNameMapService = null;
        target.tvShopAddressMapService = null;
        target.btnRoute = null;
        target.rlMapService = null;

        // Removing the listeners stops these views from reaching the fragment through
        // onViewClicked.
        viewToilet.setOnClickListener(null);
        viewToilet = null;
        viewRefuel.setOnClickListener(null);
        viewRefuel = null;
        viewAtm.setOnClickListener(null);
        viewAtm = null;
        viewShop.setOnClickListener(null);
        viewShop = null;
        viewRoute.setOnClickListener(null);
        viewRoute = null;
    }
}
