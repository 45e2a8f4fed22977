package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;

import k4.x1_2;

import m5.t0_2;

import prinevex.banglarbhumi.jomi.rsappservices.com.Wb_View_Fbase;
import com.google.common.collect.ImmutableList;

/**
 * kind 0 expects a TrackListAdapter that is also a TypedTrackListAdapter, the track group and a
 * TrackOption. Any other kind expects a component name, a Context and a URL string, in that order.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ClickHandler(Object primary,
                        Object secondary,
                        Object tertiary,
                        int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0: {

                TrackListAdapter adapter =
                        (TrackListAdapter) primary;

                t0_2 trackGroup =
                        (t0_2) secondary;

                TrackOption option =
                        (TrackOption) tertiary;

                VideoControlsView _ga = adapter.owner;
                x1_2 exoPlayer = _ga.player;

                // Without a player the click does nothing and the settings window stays open.
                if (exoPlayer != null) {

                    f6.f_2 parameters =
                            ((k4.f0_2) exoPlayer)
                                    .A();

                    f6.v_2 overrides =
                            parameters.x;

                    // The builder starts from the current overrides. The HashMap put replaces any
                    // earlier override for the same group, and overrides on other groups are kept.
                    r2.f_2 builder =
                            new r2.f_2(overrides.a);

                    f6.u override =
                            new f6.u(
                                    trackGroup,
                                    ImmutableList.of(
                                            Integer.valueOf(option.trackIndex)));

                    t0_2 overrideGroup = override.a;

                    builder.s(
                            i6.r_2.i(
                                    overrideGroup.c[0].l));

                    ((HashMap) builder.b)
                            .put(overrideGroup, override);

                    overrides = new f6.v_2(
                            (HashMap) builder.b);

                    // option.track.c is removed from a copy of parameters.y, so the current
                    // parameters are not changed before the rebuilt ones are applied.
                    HashSet disabled =
                            new HashSet<>(
                                    parameters
                                            .y);

                    disabled.remove(
                            option.track.c);

                    x1_2 _player = _ga.player;
                    // getClass() throws NullPointerException if the player has become null since
                    // the check above.
                    _player.getClass ();

                    f6.g_2 parametersBuilder =
                            new f6.g_2(
                                    parameters);

                    parametersBuilder.x = overrides;
                    parametersBuilder.e(
                            disabled);

                    f6.f_2 built =
                            parametersBuilder.c();

                    ((k4.f0_2) _player)
                            .Q(built);

                    TypedTrackListAdapter listener__ =
                            (TypedTrackListAdapter) adapter;

                    // Only a type 0 adapter writes the chosen label into settings row 1.
                    switch (listener__.type) {
                        case 0:
                            listener__.controlsView.settingsAdapter.setItem (1, option.label);
                            break;
                        default:
                            break;
                    }

                    // The settings window closes after every applied selection.
                    _ga.settingsWindow.dismiss();
                }

                break;
            }

            default: {

                String component =
                        (String) primary;

                Context context =
                        (Context) secondary;

                String url =
                        (String) tertiary;

                // "internal" opens the URL in Wb_View_Fbase through the "url" extra. Anything else
                // goes to whichever app handles ACTION_VIEW, and startActivity throws if no app
                // does.
                if ("internal".equals(component)) {

                    Intent intent =
                            new Intent(
                                    context,
                                    Wb_View_Fbase.class);

                    intent.putExtra("url", url);
                    context.startActivity(intent);

                } else {

                    Intent intent =
                            new Intent(
                                    "android.intent.action.VIEW");

                    intent.setData(
                            Uri.parse(url));

                    context.startActivity(intent);
                }
            }
        }
    }
}
