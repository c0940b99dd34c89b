/*
 * Callback that receives one selected DataModel film entry.
 */
package ralmedor.com.lqypmm.util;

import ralmedor.com.lqypmm.entity.DataModel;

public interface ModelSelectListener {
    void onModelSelected(DataModel model);
}
