package com.obdazo.func.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.main.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J49 nearby toilets, fuel and banks, the company's merchants, and navigation to a chosen place.
 */
public class MapServiceTest extends AppTest {

    /**
     * The location overrides are system properties and outlive a test, so each is cleared to give
     * the next test the default fix.
     */
    @After
    public void clearLocation() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.address");
        System.clearProperty("amap.errorCode");
    }

    @Test
    public void nearbyPlacesAndMerchantsAndNavigationToOne() {
        Activity a = open();
        tap(a, R.id.ivToilet);
        // Within 5 km of Tian'anmen, nearest first (the one in Chaoyang Park is 8 km away).
        assertEquals(Arrays.asList("天安门广场东侧公共厕所", "王府井大街公共厕所", "前门大街公共厕所", "西单北大街公共厕所"),
                titles(a, "天安门广场东侧公共厕所"));
        // The fuel and bank searches each give four markers, with the named place first.
        tap(a, R.id.ivRefuel);
        assertEquals(4, titles(a, "中国石化加油站(东单站)").size());
        tap(a, R.id.ivATM);
        assertEquals(4, titles(a, "中国建设银行(前门支行)").size());

        tap(a, R.id.ivShop);
        // The customer without a coordinate (A0004) has no marker.
        assertEquals(Arrays.asList("A0001 王府井百货商店", "A0002 前门老字号茶庄", "A0003 电信营业厅(西单店)"),
                titles(a, "A0001 王府井百货商店"));
        // Tapping a merchant's marker opens its address panel.
        markerView(a, "A0002 前门老字号茶庄").performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_MapService).getVisibility());
        assertEquals("北京市东城区前门大街18号", ((TextView) a.findViewById(R.id.tvShopAddress_mapService)).getText().toString());

        // The route starts at the own fix and ends at the chosen merchant.
        tap(a, R.id.btnRoute);
        AmapNaviParams route = AmapNaviPage.getInstance().getLastParams();
        assertEquals("北京市东城区东长安街天安门", route.getStart().getName());
        assertEquals(39.908823, route.getStart().getCoordinate().latitude, 1e-6);
        assertEquals("A0002 前门老字号茶庄", route.getEnd().getName());
        assertEquals(116.398140, route.getEnd().getCoordinate().longitude, 1e-6);
    }

    /**
     * Far from every place on file, a toilet search finds nothing.
     */
    @Test
    public void nothingNearbySaysSo() {
        // Shanghai: the places on file are all in Beijing.
        System.setProperty("amap.latitude", "31.2304");
        System.setProperty("amap.longitude", "121.4737");
        Activity a = open();
        tap(a, R.id.ivToilet);
        assertEquals("暂无数据", toast());
        // Only the own-position marker stays.
        assertEquals(1, markers(a).size());
    }

    @Test
    public void withoutLocationFixNothingIsSearched() {
        // 12: no location permission.
        System.setProperty("amap.errorCode", "12");
        MainActivity main = loginTo("zhangsan", MainActivity.class);
        // The home grid is used only once it shows its 13 tiles.
        clickText(rows(main, R.id.rv_function, 13), "地图服务");
        Activity a = startNext(MapServiceActivity.class);
        // Idling runs the posted location callback before the search, which then finds no fix.
        shadowOf(Looper.getMainLooper()).idle();
        tap(a, R.id.ivToilet);
        // The search's progress dialog closes without any marker being added.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The failed fix draws no own-position marker at 0, 0.
        assertEquals(0, markers(a).size());
    }

    /** Logs in and opens 地图服务 from the home grid, with the first location fix taken. */
    private static Activity open() {
        MainActivity main = loginTo("zhangsan", MainActivity.class);
        clickText(rows(main, R.id.rv_function, 13), "地图服务");
        Activity a = startNext(MapServiceActivity.class);
        // The location client reports once (sign-in purpose); its marker is the only one then.
        waitUntil(() -> markers(a).size() == 1);
        return a;
    }

    /** Taps the view and runs the main thread's work it posts (ButterKnife's debounce lifts there). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Marker> markers(Activity a) {
        // The screen markers include the own-position marker, so one marker means no search result
        // is drawn.
        return ((MapView) a.findViewById(R.id.mapView_mapService)).getMap().getMapScreenMarkers();
    }

    /** Waits until the map's first marker is the one of that title, and gives the titles of all. */
    private static List<String> titles(Activity a, String first) {
        List<String> titles = new ArrayList<>();
        waitUntil(() -> {
            // The list is refilled on every poll so that the returned titles come from a single
            // snapshot.
            titles.clear();
            for (Marker m : markers(a)) titles.add(m.getTitle());
            return !titles.isEmpty() && first.equals(titles.get(0));
        });
        return titles;
    }

    private static View markerView(Activity a, String title) {
        ArrayList<View> found = new ArrayList<>();
        // Markers are found by their content description; found.get(0) throws if none has that
        // title.
        a.findViewById(R.id.mapView_mapService).findViewsWithText(found, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }
}
