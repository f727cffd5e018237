/*
 * Shows the account-deletion notice: it inflates the layout, checks the three required views, and
 * raises an exception naming the first one that is missing. The title bar gets its label and a
 * back action, the content view gets a click listener, and the long notice text gets two clickable
 * agreement links.
 */
package com.caltarel.remind.activity.mine;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltarel.remind.view.RoundLayout;

import app.friend2.MultiActionClickListener;
import app.remind.listener2.BaseActivity;
import app.settings.DeleteAccountBackClick;
import app.ui.binding.ProfileBinding;
import app.ui.binding.AddRemindBinding;
import remind.ui.AgreementLinkSpan;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

public class DeleteAccountActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public AddRemindBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView attaches the root from the binding.
        View view = getLayoutInflater().inflate(2131492922, null, false);
        // missingId follows each lookup, so if the content TextView is absent the exception names
        // 2131297552.
        int missingId = 2131296443;
        RoundLayout contentView = (RoundLayout) ViewFinder.findChildViewById(view, 2131296443);
        if (contentView != null) {
            missingId = 2131297489;
            View profileView = ViewFinder.findChildViewById(view, 2131297489);
            if (profileView != null) {
                ProfileBinding profile = ProfileBinding.bind(profileView);
                missingId = 2131297552;
                TextView contentText = (TextView) ViewFinder.findChildViewById(view, 2131297552);
                if (contentText != null) {
                    // The root must be a LinearLayout. The binding is built from the three views
                    // found above, and its root becomes the content view.
                    setContentView((binding = new AddRemindBinding((LinearLayout) view, contentView, profile,
                            contentText, 2)).getRoot());

                    StatusBarUtils.setTransparent(this);
                    StatusBarUtils.setLightStatusBar(getWindow(), true);

                    ((ProfileBinding) binding.profile).labelText.setText("申请注销账号");

                    ((ProfileBinding) binding.profile).infoLayout.setOnClickListener(new MultiActionClickListener(this, 4));

                    ((RoundLayout) binding.contentView).setOnClickListener(new DeleteAccountBackClick(this));

                    SpannableStringBuilder styledText = new SpannableStringBuilder();
                    styledText.append("1.删除账号为不可恢复操作，您将无法登录/使用/找回该账号。因此，建议您在申请前对需要备份的内容提前做好备份。\n" +
                            "2.账号删除后，您账号中的所有内容、信息、数据、记录等个人信息将会被删除或匿名化处理（但法律法规另有规定除外）。包括但不限于：\n" +
                            "2.1【重要】已购买但未到期的剩余会员服务天数；\n" +
                            "2.2 该账户下您的身份信息、账号信息、头像、昵称、好友等个人信息；\n" +
                            "2.3 该账户下的其他所有内容、信息、数据、记录；\n" +
                            "2.4 您对提醒宝账号的删除行为将视为您自愿、主动放弃包括前述个人信息和互动信息在内的所有内容、信息和资产，请妥善处理您的该类内容、信息和资产。\n" +
                            "3.根据账号的具体情况，删除可能最多需要7天。\n" +
                            "4.本协议未尽事宜，参照《用户协议》及《隐私政策》执行。");

                    // 设置具体的链接和点击事件
                    AgreementLinkSpan clickableSpan1 = new AgreementLinkSpan(this, "https://agreements.example/userAgreement.html");
                    // 315–321 and 322–328 are fixed character offsets into the text above, each
                    // six characters long with one character between them. Editing any earlier
                    // part of the notice moves the text under these ranges.
                    styledText.setSpan(clickableSpan1, 315, 321, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ((TextView) binding.contentText).setText(styledText);

                    // Second link over the next range; the spans are set on the same builder that
                    // was already passed to setText.
                    AgreementLinkSpan clickableSpan2 = new AgreementLinkSpan(this, "https://agreements.example/privacyPolicy.html");
                    styledText.setSpan(clickableSpan2, 322, 328, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ((TextView) binding.contentText).setText(styledText);
                    ((TextView) binding.contentText).setMovementMethod(LinkMovementMethod.getInstance());
                    ((TextView) binding.contentText).setText(styledText);
                    // Skips the missing-view exception once setup has finished.
                    return;
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
