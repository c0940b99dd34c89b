/*
 * Shows a non-cancellable privacy dialog unless the "privacy_agreed" flag in the "settings"
 * preferences is already true. Its message holds two clickable links that open PrivacyActivity
 * with type 1 or 0. Agreeing stores the flag, then dismisses and calls onYesClick. Disagreeing
 * only dismisses and calls onNoClick, so the dialog shows again on the next call.
 */
package ralmedor.com.lqypmm.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.activity.PrivacyActivity;

/**
 * The first-run privacy dialog. Agreeing is remembered, so later starts skip it.
 */
public class PrivacyDialog extends Dialog {

    public interface OnClickBottomListener {
        void onYesClick();

        void onNoClick();
    }

    private static final String KEY = "privacy_agreed";

    /**
     * Shows the dialog unless the user agreed before; returns whether it showed.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        // The check here and the write in the agree handler use the same preferences file and key,
        // which keeps them in step.
        SharedPreferences preferences = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY, false)) {
            return false;
        }
        PrivacyDialog dialog = new PrivacyDialog(activity);
        // Back presses and outside touches cannot close it, so it ends only through one of the two
        // buttons and its listener call.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_privacy);
        TextView message = dialog.findViewById(R.id.tv_privacy_message);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请您阅读并同意");
        appendLink(text, "《用户协议》", 1);
        text.append("和");
        appendLink(text, "《隐私政策》", 0);
        text.append("，我们将按照其中的约定为您提供服务。");
        message.setText(text);
        // Without LinkMovementMethod, the ClickableSpans in the text would not receive taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // apply writes to disk asynchronously but updates the in-memory value at once, so an
            // immediate second showPrivacy call already returns false.
            preferences.edit().putBoolean(KEY, true).apply();
            dialog.dismiss();
            listener.onYesClick();
        });
        dialog.findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNoClick();
        });
        dialog.show();
        return true;
    }

    /**
     * The span runs from the text length before appending to the length after, so only the label
     * is clickable. type is passed unchanged to PrivacyActivity.start.
     */
    private static void appendLink(SpannableStringBuilder text, String label, int type) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(widget.getContext(), type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Private, so dialogs are built only inside showPrivacy.
     */
    private PrivacyDialog(Context context) {
        super(context);
    }
}
