// Shell of appcompat's AnimatedStateListDrawableCompat.FrameInterpolator (renamed): maps animation time to the
// frame index of an AnimationDrawable, frame by frame by their durations.
package animation;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameInterpolator implements TimeInterpolator {
    public final int[] frameTimes;
    public final int frames;
    public int totalDuration;

    public FrameInterpolator(AnimationDrawable drawable, boolean reversed) {
        frames = drawable.getNumberOfFrames();
        frameTimes = new int[frames];
        for (int i = 0; i < frames; i++) {
            int duration = drawable.getDuration(reversed ? frames - i - 1 : i);
            frameTimes[i] = duration;
            totalDuration += duration;
        }
    }

    @Override
    public float getInterpolation(float input) {
        int elapsed = (int) (input * totalDuration + 0.5f);
        int i = 0;
        while (i < frames && elapsed >= frameTimes[i]) {
            elapsed -= frameTimes[i];
            i++;
        }
        float partial = i < frames ? elapsed / (float) totalDuration : 0f;
        return i / (float) frames + partial;
    }
}
