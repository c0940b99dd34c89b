/*
 * Callback pair that reports a changed position and a selected position to a listener.
 */
package ralmedor.com.lqypmm.adapter;

public interface PositionListener {
    void onPositionChanged(int position);

    void onPositionSelected(int position);
}
