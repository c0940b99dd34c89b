/*
 * Robolectric tests of MineFragment in a bare FragmentActivity. One checks the personalized-ad
 * toggle and that SetPersonalizedActivity reads and writes the same PersonalizedAdSettings flag.
 * The other checks which page each row opens, with the type extra that tells the privacy and
 * permission pages apart, and that feedback is refused until text is entered. show commits the
 * fragment synchronously, so its views can be found through the host at once.
 */
package ralmedor.com.lqypmm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.activity.AdviceActivity;
import ralmedor.com.lqypmm.activity.PrivacyActivity;
import ralmedor.com.lqypmm.activity.SetPersonalizedActivity;
import ralmedor.com.lqypmm.ad.PersonalizedAdSettings;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own resumed host.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Idles after the tap so toasts and posted work are done before the assertions.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the resource id the shown drawable was created from, which lets the test tell the on
     * and off icons apart.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private MineFragment show() {
        MineFragment fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void toggleFlipsIconAndTheFlagSetPersonalizedShows() {
        show();
        ImageView toggle = host.findViewById(R.id.qib_user_notice);
        // The toggle starts on; one tap turns the icon and the flag off and shows a toast.
        assertEquals(R.drawable.android_settings_on, icon(toggle));
        click(toggle);
        assertEquals(R.drawable.android_settings_off, icon(toggle));
        assertFalse(PersonalizedAdSettings.isPersonalized());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // Opened after the toggle, so it must start from the flag MineFragment left off; its tap
        // turns it back on, proving both screens share the flag.
        SetPersonalizedActivity set = Robolectric.buildActivity(SetPersonalizedActivity.class).setup().get();
        ImageView icon = set.findViewById(R.id.qib_personalized_ad);
        assertEquals(R.mipmap.ic_switch_off, icon(icon));
        click(icon);
        assertEquals(R.mipmap.ic_switch_on, icon(icon));
        assertTrue(PersonalizedAdSettings.isPersonalized());
    }

    @Test
    public void rowsOpenTheirPagesAndFeedbackNeedsText() {
        show();
        click(host.findViewById(R.id.tv_provider));
        // The provider row starts no activity.
        assertNull(shadowOf(host).getNextStartedActivity());
        click(host.findViewById(R.id.privacy));
        Intent privacy = shadowOf(host).getNextStartedActivity();
        click(host.findViewById(R.id.permission));
        Intent permission = shadowOf(host).getNextStartedActivity();
        click(host.findViewById(R.id.feed_back));
        Intent feedback = shadowOf(host).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The default -1 makes a missing extra fail; privacy must carry type 0 and permission type
        // 1.
        assertEquals(0, privacy.getIntExtra("type", -1));
        assertEquals(PrivacyActivity.class.getName(), permission.getComponent().getClassName());
        assertEquals(1, permission.getIntExtra("type", -1));
        assertEquals(AdviceActivity.class.getName(), feedback.getComponent().getClassName());

        // Built from the feedback row's own intent, so the page gets whatever extras that row
        // sends.
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class, feedback).setup().get();
        // With the field empty, submit only shows a toast and the page stays open; after text is
        // set, submit finishes it.
        advice.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
        ((EditText) advice.findViewById(R.id.et_advice)).setText("好用");
        advice.findViewById(R.id.btn_submit).performClick();
        assertTrue(advice.isFinishing());
    }
}
