// Stand-in for com.onesignal.common.modeling.SingletonModelStore (OneSignal), shrunk name.
package com.onesignal.common.modeling;

public class m_2 {
    public final l_2 store;

    public m_2(l_2 store) {
        this.store = store;
    }
}
