/*
 * Shows a consent dialog until the user taps the positive button, and reports the choice through
 * PrivacyListener. showIfFirst reads the "first" flag in the "LuckyPrivacy" preferences and builds
 * the dialog only while that flag is missing or true. onCreate inflates the layout and blocks back
 * and outside-touch dismissal. It then runs initViews, refreshView and bindListeners in that
 * order, because the later steps need the views that initViews finds. The message text carries two
 * clickable spans that open PrivacyActivity.
 */
package music.learn.ythree.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import music.learn.ythree.R;
import music.learn.ythree.activty.PrivacyActivity;

public class PrivacyDialog extends Dialog {
    public PrivacyListener listener;
    private TextView messageView;
    private ImageView negativeButton;
    private ImageView positiveButton;
    private View extraView;
    private String messageText;
    private boolean compactMode = false;

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void bindListeners() {
        // positive button
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only agreeing writes false, and apply saves it asynchronously. Refusing leaves
                // the flag true, so showIfFirst shows the dialog again on its next call.
                getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();

                if (listener != null) {
                    listener.onAgree();
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (listener != null) {
                    listener.onRefuse();
                }
            }
        });

    }

    private void initViews() {
        negativeButton = findViewById(R.id.negtive);
        positiveButton = findViewById(R.id.positive);

        messageView = findViewById(R.id.message);


        SpannableStringBuilder mBuilder = new SpannableStringBuilder();

        mBuilder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        // Offsets count UTF-16 chars. 9 to 13 covers the four characters inside the first pair of
        // title brackets, and 16 to 20 covers those inside the second. Any edit to the sentence
        // before them shifts these.
        mBuilder.setSpan(agreementSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(policySpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setText(mBuilder);

        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFA8A4"));
        ForegroundColorSpan mForegroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FFA8A4"));
        mBuilder.setSpan(mForegroundColorSpan2, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(mForegroundColorSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the TextView to the ClickableSpans. Without it the
        // spans are drawn but do not react.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again after the colour spans are added, so the displayed text includes them.
        messageView.setText(mBuilder);
    }

    /**
     * Rebuilds the same message with blue link colours. It runs after initViews in onCreate and
     * again on every show, so its spans replace the pink ones that initViews set.
     */
    private void refreshView() {
        messageView.setText(messageText);
        SpannableStringBuilder mBuilder = new SpannableStringBuilder();

        mBuilder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        mBuilder.setSpan(agreementSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(policySpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(mBuilder);
        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan mForegroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        mBuilder.setSpan(mForegroundColorSpan2, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(mForegroundColorSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(mBuilder);
        // cancel button
        if (compactMode) {
            extraView.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when the flag was missing or true and the dialog was shown, and false
     * otherwise.
     */
    public static boolean showIfFirst(Context context, PrivacyListener listener) {
        SharedPreferences sp = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        boolean first = sp.getBoolean("first", true);
        if (first) {
            PrivacyDialog dialog = new PrivacyDialog(context);

            dialog.setListener(listener);

            dialog.show();
        }
        return first;
    }

    public PrivacyDialog setListener(PrivacyListener listener) {
        this.listener = listener;
        return this;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);


        // With both off, the dialog closes only through its two buttons. Each button dismisses
        // before notifying the listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initViews();
        refreshView();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
        // Runs on every show, including a repeat show of this dialog, where onCreate does not run
        // again.
        refreshView();
    }

    public interface PrivacyListener {
        void onAgree();

        void onRefuse();
    }
}
