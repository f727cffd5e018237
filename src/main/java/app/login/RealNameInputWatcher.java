/*
 * Keeps the real-name submit layout's selected state in step with three inputs: it is selected
 * only while the name, captcha and ID number fields all hold text. RealNameSubmitClickListener
 * reads that state to decide whether a tap submits.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lihang.ShadowLayout;
import com.caltarel.remind.activity.login.RealNameActivity;

/**
 * 实名认证输入监听器
 * 检查姓名、身份证号、验证码三个输入框！
 */
public final class RealNameInputWatcher implements TextWatcher {

    public final RealNameActivity activity;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Any empty field deselects. For example, with name and ID filled but captcha empty, the
        // captcha length is 0 and the layout turns unselected. Only length is tested, so spaces
        // count as text.
        if (((EditText) this.activity.binding.nameInput).getText().length() <= 0 || ((EditText) this.activity.binding.captchaInput).getText().length() <= 0 || ((EditText) this.activity.binding.idNumberInput).getText().length() <= 0) {
            ((ShadowLayout) this.activity.binding.submitLayout).setSelected(false);
        } else {
            ((ShadowLayout) this.activity.binding.submitLayout).setSelected(true);
        }
    }

    public RealNameInputWatcher(RealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
