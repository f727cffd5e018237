/*
 * Fills the family account list from a server reply and shows leftIcon when the list is empty.
 * Errors hide loading and show the message as a toast.
 */
package app.settings;

import android.view.View;

import com.lihang.ShadowLayout;
import com.caltarel.remind.activity.mine.FamilyAccountListActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

import app.util.ToastUtils;

public final class FamilyListObserver extends BaseObserver {
    public final FamilyAccountListActivity activity;

    public FamilyListObserver(FamilyAccountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ApiException e) {
        activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public final void onNext(Object o) {
        // The observer extends the raw BaseObserver, so the payload arrives as an Object and is
        // cast to List here.
        List list = (List) o;
        activity.hideLoading();
        // After the list is replaced, leftIcon is visible only for an empty list: 0 entries gives
        // VISIBLE, and 3 entries gives GONE.
        activity.adapter.setList(list);
        ((ShadowLayout) activity.binding.leftIcon).setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
