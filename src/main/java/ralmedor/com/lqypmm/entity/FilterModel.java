package ralmedor.com.lqypmm.entity;

/**
 * A video filter option: its icon and title.
 */
public class FilterModel {
    private int icon;
    private String title;

    public FilterModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
