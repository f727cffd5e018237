/*
 * Builds a labelled text field whose extra controls depend on an integer type. The constructor
 * inflates a layout, looks up eight child views one after another into an EditTextLayout binding,
 * reads three styled attributes, then shows controls, sets the input type or adds a length filter
 * according to editType. Listeners for the send control, the eye icon, the delete icon and text
 * changes are attached at the end of the constructor. setText, getEditText, setEditType and the
 * setters all act through that binding, so they depend on the constructor having completed.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lihang.ShadowLayout;
import com.caltarel.remind.R;

import app.view.finder.ViewFinder;

import app.ui.binding.EditTextLayout;

import app.remind.listener2.DispatchingClickListener;

import app.friend2.AddFriendBackClickListener;

import app.view.helper.GroupedTextWatcher;

import app.friend2.MultiActionClickListener;

public class CustomEditTextView extends RelativeLayout {
    /**
     * Mode switch: 1 password, 2 verification code, 3 phone number, anything else plain text. With
     * no attributes it stays 0 and takes the default branch; with attributes but no type value,
     * getInt falls back to 1, so the field becomes a password field.
     */
    public int editType; // 通过自定义属性接收类型
    public String borderText = ""; // 自定义属性接收的文本
    public String hintText = ""; // 占位提示文本
    public EditTextLayout binding;
    public Context context;
    /**
     * Only read in resetSendButton, which cancels it when it is non-null.
     */
    public CountDownTimer countDownTimer; // 验证码倒计时
    public static final int DEFAULT_TYPE = 0; // 默认类型

    public interface ValidityCallback {
        boolean isValid();
    }

    public ValidityCallback callback;

    public void setCallback(ValidityCallback callback) {
        this.callback = callback;
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.custom_edit_text_layout, this, true);
        // 查找布局中的子控件，缺失时抛出异常
        int missingId = 2131296435;
        ShadowLayout slvGetCode = (ShadowLayout) ViewFinder.findChildViewById(this, 2131296435);
        if (slvGetCode != null) {
            missingId = 2131296455;
            ImageView firstImage = (ImageView) ViewFinder.findChildViewById(this, 2131296455);
            if (firstImage != null) {
                missingId = 2131296515;
                ImageView secondImage = (ImageView) ViewFinder.findChildViewById(this, 2131296515);
                if (secondImage != null) {
                    missingId = 2131296646;
                    EditText editContent = (EditText) ViewFinder.findChildViewById(this, 2131296646);
                    if (editContent != null) {
                        missingId = 2131296861;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(this, 2131296861);
                        if (linearLayout != null) {
                            missingId = 2131296993;
                            RoundLinearLayout roundLayout = (RoundLinearLayout) ViewFinder.findChildViewById(this, 2131296993);
                            if (roundLayout != null) {
                                missingId = 2131297534;
                                TextView firstText = (TextView) ViewFinder.findChildViewById(this, 2131297534);
                                if (firstText != null) {
                                    missingId = 2131297544;
                                    TextView secondText = (TextView) ViewFinder.findChildViewById(this, 2131297544);
                                    if (secondText != null) {
                                        binding = new EditTextLayout(this, slvGetCode, firstImage, secondImage, editContent, linearLayout, roundLayout, firstText, secondText);
                                        // When this block is skipped, borderText and hintText keep
                                        // their empty-string defaults. When an attribute is
                                        // present but lacks a value, TypedArray.getString returns
                                        // null, which replaces that default.
                                        if (this.context != null && attrs != null) {
                                            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.customEditTextViewAttrIds);
                                            borderText = a.getString(0);
                                            hintText = a.getString(1); // 接收占位文本属性
                                            editType = a.getInt(2, 1);
                                            a.recycle();
                                        }
                                        // 根据类型初始化不同状态
                                        switch (editType) {
                                            // The non-default branches only make their controls
                                            // visible and hide nothing, so other controls keep the
                                            // visibility the inflated layout gave them.
                                            case 1:// 密码
                                                ((ImageView) binding.btnPwdEye).setVisibility(VISIBLE);
                                                ((EditText) binding.editContent).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                                break;
                                            case 2:// 验证码
                                                ((ShadowLayout) binding.slvGetCode).setVisibility(VISIBLE);
                                                InputFilter[] codeFilters = new InputFilter[1];
                                                // setFilters replaces any earlier filters, so the
                                                // field holds at most six characters.
                                                codeFilters[0] = new InputFilter.LengthFilter(6);
                                                ((EditText) binding.editContent).setFilters(codeFilters);
                                                break;
                                            case 3: // 手机号
                                                binding.countryCodeLayout.setVisibility(VISIBLE);
                                                // Thirteen characters include any spaces typed;
                                                // getEditText strips spaces afterwards.
                                                InputFilter[] phoneFilters = new InputFilter[]{new InputFilter.LengthFilter(13)};
                                                ((EditText) binding.editContent).setFilters(phoneFilters);
                                                break;
                                            // Type 0 and every unknown value share this branch,
                                            // which hides all three extra controls and forces
                                            // plain-text input.
                                            case DEFAULT_TYPE:
                                            default: // 普通文本
                                                binding.countryCodeLayout.setVisibility(GONE);
                                                ((ImageView) binding.btnPwdEye).setVisibility(GONE);
                                                ((ShadowLayout) binding.slvGetCode).setVisibility(GONE);
                                                ((EditText) binding.editContent).setInputType(InputType.TYPE_CLASS_TEXT);
                                                break;
                                        }
                                        ((EditText) binding.editContent).setHint(hintText);
                                        binding.tvTitle.setText(borderText);
                                        // 获取验证码按钮点击
                                        binding.tvGetCode.setOnClickListener(new DispatchingClickListener(this, 21));
                                        // 眼睛点击事件
                                        ((ImageView) binding.btnPwdEye).setOnClickListener(new AddFriendBackClickListener(this, 20));
                                        // 添加输入监听器
                                        ((EditText) binding.editContent).addTextChangedListener(new GroupedTextWatcher(this));
                                        ((ImageView) binding.btnDelete).setOnClickListener(new MultiActionClickListener(this, 14));
                                        // Returning here is the only way to skip the exception
                                        // below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message; it
        // throws Resources.NotFoundException if the ID is unknown.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public void setText(String inputText) {
        ((EditText) binding.editContent).setText(inputText);
        // The delete icon is only managed for types other than password and code. For example,
        // setText("") on a phone field hides it, but on a password field its visibility is left
        // unchanged.
        if (editType != 1 && editType != 2) {
            ((ImageView) binding.btnDelete).setVisibility(((EditText) binding.editContent).getText().length() > 0 ? VISIBLE : GONE);
        }
    }
    public String getEditText() {
        // Removes every ASCII space but no other whitespace, e.g. "138 0013 8000" becomes
        // "13800138000".
        return ((EditText) binding.editContent).getText().toString().replaceAll(" ", "");
    }
    /**
     * Adds the watcher alongside the GroupedTextWatcher attached in the constructor; it does not
     * replace it.
     */
    public final void addTextWatcher(TextWatcher textWatcher) {
        ((EditText) binding.editContent).addTextChangedListener(textWatcher);
    }
    public void setBorderText(String borderText) {
        this.borderText = borderText;
        binding.tvTitle.setText(borderText);
    }
    public final void resetSendButton() {
        // CountDownTimer.cancel stops further onTick and onFinish calls, so a running countdown
        // cannot change the button after this reset.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ((ShadowLayout) binding.slvGetCode).setSelected(false);
        binding.tvGetCode.setText("获取验证码");
    }
    /**
     * Unlike the constructor, it neither adds nor removes length filters, and cases 1 to 3 only
     * show controls. Switching from 1 to 3 therefore leaves the eye icon and password input type
     * in place; only the default branch hides controls and restores plain-text input.
     */
    public void setEditType(int newType) {
        editType = newType;
        // 重置UI状态
        switch (editType) {
            case 1:// 密码
                ((ImageView) binding.btnPwdEye).setVisibility(VISIBLE);
                ((EditText) binding.editContent).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 2:// 验证码
                ((ShadowLayout) binding.slvGetCode).setVisibility(VISIBLE);
                break;
            case 3:// 手机号
                binding.countryCodeLayout.setVisibility(VISIBLE);
                break;
            default:
                binding.countryCodeLayout.setVisibility(GONE);
                ((ImageView) binding.btnPwdEye).setVisibility(GONE);
                ((ShadowLayout) binding.slvGetCode).setVisibility(GONE);
                ((EditText) binding.editContent).setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }
    public void setHintText(String hintText) {
        this.hintText = hintText;
        ((EditText) binding.editContent).setHint(hintText);
    }
}
