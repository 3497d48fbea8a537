/*
 * Runs the number-guessing game: it reads the bound stored under SINIR, draws a secret number
 * below it and keeps it as text in the sayi TextView, which the rest of the code treats as the
 * round's state. Taps on the 12-key grid build a guess of up to three digits, delete a digit, or
 * submit it to tahminControl. tahminControl counts moves, narrows the shown range
 * ilkSayi..sonSayi, and ends the round on a hit or on a miss after too many moves. A Timer counts
 * elapsed seconds into count. On a win a scored row is stored through ImageDbAdapter and a share
 * dialog is offered.
 */
package com.elnofen.sayibulmaca;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainSayiBulmaca extends Activity {

    public static String siteUrl;
    static final String APP_ID = "YOUR_APP_ID";
    Timer timer;
    /**
     * Upper bound from the CHOOSE table, 100 or 1000 as ChooseActivity writes it.
     */
    int limit;
    /**
     * Guesses submitted this round, out-of-range ones included; reset by sayiHazirla.
     */
    int hareket = 0;
    String bannerUrl = "";
    String imageUrl = "http://www.puzzles.example/images/sblogo.jpg";
    /**
     * Seconds elapsed in the round, advanced on the UI thread by the timer and stored as the time
     * on a win.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayibulmaca);
        siteUrl = getString(R.string.txt_site) + "/";
        bannerUrl = getString(R.string.txt_site);

        Button btnYeniSayi = (Button) findViewById(R.id.yeniSayi);
        TextView sayi = (TextView) findViewById(R.id.sayi);
        TextView ilkSayi = (TextView) findViewById(R.id.ilkSayi);
        TextView sonSayi = (TextView) findViewById(R.id.sonSayi);

        ImageDbAdapter mDbAdapter = new ImageDbAdapter(this);
        String selection = mDbAdapter.fetchSecim("SINIR");
        // Throws NumberFormatException if SINIR holds no number (fetchSecim gives an empty string
        // for a missing row), so the row must exist before this screen starts.
        limit = Integer.parseInt(selection);
        ilkSayi.setText("0");
        sonSayi.setText("" + limit);

        // Lifts every StrictMode thread check for the main thread from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // Needs limit set first, because sayiHazirla draws the secret from it; it also starts the
        // first timer.
        sayi.setText(sayiHazirla());

        GridView gridNumber = (GridView) findViewById(R.id.gridRakam);
        gridNumber.setAdapter(new NumberAdapter(this));
        gridNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {

                TextView number = (TextView) view.findViewById(R.id.number);
                TextView tahmin = (TextView) findViewById(R.id.tahmin);

                // Keys are identified by their text: '<<' deletes the last digit, the send label
                // submits, and any other key is a digit.
                if (number.getText().equals("<<")) {

                    if (tahmin.getText().length() > 0) {
                        tahmin.setText(tahmin.getText().subSequence(0, tahmin.getText().length() - 1));
                    }

                } else if (number.getText().equals(getString(R.string.txt_send))) {
                    tahminControl();

                } else {

                    // Three digits suffice for bound 1000, whose largest possible secret is 998.
                    if ((tahmin.getText().length()) < 3) {
                        tahmin.append(number.getText());

                    } else {
                        uyariVer(getString(R.string.txt_wrote__three_number));
                    }
                }

            }



        });

        btnYeniSayi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Stops the old timer before sayiHazirla creates a new one; otherwise both would
                // keep incrementing count.
                timer.cancel();
                TextView sayi = (TextView) findViewById(R.id.sayi);
                sayi.setText(sayiHazirla());

            }

        });

    }

    /**
     * An empty sayi means the round has ended and no new number was drawn; an empty guess is
     * ignored without counting a move.
     */
    protected void tahminControl() {
        boolean basarili = false;
        TextView tahmin = (TextView) findViewById(R.id.tahmin);
        TextView sayi = (TextView) findViewById(R.id.sayi);
        TextView ilkSayi = (TextView) findViewById(R.id.ilkSayi);
        TextView sonSayi = (TextView) findViewById(R.id.sonSayi);
        TextView move = (TextView) findViewById(R.id.move);

        if (sayi.getText().toString().equals("")) {
            uyariVer(getString(R.string.txt_new_button_comment));
        } else {
            if (tahmin.getText().toString().equals("")) {
            } else {
                hareket++;
                move.setText(hareket + "");

                // A hit ends the round; a miss narrows the range. Example with range 0..100 and
                // secret 42: guess 60 sets sonSayi to 60, then guess 30 sets ilkSayi to 30.
                if (Integer.parseInt(tahmin.getText().toString()) == Integer.parseInt(sayi.getText().toString())) {
                    //BASARILI
                    basarili = true;
                } else {
                    // A guess outside the shown range is cleared without narrowing it; it was
                    // already counted in hareket, and the move-limit check below is not reached
                    // for it.
                    if (Integer.parseInt(tahmin.getText().toString()) < Integer.parseInt(ilkSayi.getText().toString())) {
                        tahmin.setText("");
                        return;
                    } else if (Integer.parseInt(tahmin.getText().toString()) > Integer.parseInt(sonSayi.getText().toString())) {
                        tahmin.setText("");
                        return;
                    }

                    if (Integer.parseInt(tahmin.getText().toString()) < Integer.parseInt(sayi.getText().toString())) {
                        ilkSayi.setText(tahmin.getText());
                    } else {
                        sonSayi.setText(tahmin.getText());
                    }
                }

                if (basarili) {
                    tahmin.setText("");
                    // Stopping the clock here fixes count as this win's time.
                    timer.cancel();

                    insertToToplist(hareket, count);

                    String mesaj = hareket + " " + getString(R.string.txt_move_comment) + "\n";

                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);

                    dlgAlert.setTitle(getString(R.string.txt_congragulation));
                    mesaj += getString(R.string.txt_is_share_message);

                    dlgAlert.setMessage(mesaj);

                    dlgAlert.setPositiveButton(getString(R.string.txt_share), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                int whichButton) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    getString(R.string.txt_subject));
                            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                    "https://play.google.com/com.example.powerfulmemory");
                            startActivity(Intent.createChooser(sharingIntent, "Paylaşın"));

                        }
                    });

                    dlgAlert.setNegativeButton(getString(R.string.txt_no),
                            new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                int whichButton) {

                        }
                    });

                    dlgAlert.setCancelable(false);
                    dlgAlert.create();
                    dlgAlert.show();
                    // Clearing sayi marks the round as over, so later submits only show the prompt
                    // to draw a new number.
                    sayi.setText("");

                } else {
                    // An in-range miss once hareket has reached 15 reveals the secret and ends the
                    // round the same way.
                    if (hareket > 14) {
                        timer.cancel();
                        uyariVer(getString(R.string.txt_dont_know) + sayi.getText());
                        sayi.setText("");

                    }

                }

                tahmin.setText("");
            }
        }

    }

    /**
     * Resets the range labels, guess, move counter and seconds, starts a Timer that ticks each
     * second after a one-second delay, and returns the new secret for the caller to put in sayi;
     * callers cancel any earlier timer first.
     */
    public String sayiHazirla() {
        TextView ilkSayi = (TextView) findViewById(R.id.ilkSayi);
        TextView sonSayi = (TextView) findViewById(R.id.sonSayi);
        TextView tahmin = (TextView) findViewById(R.id.tahmin);
        TextView move = (TextView) findViewById(R.id.move);

        Random rnd = new Random();

        // nextInt(limit - 1) yields 0..limit-2, e.g. 0..98 for limit 100, so limit itself and
        // limit-1 are never drawn; limit must be at least 2.
        String sayi1 = "" + rnd.nextInt(limit - 1);

        ilkSayi.setText("0");
        sonSayi.setText("" + limit);
        tahmin.setText("");
        move.setText("0");
        hareket = 0;

        count = 0;
        final TextView zaman = (TextView) findViewById(R.id.zaman);
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                // The TimerTask runs on the timer's own thread, so the label update and increment
                // are posted to the UI thread.
                runOnUiThread(new Runnable() {

                    public void run() {

                        zaman.setText(count + "");
                        count++;
                    }
                });
            }
        }, 1000, 1000);

        return sayi1;
    }

    @Override
    protected void onDestroy() {
        // timer is set by then, since onCreate calls sayiHazirla.
        timer.cancel();
        super.onDestroy();
    }

    public void uyariVer(String ikaz) {
        Toast.makeText(this, ikaz, Toast.LENGTH_LONG).show();
    }

    // //////////////////////////////////SKOR INSERT///////////////////////////////
    private boolean insertToToplist(int move, int second) {

        // Caps for bound 100 are 180 seconds and 15 moves; bound 1000 gets 240 and 25.
        int timeChoose = 180;
        int moveChoose = 15;

        if (limit == 1000) {
            timeChoose = 240;
            moveChoose = 25;
        }

        ImageDbAdapter mDbAdapter = new ImageDbAdapter(getApplicationContext());

        Toplist toplist = new Toplist();

        // Clamping keeps both score terms positive: time caps at timeChoose-10 and moves at
        // moveChoose-1, giving bound 100 a minimum score of 3 + 1 = 4.
        if (second >= timeChoose) {
            second = timeChoose - 10;
        }
        if (move >= moveChoose) {
            move = moveChoose - 1;
        }

        // Example for bound 100: 6 moves in 45 seconds gives (15-6)*3 + (180-45)/10 = 27 + 13 =
        // 40, with integer division.
        int score = (moveChoose - move) * 3 + (timeChoose - second) / 10;

        toplist.setMove(move);
        toplist.setTarih(getTarih());
        toplist.setSecond(second);
        toplist.setScore(score);
        toplist.setTopLimit(limit);
        // New rows start at 0, which fetchToplistsForUpload selects.
        toplist.setIfUpload(0);

        mDbAdapter.insertToplist(toplist);

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MainMenu mn = new MainMenu(this);
        return mn.startMenu(item);
    }

    /**
     * Date of the score as day.month.year text from the device clock.
     */
    private String getTarih() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        return sdf.format(cal.getTime());
    }

}
