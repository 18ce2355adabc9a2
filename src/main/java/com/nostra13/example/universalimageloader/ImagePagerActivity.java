/*
 * Shows the car images full screen in a swipeable pager, with menu actions to share the app, open
 * its store page, save the shown image, share it as a file or set it as wallpaper. Because it
 * extends the grid activity, each lifecycle call first runs the grid's version, which sets up the
 * image loader, writes the image list to preferences and may clear the caches. Each page reads its
 * URL from the shared static image list, which is restored from preferences when it is empty. The
 * adapter's setPrimaryItem records the view and index of the shown page, and the save, share and
 * wallpaper actions capture that view.
 */
package com.nostra13.example.universalimageloader;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.BrataRa.DeactivableViewPager;
import com.alvetro.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Inherits imageLoader, carName, cacheCheck and PREFS_NAME from the grid; its own options field
 * hides the grid's field of the same name.
 */
public class ImagePagerActivity extends ac_image_grid {

    String[] imageUrls;
    DisplayImageOptions options;
    int pagerPosition;
    /**
     * Static and reassigned in instantiateItem, so it holds the ImageView of the page most
     * recently created, which need not be the page on screen.
     */
    public static ImageView vOne;
    Bitmap bitmapImage;
    PhotoViewAttacher mAttacher;
    /**
     * Set by setPrimaryItem, so it is null until the pager has shown a page; the image menu
     * actions depend on it being set.
     */
    private View mCurrentView;
    public static DeactivableViewPager pager;
    /**
     * Index into Constants.imageList of the shown page; the save and share actions name their
     * files after that entry.
     */
    int imagePosition;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the grid's whole onCreate first. It inflates the grid layout, sets cacheCheck to 1,
        // reads the "ranking" extra into carName and creates the grid adapter, whose constructor
        // sets the inherited imageLoader that the pages below use. The setContentView that follows
        // replaces the grid layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);

        Bundle bundle = getIntent().getExtras();
        // Overwrites the carName that the grid's onCreate set, using the extra that
        // startImagePagerActivity puts under "carName".
        ImagePagerActivity.carName=bundle.getString("carName");
        setTitle(ImagePagerActivity.carName);
        imageUrls = bundle.getStringArray("com.nostra13.example.universalimageloader.IMAGES");
        pagerPosition = bundle.getInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
        // When the static list is empty, it is rebuilt from keys array_0 to array_{size-1}, which
        // the grid's onStop and onDestroy write; with no saved size the loop runs zero times.
        if(Constants.imageList.size()==0)
        {
            //getting data from preference array
            SharedPreferences settings=getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
            for(int j=0;j<settings.getInt("size",0);j++){
                String temp=settings.getString("array_"+j,null);
                Constants.imageList.add(j,temp);
            }
        }
        DeactivableViewPager pager = (DeactivableViewPager)findViewById(R.id.pager);
        // The adapter counts pages from this snapshot array, but each page reads its URL from the
        // live list by index, so the two agree only while the list is unchanged.
        pager.setAdapter(new ImagePagerAdapter(Constants.imageList.toArray(new String[Constants.imageList.size()])));
        // Opens on the tapped grid cell; pagerPosition defaults to 0 when the intent carries no
        // position.
        pager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // super.onStart is the grid's onStart, which already calls activityStart for this
        // activity, so this is a second call.
        EasyTracker.getInstance().activityStart(this);
    }
    @Override
    protected void onStop()
    {
        // super.onStop runs the grid's onStop, which clears both image caches when cacheCheck is 0
        // and writes the image list to preferences.
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }
    public void onBackPressed()
    {
        // The grid's onBackPressed, run through super, sets cacheCheck to 0. Resetting it to 1
        // afterwards means leaving the pager keeps the caches. The activity stops only after this
        // method returns, so its onStop sees the 1.
        super.onBackPressed();
        cacheCheck=1;
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }


    /**
     * Builds one page per image, made of an inflated layout holding the image and a progress
     * spinner; the layout view itself is the key object the pager tracks.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private String[] images;
        private LayoutInflater inflater;

        public ImagePagerAdapter() {
        }

        ImagePagerAdapter(String[] images) {
            this.images = images;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the layout that instantiateItem returned, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated with attachToRoot false, so the page only appears once addView below puts
            // it into the container.
            View imageLayout = inflater.inflate(R.layout.activity_item_pager_image, view, false);
            vOne = (ImageView) imageLayout.findViewById(R.id.image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
            // Loads the URL at this position from the live list. The listener shows the spinner
            // when loading starts and hides it on failure or completion.
            imageLoader.displayImage(Constants.imageList.get(position), vOne, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    String message = null;
                    Toast.makeText(ImagePagerActivity.this, message, Toast.LENGTH_SHORT).show();

                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    spinner.setVisibility(View.GONE);

                }
            });

            view.addView(imageLayout, 0);

            // The pager also creates pages next to the shown one, so this can briefly point at a
            // neighbour until setPrimaryItem sets it to the shown page.
            imagePosition=position;
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page view itself as the key.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager saves no adapter state, and restoreState ignores
            // whatever it receives.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        public void setPrimaryItem (ViewGroup container, int position, Object object) {

            //mCurrentView holds the page currently shown
            mCurrentView = (View)object;
            // Keeping the view and index together lets the menu actions capture the displayed
            // bitmap and name the file after the same list entry.
            imagePosition = position;
        }

    }



    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    /**
     * Each handled item returns true so the event is consumed, even when an action fails and only
     * shows a toast. Unknown ids return false, leaving them to the framework.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final String DIRECTORY="Fastest Cars/";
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
                try {
                    // When no app handles market: links this throws ActivityNotFoundException; it
                    // is caught and ignored, and the item still counts as handled.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alvetro")));
                }
                catch (ActivityNotFoundException anfe)
                {
                }
                return true;
            }

            case R.id.SaveImage:
            {
                ImageView saveImage = (ImageView) mCurrentView.findViewById(R.id.image);
                // The drawing cache holds the view as rendered, so the saved PNG has the view's
                // size and scaling rather than the source image's pixels.
                saveImage.setDrawingCacheEnabled(true);
                Bitmap bitmapImage = saveImage.getDrawingCache();

                String Path = "/DCIM/"+DIRECTORY;
                String sdCard = Environment.getExternalStorageDirectory().getPath();
                String dest_path=sdCard+Path;
                Random r = new Random();

                // mkdirs also creates missing parents. If it fails, opening the output stream
                // below throws and the catch reports the failure.
                File file = new File(dest_path);
                if(!file.isDirectory())
                {
                    file.mkdirs();
                }
                String image_location=Constants.imageList.get(imagePosition);
                final String IMAGE_NAME = FilenameUtils.getName(image_location);

                // num ranges from 0 to 999. For example, "car7.PNG" with num 42 becomes "car7_42"
                // and then "car7_42.PNG". A name without ".PNG", such as "car7.jpg", only gets the
                // suffix appended: "car7.jpg.PNG".
                int num = r.nextInt(1000);
                String name = IMAGE_NAME.replace(".PNG", "_" + num);
                name = name + ".PNG";

                File image = new File(dest_path, name);
                InputStream input = null;
                OutputStream outStream = null;
                File disk_image = ImageLoader.getInstance().getDiscCache().get("...");
                try {
                    if (disk_image.exists()) {
                        input = new FileInputStream(disk_image);
                    }
                    outStream = new FileOutputStream(image);
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    outStream.close();
                    if (input != null) input.close();
                } catch (Exception e) {
                    System.out.println(e);
                    Toast.makeText(getBaseContext(),"Image could not be saved",Toast.LENGTH_LONG).show();
                    return true;
                } finally {
                    // closeQuietly skips nulls and swallows close errors, so running it after the
                    // explicit closes in the try is harmless.
                    IOUtils.closeQuietly(input);
                    IOUtils.closeQuietly(outStream);
                }

                Toast.makeText(getBaseContext(),"Image Saved at "+dest_path,Toast.LENGTH_LONG).show();
                return true;
            }

            case R.id.ShareImage:
            {
                // Uses the same capture and naming as SaveImage, but writes into the app's folder
                // on external storage so the file can be attached to the share.
                ImageView shareImage = (ImageView) mCurrentView.findViewById(R.id.image);
                shareImage.setDrawingCacheEnabled(true);
                Bitmap bitmapImage = shareImage.getDrawingCache();

                final String PACKAGE_NAME = "com.alvetro";
                File sdCard = Environment.getExternalStorageDirectory();
                // The shared copy is written under Android/data/com.alvetro/cache on external
                // storage. It is then handed to the chosen app as a file URI.
                String Path = sdCard.getAbsolutePath()
                        + File.separator + "Android"
                        + File.separator + "data"
                        + File.separator + PACKAGE_NAME
                        + File.separator + "cache" + File.separator;
                Random r = new Random();

                File file = new File(Path);
                if (!file.isDirectory()) {
                    file.mkdirs();
                }
                String saved_image_location = Constants.imageList.get(imagePosition);
                final String IMAGE_NAME = FilenameUtils.getName(saved_image_location);

                int num = r.nextInt(1000);
                String name = IMAGE_NAME.replace(".PNG", "_" + num);
                name = name + ".PNG";

                File image = new File(Path, name);
                InputStream input = null;
                OutputStream outStream = null;
                File disk_image = ImageLoader.getInstance().getDiscCache().get("...");
                try {
                    if (disk_image.exists()) {
                        input = new FileInputStream(disk_image);
                    }
                    outStream = new FileOutputStream(image);
                    bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    outStream.close();
                    if (input != null) input.close();
                } catch (Exception e) {
                    System.out.println(e);
                    Toast.makeText(getBaseContext(),"Image could not be shared",Toast.LENGTH_LONG).show();
                    return true;
                } finally {
                    IOUtils.closeQuietly(input);
                    IOUtils.closeQuietly(outStream);
                }

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                Uri screenshotUri = Uri.fromFile(image);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                // The receiving app gets a file URI, so it reads the PNG directly from external
                // storage.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                return true;
            }

            case R.id.WallPaper:
            {
                ImageView imageView = (ImageView) mCurrentView.findViewById(R.id.image);
                imageView.setDrawingCacheEnabled(true);
                // Captures the shown page as rendered. It is then stretched to the display's pixel
                // size: a 720x540 capture on a 720x1280 screen is scaled unevenly, because
                // createScaledBitmap does not keep the aspect ratio.
                Bitmap bmap2 = imageView.getDrawingCache();

                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                Bitmap bitmap=Bitmap.createScaledBitmap(bmap2, width, height, true);
                WallpaperManager myWallpaperManager
                        = WallpaperManager.getInstance(getApplicationContext());
                try {
                    // If setBitmap throws IOException, a toast reports it and the item still
                    // counts as handled.
                    myWallpaperManager.setBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), "Wallpaper could not be set", Toast.LENGTH_LONG).show();
                    return true;
                }
                Toast.makeText(getBaseContext(), "Image Successfully Set as Wallpaper", Toast.LENGTH_LONG).show();
                return true;
            }
            default:
                return false;
        }
    }
}
