/*
 * An empty account manager popup callback that overrides no methods.
 */
package com.caltarel.remind.activity.login;

import com.caltarel.remind.popup.AccountManagerPopupView;

public final class AccountManagerListener implements AccountManagerPopupView.AccountManagerCallback {
}
