package app.callback;

import android.os.Handler;
import android.widget.Toast;

import app.models.ResponseStatus;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserRegister;
import xe.c_2;
import xe.f_2;
import xe.r0_2;

public final class RegisterCallback implements f_2 {

    public final ActivityUserRegister register;

    public RegisterCallback(ActivityUserRegister register) {
        this.register = register;
    }

    /**
     * The response field is cast to ResponseStatus, and its value string is handed to the runnable
     * posted after 1000 ms. new Handler() binds to the calling thread's looper, so this must run
     * on a thread that has one.
     */
    @Override
    public void a(c_2 task, r0_2 response) {
        ResponseStatus result = (ResponseStatus) response.b;
        String msg = result.value;
        long SPLASH_TIME_OUT = 1000;
        new Handler().postDelayed(new dc.h_2(this, 14, msg), SPLASH_TIME_OUT);
    }

    @Override
    public void b(c_2 task, Throwable e) {
        e.printStackTrace();
        register.progressDialog.dismiss();
        Toast.makeText(register.getApplicationContext(), register.getString(R.string.msg_no_network), Toast.LENGTH_SHORT).show();
    }
}
