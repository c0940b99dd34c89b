package ralmedor.com.lqypmm.ad;

import ralmedor.com.lqypmm.base.BaseActivity;

/**
 * Activities that may carry ads. The ad service is not part of this build, so nothing is added.
 */
public abstract class AdActivity extends BaseActivity {
}
