package app.handlers;

/**
 * This class declares nothing, and all its behaviour comes from androidx.appcompat.app.AppCompatActivity.
 */
public abstract class BaseWebScreen extends androidx.appcompat.app.AppCompatActivity {

}
