package reverse;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.albemex.AppSettings;
import app.albemex.util.MapsKt;

import obnotix.android.shared.chordfinder.finders.ReverseChordFinder;
import obnotix.android.shared.chordfinder.resultbrowsers.ReverseDiagramResultBrowser;
import obnotix.android.shared.chordfinder.resultbrowsers.ReverseNoResults;
import obnotix.apollo.base.Chord;

/**
 * Clicks on the reverse chord finder: 0 plays the tapped notes, 1 clears the neck and the names,
 * 2 (the chord display) opens the result grid, or the played notes when no chord matched.
 */
public final class ReverseButtonListener implements View.OnClickListener {
    public final ReverseChordFinder finder;
    public final int code;

    public ReverseButtonListener(ReverseChordFinder finder, int code) {
        this.finder = finder;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 and 1 takes the default branch.
        switch (code) {
            case 0:
                // Plays the notes of the fingering now on the neck, as the neck's instrument
                // sounds them.
                MapsKt.playNotes(finder, finder.neck.instrument.fingeringNotes(finder.neck.getFingering()));
                return;

            case 1:
                // The neck reports the muted strings, and the callback clears the names.
                finder.neck.clear();
                return;

            default: {
                // The result list of the last search; only its first chord is passed on.
                ArrayList chords = AppSettings.chords;
                // Nothing has been searched on this run yet.
                if (chords == null) return;
                // An empty list means a search ran and matched no chord.
                if (chords.isEmpty()) {
                    finder.startActivity(new Intent(finder, ReverseNoResults.class));
                } else {
                    Intent intent = new Intent(finder, ReverseDiagramResultBrowser.class);
                    // The list is raw, so this cast only holds if it contains Chord items.
                    intent.putExtra("intent_extra_chord", (Chord) chords.get(0));
                    intent.putExtra("intent_extra_instrument", finder.neck.instrument);
                    finder.startActivity(intent);
                }
            }
        }
    }
}
