/*
 * Builds a soundboard screen of 151 buttons, each playing a bundled raw sound, with a volume bar
 * for the music stream, a play/pause toggle and a banner ad. onCreate wires every view:
 * carregarBotoes supplies the labels, and each index i is used both as the label position and as
 * the raw resource name "som<i>", which is resolved when a button is tapped. One MediaPlayer field
 * is shared by the sound buttons and the play/pause button, and each new sound releases the
 * previous player. The options button leads to menuCompartilhar, which checks permissions and
 * copies the sound to external storage through copyFiletoExternalStorage, then hands the copy to
 * compartilhar or addRingtone.
 */
package br.com.valbenix.pokemonsons;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Nothing is saved in or restored from savedInstanceState, so every onCreate builds all rows again
 * and starts with no player.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Sizes the label array in carregarBotoes, whose fixed assignments run up to index 150. A
     * smaller value makes those assignments overflow the array. The loop in onCreate takes its row
     * count from the array length, so this value also sets how many rows appear.
     */
    private int iTotal = 151;
    SeekBar sdbVolume;
    AudioManager audioManager;
    Button btnPlay;
    /**
     * Stays null until the first sound button is tapped. It holds the player for the most recent
     * sound, and that player is released before the next one is created.
     */
    private MediaPlayer mediaPlayer;
    private AdView adView;
    /**
     * Button labels indexed by sound number: entry i labels the row that plays raw resource
     * "som<i>".
     */
    String[] listaBotoes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The banner is added to publicidadeLayout from the inflated layout, so this call must
        // come after setContentView.
        carregarPublicidade();

        // Must be set before the seek bar setup below, because setMax and getValueVolume both read
        // it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        Button btnInfo = (Button) findViewById(R.id.main_btnInfo);

        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SobreActivity without any extras.
                Intent intent = new Intent(MainActivity.this, SobreActivity.class);
                startActivity(intent);
            }
        });

        sdbVolume = (SeekBar) findViewById(R.id.sdbVolume);
        // The bar runs from 0 to the music stream's maximum and its progress is passed straight to
        // the stream as its volume index, so a progress of 7 sets stream volume 7.
        sdbVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // The bar starts at the current stream volume. This runs before the listener is attached,
        // so this initial progress does not call AlterarVolume.
        sdbVolume.setProgress(getValueVolume());

        sdbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so any progress change, by touch or in code, is written
                // to the stream volume.
                AlterarVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        btnPlay = (Button) findViewById(R.id.btnPlay);

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While no sound has been chosen there is no player, and a tap on this button does
                // nothing.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        // The background follows the player state: btnplay while paused and
                        // btnstop while playing.
                        btnPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.btnplay));
                    } else {
                        mediaPlayer.start();
                        btnPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.btnstop));
                    }
                }
            }
        });

        // One LayoutParams object is shared by all sound buttons: full width and a height of 120
        // pixels. The margins below are also in pixels, 4 on the left, right and bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                120
        );

        layoutParams.setMargins(4, 0, 4, 4);

        // Rows are appended to this layout in index order, so row i is the i-th child.
        final LinearLayout layout = (LinearLayout) findViewById(R.id.layoutPrincipal);

        listaBotoes = carregarBotoes();

        // Each pass builds one row: a RelativeLayout holding the sound button and a transparent
        // options button. Neither child has position rules, so both sit at the row's top-left and
        // the options button covers the left end of the sound button.
        for (int i = 0; i < listaBotoes.length; i++) {
            RelativeLayout relativeLayout = new RelativeLayout(this);

            final Button btnSom = new Button(this);
            btnSom.setLayoutParams(layoutParams);
            btnSom.setBackgroundResource(R.drawable.fundo_botao);
            btnSom.setGravity(Gravity.CENTER);
            btnSom.setTextColor(Color.WHITE);
            // The 140-pixel side padding keeps the centered label away from the area that the
            // overlaid options button covers.
            btnSom.setPadding(140, 0, 140, 0);
            btnSom.setText(listaBotoes[i]);
            // The tag is the Integer index. When it is joined to "som" it forms the resource name,
            // so index 42 gives "som42".
            btnSom.setTag(i);

            btnSom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button's tag is the index of its raw resource "som<index>"
                    int resID = getResources().getIdentifier("som" + view.getTag(),
                            "raw", getPackageName());

                    // The current sound is stopped and released before a new player is made, so
                    // only one sound plays at a time.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }

                    // MediaPlayer.create returns a player that is already prepared, so start can
                    // follow immediately.
                    mediaPlayer = MediaPlayer.create(MainActivity.this, resID);
                    mediaPlayer.start();
                    // The play button switches to btnstop so that its next tap pauses this sound.
                    btnPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.btnstop));
                }
            });

            // Transparent 80 by 112 pixel button laid over the sound button. It carries the same
            // index tag, so it acts on the same sound.
            Button btnOpcoes = new Button(this);
            btnOpcoes.setWidth(80);
            btnOpcoes.setHeight(112);
            btnOpcoes.setBackgroundColor(Color.TRANSPARENT);
            btnOpcoes.setPadding(4, 8, 140, 0);
            btnOpcoes.setTag(i);

            btnOpcoes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int resID = getResources().getIdentifier("som" + view.getTag(),
                            "raw", getPackageName());
                    // The resource name also becomes the file's base name, so index 3 is copied as
                    // "som3.mp3".
                    menuCompartilhar(view, resID, "som" + view.getTag());
                }
            });

            relativeLayout.addView(btnSom);
            // Added after btnSom, so it is drawn on top and receives taps in the area it covers
            // before the sound button does.
            relativeLayout.addView(btnOpcoes);

            layout.addView(relativeLayout);
        }

    }

    /**
     * Reads the music stream's current volume index. It is used only to set the bar's starting
     * position.
     */
    private int getValueVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * The value must lie inside the stream's volume range. The seek bar keeps it between 0 and the
     * stream's maximum.
     */
    private void AlterarVolume(int value) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                value, AudioManager.FLAG_ALLOW_RINGER_MODES);
    }

    /**
     * Runs on each options tap. Permission checks come first, then a new copy of the sound is
     * made, and then a three-item dialog acts on that copied path. Any exception ends the method
     * without showing a dialog.
     */
    private void menuCompartilhar(View view, int resID, String nomeArquivo) {

        // Final so that the dialog's listener can capture the path.
        final String sPathArquivo;

        try {

            // requestPermissions only starts the request and does not wait for the answer, so the
            // copy and the menu wait for the next tap, once the user has granted storage access.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                return;
            }

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_SETTINGS) !=
                    PackageManager.PERMISSION_GRANTED) {

                // Unlike the storage check above, this request does not return, so the flow
                // continues to the settings check below.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_SETTINGS}, 0);

            }

            // From API 23 on, write access to system settings is granted on a system screen opened
            // for this package. Opening it with request code 200 does not stop the flow: the copy
            // and the dialog still follow, and addRingtone returns early until the user has
            // allowed access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean settingsCanWrite = Settings.System.canWrite(getApplicationContext());
                if (!settingsCanWrite) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, android.net.Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 200);
                }
            }

            // The file is copied again on every tap, replacing any earlier copy with the same
            // name. A null path means the copy failed, and no dialog is shown.
            sPathArquivo = copyFiletoExternalStorage(resID, nomeArquivo + ".mp3");
            if (sPathArquivo == null) {
                return;
            }

            CharSequence[] items = {"Compartilhar", "Definir como toque",
                    "Definir como notificação"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Compartilhar");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int item) {
                    // Items map by position: 0 shares the file, 1 sets it as ringtone, and any
                    // other index, here 2, sets it as notification sound.
                    switch (item) {
                        case 0:
                            compartilhar(sPathArquivo);
                            break;
                        case 1:
                            addRingtone(sPathArquivo, true);
                            break;
                        default:
                            addRingtone(sPathArquivo, false);
                            break;
                    }
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();

        } catch (Exception e) {

        }

    }

    /**
     * Registers the copied file in MediaStore as a ringtone or a notification sound, then makes
     * the new entry the system default for that type.
     */
    private void addRingtone(String path, boolean ringtone) {
        // Without write access to system settings the default cannot be set, and the call below
        // would throw a SecurityException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Settings.System.canWrite(getApplicationContext())) {
            return;
        }

        File f = new File(path);

        ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
        // Title and artist are both the app name, so every sound added this way shows the same
        // title.
        values.put(MediaStore.MediaColumns.TITLE, getResources().getString(R.string.app_name));
        values.put(MediaStore.MediaColumns.SIZE, f.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.AudioColumns.ARTIST, getResources().getString(R.string.app_name));

        if (ringtone) {
            // Only the flag for the chosen use is set; the other flag column is not written.
            values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        } else {
            values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
        }

        // Picks the MediaStore audio table that matches the file's location.
        Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(f.getAbsolutePath());
        // Any earlier row for the same path is removed first, so using the same sound twice does
        // not leave two entries. The insert then returns a new Uri for the default setting.
        getContentResolver().delete(contentUri,
                MediaStore.MediaColumns.DATA + "=\"" + f.getAbsolutePath() + "\"", null);

        Uri newSongUri = getContentResolver().insert(contentUri, values);

        if (ringtone) {
            RingtoneManager.setActualDefaultRingtoneUri(this,
                    RingtoneManager.TYPE_RINGTONE, newSongUri);
        } else {
            RingtoneManager.setActualDefaultRingtoneUri(this,
                    RingtoneManager.TYPE_NOTIFICATION, newSongUri);
        }


    }

    /**
     * Sends the copied file to another app through the system share chooser. Any exception, such
     * as a path that the FileProvider does not cover, ends the method without feedback.
     */
    private void compartilhar(String sPathArquivo) {

        try {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("audio/mp3");
            // The file is handed on as a content Uri from the app's FileProvider, which the
            // receiving app is allowed to read.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider", new File(sPathArquivo)));
            // Without this flag the receiving app could not open the content Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A chooser is shown on each share, titled "Compartilhar", so the user picks the
            // target every time.
            startActivity(Intent.createChooser(shareIntent, "Compartilhar"));
        } catch (Exception e) {

        }

    }

    /**
     * Copies a raw resource to <external storage>/<package name>/<resourceName>, creating the
     * folder if needed. For example, "som3.mp3" is written into that folder. The full path is
     * returned, or null when the copy throws.
     */
    private String copyFiletoExternalStorage(int resourceId, String resourceName) {
        String pathsdcard = Environment.getExternalStorageDirectory() +
                "/" + getPackageName() + "/";
        String fullname = pathsdcard + resourceName;

        try {
            File outFile = new File(pathsdcard);

            if (!outFile.exists()) {
                // The result of mkdirs is not checked. If the folder cannot be made, opening the
                // output stream below throws and the method returns null.
                outFile.mkdirs();
            }

            // Opening the stream truncates any existing file, which makes repeated copies
            // overwrite each other.
            FileOutputStream out = new FileOutputStream(fullname);
            InputStream in = getResources().openRawResource(resourceId);
            byte[] buff = new byte[1024];
            int read = 0;

            try {
                // The stream is copied in 1024-byte chunks until read returns -1 at end of stream.
                // A 2500-byte resource, for example, is written as 1024, 1024 and 452 bytes.
                while ((read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return fullname;
    }

    /**
     * Initializes the Mobile Ads SDK, creates a smart banner that fits the screen width, attaches
     * it to publicidadeLayout and starts an asynchronous load.
     */
    private void carregarPublicidade() {
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(AdSize.SMART_BANNER);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.publicidadeLayout);
        layout.addView(adView);

        // Request some ad content and load it into the AdView.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Fills the label array so that entry i holds string resource nome<i>. The indices must match
     * the raw resources som<i>, because the button at index i plays that sound.
     */
    private String[] carregarBotoes() {
        String[] botoes = new String[iTotal];
        botoes[0] = getResources().getString(R.string.nome0);
        botoes[1] = getResources().getString(R.string.nome1);
        botoes[2] = getResources().getString(R.string.nome2);
        botoes[3] = getResources().getString(R.string.nome3);
        botoes[4] = getResources().getString(R.string.nome4);
        botoes[5] = getResources().getString(R.string.nome5);
        botoes[6] = getResources().getString(R.string.nome6);
        botoes[7] = getResources().getString(R.string.nome7);
        botoes[8] = getResources().getString(R.string.nome8);
        botoes[9] = getResources().getString(R.string.nome9);
        botoes[10] = getResources().getString(R.string.nome10);
        botoes[11] = getResources().getString(R.string.nome11);
        botoes[12] = getResources().getString(R.string.nome12);
        botoes[13] = getResources().getString(R.string.nome13);
        botoes[14] = getResources().getString(R.string.nome14);
        botoes[15] = getResources().getString(R.string.nome15);
        botoes[16] = getResources().getString(R.string.nome16);
        botoes[17] = getResources().getString(R.string.nome17);
        botoes[18] = getResources().getString(R.string.nome18);
        botoes[19] = getResources().getString(R.string.nome19);
        botoes[20] = getResources().getString(R.string.nome20);
        botoes[21] = getResources().getString(R.string.nome21);
        botoes[22] = getResources().getString(R.string.nome22);
        botoes[23] = getResources().getString(R.string.nome23);
        botoes[24] = getResources().getString(R.string.nome24);
        botoes[25] = getResources().getString(R.string.nome25);
        botoes[26] = getResources().getString(R.string.nome26);
        botoes[27] = getResources().getString(R.string.nome27);
        botoes[28] = getResources().getString(R.string.nome28);
        botoes[29] = getResources().getString(R.string.nome29);
        botoes[30] = getResources().getString(R.string.nome30);
        botoes[31] = getResources().getString(R.string.nome31);
        botoes[32] = getResources().getString(R.string.nome32);
        botoes[33] = getResources().getString(R.string.nome33);
        botoes[34] = getResources().getString(R.string.nome34);
        botoes[35] = getResources().getString(R.string.nome35);
        botoes[36] = getResources().getString(R.string.nome36);
        botoes[37] = getResources().getString(R.string.nome37);
        botoes[38] = getResources().getString(R.string.nome38);
        botoes[39] = getResources().getString(R.string.nome39);
        botoes[40] = getResources().getString(R.string.nome40);
        botoes[41] = getResources().getString(R.string.nome41);
        botoes[42] = getResources().getString(R.string.nome42);
        botoes[43] = getResources().getString(R.string.nome43);
        botoes[44] = getResources().getString(R.string.nome44);
        botoes[45] = getResources().getString(R.string.nome45);
        botoes[46] = getResources().getString(R.string.nome46);
        botoes[47] = getResources().getString(R.string.nome47);
        botoes[48] = getResources().getString(R.string.nome48);
        botoes[49] = getResources().getString(R.string.nome49);
        botoes[50] = getResources().getString(R.string.nome50);
        botoes[51] = getResources().getString(R.string.nome51);
        botoes[52] = getResources().getString(R.string.nome52);
        botoes[53] = getResources().getString(R.string.nome53);
        botoes[54] = getResources().getString(R.string.nome54);
        botoes[55] = getResources().getString(R.string.nome55);
        botoes[56] = getResources().getString(R.string.nome56);
        botoes[57] = getResources().getString(R.string.nome57);
        botoes[58] = getResources().getString(R.string.nome58);
        botoes[59] = getResources().getString(R.string.nome59);
        botoes[60] = getResources().getString(R.string.nome60);
        botoes[61] = getResources().getString(R.string.nome61);
        botoes[62] = getResources().getString(R.string.nome62);
        botoes[63] = getResources().getString(R.string.nome63);
        botoes[64] = getResources().getString(R.string.nome64);
        botoes[65] = getResources().getString(R.string.nome65);
        botoes[66] = getResources().getString(R.string.nome66);
        botoes[67] = getResources().getString(R.string.nome67);
        botoes[68] = getResources().getString(R.string.nome68);
        botoes[69] = getResources().getString(R.string.nome69);
        botoes[70] = getResources().getString(R.string.nome70);
        botoes[71] = getResources().getString(R.string.nome71);
        botoes[72] = getResources().getString(R.string.nome72);
        botoes[73] = getResources().getString(R.string.nome73);
        botoes[74] = getResources().getString(R.string.nome74);
        botoes[75] = getResources().getString(R.string.nome75);
        botoes[76] = getResources().getString(R.string.nome76);
        botoes[77] = getResources().getString(R.string.nome77);
        botoes[78] = getResources().getString(R.string.nome78);
        botoes[79] = getResources().getString(R.string.nome79);
        botoes[80] = getResources().getString(R.string.nome80);
        botoes[81] = getResources().getString(R.string.nome81);
        botoes[82] = getResources().getString(R.string.nome82);
        botoes[83] = getResources().getString(R.string.nome83);
        botoes[84] = getResources().getString(R.string.nome84);
        botoes[85] = getResources().getString(R.string.nome85);
        botoes[86] = getResources().getString(R.string.nome86);
        botoes[87] = getResources().getString(R.string.nome87);
        botoes[88] = getResources().getString(R.string.nome88);
        botoes[89] = getResources().getString(R.string.nome89);
        botoes[90] = getResources().getString(R.string.nome90);
        botoes[91] = getResources().getString(R.string.nome91);
        botoes[92] = getResources().getString(R.string.nome92);
        botoes[93] = getResources().getString(R.string.nome93);
        botoes[94] = getResources().getString(R.string.nome94);
        botoes[95] = getResources().getString(R.string.nome95);
        botoes[96] = getResources().getString(R.string.nome96);
        botoes[97] = getResources().getString(R.string.nome97);
        botoes[98] = getResources().getString(R.string.nome98);
        botoes[99] = getResources().getString(R.string.nome99);
        botoes[100] = getResources().getString(R.string.nome100);
        botoes[101] = getResources().getString(R.string.nome101);
        botoes[102] = getResources().getString(R.string.nome102);
        botoes[103] = getResources().getString(R.string.nome103);
        botoes[104] = getResources().getString(R.string.nome104);
        botoes[105] = getResources().getString(R.string.nome105);
        botoes[106] = getResources().getString(R.string.nome106);
        botoes[107] = getResources().getString(R.string.nome107);
        botoes[108] = getResources().getString(R.string.nome108);
        botoes[109] = getResources().getString(R.string.nome109);
        botoes[110] = getResources().getString(R.string.nome110);
        botoes[111] = getResources().getString(R.string.nome111);
        botoes[112] = getResources().getString(R.string.nome112);
        botoes[113] = getResources().getString(R.string.nome113);
        botoes[114] = getResources().getString(R.string.nome114);
        botoes[115] = getResources().getString(R.string.nome115);
        botoes[116] = getResources().getString(R.string.nome116);
        botoes[117] = getResources().getString(R.string.nome117);
        botoes[118] = getResources().getString(R.string.nome118);
        botoes[119] = getResources().getString(R.string.nome119);
        botoes[120] = getResources().getString(R.string.nome120);
        botoes[121] = getResources().getString(R.string.nome121);
        botoes[122] = getResources().getString(R.string.nome122);
        botoes[123] = getResources().getString(R.string.nome123);
        botoes[124] = getResources().getString(R.string.nome124);
        botoes[125] = getResources().getString(R.string.nome125);
        botoes[126] = getResources().getString(R.string.nome126);
        botoes[127] = getResources().getString(R.string.nome127);
        botoes[128] = getResources().getString(R.string.nome128);
        botoes[129] = getResources().getString(R.string.nome129);
        botoes[130] = getResources().getString(R.string.nome130);
        botoes[131] = getResources().getString(R.string.nome131);
        botoes[132] = getResources().getString(R.string.nome132);
        botoes[133] = getResources().getString(R.string.nome133);
        botoes[134] = getResources().getString(R.string.nome134);
        botoes[135] = getResources().getString(R.string.nome135);
        botoes[136] = getResources().getString(R.string.nome136);
        botoes[137] = getResources().getString(R.string.nome137);
        botoes[138] = getResources().getString(R.string.nome138);
        botoes[139] = getResources().getString(R.string.nome139);
        botoes[140] = getResources().getString(R.string.nome140);
        botoes[141] = getResources().getString(R.string.nome141);
        botoes[142] = getResources().getString(R.string.nome142);
        botoes[143] = getResources().getString(R.string.nome143);
        botoes[144] = getResources().getString(R.string.nome144);
        botoes[145] = getResources().getString(R.string.nome145);
        botoes[146] = getResources().getString(R.string.nome146);
        botoes[147] = getResources().getString(R.string.nome147);
        botoes[148] = getResources().getString(R.string.nome148);
        botoes[149] = getResources().getString(R.string.nome149);
        // The last index is 150, which is iTotal minus 1, so every slot of the array is filled.
        botoes[150] = getResources().getString(R.string.nome150);

        return botoes;
    }

}
