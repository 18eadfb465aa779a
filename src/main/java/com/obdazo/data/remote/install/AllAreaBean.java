package com.obdazo.data.remote.install;

import java.util.List;

/**
 * One entry of the bundled area file (app_province.json): a province, city or district with its
 * name, code and the areas below it (null or empty at the last level).
 */
public class AllAreaBean {

    private String name;
    /**
     * Integer rather than int, so an entry without a code reads as null, not 0.
     */
    private Integer code;
    private List<AllAreaBean> area;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<AllAreaBean> getArea() {
        return area;
    }

    public void setArea(List<AllAreaBean> area) {
        this.area = area;
    }

    /**
     * The name, which is what an option picker shows for this entry.
     */
    @Override
    public String toString() {
        // Returns null when the entry has no name.
        return name;
    }
}
