/*
 * Finds LoginFragment's two input fields and login button in the inflated view and routes
 * debounced button clicks to onViewClicked. unbind reverses all of this and can succeed only once,
 * throwing on a second call.
 */
package com.obdazo.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdazo.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View btnLoginView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.etUserAccoutLogin = Utils.findRequiredViewAsType(source, R.id.etUserAccout_login, "field 'etUserAccoutLogin'", EditText.class);
        target.etPasswoadLogin = Utils.findRequiredViewAsType(source, R.id.etPasswoad_login, "field 'etPasswoadLogin'", EditText.class);
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.etUserAccoutLogin = null;
        target.etPasswoadLogin = null;
        target.btnLogin = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
