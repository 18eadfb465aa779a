// Stand-in for AMap's PoiSearch, written from the app's calls (not AMap's code). It searches the
// places in pois.json beside this class (on the class path), or in the file the system property
// amap.pois names: a JSON array of {id, name, type, address, city, lat, lng}.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Limits the search to a circle; without one the whole data file is searched. */
    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Searches and reports the page on the main thread (an empty page when nothing matches). */
    public void searchPOIAsyn() {
        // In this stub the search runs at once on the calling thread and only the result is posted
        // to the main thread, unlike AMap's asynchronous search, which does its work in the
        // background.
        final PoiResult result = new PoiResult(query, search());
        final OnPoiSearchListener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    /**
     * The places whose name or type holds one of the query's keywords ("|" between them), whose
     * type holds one of its types, in its city and within the bound's radius; nearest first if
     * the bound asks for it; then the first page.
     */
    private ArrayList<PoiItem> search() {
        final List<Place> found = new ArrayList<>();
        for (Place p : load()) {
            boolean keyword = anyIn(query.query, p.name + p.type);
            boolean type = anyIn(query.ctgr, p.type);
            boolean city = query.city == null || query.city.isEmpty() || p.city.contains(query.city);
            if (keyword && type && city && (bound == null || distanceTo(p) <= bound.radiusInMeters)) {
                found.add(p);
            }
        }
        if (bound != null && bound.isDistanceSort) {
            Collections.sort(found, new Comparator<Place>() {
                @Override
                public int compare(Place a, Place b) {
                    return Float.compare(distanceTo(a), distanceTo(b));
                }
            });
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = 0; i < found.size() && i < query.pageSize; i++) {
            Place p = found.get(i);
            page.add(new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.name, p.address));
        }
        return page;
    }

    /** True if words is empty or one of its "|"-separated words is in text. */
    private static boolean anyIn(String words, String text) {
        if (words == null || words.trim().isEmpty()) {
            return true;
        }
        for (String word : words.split("\\|")) {
            if (!word.trim().isEmpty() && text.contains(word.trim())) {
                return true;
            }
        }
        return false;
    }

    private float distanceTo(Place p) {
        return AMapUtils.calculateLineDistance(new LatLng(p.lat, p.lng),
                new LatLng(bound.center.getLatitude(), bound.center.getLongitude()));
    }

    private static Place[] load() {
        String file = System.getProperty("amap.pois");
        try (InputStream in = file != null ? new FileInputStream(file) : PoiSearch.class.getResourceAsStream("pois.json")) {
            if (in == null) {
                throw new IllegalStateException("com/amap/api/services/poisearch/pois.json is not on the class path");
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Place[].class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the POI data", e);
        }
    }

    /** A record of the data file. */
    private static final class Place {
        String id, name, type, address, city;
        double lat, lng;
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;

        /**
         * @param query keywords, "|" between them
         * @param ctgr  place types, "|" between them; empty for any
         * @param city  city name; empty for any
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        /** Places per page; below 1 keeps the default of 20. */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize < 1 ? 20 : pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }
}
