/*
 * Shows one car's details, taken from the launching Intent's "carSpecs" extra. onCreate always
 * fills the text fields and, only when Wi-Fi or mobile data reports connected, loads six
 * thumbnails through ImageLoader; offline it shows a toast instead. Thumbnail, gallery and
 * numbered click handlers all open ac_image_grid with the size of Constants.imageList, and most
 * also pass the car name as "ranking". Lifecycle hooks rebuild the two ad banners on configuration
 * change, bracket analytics with onStart/onStop, and clear the universal image loader's caches on
 * back. The inner AsyncTask downloads the same six images while advancing a progress dialog.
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
public class MoreFastCarInfo extends Activity
{
	/**
	 * Added to the progress dialog after each of the six downloads in CarInformationView, so a
	 * full run raises it by 6 × 17 = 102.
	 */
	public static final int increment = 17;
	/**
	 * Static, so one value is shared by every instance of this activity; onCreate resets it to 0.
	 */
	static int id = 0;
	/**
	 * Set to 1 before starting the gallery and back to 0 right after; startActivity returns
	 * without waiting for the new screen, so k is 1 only during that call.
	 */
	int k =0;
	
	/**
	 * Builds new SMART_BANNER views instead of reusing the old ones, then puts them back into the
	 * same parent.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);

	    // Get ads
	    AdView adView = (AdView) findViewById(R.id.adView);
	    // Both banners must share adView's parent, because only that parent is asked to remove and
	    // re-add them.
	    AdView adView1 =(AdView) findViewById(R.id.adView1);
	    // Get parent
	    ViewGroup parent = (ViewGroup) adView.getParent();
	    // Remove ads from parent
	    parent.removeView(adView);
	    parent.removeView(adView1);
	    //Fill in ids
	    AdView newAdView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
	    AdView newAdView1 = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
	    // The new views take the old ids, so later findViewById calls with these ids find the
	    // replacements.
	    newAdView.setId(R.id.adView);
	    newAdView1.setId(R.id.adView1);
	    // Add ads to parent
	    parent.addView(newAdView,0);
	    parent.addView(newAdView1);
	    //Load ads
	    newAdView.loadAd(new AdRequest());  
	    newAdView1.loadAd(new AdRequest());
}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{       
		
		id = 0;
		super.onCreate(savedInstanceState);
		// Stored in a static field so that getAppContext works in displayimages; it must be set
		// before the network check below.
		context = getApplicationContext();
		setContentView(R.layout.morefastcarsinfo);
		
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		 NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		 NetworkInfo datac = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		 // Text is shown in both branches; images are loaded only when one of the two network
		 // types reports connected.
		 if (cm!= null && ((wifi != null && wifi.isConnected()) || (datac != null && datac.isConnected())))
		 {
		 
			 displayText();
			 displayimages();
			
		 }
		 
		else{
			displayText();
	    	//Display a Toast message giving the internet status
			CharSequence message = "Internet Connection not detected";
	    	int duration1 = Toast.LENGTH_LONG;
	 		Toast toast = Toast.makeText(getBaseContext(),message,duration1);
	 		toast.show();
	 		}
		
		
	}
@Override
public void onStart()
{
	super.onStart();
	// Paired with activityStop in onStop so analytics sees when this screen starts and stops.
	EasyTracker.getInstance().activityStart(this);
}

@SuppressLint("ShowToast")
@Override
public void onStop()
{
	super.onStop();
	EasyTracker.getInstance().activityStop(this);

}
@Override
public void onBackPressed()
{
	// The default back action runs first; the cache cleanup below still runs while the activity is
	// finishing.
	super.onBackPressed();
	// Create global configuration and initialize ImageLoader with this configuration
	ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getBaseContext())
			.threadPriority(Thread.NORM_PRIORITY - 2).threadPoolSize(5).enableLogging()
            .discCache(new UnlimitedDiscCache(getCacheDir())).build();
	
// Fully qualified because the unqualified ImageLoader used in displayimages is a different class.
com.nostra13.universalimageloader.core.ImageLoader imageloader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	
		// The two checks exclude each other: if initialized, only the caches are cleared; if not,
		// the first check is skipped and the second one initializes the loader and then clears
		// both caches.
		if(imageloader.isInited())
		{
	    imageloader.clearMemoryCache();
	    imageloader.clearDiscCache();
		}
		if(!imageloader.isInited())
		{
	    imageloader.init(config);
	    imageloader.clearMemoryCache();
	    imageloader.clearDiscCache();
		}
     }

	private static Context context;

	/**
	 * Returns the application context saved by the most recent onCreate, or null if no instance
	 * has been created.
	 */
	public static Context getAppContext() {
		return MoreFastCarInfo.context;
		
	}
	 public void displayText()
	 {
		  // If the "carSpecs" extra is missing, car is null and the first setText call throws a
		  // NullPointerException.
		  Car car = (Car)getIntent().getSerializableExtra("carSpecs");   
		 
     TextView carName = (TextView)findViewById(R.id.textViewDisplayCarName);
     TextView carManufacturer = (TextView)findViewById(R.id.manufacturerValue);
     TextView engineDisplacement = (TextView)findViewById(R.id.engineDisplacementValue);
     TextView acceleration = (TextView)findViewById(R.id.AccelerationValue);
     TextView topspeed = (TextView)findViewById(R.id.topspeedValue);
     TextView transmissionType = (TextView)findViewById(R.id.tranmissiontypeValue);
     TextView price = (TextView)findViewById(R.id.priceValue);
     TextView country = (TextView)findViewById(R.id.countryvalue);
  
     carName.setText(car.getCarName());
     carManufacturer.setText(car.getManufacturer());
     engineDisplacement.setText(car.getEngine());
     acceleration.setText(car.getAcceleration());
     transmissionType.setText(car.getTransmissionType());
     price.setText(car.getPrice());
     topspeed.setText(car.getTopspeed());
     country.setText(car.getCountry());
     
     // Engine power is looked up and filled separately from the other eight fields, but from the
     // same Car.
     TextView enginePower = (TextView) findViewById(R.id.EnginePowerValue);
	   enginePower.setText(car.getenginePower());
	
   }

	 /**
	  * Maps image URL n of the car to image view imageViewUrln for n from 1 to 6, through the same
	  * loader instance.
	  */
	 public void displayimages()
	 {
		  Car car = (Car)getIntent().getSerializableExtra("carSpecs");   
		 // Built with the static application context rather than this activity.
		 ImageLoader Load = new ImageLoader(getAppContext());
		 
			

			// Only values 0 to 5 match a case; iterations 6 to 9 pass through the switch without
			// doing anything.
			for(int i = 0; i<10;++i)
				{
				
				switch(i)
				{
				case 0:
				ImageView imgView = (ImageView)findViewById(R.id.imageViewUrl1);
				   
				final String ImageURL= car.getImageURL1();
				Load.DisplayImage(ImageURL, imgView);
				
				break;
				
				case 1:
				
				ImageView imgView1 = (ImageView)findViewById(R.id.imageViewUrl2);
				
				  final String ImageURL2= car.getImageURL2();
				 Load.DisplayImage(ImageURL2, imgView1);
				
				break;
				case 2:

				ImageView imgView2 = (ImageView)findViewById(R.id.imageViewUrl3);
				
					final String ImageURL3= car.getImageURL3();
				    Load.DisplayImage(ImageURL3, imgView2);
				
				break;
				case 3:
			
				ImageView imgView3 = (ImageView)findViewById(R.id.imageViewUrl4);
				  
				final String ImageURL4= car.getImageURL4();
				Load.DisplayImage(ImageURL4, imgView3);
				
				break;
				case 4:
				
				ImageView imgView4 = (ImageView)findViewById(R.id.imageViewUrl5);
				  
				 final String ImageURL5= car.getImageURL5();
				 Load.DisplayImage(ImageURL5, imgView4);
				 
				break;
				case 5:
				
				ImageView imgView5 = (ImageView)findViewById(R.id.imageViewUrl6);
				   
				 final String ImageURL6= car.getImageURL6();
				 Load.DisplayImage(ImageURL6, imgView5);
				 			 
				 }
			}
		
	 }
	
		 
	 
	 /**
	  * Has the public void (View) signature that android:onClick layout handlers need, and chooses
	  * the action by the clicked view's id.
	  */
	 public void OnClickThumbnail(View v) 
	    {
		 int k = v.getId();
		 
		 switch(k)
		 {
		// The first five thumbnails send only the list size; the sixth sends the car name instead.
		case R.id.imageViewUrl1:
			Intent intent = new Intent(this, ac_image_grid.class);
			intent.putExtra("arraySize", Constants.imageList.size());
			startActivity(intent);
			
			break;
		case R.id.imageViewUrl2:
			Intent intent2 = new Intent(this, ac_image_grid.class);
			intent2.putExtra("arraySize", Constants.imageList.size());
			startActivity(intent2);
			break;
		case R.id.imageViewUrl3:
			Intent intent3 = new Intent(this, ac_image_grid.class);
			intent3.putExtra("arraySize", Constants.imageList.size());
			startActivity(intent3);
			break;
		case R.id.imageViewUrl4:
			Intent intent4 = new Intent(this, ac_image_grid.class);
			intent4.putExtra("arraySize", Constants.imageList.size());
			startActivity(intent4);
			break;
		case R.id.imageViewUrl5:
			Intent intent5 = new Intent(this, ac_image_grid.class);
			intent5.putExtra("arraySize", Constants.imageList.size());
			startActivity(intent5);
			break;
		case R.id.imageViewUrl6:
			// Reads the car again from the Intent because, unlike the other cases, this one needs
			// its name.
			Car serializableExtra6 = (Car)getIntent().getSerializableExtra("carSpecs");
			Intent intent6 = new Intent(this, ac_image_grid.class);
			intent6.putExtra("ranking",serializableExtra6.getCarName());
			 startActivity(intent6);
			
			break;
				
		 }

	    }
	 
	
	 
	 //inflating menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	  {
	    // Inflate the menu; this adds items to the action bar if it is present.
		    getMenuInflater().inflate(R.menu.main_menu, menu);
		    return true;
	      
	  }   
	
  /**
   * Sends both the list size and the car name under "ranking".
   */
  public void OnClickGallery(View v) {  
	  k =1;
	  Car car = (Car)getIntent().getSerializableExtra("carSpecs");
	  Intent intent = new Intent(this, ac_image_grid.class);			 
	  intent.putExtra("arraySize", Constants.imageList.size());
	  intent.putExtra("ranking", car.getCarName());
	  startActivity(intent);
	  k= 0;
         
    }      
  /**
   * Unlike click2 to click6, sends no "ranking" extra, so the grid gets only the list size.
   */
  public void click1(View v)
  {
	   k=1;
	   Intent intent = new Intent(this, ac_image_grid.class);
	   intent.putExtra("arraySize", Constants.imageList.size());
	   startActivity(intent);
	   k=0;
 
  }
  /**
   * click2 to click6 are identical to each other and to OnClickGallery: list size plus car name.
   */
  public void click2(View v)
  {
	  k=1;
	  Car car = (Car)getIntent().getSerializableExtra("carSpecs");
	  Intent intent = new Intent(this, ac_image_grid.class);
	  intent.putExtra("arraySize", Constants.imageList.size());
	  intent.putExtra("ranking", car.getCarName());
	  startActivity(intent);
	  k=0;
  }
  public void click3(View v)
  {
	  k=1;
	 Car car = (Car)getIntent().getSerializableExtra("carSpecs");
	  Intent intent = new Intent(this, ac_image_grid.class);
	  intent.putExtra("arraySize", Constants.imageList.size());
	  intent.putExtra("ranking", car.getCarName());
	  startActivity(intent);
	  k=0;
  }
  public void click4(View v)
  {
	  k=1;
	  Car car = (Car)getIntent().getSerializableExtra("carSpecs");
	  Intent intent = new Intent(this, ac_image_grid.class);
	  intent.putExtra("arraySize", Constants.imageList.size());
	  intent.putExtra("ranking", car.getCarName());
	  startActivity(intent);
	  k=0;
  }
  public void click5(View v)
  {
	  k=1;
	  Car car = (Car)getIntent().getSerializableExtra("carSpecs");
	  Intent intent = new Intent(this, ac_image_grid.class);
	  intent.putExtra("arraySize", Constants.imageList.size());
	  intent.putExtra("ranking", car.getCarName());
	  startActivity(intent);
	  k=0;
  }
  public void click6(View v)
  {
	  k=1;
	  Car car = (Car)getIntent().getSerializableExtra("carSpecs");
	  Intent intent = new Intent(this, ac_image_grid.class);
	  intent.putExtra("arraySize", Constants.imageList.size());
	  intent.putExtra("ranking", car.getCarName());
	  startActivity(intent);
	  k=0;
  }
	
	
	/**
	 * Handled items return true; any other id is passed to the superclass and its result is
	 * returned.
	 */
	@Override
	    public boolean onOptionsItemSelected(MenuItem item) 
	    { 
		//handling menu item selection
		    
		    switch(item.getItemId()) {
		    
		    case R.id.ShareApplication:
		    // Sends the store link as plain text and lets the user choose the receiving app.
		    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		   sharingIntent.setType("text/plain");
		   String downloadLink = "http://play.google.com/store/apps/details?id=com.alvetro";
		   sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, downloadLink);
		   sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Fastest Cars Download Link");
		   
		   startActivity(Intent.createChooser(sharingIntent, "Share using"));
		    break;
		    
		    case R.id.RateApplication:
		    try{
			    // Tries the market: scheme first; if no activity can handle it,
			    // ActivityNotFoundException triggers the web store page instead.
			    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.alvetro")));
			    	}catch(ActivityNotFoundException e){
			    		//Fall back to the Amazon store page if no market app is present
			    		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.alvetro")));
			    	}
		    break;
		    
		    default: return super.onOptionsItemSelected(item);
		      }
		   return true;
	    }
	    
 /**
  * A non-static inner class, so its methods can call this activity's getIntent and findViewById.
  * onPreExecute shows the dialog and fills the text; doInBackground fetches the images;
  * onPostExecute puts them into the views.
  */
 class CarInformationView extends AsyncTask<String, Drawable[], Drawable[]>
 {
	 private ProgressDialog progress ;
	
	/**
	 * The dialog is supplied by the caller and is shown, advanced and dismissed by this task.
	 */
	public CarInformationView(ProgressDialog pr)
	 {
		this.progress = pr;
		 
	 }
	@Override
	protected Drawable[] doInBackground(String... params) 
	{
		
		// Reads the car from the enclosing activity's Intent; the String parameters are not
		// consulted.
		Car car = (Car)getIntent().getSerializableExtra("carSpecs");
		
		// Slot k holds the image from URL k+1 and is later shown in view imageViewUrl k+1.
		Drawable draw[] = new Drawable[6];
		
		 // This loop variable hides the outer activity's k field inside this method.
		 for(int k = 0; k < 6; k++)
		   {
			switch(k)
			{
			
			case 0: 
				// Downloads run one after another, so the progress advances by 17 after each image
				// finishes.
				draw[k] = CarService.loadImageFromWeb(car.getImageURL1());
				progress.incrementProgressBy(increment);
				break;
			case 1:
				draw[k] = CarService.loadImageFromWeb(car.getImageURL2());
				
				progress.incrementProgressBy(increment);
				break;
			case 2:
				draw[k] = CarService.loadImageFromWeb(car.getImageURL3());
				progress.incrementProgressBy(increment);
				break;
			case 3:
				draw[k] = CarService.loadImageFromWeb(car.getImageURL4());
				
				progress.incrementProgressBy(increment);
				break;
			case 4:
				draw[k] = CarService.loadImageFromWeb(car.getImageURL5());
				progress.incrementProgressBy(increment);
				break;
				
			case 5:
				
				draw[k] = CarService.loadImageFromWeb(car.getImageURL6());
				progress.incrementProgressBy(increment);
				break;
				
		    }
		}
		 // Dismissed before returning, so the dialog is gone by the time onPostExecute sets the
		 // images.
		 progress.dismiss();
		 return draw;
	}

	
	@Override
	protected void onPostExecute(Drawable Myimage[])
	{
		
		// Relies on the array having exactly six entries in URL order, as built in doInBackground.
		ImageView imgView = (ImageView)findViewById(R.id.imageViewUrl1);
		imgView.setImageDrawable(Myimage[0]);
		  
		 ImageView imgView1 = (ImageView)findViewById(R.id.imageViewUrl2);
		 imgView1.setImageDrawable(Myimage[1]);
		
		 ImageView imgView2 = (ImageView)findViewById(R.id.imageViewUrl3);
		 imgView2.setImageDrawable(Myimage[2]);
			  
		 ImageView imgView3 = (ImageView)findViewById(R.id.imageViewUrl4);
		 imgView3.setImageDrawable(Myimage[3]);
			  
		 ImageView imgView4 = (ImageView)findViewById(R.id.imageViewUrl5);
		 imgView4.setImageDrawable(Myimage[4]);
		 
		 
		 ImageView imgView5 = (ImageView)findViewById(R.id.imageViewUrl6);
		 imgView5.setImageDrawable(Myimage[5]);
			
	  }
	
	
	@Override
	protected void onPreExecute()
	{
		// Runs on the UI thread before the downloads start, so the dialog is visible while they
		// run.
		progress.show();              

	 	// Fills the same text fields as displayText, except country, which is not set here.
	 	Car car = (Car)getIntent().getSerializableExtra("carSpecs");
	 	
	    TextView carName = (TextView)findViewById(R.id.textViewDisplayCarName);
	    TextView carManufacturer = (TextView)findViewById(R.id.manufacturerValue);
	    TextView engineDisplacement = (TextView)findViewById(R.id.engineDisplacementValue);
	    TextView acceleration = (TextView)findViewById(R.id.AccelerationValue);
	    TextView topspeed = (TextView)findViewById(R.id.topspeedValue);
	    TextView transmissionType = (TextView)findViewById(R.id.tranmissiontypeValue);
	    TextView price = (TextView)findViewById(R.id.priceValue);
	    TextView enginePower = (TextView)findViewById(R.id.EnginePower);
	    
	    
	    carName.setText(car.getCarName());
	    carManufacturer.setText(car.getManufacturer());
	    engineDisplacement.setText(car.getEngine());
	    acceleration.setText(car.getAcceleration());
	    transmissionType.setText(car.getTransmissionType());
	    price.setText(car.getPrice());
	    topspeed.setText(car.getTopspeed());
	    enginePower.setText(car.getenginePower());
	    
	}
}
 
 
}
