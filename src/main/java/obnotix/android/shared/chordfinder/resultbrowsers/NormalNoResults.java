/*
 * Explains why a chord search produced no fingerings. It reads the chord and instrument from the
 * intent and shows an HTML message. When the chord has no voicing, the message says the chord type
 * is unknown; otherwise it names the instrument and its tuning notes joined with dashes.
 */
package obnotix.android.shared.chordfinder.resultbrowsers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import app.startup.AppContextHolder;

import java.util.ArrayList;

import app.albemex.AppSettings;
import app.albemex.MainMenuActivity;

import app.albemex.util.MapsKt;

import obnotix.android.chordfinder.R;
import obnotix.apollo.base.Chord;
import obnotix.albemex.instrumentation.Instrument;

public class NormalNoResults extends MainMenuActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Intent receive data
        Intent receiver_startIntent = getIntent();
        Chord chord = (Chord) receiver_startIntent.getParcelableExtra("intent_extra_chord");
        Instrument instrument = (Instrument) receiver_startIntent.getParcelableExtra("intent_extra_instrument");

        setContentView(R.layout.no_results);
        ((TextView) findViewById(R.id.ChordName)).setText(chord.toString());
        TextView infoTextView = (TextView) findViewById(R.id.NoResultsInfo_TextView);

        // The left-handed setting is passed to getNotes, which decides the note order. The notes
        // are then joined with "-", so six strings give text in the form E-A-D-G-B-E.
        ArrayList notes = instrument.tuning.getNotes(AppSettings.isLeftHanded());
        String noteString = MapsKt.joinWithSeparator(notes, "-");
        String noResultsInfo = "<b>No Results Found</b><br>" +
                "Sorry, couldn't find a way to play this chord on a " + instrument.name + " tuned to " + noteString;

        String info;
        //Error type based on chord information
        if(chord.getVoicing() == null){
            info = "<b>Chord Unknown</b><br>Sorry, chordtype \""+chord.typeSymbol+"\" is not recognized.";
        } else {
            info = noResultsInfo;
        }

        // Html.fromHtml turns the b and br tags into bold text and line breaks in the TextView.
        infoTextView.setText(Html.fromHtml(info));

    }

    @Override
    public final void onStart() {
        Context context = AppContextHolder.appContext;
        super.onStart();
    }
}
