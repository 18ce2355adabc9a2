/*
 * Shows one car's specifications and up to six photos, taken from a Car object passed in the
 * launching intent under the "carSpecs" extra. On creation it fills the text views. When a Wi-Fi
 * or mobile connection is reported, it also hands each image URL to an ImageLoader built from the
 * static application context. Thumbnail, gallery and click handlers open ac_image_grid with the
 * size of Constants.imageList, and the gallery and click handlers also pass the car name.
 * Lifecycle hooks report start and stop to analytics, rebuild the two banner ads on configuration
 * changes, and clear the universal image loader's memory and disc caches when the user backs out.
 * An AsyncTask inner class offers a second route that downloads the six images itself behind a
 * progress dialog.
 */
package com.alvetro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.nostra13.example.universalimageloader.Constants;
import com.nostra13.example.universalimageloader.ac_image_grid;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

@SuppressLint("NewApi")
public class Display_Car_Info extends Activity {
	/**
	 * Application context saved by onCreate. It is static so getAppContext can hand it out without
	 * an instance, and it is null until the first onCreate runs.
	 */
	private static Context context;
	/**
	 * Progress step for each of the six image loads in CarInformationView, so the six steps add 6
	 * × 17 = 102.
	 */
	public static final int increment= 17;
static	int id =0;
	/**
	 * Set to 1 while a gallery or click handler starts ac_image_grid and back to 0 right after.
	 * Since startActivity returns at once, it reads 0 outside those handlers.
	 */
	int k=0;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		/**
		 * Replaces both banner ads with freshly created ones and loads them
		 * again after the configuration change.
		 */

		AdView adView = (AdView) findViewById(R.id.adView);
		AdView adView1 = (AdView) findViewById(R.id.adView1);
		// Both banners are removed from adView's parent, so this relies on adView1 sharing that
		// ViewGroup.
		ViewGroup parent = (ViewGroup) adView.getParent();
		parent.removeView(adView);
		parent.removeView(adView1);
		AdView newAdView = new AdView(this, AdSize.SMART_BANNER,
				"YOUR_ADMOB_PUBLISHER_ID"); 
		AdView newAdView1 = new AdView(this, AdSize.SMART_BANNER,
				"YOUR_ADMOB_PUBLISHER_ID"); 
		// The replacements reuse the old ids so that a later configuration change can find them
		// again with findViewById.
		newAdView.setId(R.id.adView);
		newAdView1.setId(R.id.adView1);

		
		// Index 0 puts the first banner at the top of the parent; the second is appended after
		// every other child, at the bottom.
		parent.addView(newAdView, 0);
		parent.addView(newAdView1);
		newAdView.loadAd(new AdRequest());
		newAdView1.loadAd(new AdRequest());

	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {

		// The handlers read the Car from the "carSpecs" extra each time instead of keeping it in a
		// field. displayText and the gallery handlers dereference it without a check, so the
		// launching intent must always carry it.
		// id is static, so this reset applies to every instance of the activity, not just this
		// one.
		id=0;
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		setContentView(R.layout.activity_display__car__info);

			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo datac = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Images are requested only when the Wi-Fi or mobile network reports connected. Otherwise
		// the text is still shown and a toast explains why no photos appear.
		if(cm!=null&&((wifi!=null&&wifi.isConnected())||(datac!=null&&datac.isConnected()))){
		displayText();
		
displayimages();
		

		}
		else {

			displayText();
			Toast t = Toast.makeText(getBaseContext(), "Internet Connection not detected", Toast.LENGTH_LONG);
			t.show();
		}
		
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so analytics sees the period this screen is started.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	@SuppressLint("ShowToast")
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The configuration is built on every back press but used only when the shared loader has
		// not been initialised yet: priority 3, five threads, logging, and an unbounded disc cache
		// under the app's cache directory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getBaseContext()).threadPriority(3)
				.threadPoolSize(5).enableLogging()
				.discCache(new UnlimitedDiscCache(this.getCacheDir())).build();
		
		com.nostra13.universalimageloader.core.ImageLoader imageloader=com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		
		// Clear the image caches, initialising the loader first if needed
		if(imageloader.isInited()){ 
			imageloader.clearMemoryCache();
			imageloader.clearDiscCache();}
		
		
		// Both branches end with the loader initialised and its caches cleared, so each back press
		// clears the caches whichever path runs.
		if(!imageloader.isInited())
		{
		imageloader.init(config);
		imageloader.clearMemoryCache();
		imageloader.clearDiscCache();
		
		
	}
	}

	/**
	 * Returns the context stored by onCreate; displayimages uses it to build its ImageLoader.
	 */
	public static Context getAppContext() {
		return Display_Car_Info.context;
	}

	/**
	 * Fills the twelve specification views from the Car extra, passing each getter's result
	 * straight to setText.
	 */
	public void displayText() {

			 Car  serializableExtra=  (Car ) getIntent().getSerializableExtra("carSpecs");
			 


		  TextView carName1 = (TextView) findViewById(R.id.textViewDisplayCarName);
		  TextView carManufacturer = (TextView)findViewById(R.id.manufacturerValue);
			  TextView engineDisplacement = (TextView)findViewById(R.id.engineDisplacementValue);
			  TextView acceleration = (TextView)findViewById(R.id.AccelerationValue);
			  TextView topspeed = (TextView)findViewById(R.id.topspeedValue);
			  TextView transmissionType = (TextView)findViewById(R.id.tranmissiontypeValue);
			  TextView designer = (TextView)findViewById(R.id.designerValue);
			  TextView price = (TextView)findViewById(R.id.priceValue);
			  TextView qtrMile = (TextView)findViewById(R.id.qtrmileValue);
				TextView country = (TextView)findViewById(R.id.countryvalue);
				TextView productionYrs = (TextView) findViewById(R.id.productionvalue);

		carName1.setText(serializableExtra.getCarName());
		carManufacturer.setText(serializableExtra.getManufacturer());
		engineDisplacement.setText(serializableExtra.getEngine());
		acceleration.setText(serializableExtra.getAcceleration());
		transmissionType.setText(serializableExtra.getTransmissionType());
		designer.setText(serializableExtra.getDesigner());
		price.setText(serializableExtra.getPrice());
		topspeed.setText(serializableExtra.getTopspeed());
		qtrMile.setText(serializableExtra.getqtrMile());
		country.setText(serializableExtra.getCountry());
		productionYrs.setText(serializableExtra.getProductionYears());

         TextView enginePower = (TextView)findViewById(R.id.EnginePowerValue);
         enginePower.setText(serializableExtra.getenginePower());
	}

	/**
	 * Hands each of the six image URLs to a new ImageLoader together with its matching ImageView.
	 */
	public void displayimages() {

		Car  serializableExtra=  (Car ) getIntent().getSerializableExtra("carSpecs");

			// The loader gets the application context saved in onCreate, not this activity.
			ImageLoader Load=new ImageLoader(Display_Car_Info.getAppContext());

		

			// Only indexes 0 to 5 match a case: case 0 feeds imageViewUrl1 and so on up to case 5
			// for imageViewUrl6.
			for(int i=0;i<10;i++){

	switch(i){

	case 0:{

		ImageView imgView = (ImageView) findViewById(R.id.imageViewUrl1);

		Load.DisplayImage(serializableExtra.getImageURL1(), imgView);

		break;
	}
	case 1:{

		ImageView imgView2 = (ImageView) findViewById(R.id.imageViewUrl2);
		Load.DisplayImage(serializableExtra.getImageURL2(), imgView2);
		break;
	}
	case 2:
	{
		ImageView imgView3 = (ImageView) findViewById(R.id.imageViewUrl3);
		Load.DisplayImage(serializableExtra.getImageURL3(), imgView3);
		break;
	}
case 3:{
	
	ImageView imgView4 = (ImageView) findViewById(R.id.imageViewUrl4);
	Load.DisplayImage(serializableExtra.getImageURL4(), imgView4);
	
	break;
	}
case 4:
	{
	
	
	ImageView imgView5 = (ImageView) findViewById(R.id.imageViewUrl5);
	Load.DisplayImage(serializableExtra.getImageURL5(), imgView5);
	break;
	}
case 5:
	{

	
	
		ImageView imgView6 = (ImageView) findViewById(R.id.imageViewUrl6);
		Load.DisplayImage(serializableExtra.getImageURL6(), imgView6);
		break;
}
		
}
			
}

			
}
	/**
	 * Handles taps on the six thumbnail views. Each opens ac_image_grid with the size of
	 * Constants.imageList but without the car name that the click handlers add, and any other view
	 * id is ignored.
	 */
	public void OnClickThumbnail(View v)
	{
		// This local k hides the field of the same name, so the field is left unchanged here.
		int k = v.getId();
		switch(k)
		{
		case R.id.imageViewUrl1:
			{
				

				
				Intent intent= new Intent(this, ac_image_grid.class);
				intent.putExtra("arraySize", Constants.imageList.size());
				startActivity(intent);
				
				
				break;
			}
		case R.id.imageViewUrl2:
			{
				

				
				Intent intent= new Intent(this, ac_image_grid.class);
				intent.putExtra("arraySize", Constants.imageList.size());
				
				startActivity(intent);
				
				
				break;
			}
		case R.id.imageViewUrl3:
			{
				

				
				Intent intent= new Intent(this, ac_image_grid.class);
				intent.putExtra("arraySize", Constants.imageList.size());
				
				startActivity(intent);
				
				
				break;
			}
		case R.id.imageViewUrl4:
			{
				

				
				Intent intent= new Intent(this, ac_image_grid.class);
				intent.putExtra("arraySize", Constants.imageList.size());
				
				startActivity(intent);
				
				
				break;
			}
		case R.id.imageViewUrl5:
			{
				

				
				Intent intent= new Intent(this, ac_image_grid.class);
				intent.putExtra("arraySize", Constants.imageList.size());
				
				startActivity(intent);
				
				
				break;
			}
		case R.id.imageViewUrl6:
			{
				

				
				Intent intent= new Intent(this, ac_image_grid.class);
				intent.putExtra("arraySize", Constants.imageList.size());
				
				startActivity(intent);
				
				
				break;
			}	
		
		}
	}
	/**
	 * Loader that runs the six downloads off the main thread. onPreExecute shows the dialog and
	 * fills the text views, doInBackground fetches the drawables in order, and onPostExecute puts
	 * them into the thumbnails.
	 */
	class CarInformationView extends
			AsyncTask<String, Drawable[], Drawable[]> {

		/**
		 * Dialog supplied by the caller; it is shown in onPreExecute, advanced once per image and
		 * dismissed when the download loop ends.
		 */
		private ProgressDialog progress;

		public CarInformationView(ProgressDialog progress) {

			this.progress = progress;
		}

		@Override
		protected void onPostExecute(Drawable[] result) {

			// result comes from doInBackground, which always builds six slots, so indexes 0 to 5
			// are in range. A slot holds whatever loadImageFromWeb returned for that URL.
			ImageView imgView = (ImageView) findViewById(R.id.imageViewUrl1);
			imgView.setImageDrawable(result[0]);
			ImageView imgView2 = (ImageView) findViewById(R.id.imageViewUrl2);
			imgView2.setImageDrawable(result[1]);
			ImageView imgView3 = (ImageView) findViewById(R.id.imageViewUrl3);
			imgView3.setImageDrawable(result[2]);
			ImageView imgView4 = (ImageView) findViewById(R.id.imageViewUrl4);
			imgView4.setImageDrawable(result[3]);
			ImageView imgView5 = (ImageView) findViewById(R.id.imageViewUrl5);
			imgView5.setImageDrawable(result[4]);
			ImageView imgView6 = (ImageView) findViewById(R.id.imageViewUrl6);
			imgView6.setImageDrawable(result[5]);

		}

		@Override
		protected void onPreExecute() {
			progress.show();

             // Sets a subset of the fields displayText sets, leaving out country and production
             // years; the power value goes to R.id.EnginePower.
             Car  serializableExtra=  (Car) getIntent().getSerializableExtra("carSpecs");
             TextView carName1 = (TextView) findViewById(R.id.textViewDisplayCarName);
			  TextView carManufacturer = (TextView)findViewById(R.id.manufacturerValue);
				  TextView engineDisplacement = (TextView)findViewById(R.id.engineDisplacementValue);
				  TextView acceleration = (TextView)findViewById(R.id.AccelerationValue);
				  TextView topspeed = (TextView)findViewById(R.id.topspeedValue);
				  TextView transmissionType = (TextView)findViewById(R.id.tranmissiontypeValue);
				  TextView designer = (TextView)findViewById(R.id.designerValue);
				  TextView price = (TextView)findViewById(R.id.priceValue);
				  TextView qtrMile = (TextView)findViewById(R.id.qtrmileValue);
                   TextView enginePower = (TextView)findViewById(R.id.EnginePower);

			carName1.setText(serializableExtra.getCarName());
			carManufacturer.setText(serializableExtra.getManufacturer());
	    	engineDisplacement.setText(serializableExtra.getEngine());
			acceleration.setText(serializableExtra.getAcceleration());
			transmissionType.setText(serializableExtra.getTransmissionType());
			
			designer.setText(serializableExtra.getDesigner());
			price.setText(serializableExtra.getPrice());
			topspeed.setText(serializableExtra.getTopspeed());
			qtrMile.setText(serializableExtra.getqtrMile());
			enginePower.setText(serializableExtra.getenginePower());
             

		}

		@Override
		protected Drawable[] doInBackground(String... params) {

Car  serializableExtra=  (Car ) getIntent().getSerializableExtra("carSpecs");
			
			// One slot per thumbnail, filled in order 0 to 5 so onPostExecute can index them
			// directly.
			Drawable[] images = new Drawable[6];
        
         // The switch maps k to the getter for URL k+1, so the array order matches the six views.
         for(int k=0;k<6;k++){
        	 

        		 
        		 switch(k){
        		 case 0:
        		 {
        		 images[k] = CarService.loadImageFromWeb(serializableExtra	
        				.getImageURL1());
        		 // Each step adds 17, so after the third image the bar reads 51 and after all six
        		 // it reads 102.
        		 progress.incrementProgressBy(increment);
        		 break;
        		 }
        		 
        		 case 1:{
        			 images[k]=CarService.loadImageFromWeb(serializableExtra
        					 .getImageURL2());
        		 progress.incrementProgressBy(increment);
        		 break;
        		 }
        		 
        		 case 2:{
        	images[k]=CarService.loadImageFromWeb(serializableExtra
        				.getImageURL3());
                 progress.incrementProgressBy(increment);
                 break;}
                 
        		 case 3:{
                 images[k]=CarService.loadImageFromWeb(serializableExtra
                		 .getImageURL4());
        		 
                 progress.incrementProgressBy(increment);
                 break;}
                 
        		 case 4:
        		 {
        		 images[k]=CarService.loadImageFromWeb(serializableExtra
        				 .getImageURL5());
                 progress.incrementProgressBy(increment);
                 break;}
                 
        		 case 5:
        		 {
        		images[k]= CarService.loadImageFromWeb(serializableExtra
        				.getImageURL6());
                 progress.incrementProgressBy(increment);
                 break;}

                 default: break;}
				}
		
		
				// Reached once all six downloads have returned, before the array is handed to
				// onPostExecute.
				progress.dismiss();

			return images;
		}

	}


	
	
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
	/**
	 * Opens the full image grid for this car, passing the grid size and the car name under
	 * "ranking". The Car extra must be present because its name is read without a check.
	 */
	public void OnClickGallery(View view)
{
		k=1;

   Car  carItem=  (Car ) getIntent().getSerializableExtra("carSpecs");

		Intent intent= new Intent(this, ac_image_grid.class);
		intent.putExtra("arraySize", Constants.imageList.size());
		intent.putExtra("ranking",carItem.getCarName());
		
		startActivity(intent);
	k=0;	
}

	/**
	 * click1 to click6 each send the same extras as OnClickGallery, so every view wired to them
	 * opens the same grid whichever one was tapped.
	 */
	public void click1(View view)
	{
   Car  carItem=  (Car ) getIntent().getSerializableExtra("carSpecs");
k=1;
		Intent intent= new Intent(this, ac_image_grid.class);
		intent.putExtra("arraySize", Constants.imageList.size());
		intent.putExtra("ranking",carItem.getCarName());
		startActivity(intent);
		k=0;
	}
	
	
	
	public void click2(View view)
	{

   Car  carItem=  (Car ) getIntent().getSerializableExtra("carSpecs");
k=1;
		Intent intent= new Intent(this, ac_image_grid.class);
		intent.putExtra("arraySize", Constants.imageList.size());
		intent.putExtra("ranking",carItem.getCarName());
		startActivity(intent);
		k=0;
	}
	
	
	
	public void click3(View view)
	{
   Car  carItem=  (Car ) getIntent().getSerializableExtra("carSpecs");
k=1;
		Intent intent= new Intent(this, ac_image_grid.class);
		intent.putExtra("arraySize", Constants.imageList.size());
		intent.putExtra("ranking",carItem.getCarName());
		startActivity(intent);
		k=0;
	}
	
	
	
	public void click4(View view)
	{


   Car  carItem=  (Car ) getIntent().getSerializableExtra("carSpecs");
k=1;
		Intent intent= new Intent(this, ac_image_grid.class);
		intent.putExtra("arraySize", Constants.imageList.size());
		intent.putExtra("ranking",carItem.getCarName());
		startActivity(intent);
		k=0;
	}
	
	
	
	public void click5(View view)
	{
   Car  carItem=  (Car ) getIntent().getSerializableExtra("carSpecs");
k=1;
		Intent intent= new Intent(this, ac_image_grid.class);
		intent.putExtra("arraySize", Constants.imageList.size());
		intent.putExtra("ranking",carItem.getCarName());
		startActivity(intent);
		k=0;
	}
	
	
	
	public void click6(View view)
	{
     Car  carItem=  (Car ) getIntent().getSerializableExtra("carSpecs");
     k=1;
		Intent intent= new Intent(this, ac_image_grid.class);
		intent.putExtra("arraySize", Constants.imageList.size());
		intent.putExtra("ranking",carItem.getCarName());
		startActivity(intent);
		k=0;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
	boolean b = true;
		// b starts true so the share and rate items report the event as handled; any other item
		// gets whatever the base class returns.
		switch (item.getItemId()) {
		
		
		case R.id.ShareApplication:
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The body is the store page address of this app's package, sent with a fixed subject
			// line.
			String shareBody = "https://play.google.com/store/apps/details?id=com.alvetro";
			sharingIntent.putExtra(Intent.EXTRA_TEXT,
					shareBody);
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Fastest Cars Download Link");
			// The chooser lets the user pick any installed app that accepts plain text.
			startActivity(Intent.createChooser(sharingIntent,
					"Share using"));
			break;
		case R.id.RateApplication:

			try {
				// Open the link in the Play Store app if it is present.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.alvetro")));
			} catch (ActivityNotFoundException m) {
				// Otherwise open the Amazon app store link.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.alvetro")));
			}
			break;
		default:
			b = super.onOptionsItemSelected(item);
		}
		return b;
	}

}
