package ralmedor.com.lqypmm.entity;

/**
 * A stored picture row: its file and the album folder it belongs to.
 */
public class PictureModel {
    private String folderName;
    private String picPath;

    PictureModel() {
    }

    public PictureModel(String folderName, String picPath) {
        this.folderName = folderName;
        this.picPath = picPath;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getPicPath() {
        return picPath;
    }
}
