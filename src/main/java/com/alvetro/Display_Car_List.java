/*
 * Shows a ranked list of up to ten cars, taking their names and icons from the launching intent,
 * and opens a detail screen for the car behind a tapped rank. onCreate reads the car XML from
 * external storage or the bundled assets and hands it to a CarService. It then fills the rank
 * buttons, and it starts loading the icons only when Wi-Fi or mobile data is connected. Each
 * OnClickRankN handler combines its rank N with the intent's "ranking" extra to pick a car id,
 * records the choice through EasyTracker and starts Display_Car_Info with that Car attached. The
 * static context captured in onCreate is what getAppContext gives to ImageLoader and the tracker,
 * so those calls depend on onCreate having run first.
 */
package com.alvetro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class Display_Car_List extends Activity {

    /**
     * Application context captured in onCreate. Being static, it outlives any one instance of this
     * activity and stays null until the first onCreate runs. It is read only through
     * getAppContext.
     */
    private static Context context;
    /**
     * Number of icon slots displayimages fills. Its loop runs i from 0 to 9 and reads carIcons
     * index i on each pass, whatever the list's size.
     */
    @SuppressLint("NewApi")
    public static final int increment = 10;

    /**
     * Built once in onCreate from the XML text and queried by every click handler with a string
     * car id such as "13". The handlers rely on onCreate having assigned it before any button can
     * be tapped.
     */
    private CarService carService;


    // On a configuration change (e.g. rotation) the two banner ads are
    // replaced with freshly created ones and reloaded

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        AdView adView = ((AdView) findViewById(R.id.adView));
        AdView adView1 = ((AdView) findViewById(R.id.adView1));

        // Both old ads are removed from the parent of the first one, so this relies on the two
        // banners sharing a single parent ViewGroup.
        ViewGroup parent = (ViewGroup) adView.getParent();

        parent.removeView(adView);
        parent.removeView(adView1);

        // Two new banner views are created here; the old instances are discarded rather than
        // reused.
        AdView adView_small = new AdView(this, AdSize.SMART_BANNER,
                "YOUR_AD_UNIT_ID");

        AdView adView_Large = new AdView(this, AdSize.SMART_BANNER,
                "YOUR_AD_UNIT_ID");

        // The new views take over the old ids, so the findViewById lookups at the top of the next
        // configuration change find them again.
        adView_small.setId(R.id.adView);
        adView_Large.setId(R.id.adView1);

        // Index 0 puts the small banner first among the parent's children, while addView without
        // an index appends the large one after all the others, keeping one ad at each end.
        parent.addView(adView_small, 0);
        parent.addView(adView_Large);

        // Each banner gets its own request, because a newly created AdView shows nothing until
        // loadAd is called on it.
        adView_small.loadAd(new AdRequest());
        adView_Large.loadAd(new AdRequest());
    }

    @Override
    @SuppressLint({ "NewApi", "NewApi" })
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This must run before anything calls getAppContext, since both the ImageLoader in
        // displayimages and the tracker calls in the click handlers read this static field.
        context = getApplicationContext();
        setContentView(R.layout.activity_display__car__list);

        String carXml = null;
        try
        {
            // If reading throws, carXml remains null and CarService is constructed with null.
            carXml = getCarXml();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // CarService receives the whole file as one string with no line breaks; getCarXml explains
        // how the lines are joined.
        carService = new CarService(carXml);

        /* CODE TO CHECK PRESENCE OF NETWORK */

        ConnectivityManager cm = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Wi-Fi and mobile data are queried separately, and either one being connected counts as
        // online.
        NetworkInfo wifi = cm
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        NetworkInfo datac = cm
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Online shows names and icons. Offline shows names only, plus a toast, because icon
        // loading is skipped entirely.
        if (cm != null
                && ((wifi != null && wifi.isConnected()) || (datac != null && datac.isConnected()))) {

            // displayText runs in both branches, so the button labels appear whether or not any
            // icons are loaded.
            displayText();
            displayimages();
        } else {

            displayText();

            Toast toast = Toast.makeText(getBaseContext(),
                    "Internet Connection not detected", Toast.LENGTH_LONG);
            toast.show();

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStop in onStop, so the tracker sees each visible period of this
        // activity from start to stop.
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }

    /**
     * Returns null if called before any onCreate has set the field. It returns the application
     * context, not this activity.
     */
    public static Context getAppContext() {
        return Display_Car_List.context;
    }
    /**
     * Returns cardata.xml from <external storage>/Android/data/com.alvetro/data as one string, or
     * the bundled copy in the assets when storage is not mounted or holds no such file.
     * The package name in the path is a literal.
     */
    private String getCarXml() throws IOException
    {
        // Collects every line read, but without line terminators, because readLine strips them.
        // For example, a file holding the lines <cars> and </cars> yields the single string
        // <cars></cars>.
        StringBuilder sb = new StringBuilder();

            String packageName = "com.alvetro";

            File externalStorageDir = Environment.getExternalStorageDirectory();

            // Builds the path under the external storage root returned by Environment, with each
            // directory level joined by the platform separator.
            String carDataFile = externalStorageDir.getAbsolutePath() + File.separator +
                                 "Android"                            + File.separator +
                                 "data"                               + File.separator +
                                 packageName                          + File.separator +
                                 "data"                               + File.separator +
                                 "cardata.xml";

            // An unreadable file makes this constructor throw FileNotFoundException. The exception
            // leaves the method and is caught in onCreate, so carXml stays null there.
            FileInputStream fIn = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    && new File(carDataFile).exists() ? new FileInputStream(carDataFile) : null;

            // Only one source is ever read: the external file when it is usable, otherwise the
            // asset copy. The two are never merged.
            if(fIn != null)
            {
                BufferedReader br = new BufferedReader(new InputStreamReader(fIn));
                String read = br.readLine();

                while (read != null)
                {
                    sb.append(read);

                    // If a later read fails, the reader is closed before the exception is
                    // rethrown, so the IOException still reaches the catch block in onCreate.
                    try {
                        read = br.readLine();
                    } catch (IOException e) {
                        e.printStackTrace();
                        br.close();
                        throw e;
                    }
                }
                br.close();
            }
            else
            {
                try
                {
                    // In the asset fallback, any IOException is printed and swallowed. The method
                    // then returns normally with whatever lines were appended before the failure,
                    // possibly none.
                    InputStream is = getAssets().open("cardata.xml");

                    InputStreamReader isr = new InputStreamReader(is);
                    BufferedReader bre = new BufferedReader(isr);

                    String read = bre.readLine();

                    while (read != null)
                    {
                        sb.append(read);

                        read = bre.readLine();
                    }
                    bre.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

        // The returned text has no newlines, whichever source supplied it.
        return sb.toString();
    }
    // On Click method for Rank#1 button

    public void OnClickRank1(View v) {

        // The ranking extra chooses a block of ids: acceleration uses 1 to 10, topspeed 11 to 20
        // and qtrmile 21 to 30, each offset by the button's rank. Rank 1 therefore maps to "1",
        // "11" or "21". The single View parameter matches the form of a click handler named in a
        // layout.
        Intent intentrecievedFromPreviousPage = getIntent();

        String rankType = intentrecievedFromPreviousPage
                .getStringExtra("ranking");

        // The three tests are separate ifs, but the three values differ, so at most one branch
        // runs. A ranking value matching none of them opens nothing.
        if (rankType.contentEquals("acceleration")) {
            Car car = carService.getCarInfo("1");

            // Unlike every other branch, this one only sets the tracker context; it sets no custom
            // dimension and sends no view.
            EasyTracker.getInstance().setContext(getAppContext());

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            // The Car object travels to Display_Car_Info as the carSpecs extra. putExtra accepts
            // it only because Car is Serializable or Parcelable.
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("topspeed")) {
            Car car = carService.getCarInfo("11");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            // Custom dimension 1 carries the car's name, and the following sendView reports the
            // screen with that dimension attached.
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("qtrmile")) {
            Car car = carService.getCarInfo("21");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
    }

    // on click method for Rank#2 button
    public void OnClickRank2(View v) {
        // Same scheme as rank 1, with offset 2: acceleration gives "2", topspeed gives "12" and
        // qtrmile gives "22".
        Intent intentrecievedFromPreviousPage = getIntent();

        String rankType = intentrecievedFromPreviousPage
                .getStringExtra("ranking");

        if (rankType.contentEquals("acceleration")) {

            Car car = carService.getCarInfo("2");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("topspeed")) {
            // Topspeed ids start at 11, so rank 2 maps to 10 + 2 = 12.
            Car car = carService.getCarInfo("12");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("qtrmile")) {
            Car car = carService.getCarInfo("22");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
    }

    // on click method for Rank#3 Button

    public void OnClickRank3(View v) {
        // Rank 3 maps to "3", "13" or "23" for acceleration, topspeed and qtrmile.
        Intent intentrecievedFromPreviousPage = getIntent();

        String rankType = intentrecievedFromPreviousPage
                .getStringExtra("ranking");

        if (rankType.contentEquals("acceleration")) {

            Car car = carService.getCarInfo("3");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("topspeed")) {
            Car car = carService.getCarInfo("13");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("qtrmile")) {
            // Qtrmile ids start at 21, so rank 3 maps to 20 + 3 = 23.
            Car car = carService.getCarInfo("23");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
    }

    public void OnClickRank4(View v) {
        // Rank 4 maps to "4", "14" or "24" under the same scheme.
        Intent intentrecievedFromPreviousPage = getIntent();

        String rankType = intentrecievedFromPreviousPage
                .getStringExtra("ranking");

        if (rankType.contentEquals("acceleration")) {

            Car car = carService.getCarInfo("4");

            EasyTracker.getInstance().setContext(getAppContext());

            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("topspeed")) {
            Car car = carService.getCarInfo("14");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("qtrmile")) {
            Car car = carService.getCarInfo("24");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
    }

    public void OnClickRank5(View v) {
        // Rank 5 maps to "5", "15" or "25". Only its qtrmile branch reports through an event
        // instead of a view.
        Intent intentrecievedFromPreviousPage = getIntent();

        String rankType = intentrecievedFromPreviousPage
                .getStringExtra("ranking");

        if (rankType.contentEquals("acceleration")) {

            Car car = carService.getCarInfo("5");

            EasyTracker.getInstance().setContext(getAppContext());

            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("topspeed")) {
            Car car = carService.getCarInfo("15");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();

            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("qtrmile")) {
            Car car = carService.getCarInfo("25");

            EasyTracker.getInstance().setContext(getAppContext());

            String carName = car.getCarName();

            // This branch alone sends a ui_action / button_press event labelled with the car's
            // name and value 0. It does not set dimension 1 or call sendView.
            EasyTracker.getTracker().sendEvent("ui_action", "button_press", carName, 0L);

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
    }

    public void OnClickRank6(View v) {
        // Rank 6 maps to "6", "16" or "26".
        Intent intentrecievedFromPreviousPage = getIntent();

        String rankType = intentrecievedFromPreviousPage
                .getStringExtra("ranking");

        if (rankType.contentEquals("acceleration")) {

            Car car = carService.getCarInfo("6");

            EasyTracker.getInstance().setContext(getAppContext());

            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("topspeed")) {
            Car car = carService.getCarInfo("16");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("qtrmile")) {
            Car car = carService.getCarInfo("26");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
    }

    public void OnClickRank7(View v) {
        // Rank 7 maps to "7", "17" or "27".
        Intent intentrecievedFromPreviousPage = getIntent();

        String rankType = intentrecievedFromPreviousPage
                .getStringExtra("ranking");

        if (rankType.contentEquals("acceleration")) {

            Car car = carService.getCarInfo("7");

            EasyTracker.getInstance().setContext(getAppContext());

            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("topspeed")) {
            Car car = carService.getCarInfo("17");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("qtrmile")) {
            Car car = carService.getCarInfo("27");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
    }

    public void OnClickRank8(View v) {
        // Rank 8 maps to "8", "18" or "28".
        Intent intentrecievedFromPreviousPage = getIntent();

        String rankType = intentrecievedFromPreviousPage
                .getStringExtra("ranking");

        if (rankType.contentEquals("acceleration")) {

            Car car = carService.getCarInfo("8");

            EasyTracker.getInstance().setContext(getAppContext());

            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("topspeed")) {
            Car car = carService.getCarInfo("18");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("qtrmile")) {
            Car car = carService.getCarInfo("28");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();

            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
    }

    public void OnClickRank9(View v) {
        // Rank 9 maps to "9", "19" or "29".
        Intent intentrecievedFromPreviousPage = getIntent();

        String rankType = intentrecievedFromPreviousPage
                .getStringExtra("ranking");

        if (rankType.contentEquals("acceleration")) {

            Car car = carService.getCarInfo("9");

            EasyTracker.getInstance().setContext(getAppContext());

            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("topspeed")) {
            Car car = carService.getCarInfo("19");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("qtrmile")) {
            Car car = carService.getCarInfo("29");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
    }

    public void OnClickRank10(View v) {
        // Rank 10 closes each block: "10", "20" or "30". These are the highest ids the handlers
        // request.
        Intent intentrecievedFromPreviousPage = getIntent();

        String rankType = intentrecievedFromPreviousPage
                .getStringExtra("ranking");

        if (rankType.contentEquals("acceleration")) {

            Car car = carService.getCarInfo("10");

            EasyTracker.getInstance().setContext(getAppContext());

            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("topspeed")) {
            Car car = carService.getCarInfo("20");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
        if (rankType.contentEquals("qtrmile")) {
            Car car = carService.getCarInfo("30");

            EasyTracker.getInstance().setContext(getAppContext());
            String carName = car.getCarName();
            EasyTracker.getTracker().setCustomDimension(1, carName);
            EasyTracker.getTracker().sendView();

            Intent intent = new Intent(
                    this, Display_Car_Info.class);
            intent.putExtra("carSpecs", car);
            startActivity(intent);
        }
    }

    public void displayText() {

        // retrieves list of car names from previous page

        Intent intentrecievedFromPreviousPage = getIntent();

        // FinalList holds car names in rank order, and index i labels the button for rank i + 1;
        // for example, index 0 goes to rank1.
        ArrayList<String> carNamesList = intentrecievedFromPreviousPage
                .getStringArrayListExtra("FinalList");

        // Only indices 0 to 9 have a button. Later names fall through to the empty default and are
        // ignored. With fewer than ten names, the remaining buttons keep whatever text the layout
        // gave them.
        for (int i = 0; i < carNamesList.size(); i++) {

            switch (i) {

                case 0:

                    Button rankButton1 = (Button) findViewById(R.id.rank1);
                    rankButton1.setText(carNamesList.get(i));

                    break;

                case 1:

                    Button rankButton2 = (Button) findViewById(R.id.rank2);
                    rankButton2.setText(carNamesList.get(i));

                    break;

                case 2:

                    Button rankButton3 = (Button) findViewById(R.id.rank3);
                    rankButton3.setText(carNamesList.get(i));

                    break;

                case 3:

                    Button rankButton4 = (Button) findViewById(R.id.rank4);
                    rankButton4.setText(carNamesList.get(i));

                    break;

                case 4:

                    Button rankButton5 = (Button) findViewById(R.id.rank5);
                    rankButton5.setText(carNamesList.get(i));

                    break;

                case 5:

                    Button rankButton6 = (Button) findViewById(R.id.rank6);
                    rankButton6.setText(carNamesList.get(i));

                    break;

                case 6:

                    Button rankButton7 = (Button) findViewById(R.id.rank7);
                    rankButton7.setText(carNamesList.get(i));

                    break;

                case 7:

                    Button rankButton8 = (Button) findViewById(R.id.rank8);
                    rankButton8.setText(carNamesList.get(i));

                    break;

                case 8:

                    Button rankButton9 = (Button) findViewById(R.id.rank9);
                    rankButton9.setText(carNamesList.get(i));

                    break;

                case 9:

                    Button rankButton10 = (Button) findViewById(R.id.rank10);
                    rankButton10.setText(carNamesList.get(i));

                    break;

                default:
            }

        }
    }

    public void displayimages() {
        // A new ImageLoader is created on each call, using the application context stored by
        // onCreate.
        ImageLoader Load = new ImageLoader(Display_Car_List.getAppContext());
        Intent intentrecievedFromPreviousPage = getIntent();

        // retrieves array list of images from previous page
        ArrayList<String> carIcons = intentrecievedFromPreviousPage
                .getStringArrayListExtra("CarIcons");

        // An empty CarIcons list shows a prompt to restart the app and loads no icons.
        if (carIcons.isEmpty() == true) {
            Toast toast = Toast.makeText(getBaseContext(),
                    "Please Restart application", Toast.LENGTH_LONG);
            toast.show();
        }

        // The second test is the exact opposite of the first, so exactly one of the two blocks
        // runs.
        if (carIcons.isEmpty() != true) {
            // The loop always runs increment (10) times. The icon view ids are zero-based, so
            // carIcons index 0 goes to iconRank0, which sits beside button rank1.
            for (int i = 0; i < increment; i++) {

                switch (i) {

                    case 0:

                        ImageView imgView = (ImageView) findViewById(R.id.iconRank0);
                        // Each DisplayImage call receives the icon string at the same index as the
                        // car's name in FinalList, so the two lists must share one order.
                        Load.DisplayImage(carIcons.get(i), imgView);
                        break;

                    case 1:

                        ImageView imgView2 = (ImageView) findViewById(R.id.iconRank1);
                        Load.DisplayImage(carIcons.get(i), imgView2);
                        // set bitmap of the image which is retrieved from the
                        // array

                        break;

                    case 2:

                        ImageView imgView3 = (ImageView) findViewById(R.id.iconRank2);
                        Load.DisplayImage(carIcons.get(i), imgView3);
                        break;

                    case 3:

                        ImageView imgView4 = (ImageView) findViewById(R.id.iconRank3);
                        Load.DisplayImage(carIcons.get(i), imgView4);
                        break;

                    case 4:

                        ImageView imgView5 = (ImageView) findViewById(R.id.iconRank4);
                        Load.DisplayImage(carIcons.get(i), imgView5);
                        break;

                    case 5:
                        ImageView imgView6 = (ImageView) findViewById(R.id.iconRank5);
                        Load.DisplayImage(carIcons.get(i), imgView6);
                        break;

                    case 6:
                        ImageView imgView7 = (ImageView) findViewById(R.id.iconRank6);
                        Load.DisplayImage(carIcons.get(i), imgView7);
                        break;

                    case 7:
                        ImageView imgView8 = (ImageView) findViewById(R.id.iconRank7);
                        Load.DisplayImage(carIcons.get(i), imgView8);
                        break;

                    case 8:
                        ImageView imgView9 = (ImageView) findViewById(R.id.iconRank8);
                        Load.DisplayImage(carIcons.get(i), imgView9);
                        break;

                    case 9:
                        ImageView imgView10 = (ImageView) findViewById(R.id.iconRank9);
                        // Case 9 has no break, but the default that follows is empty, so control
                        // simply leaves the switch.
                        Load.DisplayImage(carIcons.get(i), imgView10);

                    default:
                }
            }
        }

        // Hides the indeterminate progress indicator once loading has been started

        this.setProgressBarIndeterminateVisibility(false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates main_menu into the given menu. Returning true makes the menu display.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {

            // Share sends plain text holding the store link for this package, with a fixed subject
            // line. createChooser makes the user pick the receiving app each time.
            case R.id.ShareApplication:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "http://play.google.com/store/apps/details?id="
                        + "com.alvetro";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Fastest Cars Download Link");
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
                result = true;
                break;

            case R.id.RateApplication:
                // Rating first tries a market: URI. If no installed app handles it, startActivity
                // throws ActivityNotFoundException, and a web store page for the same package
                // opens instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=com.alvetro")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="
                                    + "com.alvetro")));
                }

                // Both handled items return true so the menu treats the selection as consumed.
                result = true;
                break;

            default:
                // Items not handled here go to the superclass, and its result is returned
                // unchanged.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

}
