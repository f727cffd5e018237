/*
 * Builds the nickname editing screen: it checks three required views, fails with the first missing
 * view's name, and binds them. The title bar gets a finish action on one side and a visible "完成"
 * button on the other that submits the nickname. The name field is filled from the current login
 * with a character counter beside it, and a text watcher is attached to the field.
 */
package com.caltarel.remind.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltarel.remind.bean.login.LoginInfo;

import app.common.RemindUtils;
import app.remind.listener2.BaseActivity;
import app.settings.FinishClickListener;
import app.settings.NicknameSubmitClickListener;
import app.settings.NicknameTextWatcher;
import app.ui.binding.ProfileBinding;
import app.ui.binding.AddRemindBinding;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

public class EditUserNameActivity extends BaseActivity {

    public AddRemindBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each lookup sets missingId first, so the exception names the first view not found.
        View view = getLayoutInflater().inflate(2131492926, null, false);
        int missingId = 2131296670;
        EditText nameEdit = (EditText) ViewFinder.findChildViewById(view, 2131296670);
        if (nameEdit != null) {
            missingId = 2131297489;
            View profileView = ViewFinder.findChildViewById(view, 2131297489);
            if (profileView != null) {
                ProfileBinding profile = ProfileBinding.bind(profileView);
                missingId = 2131297593;
                TextView countText = (TextView) ViewFinder.findChildViewById(view, 2131297593);
                if (countText != null) {
                    // The root must be a LinearLayout; nameEdit becomes the binding's contentView
                    // and countText its contentText.
                    setContentView((binding = new AddRemindBinding((LinearLayout) view, nameEdit, profile,
                            countText, 3)).getRoot());

                    StatusBarUtils.setTransparent(this);
                    StatusBarUtils.setLightStatusBar(getWindow(), true);

                    ((ProfileBinding) binding.profile).labelText.setText("编辑名字");
                    ((ProfileBinding) binding.profile).infoLayout.setOnClickListener(new FinishClickListener(this));
                    ((ProfileBinding) binding.profile).valueText.setText("完成");
                    ((ProfileBinding) binding.profile).titleRelative.setVisibility(View.VISIBLE);

                    ((ProfileBinding) binding.profile).titleRelative.setOnClickListener(new NicknameSubmitClickListener(this));

                    ((EditText) binding.contentView).addTextChangedListener(new NicknameTextWatcher(this));

                    // The watcher is attached before the nickname is filled in, so setText below
                    // also reaches it.
                    LoginInfo loginInfo = RemindUtils.currentLogin;
                    // With no current login the field stays empty and the counter keeps its layout
                    // text. Otherwise the counter shows the filled length over 20; a nickname of
                    // "Alice" gives "5/20".
                    if(loginInfo != null){
                        ((EditText) binding.contentView).setText(loginInfo.getNickName());
                        ((TextView) binding.contentText).setText(((EditText) binding.contentView).getText().length() + "/20");
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
