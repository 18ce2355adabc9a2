/*
 * Shows the image list as a grid, loads each cell through Universal Image Loader and opens the
 * pager at the tapped position. The list lives in the static Constants.imageList; when it is empty
 * on create it is restored from preferences, and every stop and destroy writes it back as array_0
 * to array_{n-1} plus size. The static cacheCheck decides in onStop whether the memory and disc
 * caches are cleared, and carName carries the title into the pager. The pager subclass reuses this
 * onCreate, onStop and onBackPressed through its super calls.
 */
package com.nostra13.example.universalimageloader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.alvetro.R;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;

public class ac_image_grid extends Activity {
    /**
     * Preferences file holding the saved image list, read by both this grid and the pager.
     */
    public static final String PREFS_NAME ="MyPrefsFile";
    DisplayImageOptions options;
    ImageLoader imageLoader;
    int sizeUrls;
    /**
     * Set to 1 when a grid or pager is created and kept at 1 while moving between them, so onStop
     * keeps the image caches. A back press in the grid sets it to 0, and the next onStop then
     * clears both caches.
     */
    static int cacheCheck=0;
    /**
     * Set from the launching intent and used by the pager for its title; it is static, so both
     * activities share it.
     */
    static String carName;
    @Override
    public void onConfigurationChanged (Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // destroy prior adView
        AdView adView = (AdView)this.findViewById(R.id.adView);
        // The new ad view takes the old one's place, with the same parent, index 0 and the same
        // id, so later findViewById calls find it.
        ViewGroup parent = (ViewGroup) adView.getParent();
        parent.removeView(adView);

        //create a new adView for the banner ad.
        adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
        adView.setId(R.id.adView);
        parent.addView(adView,0);
        AdRequest ar=new AdRequest();
        adView.loadAd(ar);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_image_grid);
        cacheCheck=1;
        final String TAG="checkpoint";
        // The result only decides whether to warn; the grid setup below goes ahead without a
        // connection.
        ConnectivityManager cm=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi=cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo datac=cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if(cm!=null && ((wifi!=null && wifi.isConnected()) || (datac!=null && datac.isConnected())))
        {

        }
        else
        {
            Toast a=Toast.makeText(getBaseContext(),"Internet Connection not detected",Toast.LENGTH_LONG);
            a.show();
        }
        Bundle in_name=this.getIntent().getExtras();
        // The launching intent must carry extras, or in_name is null. A missing "ranking" key
        // leaves carName null.
        carName=in_name.getString("ranking");
        setTitle(carName);
        Toast a=Toast.makeText(getBaseContext(),"Loading Images. Please Wait....",Toast.LENGTH_LONG);
        a.show();
        if(Constants.imageList.size()==0)
        {
            //getting data from preference array
            SharedPreferences settings=getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
            int preferenceArraySize=settings.getInt("size",0);
            Log.d(TAG,"Preference Array Size in ONCREATE FUNCTION oF AC_IMAGE IS "+preferenceArraySize);
            // Entries are inserted at index j in ascending order, so the list keeps the saved
            // order.
            for(int j=0;j<settings.getInt("size",0);j++)
            {
                String temp=settings.getString("array_"+j,null);
                Constants.imageList.add(j,temp);
                Log.d(TAG,"Constants.imagesList("+j+") value is  "+Constants.imageList.get(j));
            }
        }
        // Stub images show while loading, for an empty URI and on failure. Images are cached in
        // memory and on disc, scaled exactly to the view and decoded as RGB_565, which uses two
        // bytes per pixel instead of four for ARGB_8888.
        options=new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory()
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        GridView gridView=(GridView)findViewById(R.id.gridview);
        // Constructing the adapter assigns imageLoader, so it must happen before the scroll
        // listener below is given that field.
        gridView.setAdapter(new ImageAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                startImagePagerActivity(position);
            }
        });
        // The two flags pause loading while the grid scrolls and while it flings; loading resumes
        // once scrolling stops.
        gridView.setOnScrollListener(new PauseOnScrollListener(imageLoader,true,true));
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
    }

    protected void onResume()
    {
        super.onResume();

    }

    @Override
    protected void onStop()
    {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
        // cacheCheck is 0 only after a back press in the grid, so only then are both caches
        // emptied and the images fetched again on the next load. The pager reaches this check too,
        // through super.onStop.
        if(cacheCheck==0) {
            imageLoader.clearMemoryCache();
            imageLoader.clearDiscCache();
        }
        //loop through list and save it to preferences
        SharedPreferences settings = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Writes array_j for each entry and then size. Keys left from a longer earlier list stay
        // in the file but are never read, because the restore loop stops at size; a list shrinking
        // from 5 to 3 leaves array_3 and array_4 behind with size 3.
        for(int j=0;j<Constants.imageList.size();j++)
        {
            String temp=Constants.imageList.get(j);
            editor.putString("array_"+j,temp);
            editor.commit();
        }
        editor.putInt("size",Constants.imageList.size());
        editor.commit();
    }

    public void onBackPressed()
    {
        super.onBackPressed();
        cacheCheck=0;
    }

    protected void onDestroy()
    {
        super.onDestroy();
        //loop through list and save it to preferences
        SharedPreferences settings = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        for(int j=0;j<Constants.imageList.size();j++)
        {
            String temp=Constants.imageList.get(j);
            editor.putString("array_"+j,temp);
            editor.commit();
        }
        editor.putInt("size",Constants.imageList.size());
        editor.commit();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menuone, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.ShareApplication:
            {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "http://play.google.com/store/apps/details?id=com.alvetro";
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Fastest Cars Download Link");
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
                return true;
            }
            case R.id.RateApplication:
            {
             // Falls back to the web store page when no app handles market: links.
             try {
                 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alvetro")));
             }
             catch (ActivityNotFoundException anfe)
             {
                 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.alvetro")));
             }
             return true;
            }
            default:
                return false;
        }
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public class ImageAdapter extends BaseAdapter  {
        public ImageAdapter() {
            // Sets the activity's imageLoader field. The disc cache sits in the app's cache
            // directory with no size limit, and five loader threads run two steps below normal
            // priority.
            imageLoader=ImageLoader.getInstance();
            ImageLoaderConfiguration config=new ImageLoaderConfiguration.Builder(getBaseContext())
                    .threadPriority(Thread.NORM_PRIORITY -2)
                    .threadPoolSize(5)
                    .enableLogging()
                    .discCache(new UnlimitedDiscCache(getCacheDir()))
                    .build();
            imageLoader.init(config);
        }
        @Override
        public int getCount() {
           // The length of a fresh array copy, which equals the list size.
           return Constants.imageList.toArray().length;
        }

        @Override
        public Object getItem(int i) {
            // Item and id are both just the position; the click listener uses only the position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewgroup) {
            ImageView imageView;
            // Reuses the recycled view when one is given. The root of the item layout must be an
            // ImageView for this cast.
            if (view == null) {
                imageView = (ImageView) ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_grid_image, viewgroup, false);
            } else {
                imageView = (ImageView) view;
            }
            if(imageView!=null)
            {
                Log.d("check","ImageView is not null");
            }
            String imageuri=Constants.imageList.get(position);
            imageLoader.displayImage(imageuri,imageView,options);
            return imageView;
        }

    }
    /**
     * Setting cacheCheck to 1 makes the grid's onStop, which runs once the pager covers the grid,
     * keep the caches. The pager receives the full list, the tapped index and the title.
     */
    private void startImagePagerActivity(int position) {
        cacheCheck=1;
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", Constants.imageList.toArray(new String[Constants.imageList.size()]));
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
        intent.putExtra("carName",ac_image_grid.carName);
        startActivity(intent);
    }
}
