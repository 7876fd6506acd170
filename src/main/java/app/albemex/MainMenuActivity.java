/*
 * Abstract base activity on top of the drawer activity that adds the app's options menu and the
 * dialogs reached from it. onCreateOptionsMenu adds items by numeric id, and onOptionsItemSelected
 * switches on those same ids, so the two must change together. onActivityResult handles two
 * request codes: one reloads the left-handed setting, the other may show the one-time statistics
 * opt-in dialog. The statistics question reads and writes static state in AppSettings and checks
 * AppState.isLiteVersion, and the info and new-version dialogs pass their buttons to
 * MenuClickListener with indices 0 to 3.
 */
package app.albemex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.lifecycle.IdentityFunction;

import app.albemex.util.MapsKt;
import app.drawer.DrawerActivity;
import app.startup.AppContextHolder;

import kotlin.text.CharsKt;

import h3.CoroutineUtilsKt;

import diagram.DiagramUtils;

import dialog.DialogBuilder;
import dialog.DialogParams;

import java.util.ArrayList;
import java.util.List;

import state.AppState;

import kotlin.text.StringsKt;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.MainDashboard;
import obnotix.android.shared.chordfinder.chordtype_dictionairy.ChordTypeDictionairy;

public abstract class MainMenuActivity extends DrawerActivity {

    /**
     * Request codes that onActivityResult matches, so any activity started for a result must use
     * these exact values to be handled here.
     */
    static final int CALL_PREFERENCES = 12;
    static final int CALL_STATISTICS = 13;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored for both of these codes; only unmatched codes reach the
        // superclass.
        switch (requestCode) {
            case CALL_PREFERENCES: {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.appContext);
                Context context = AppContextHolder.appContext;
                // Rereads the left-handed flag from the default shared preferences, with false as
                // the default, so a change made on the preferences screen reaches AppSettings on
                // return.
                AppSettings.leftHanded = preferences.getBoolean(context.getString(R.string.key_lefthanded), false);
            }
            break;
            case CALL_STATISTICS:
                showStatisticsQuestion();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume so the activity is fully resumed before the diagram utilities
        // see it.
        DiagramUtils.onActivityResume(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 to 5 are the cases in onOptionsItemSelected; the third argument only sets
        // display order, so info comes first and the full-version item last.
        menu.add(0, 0, 1, R.string.info).setIcon(android.R.drawable.ic_menu_info_details);
        menu.add(0, 1, 2, R.string.preferences).setIcon(android.R.drawable.ic_menu_preferences);
        menu.add(0, 2, 2, R.string.chord_type_dictionary).setIcon(android.R.drawable.ic_menu_agenda);
        {
            var feedback = menu.add(0, 4, 3, R.string.feedback);
            feedback.setIcon(android.R.drawable.ic_menu_send);
        }
        {
            var otherApps = menu.add(0, 3, 3, R.string.other_apps);
            otherApps.setIcon(android.R.drawable.ic_menu_search);
        }

        // The full-version item, id 5, exists only in lite builds, so case 5 below can only fire
        // there.
        if (AppState.isLiteVersion) {
            var fullVersion = menu.add(0, 5, 4, R.string.full_version);
            fullVersion.setIcon(android.R.drawable.ic_menu_upload);
        }
        return true;
    }

    @SuppressWarnings("null")
    @Override
    public boolean onOptionsItemSelected(@SuppressWarnings("NullableProblems") MenuItem item) {
        // Every branch, handled or not, falls through to the superclass call at the end, whose
        // result is returned.
        switch (item.getItemId()) {
            case 0: {
                //Info
                DialogBuilder dialog = new DialogBuilder(this);
                TextView content = new TextView(this);
                content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                // Splitting with limit -1 keeps trailing empty lines, so after each line is
                // trimmed and rejoined the line count matches the resource and only edge
                // whitespace changes.
                String[] infoMessage = getResources().getString(R.string.infoDialogMessage).split("\n", -1);
                ArrayList<String> finalMessage = new ArrayList<>(infoMessage.length);
                for (String line : infoMessage) {
                    finalMessage.add(StringsKt.trim(line).toString());
                }
                var appVersion = MapsKt.getAppVersionName(this);
                @SuppressWarnings("StringFormatMissingArgument")
                var message = String.format(String.join("\n", finalMessage), appVersion);
                var linkedMessage = new SpannableString(message);
                // Makes web URLs and email addresses in the message clickable.
                Linkify.addLinks(linkedMessage, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
                dialog.setMessage(linkedMessage);
                // Cancelable and title are set directly on the builder's params object, and the
                // title text is loaded through the params' own context.
                DialogParams params = (DialogParams) dialog.params;
                params.cancelable = true;
                params.title = params.context.getText(R.string.albemex_info);

                // Indices 2 and 3 here, and 0 and 1 in showNewVersionDialog, tell the shared
                // MenuClickListener which button was pressed.
                dialog.setPositiveButton(R.string.recent_changes, new MenuClickListener(this, 2));
                dialog.setNegativeButton(R.string.full_changelog, new MenuClickListener(this, 3));

                dialog.create().show();
            }
            break;
            case 1:
                MainDashboard.openScreen(this, DashboardScreen.Preferences);
                break;
            case 2: {
                //Chord Type Dictionary
                Intent activity = new Intent(this, ChordTypeDictionairy.class);
                startActivity(activity);
            }
            break;
            case 3: {
                // One intent is reused across three fallbacks; only its data URI changes, and each
                // later URI is tried only when the one before it cannot be resolved.
                Intent actionStart = new Intent(Intent.ACTION_VIEW);
                // The first URI lists this package's publisher apps through the amzn scheme, built
                // from the running package name.
                actionStart.setData(Uri.parse("amzn://apps/android?p=" + this.getPackageName() + "&showAll=1"));

                if (MapsKt.isIntentResolvable(this, actionStart)) {
                    CoroutineUtilsKt.startActivitySafely(this, actionStart);
                } else {
                    actionStart.setData(Uri.parse("market://search?q=pub:ExampleDeveloper"));
                    if (MapsKt.isIntentResolvable(this, actionStart)) {
                        CoroutineUtilsKt.startActivitySafely(this, actionStart);
                    } else {
                        // The last fallback is a plain web search; if even that does not resolve,
                        // the item does nothing.
                        actionStart.setData(Uri.parse("http://play.google.com/store/search?q=pub:ExampleDeveloper"));
                        if (MapsKt.isIntentResolvable(this, actionStart)) {
                            CoroutineUtilsKt.startActivitySafely(this, actionStart);
                        }
                    }
                }
            }
            break;
            case 4: {
                // If the package lookup fails, info stays null and reading versionCode throws,
                // which the outer catch swallows, so versionCode stays -1 and the subject line
                // still gets built.
                PackageInfo info = null;
                int versionCode = -1;
                try {
                    try {
                        info = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    versionCode = info.versionCode;
                } catch (Exception e) {
                }

                String appVersion = "Albemex " + MapsKt.getAppVersionName(this) + " " + versionCode;

                // SDK level as a string, written into the body's Android Version line.
                String SDK = android.os.Build.VERSION.SDK;
                String device = Build.DEVICE + " " + Build.MODEL;

                // ACTION_SENDTO with a bare mailto URI limits the chooser to email apps, while
                // recipient, subject and body travel as extras.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@developer.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "Albemex Feedback");
                var finalBody = "\n" +
                        "     \n" +
                        "     \n" +
                        "     \n" +
                        "     ======\n" +
                        "     Application Info: " + appVersion + "\n" +
                        "     Android Version: " + SDK + "\n" +
                        "     Device: " + device + "\n" +
                        "     ======\n" +
                        "     ";

                // Remove the common indent of the non-blank lines and a blank first or last line
                String[] lines = finalBody.split("\r\n|\n|\r", -1);
                // Blank lines are skipped here, so whitespace-only lines cannot pull the common
                // indent down to zero. Every non-blank line in the body starts with five spaces,
                // so commonIndent becomes 5.
                Integer minIndent = null;
                for (String line : lines) {
                    if (StringsKt.isBlank(line)) {
                        continue;
                    }
                    int indent = 0;
                    while (indent < line.length() && CharsKt.isWhitespace(line.charAt(indent))) {
                        indent++;
                    }
                    if (minIndent == null || indent < minIndent) {
                        minIndent = indent;
                    }
                }
                // With no non-blank lines, minIndent stays null and nothing is stripped.
                int commonIndent = minIndent != null ? minIndent : 0;
                IdentityFunction indentFunction = IdentityFunction.indent;
                int lastIndex = lines.length - 1;
                List<String> bodyLines = new ArrayList<>();
                for (int index = 0; index < lines.length; index++) {
                    String line = lines[index];
                    // Only a blank first or last line is dropped. Here index 0 is the empty string
                    // before the first newline and the last index is the trailing five spaces, so
                    // both go, while the three inner blank lines stay as empty lines.
                    if ((index == 0 || index == lastIndex) && StringsKt.isBlank(line)) {
                        continue;
                    }
                    // Math.min guards lines shorter than the indent; a five-space blank line
                    // becomes empty. If the indent function returns null, the untrimmed line is
                    // kept.
                    String reindented = (String) indentFunction.invoke(line.substring(Math.min(commonIndent, line.length())));
                    bodyLines.add(reindented != null ? reindented : line);
                }
                // For this body the result is three empty lines, then the block from "======"
                // through "Device: ..." and the closing "======", with no leading spaces.
                var body = String.join("\n", bodyLines);
                email.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(email, "Email"));
            }
            break;
            case 5: {
                // Same store-opening path as LinkDialogListener but with argument 1, so the two
                // entry points build different referrer URLs.
                var uri = MapsKt.buildReferrerUrl(1);
                MapsKt.openAppStore(this, uri);
            }
            break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void showStatisticsQuestion() {
        // The flag is loaded lazily from app preferences on first use and cached in AppSettings;
        // null means not yet loaded.
        if (AppSettings.statisticsQuestionIsAsked == null) {
            AppSettings.statisticsQuestionIsAsked = AppSettings.getAppPreferences().getBoolean("key_statisticsQuestionIsAsked", false);
        }

        // The question is shown only once and never in lite builds.
        if (!AppSettings.statisticsQuestionIsAsked && !AppState.isLiteVersion) {
            AppSettings.statisticsQuestionIsAsked = Boolean.TRUE;
            // The flag is set and committed synchronously before the dialog is shown, so the
            // question is not asked again even if the dialog is dismissed without an answer.
            AppSettings.getAppPreferences().edit().putBoolean("key_statisticsQuestionIsAsked", true).commit();
            AppSettings.notifyDataChanged();

            DialogBuilder dialog = new DialogBuilder(this);
            DialogParams params = (DialogParams) dialog.params;
            params.title = params.context.getText(R.string.opt_in_to_anonymous_statistics);
            dialog.setMessage(getString(R.string.analyticsQuestionDialog));

            // StatsConsentListener tells the two answers apart by index: 0 for yes, 1 for no.
            dialog.setPositiveButton(R.string.yes_i_d_like_to_help, new StatsConsentListener(0));
            dialog.setNegativeButton(R.string.no_thank_you, new StatsConsentListener(1));
            dialog.create().show();
        }
    }

    public final void showNewVersionDialog() {
        DialogBuilder dialog = new DialogBuilder(this);
        // The title reads "welcome_to", the app name and the version name, joined with single
        // spaces.
        dialog.setTitle(getString(R.string.welcome_to) + " " + getResources().getString(R.string.app_name) + " " + MapsKt.getAppVersionName(this));
        // The two message resources are joined with no separator, so any spacing between them must
        // come from the resource text.
        dialog.setMessage(getResources().getString(R.string.newversionInfoMessage) + getResources().getString(R.string.newversionInfoChanges));
        dialog.setPositiveButton(R.string.continue_, new MenuClickListener(this, 0));
        dialog.setNegativeButton(R.string.full_changelog, new MenuClickListener(this, 1));

        dialog.create().show();
    }
}
