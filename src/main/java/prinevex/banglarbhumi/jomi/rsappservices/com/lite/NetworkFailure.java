/*
 * Shows the network-failure screen and hands its single settings button to the shared click
 * dispatcher with code 7; the screen itself performs no connectivity check.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.lite;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import base.ClickDispatcher;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class NetworkFailure extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lite_network_failure);

        Button button = (Button) findViewById(R.id.internet_setting);

        button.setOnClickListener(new ClickDispatcher(this, 7));
    }
}
