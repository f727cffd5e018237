/*
 * Watches a CustomEditTextView's edit field to update its clear button and typeface, and, for
 * editType 3, its space grouping. beforeTextChanged records the previous length. onTextChanged
 * rewrites the text with spaces after the 3rd and 7th characters. afterTextChanged resets the
 * guard and notes whether the text ends in a space. The formatting flag keeps the setText inside
 * onTextChanged from formatting a second time.
 */
package app.view.helper;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.caltarel.remind.view.CustomEditTextView;

public final class GroupedTextWatcher implements TextWatcher {

    public final CustomEditTextView view;
    /**
     * formatting stays true from the rewriting setText until afterTextChanged. trailingSpace
     * records whether the last text ended in a space.
     */
    public boolean formatting, trailingSpace;
    public int lastLength;

    public GroupedTextWatcher(CustomEditTextView view) {
        this.view = view;
        lastLength = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastLength = ((EditText) view.binding.editContent).getText().length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is left alone for editType 1 and 2. Bold is used whenever the field is
        // non-empty.
        int length = ((EditText) view.binding.editContent).getText().length();
        // 变更清空按钮可见性
        if (view.editType != 1
                && view.editType != 2) {
            ((ImageView) view.binding.btnDelete).setVisibility(((EditText) view.binding.editContent).getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
        ((EditText) view.binding.editContent).setTypeface(null, length > 0 ? Typeface.BOLD : Typeface.NORMAL);
        // 按 3-4-4 分组插入空格
        if (view.editType != 3) return;
        if (formatting) return;
        // Spaces are stripped so the grouping is rebuilt from the raw characters; for example,
        // "13812345678" becomes "138 1234 5678".
        String text = ((EditText) view.binding.editContent).getText().toString().replaceAll(" ", "");
        if (text.length() <= 0) return;
        StringBuilder newText = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            newText.append(text.charAt(i));
            // 在部分位置插入空格
            if (i == 2 || i == 6) newText.append(" ");
        }
        // 删除到空格处时，连同空格前的一个字符一起删除
        if (trailingSpace && lastLength > ((EditText) view.binding.editContent).getText().toString().length()
                && start + before == lastLength) {
            String trim = newText.toString().trim();
            newText = new StringBuilder(trim.substring(0, trim.length() - 1));
        }
        // Set before setText so the nested onTextChanged call returns early. The caret then goes
        // to the end.
        formatting = true;
        ((EditText) view.binding.editContent).setText(newText.toString());
        ((EditText) view.binding.editContent).setSelection(newText.length());
    }

    @Override
    public void afterTextChanged(Editable s) {
        formatting = false;
        trailingSpace = false;
        String str = ((EditText) view.binding.editContent).getText().toString();
        if (str.length() > 0 && str.charAt(str.length() - 1) == ' ') {
            trailingSpace = true;
        }
    }
}
