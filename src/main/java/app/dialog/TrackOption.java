/*
 * Pairs a label and trackIndex with the entry at groupIndex in trackGroups.a(), for the track rows
 * and ClickHandler.
 */
package app.dialog;

import k4.p2_2;
import k4.q2_2;

public final class TrackOption {

    public final String label;
    public final p2_2 track;
    public final int trackIndex;

    public TrackOption(q2_2 trackGroups, int groupIndex, int trackIndex, String label) {
        this.track = (p2_2) trackGroups.a().get(groupIndex);
        this.trackIndex = trackIndex;
        this.label = label;
    }
}
