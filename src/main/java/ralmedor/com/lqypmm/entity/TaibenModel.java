package ralmedor.com.lqypmm.entity;

/**
 * A saved line of dialogue: title, content and the day it was saved (yyyy-MM-dd).
 */
public class TaibenModel {
    private String title;
    private String content;
    private String time;

    public TaibenModel(String title, String content, String time) {
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
