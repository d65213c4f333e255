/*
 * Robolectric tests drive MainActivity through its own views and check what lands in shadowed
 * Android services: media players, the music stream volume, started intents, storage and
 * write-settings access, the content resolver's statement log and dialogs. setUp runs before each
 * test and prepares the media shadow and the volume before the activity exists, so startup sees
 * them. Helpers find a row's buttons by position and build the data source and copied-file path
 * expected for a row index. The dialog tests use list item 0 to share, 1 for ringtone and 2 for
 * notification.
 */
package br.com.valbenix.pokemonsons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application application;
    private AudioManager audioManager;
    /**
     * Filled by the create listener in creation order; no player exists right after startup, so
     * index 0 is the first sound tapped and index 1 the next.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // The media shadow needs info for each data source it is given, so every source gets a
        // 1000 ms length and no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        // Set before the activity is built, so the volume bar shows 4 at start; flag 0 asks for no
        // system UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Row i holds the sound button at 0 and the options button over it at 1. */
    private Button rowButton(int row, int index) {
        // Rows are the direct children of this layout, counted from 0, and row i is labelled "Som
        // " plus i + 1.
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.layoutPrincipal);
        return (Button) ((ViewGroup) rows.getChildAt(row)).getChildAt(index);
    }

    private Button soundButton(int row) {
        return rowButton(row, 0);
    }

    private Button optionsButton(int row) {
        return rowButton(row, 1);
    }

    private int playButtonArt() {
        // Names the drawable the play button's background was created from: btnstop while a sound
        // plays, btnplay otherwise.
        return shadowOf(activity.findViewById(R.id.btnPlay).getBackground()).getCreatedFromResId();
    }

    private DataSource sound(int row) {
        String pkg = activity.getPackageName();
        // Row numbers map straight to raw names, so row 3, labelled "Som 4", is expected to play
        // som3 through an android.resource URI holding its id.
        return DataSource.toDataSource("android.resource://" + pkg + "/"
                + activity.getResources().getIdentifier("som" + row, "raw", pkg));
    }

    private void grantStorage() {
        // Grants storage only; access to system settings is set through app-ops in
        // setWriteSettingsMode.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void setWriteSettingsMode(int mode) {
        // Sets this app's WRITE_SETTINGS op: MODE_ERRORED refuses system-settings writes,
        // MODE_ALLOWED permits them.
        shadowOf((AppOpsManager) application.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), application.getPackageName(), mode);
    }

    private byte[] rawSound(int resId) throws Exception {
        // try-with-resources closes the raw stream even when reading fails.
        try (InputStream raw = activity.getResources().openRawResource(resId)) {
            return raw.readAllBytes();
        }
    }

    private File copyOf(int row) {
        // Where a row's sound is expected to be copied: a folder named after the package under
        // external storage, e.g. row 12 gives som12.mp3.
        return new File(Environment.getExternalStorageDirectory(),
                activity.getPackageName() + "/som" + row + ".mp3");
    }

    @Test
    public void startShowsEveryLabelledRowTheVolumeAndTheBanner() {
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.layoutPrincipal);
        // 151 rows, one per sound, labelled Som 1 to Som 151.
        assertEquals(151, rows.getChildCount());
        for (int i = 0; i < 151; i++) {
            assertEquals("Som " + (i + 1), soundButton(i).getText().toString());
        }
        SeekBar volume = (SeekBar) activity.findViewById(R.id.sdbVolume);
        // A max of 15 and the progress of 4 set in setUp.
        assertEquals(15, volume.getMax());
        assertEquals(4, volume.getProgress());
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.publicidadeLayout);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void tappingARowPlaysItsSoundAndStopsTheOneBefore() {
        soundButton(3).performClick();
        assertEquals(sound(3), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
        assertEquals(R.drawable.btnstop, playButtonArt());

        soundButton(150).performClick();
        // END means the first player was released, so the next row plays through a new player at
        // index 1.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(sound(150), shadowOf(players.get(1)).getDataSource());
        assertTrue(players.get(1).isPlaying());
    }

    @Test
    public void playButtonPausesAndResumesAndDoesNothingBeforeASound() {
        Button play = (Button) activity.findViewById(R.id.btnPlay);
        // With no sound chosen, play starts nothing and its art stays btnplay.
        play.performClick();
        assertTrue(players.isEmpty());
        assertEquals(R.drawable.btnplay, playButtonArt());

        soundButton(0).performClick();
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players.get(0)).getState());
        assertEquals(R.drawable.btnplay, playButtonArt());
        play.performClick();
        assertTrue(players.get(0).isPlaying());
        assertEquals(R.drawable.btnstop, playButtonArt());
    }

    @Test
    public void volumeBarSetsTheMusicVolume() {
        ((SeekBar) activity.findViewById(R.id.sdbVolume)).setProgress(7);
        // A programmatic setProgress reports fromUser as false, so this holds only if the bar's
        // listener applies every change.
        assertEquals(7, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void optionsAskForStorageFirstThenCopyTheSoundAndOfferThreeChoices() throws Exception {
        // Both accesses are refused here, so the first tap may only ask for storage.
        setWriteSettingsMode(AppOpsManager.MODE_ERRORED);
        optionsButton(12).performClick();

        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getNextStartedActivityForResult().intent
                        .getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // Reading the started intent took it off the queue; null proves storage was the only
        // request, with no settings screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(copyOf(12).exists());
        assertNull(ShadowDialog.getLatestDialog());

        // With storage granted and settings still refused, the tap copies som12 byte for byte,
        // opens the write-settings screen for this package and still shows the dialog.
        grantStorage();
        optionsButton(12).performClick();

        assertArrayEquals(rawSound(R.raw.som12), Files.readAllBytes(copyOf(12).toPath()));
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:br.com.valbenix.pokemonsons", settings.getDataString());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(3, dialog.getListView().getAdapter().getCount());
    }

    @Test
    public void optionsAskNothingOnceEverythingIsGranted() {
        // Both accesses are granted up front, so the options tap should go straight to the dialog.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_SETTINGS);

        optionsButton(0).performClick();

        // Neither a permission request nor a settings screen should have been started.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareSendsTheCopiedFileAsAReadableContentUri() throws Exception {
        grantStorage();
        optionsButton(2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mp3", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("br.com.valbenix.pokemonsons.fileprovider", stream.getAuthority());
        // The receiving app needs this read grant to open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying through the provider proves the copied file is reachable by URI; name and size
        // must match the raw resource.
        try (Cursor shared = activity.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals("som2.mp3", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(rawSound(R.raw.som2).length, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void ringtoneAndNotificationReplaceTheRowAndBecomeTheDefault() {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        String path = copyOf(9).getAbsolutePath();
        Uri table = MediaStore.Audio.Media.getContentUriForPath(path);
        // The first insert gets id 41 and the second 42, as the default URIs checked at the end
        // show.
        resolver.setNextDatabaseIdForInserts(40);
        grantStorage();

        // Without write access to system settings the choice changes nothing, and does not crash.
        setWriteSettingsMode(AppOpsManager.MODE_ERRORED);
        // The tap copies row 9, then item 1, the ringtone choice, runs while system-settings
        // writes are refused.
        optionsButton(9).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // No media row was added and no default ringtone was set.
        assertTrue(resolver.getInsertStatements().isEmpty());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));

        setWriteSettingsMode(AppOpsManager.MODE_ALLOWED);
        optionsButton(9).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        optionsButton(9).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);

        // Each choice first deletes any media row whose _data is the copied path, then inserts a
        // fresh one, so two choices give two deletes.
        assertEquals(2, resolver.getDeleteStatements().size());
        assertEquals(table, resolver.getDeleteStatements().get(0).getUri());
        // The path sits in double quotes inside the where clause.
        assertEquals("_data=\"" + path + "\"", resolver.getDeleteStatements().get(0).getWhere());
        ContentValues ringtone = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(path, ringtone.getAsString(MediaStore.MediaColumns.DATA));
        String appName = activity.getString(R.string.app_name);
        assertEquals(appName, ringtone.getAsString(MediaStore.MediaColumns.TITLE));
        assertEquals(appName, ringtone.getAsString(MediaStore.Audio.AudioColumns.ARTIST));
        assertTrue(ringtone.getAsBoolean(MediaStore.Audio.AudioColumns.IS_RINGTONE));
        // The ringtone row leaves IS_NOTIFICATION out entirely rather than setting it false.
        assertFalse(ringtone.containsKey(MediaStore.Audio.AudioColumns.IS_NOTIFICATION));
        ContentValues notification = resolver.getInsertStatements().get(1).getContentValues();
        assertTrue(notification.getAsBoolean(MediaStore.Audio.AudioColumns.IS_NOTIFICATION));

        // Each default points at the media table URI with the id of its own insert appended.
        assertEquals(ContentUris.withAppendedId(table, 41),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals(ContentUris.withAppendedId(table, 42),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION));
    }

    @Test
    public void infoButtonOpensTheAboutScreen() {
        activity.findViewById(R.id.main_btnInfo).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(SobreActivity.class.getName(), about.getComponent().getClassName());

        // Building the About screen from the started intent checks that the intent really opens
        // it.
        SobreActivity sobre = Robolectric.buildActivity(SobreActivity.class, about).setup().get();
        ViewGroup content = (ViewGroup) sobre.findViewById(android.R.id.content);
        // The About screen's first content view shows the sobre_texto string.
        assertEquals(sobre.getString(R.string.sobre_texto), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
