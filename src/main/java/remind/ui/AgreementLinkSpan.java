/*
 * Clickable span for agreement links, drawn without an underline in the agreement color. Tapping
 * it opens WebViewActivity with the URL and a title. The title is the app name followed by "用户协议"
 * (user agreement) when the URL contains "userAgreement", and by "隐私协议" (privacy agreement)
 * otherwise.
 */
package remind.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.AppContext;

import com.caltarel.remind.activity.login.WebViewActivity;
import com.caltarel.remind.R;

public final class AgreementLinkSpan extends ClickableSpan {
    public String url;
    public Context context;

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        // A highlight color of 0 is fully transparent, so the tapped text is not shaded after the
        // click.
        if (widget instanceof TextView) {
            ((TextView) widget).setHighlightColor(0);
        }
        // The intent names the current activity as its source, but it is started through the
        // stored context.
        Intent intent = new Intent(AppContext.getCurrentActivity(), (Class<?>) WebViewActivity.class);
        intent.putExtra("url", this.url);
        intent.putExtra("name", this.context.getString(R.string.app_name) + (this.url.contains("userAgreement") ? "用户协议" : "隐私协议"));
        this.context.startActivity(intent);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(this.context, R.color.agreement_color));
    }

    public AgreementLinkSpan(Context context, String url) {
        this.url = url;
        this.context = context;
    }
}
