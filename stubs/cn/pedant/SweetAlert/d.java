// Stand-in for the SweetAlert library's dialog builder: short names over cn.pedant.SweetAlert.SweetAlertDialog.
package cn.pedant.SweetAlert;

import android.content.Context;

public class d extends SweetAlertDialog {

    public interface a {
        void a(d dialog);
    }

    public d(Context context, int alertType) {
        super(context, alertType);
    }

    public d a(String title) {
        setTitleText(title);
        return this;
    }

    public d b(String content) {
        setContentText(content);
        return this;
    }

    public d c(String cancelText) {
        setCancelText(cancelText);
        return this;
    }

    public d d(String confirmText) {
        setConfirmText(confirmText);
        return this;
    }

    public d a(final a listener) {
        setCancelClickListener(new OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                listener.a(d.this);
            }
        });
        return this;
    }

    public d b(final a listener) {
        setConfirmClickListener(new OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                listener.a(d.this);
            }
        });
        return this;
    }

    public d a(int alertType) {
        changeAlertType(alertType);
        return this;
    }
}
