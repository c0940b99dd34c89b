package ralmedor.com.lqypmm.entity;

import java.io.Serializable;

/**
 * One film of the bundled data set.
 */
public class DataModel implements Serializable {
    public String title;
    public String img;
    public String des;
    public String directors;
    public String actors;
    public String rating;
    public String movieContentType;
    public String category;
}
