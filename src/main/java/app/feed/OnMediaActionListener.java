/*
 * Callback that receives a media item together with its list position.
 */
package app.feed;

import app.models.MediaItem;

public interface OnMediaActionListener {
    void onMediaAction(int position, MediaItem item);
}
