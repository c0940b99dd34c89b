/*
 * Tests StartActivity's first-run privacy gate. On a fresh start it shows PrivacyDialog and starts
 * nothing until the user answers. The agree path spans two launches in one test: the second launch
 * depends on what the first agreement stored, and must skip the dialog and go straight to the
 * launcher. Disagreeing finishes without starting anything.
 */
package ralmedor.com.lqypmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.view.PrivacyDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstStartAsksThenAgreeingOpensLauncherAndIsRemembered() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // The two links open the user agreement (1) and the privacy policy (0).
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_privacy_message)).getText();
        // getSpans returns spans in text order, so links[0] is the first link in the message.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(dialog.findViewById(R.id.tv_privacy_message));
        // getNextStartedActivity removes the intent it returns, so each read after a click sees
        // only that click's launch.
        Intent agreement = shadowOf(first).getNextStartedActivity();
        links[1].onClick(dialog.findViewById(R.id.tv_privacy_message));
        Intent policy = shadowOf(first).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("type", -1));
        assertEquals(0, policy.getIntExtra("type", -1));

        dialog.findViewById(R.id.btn_agree).performClick();
        assertEquals(LauncherActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Clears the dialog recorded by the first launch, so a null latest dialog proves the
        // second launch showed none.
        ShadowDialog.reset();
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void disagreeingFinishesWithoutOpeningAnything() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The dialog must also be dismissed, not only the activity finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
