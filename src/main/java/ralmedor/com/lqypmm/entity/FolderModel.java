package ralmedor.com.lqypmm.entity;

/**
 * A folder shown in a grid.
 */
public class FolderModel {
    private String name;

    public FolderModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
