package com.obdazo.data.local;

/**
 * One tile of a function grid: title, icon, the screen it opens, and for statistics tiles the
 * figure shown.
 */
public class FunctionItemBean {

    private String title;
    private int imageResource;
    /**
     * Any class is accepted here; nothing checks that it is an Activity.
     */
    private Class<?> activity;
    /**
     * Kept as text and shown as is; it stays null unless set.
     */
    private String data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public Class<?> getActivity() {
        return activity;
    }

    public void setActivity(Class<?> activity) {
        this.activity = activity;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
