package app.handlers;

import androidx.appcompat.app.AppCompatActivity;

/**
 * This class declares nothing, and all its behaviour comes from androidx.appcompat.app.AppCompatActivity.
 */
public abstract class BaseWebScreen extends AppCompatActivity {

}
