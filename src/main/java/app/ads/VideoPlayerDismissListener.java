/*
 * Dismiss listener keyed by a type number; onDismiss runs the switch, but every arm is empty, so
 * dismissing does nothing.
 */
package app.ads;

import android.content.DialogInterface;

public final class VideoPlayerDismissListener implements
    DialogInterface.OnDismissListener {

  public final int type;

  public VideoPlayerDismissListener(int type) {
    this.type = type;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {

    // Neither dialog needs any action on dismiss
    switch (type) {

      case 0 -> {}

      default -> {}
    }
  }
}
