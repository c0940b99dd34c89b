/*
 * Stand-in for the screen recorder library's completion callback (a device service, not
 * rebuilt): b(file) receives the finished recording.
 */
package c.d.a.a;

import java.io.File;

public abstract class b_2 {
    public abstract void b(File file);
}
