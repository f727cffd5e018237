/*
 * Passes a PhoneLoginObserver to GraphicVerifyPopup as its VerifyCallback and declares no methods
 * of its own.
 */
package app.login;

import com.caltarel.remind.popup.GraphicVerifyPopup;

public final class GraphicVerifyObserver implements GraphicVerifyPopup.VerifyCallback {

    public final PhoneLoginObserver observer;

    public GraphicVerifyObserver(PhoneLoginObserver observer) {
        this.observer = observer;
    }
}
