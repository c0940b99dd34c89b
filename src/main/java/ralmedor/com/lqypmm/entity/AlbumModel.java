package ralmedor.com.lqypmm.entity;

/**
 * A picture album, named by its folder.
 */
public class AlbumModel {
    private String folderName;

    public AlbumModel(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }
}
