package app.callback;

import android.os.Handler;
import android.widget.Toast;

import app.models.ValueResponse;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserRegister;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterCallback implements Callback {

    public final ActivityUserRegister register;

    public RegisterCallback(ActivityUserRegister register) {
        this.register = register;
    }

    /**
     * The response field is cast to ValueResponse, and its value string (null for a reply without
     * a body) is handed to the runnable posted after 1000 ms. new Handler() binds to the calling
     * thread's looper, so this must run on a thread that has one.
     */
    @Override
    public void onResponse(Call task, Response response) {
        ValueResponse result = (ValueResponse) response.body();
        String msg = result == null ? null : result.value;
        new Handler().postDelayed(new WriteResultTask(this, 14, msg), 1000L);
    }

    @Override
    public void onFailure(Call task, Throwable e) {
        e.printStackTrace();
        register.progressDialog.dismiss();
        Toast.makeText(register.getApplicationContext(), register.getString(R.string.msg_no_network), Toast.LENGTH_SHORT).show();
    }
}
