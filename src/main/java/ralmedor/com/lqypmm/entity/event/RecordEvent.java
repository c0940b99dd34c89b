/*
 * Holds a recording's path, name and duration as public strings; the constructor takes name before
 * duration.
 */
package ralmedor.com.lqypmm.entity.event;

public class RecordEvent {

    public String path;
    public String duration;
    public String name;

    public RecordEvent(String path, String name, String duration) {
        this.path = path;
        this.duration = duration;
        this.name = name;
    }
}
