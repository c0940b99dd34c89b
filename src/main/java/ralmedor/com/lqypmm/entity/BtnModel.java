package ralmedor.com.lqypmm.entity;

/**
 * An option button: its icon when selected and when not.
 */
public class BtnModel {
    public int imgSel;
    public int imgNor;

    public BtnModel(int imgSel, int imgNor) {
        this.imgSel = imgSel;
        this.imgNor = imgNor;
    }
}
