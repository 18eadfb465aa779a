// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), written from the app's calls.
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
