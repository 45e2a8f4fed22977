package app.callback;

/** Common base class for the app's activities. */
public abstract class AppBaseActivity extends androidx.appcompat.app.AppCompatActivity {

}
