/*
 * A feedback page that checks only that some text was typed; the text is not read beyond that
 * check.
 */
package ralmedor.com.lqypmm.activity;

import android.text.TextUtils;
import android.widget.EditText;


import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.base.BaseActivity;

/**
 * The feedback page: empty text is refused, otherwise it thanks and closes.
 */
public class AdviceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void init() {
        initTopBar("意见反馈");
        EditText content = findViewById(R.id.et_advice);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty, so it gets the prompt and the
            // page stays open.
            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                showToast("请输入您的意见或建议");
            } else {
                showToast("提交成功，感谢您的反馈！");
                finish();
            }
        });
    }
}
