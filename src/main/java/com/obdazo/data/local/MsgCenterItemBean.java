package com.obdazo.data.local;

/**
 * One row of the message centre list: title, time, content text and a drawable resource id.
 */
public class MsgCenterItemBean {

    private String title;
    /**
     * Kept as preformatted text, so the list shows it as given and cannot order rows by it as a
     * date.
     */
    private String time;
    private String content;
    /**
     * A drawable resource id; it is 0 until set, and 0 is never a valid resource.
     */
    private int imageResource;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}
