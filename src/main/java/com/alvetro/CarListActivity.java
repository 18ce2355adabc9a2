/*
 * Lists car names with icons from the launching Intent and, on a tap, looks the name up in the car
 * XML and opens the detail screen with the result. onCreate reads the XML once into carXml via
 * getCarXml, trying the external file first and the bundled asset second. Each click reparses it
 * through getCarInfobyCarName and getTagValue, which also refill the shared Constants.imageList.
 * The activity listens to its own interstitial: the first onPause in the process starts loading
 * it, and onReceiveAd shows it when it arrives. Banner ads are rebuilt on configuration change,
 * and analytics follow onStart and onStop.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;
import com.nostra13.example.universalimageloader.Constants;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CarListActivity extends Activity implements AdListener{
	
	private InterstitialAd interstitial1;
	AdRequest adRequest;
	
	CarService carService;
	private String carXml;
	int noOfPasses = 0;
	/**
	 * Static, so the value is shared by every instance of this activity. Once it is set to 1, no
	 * later onPause loads another interstitial until the process restarts.
	 */
	static int interAdFlag = 0;


    /**
     * Both banners must sit in the same parent. New smart banners replace them with the same ids,
     * newAd first and newAd1 last, so findViewById and the next configuration change reach the new
     * views.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
	{
     super.onConfigurationChanged(newConfig);

    AdView ad = (AdView) findViewById(R.id.adView);
    AdView ad1 = (AdView) findViewById(R.id.adView1);
    ViewGroup parent=(ViewGroup) ad.getParent();
    
    parent.removeView(ad);
    parent.removeView(ad1);
    
    AdView newAd = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
    AdView newAd1 = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
    newAd.setId(R.id.adView);
    newAd1.setId(R.id.adView1);
     
   parent.addView(newAd,0);
   parent.addView(newAd1);

     newAd.loadAd(new AdRequest());
     newAd1.loadAd(new AdRequest());
	
}
    
    
    @Override
    public void onPause() 
    {
        super.onPause();
          
    // load the interstitial only once per process
    if(interAdFlag ==0)
        {
        	
		// interstitial1 is created in onCreate, so it exists by the first pause. The listener set
		// here is this activity, whose onReceiveAd displays the ad.
		adRequest = new AdRequest();
		interstitial1.loadAd(adRequest);
		interstitial1.setAdListener(CarListActivity.this);
       interAdFlag = 1;
        }
 
    }

	/**
	 * These empty callbacks exist only because AdListener requires them; only onReceiveAd acts.
	 */
	@Override
	public void onDismissScreen(Ad arg0) {
		
	}



	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		
	}



	@Override
	public void onLeaveApplication(Ad arg0) {
		
	}



	@Override
	public void onPresentScreen(Ad arg0) {
		
	}



	@Override
	public void onReceiveAd(Ad ad) {
		Log.d("OK", "Received ad");
		// The ad is compared by reference, so only the interstitial is shown by this handler; any
		// other ad reporting to this listener is just logged.
		if (ad == interstitial1) {
			interstitial1.show();
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carlistview);
		
		interstitial1 = new InterstitialAd(CarListActivity.this,
				"YOUR_AD_UNIT_ID");
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  

		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);  

		NetworkInfo datac = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);  
		  
		// Warns only when neither Wi-Fi nor mobile data is connected; the list is built
		// regardless.
		if(cm == null || (wifi == null || !wifi.isConnected()) && (datac == null || !datac.isConnected())) {  
		 Toast toast = Toast.makeText(getBaseContext(), "Internet Connection not detected", Toast.LENGTH_LONG);
		    		  toast.show();
		}
		ListView CarList = (ListView)findViewById(R.id.listview);
		CarList.setItemsCanFocus(false);
		Intent intent = getIntent();
		ArrayList<String> carNamesList = intent.getStringArrayListExtra("FinalList");
		ArrayList<String> carIcons = intent.getStringArrayListExtra("CarIcons");
		// The adapter gets both extras unchanged. Unlike CarIndexList, no de-duplication is done,
		// so repeated names stay listed.
		if (carNamesList.size() != 0 && carIcons.size() !=0){
		CarList.setAdapter(new CarListBaseAdapter(this, carNamesList, carIcons));
		}
		else{
			Intent intent1 = getIntent();
			ArrayList<String>carNamesList1 =  intent1.getStringArrayListExtra("FinalList");
			ArrayList<String> carIcons1 = intent1.getStringArrayListExtra("CarIcons");
			CarList.setAdapter(new CarListBaseAdapter(this, carNamesList1, carIcons1));
		}

		// An IOException is only printed and carXml stays null, so every later lookup returns an
		// empty Car.
		try {
			carXml = getCarXml();
  		} catch (IOException e) {
  			e.printStackTrace();
  		}
  		carService = new CarService(carXml); 
		
		
		CarList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View instance, int pos,long id) {
				
				// The tapped item is the car name itself and serves as the key for the XML search.
				String carName = (String) parent.getItemAtPosition(pos);
				 
				
				EasyTracker.getInstance().setContext(getAppContext());
				 EasyTracker.getTracker().setCustomDimension(1, carName);
				  EasyTracker.getTracker().sendView();
				
				// Parsing happens on each tap. The Car, filled or empty, goes to MoreFastCarInfo
				// under the key carSpecs.
				Car car = getCarInfobyCarName(carName);
				Intent intent = new Intent(CarListActivity.this, MoreFastCarInfo.class);
				
		 		intent.putExtra("carSpecs", car);
		 		startActivity(intent);
			
				
			}

			private Context getAppContext() {
				return null;
			}});
		
		CarList.setFastScrollEnabled(true);
	}
	
	
	
   	/**
   	 * The EasyTracker activityStart here pairs with activityStop in onStop.
   	 */
   	@Override
    public void onStart() 
	{
		   super.onStart();
		   EasyTracker.getInstance().activityStart(this); 
	}
	
	 @SuppressLint("ShowToast") @Override
	    public void onStop() {
	     super.onStop();
	     EasyTracker.getInstance().activityStop(this); 
	    }
  	
  	@Override  
	public boolean onCreateOptionsMenu(Menu menu) 
  	{
  	   	MenuInflater inflater = getMenuInflater();
  	    inflater.inflate(R.menu.menuone, menu);
 	    
  	    return true;
  	} 
  	
  	
  	
  	/**
  	 * Returns true for share and rate and false for any other id, so it falls through to default
  	 * handling.
  	 */
  	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
  	{
  		switch (item.getItemId()) {
  		          
  		   case R.id.ShareApplication:
  			   Intent sharingIntent = new Intent(Intent.ACTION_SEND);
 				sharingIntent.setType("text/plain");
 				String shareBody = "http://play.google.com/store/apps/details?id=com.alvetro";
 				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
 				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Fastest Cars Download Link");
 				startActivity(Intent.createChooser(sharingIntent, "Share using"));
 			    return true;
 			    
 		        
 		    case R.id.RateApplication:
 				 
 				// Tries the store app through the market: scheme first. ActivityNotFoundException
 				// means nothing handles it, so the web page for the same package opens instead.
 				try 
 				 {
 					 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alvetro")));
 				 } 
 				catch (ActivityNotFoundException anfe) 
 				{
 					 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.alvetro")));
 				}
 				
 			    return true;
 		    default:
 		        return false;
 		}
	}
  
  
   /**
    * Walks all car elements and fills the Car from each one whose name equals carName, without
    * stopping, so the last duplicate wins. Any exception, such as a missing child tag or a null
    * carXml, is printed and the Car as filled so far is returned. No match returns a fresh empty
    * Car.
    */
   public Car getCarInfobyCarName(String carName)
   {
 	  	Car car = new Car();
 	  	try  {  
    			InputStream is = new ByteArrayInputStream(carXml.getBytes());  
    			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
    			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
    			Document doc = dBuilder.parse(is);
    			// normalize joins adjacent text nodes, so getTagValue sees the full text in the
    			// first child.
    			doc.getDocumentElement().normalize();
    			NodeList carList = doc.getElementsByTagName("car");
    			
    			 for (int i = 0; i < carList.getLength(); i++) 
    		 	 {
    				
    				Node carNode = carList.item(i);
    				
    				if (carNode.getNodeType() == Node.ELEMENT_NODE) 
    				{
    					Element carElement = (Element) carNode;
    					if(carName.equals(getTagValue("name", carElement)))
 	   				{
 	   					car.setAcceleration(getTagValue("acceleration", carElement));
 	   					car.setManufacturer(getTagValue("manufacturer", carElement));
 	   					car.setCarName(getTagValue("name", carElement));
 	   					car.setEngine(getTagValue("enginespecs", carElement));
 	   					car.setTransmissionType(getTagValue("transmissiontype", carElement));
 	   					car.setPrice(getTagValue("price", carElement));
 	   					car.setTopspeed(getTagValue("topspeed", carElement));
 	   					car.setenginePower(getTagValue("enginepower", carElement));
 	   					car.setCountry(getTagValue("country", carElement));
 	   					NodeList imageList2 = carElement.getElementsByTagName("imageurl");
 	   					
 	   					
 	   					// Index j picks the setter, so only the first six imageurl elements land
 	   					// in URL1 to URL6; later ones are only appended to the shared list.
 	   					for(int j=0; j < imageList2.getLength(); j++)
 	   					{
 	   						Node imageNode = imageList2.item(j);
 	   							 
 	   							 if (imageNode.getNodeType() == Node.ELEMENT_NODE)
 	   							 {
 	   								Element ImageElement = (Element) imageNode;
 	   								Constants.imageList.add(ImageElement.getTextContent());
 	              		          
 	   								switch(j) {
 	                   				case 0: car.setImageURL1(ImageElement.getTextContent());
 	   									
 	   									break;
 	   								case 1: car.setImageURL2(ImageElement.getTextContent());
 										
 										break;
 	   								case 2: car.setImageURL3(ImageElement.getTextContent());
 									
 									break;
 	   								case 3: car.setImageURL4(ImageElement.getTextContent());
 									
 									break;
 	   								case 4: car.setImageURL5(ImageElement.getTextContent());
 									
 									break;
 	   								case 5: car.setImageURL6(ImageElement.getTextContent());
 									
 									break;
 	      
 								}
 	   							
 	   							 }
 	   					}
 	   							
 	   							
 	   							NodeList imageList1 = carElement.getElementsByTagName("image");
 		   						// Clearing here means the shared list ends with just this car's
 		   						// image element texts, in document order.
 		   						Constants.imageList.clear();
 		   						
 		   						  for(int y=0; y < imageList1.getLength(); y++)
 			    					 {
 			    						 Node imageNode1 = imageList1.item(y);
 		   							 
 			    						 if (imageNode1.getNodeType() == Node.ELEMENT_NODE)
 			    						 {
 			    							 Element ImageElement1 = (Element) imageNode1;
 			    							Constants.imageList.add(ImageElement1.getTextContent());
 			    						 }
 			    					 }
 	   						
 	   						
 	   				}
 	   				
    				}
 		 	 }
    			   
    	         return car;
    			 	 
 		  }
 		  catch (Exception e) {
 			  e.printStackTrace(System.out);
 		  }	
 	  	return car;
   }
   
   /**
    * Returns the first text child of the first sTag descendant, so <topspeed>250</topspeed> gives
    * "250". A missing tag or an empty element throws NullPointerException, which
    * getCarInfobyCarName catches.
    */
   private String getTagValue(String sTag, Element element)
   {
      NodeList nlList= element.getElementsByTagName(sTag).item(0).getChildNodes();
      Node nValue = nlList.item(0);

     return nValue.getNodeValue(); 
   }
   
   /**
    * Builds one string from external storage/Android/data/com.alvetro/data/cardata.xml when
    * storage is mounted and that file exists, and from the cardata.xml asset otherwise.
    */
   private String getCarXml() throws IOException {
 		
 		StringBuilder sb = new StringBuilder();
 		
 		String packagename = "com.alvetro";
 		File sdcard = Environment.getExternalStorageDirectory();
 		
 			String filePath = sdcard.getAbsolutePath() + File.separator + "Android" + File.separator + "data" + File.separator + packagename + File.separator + "data" + File.separator + "cardata.xml";
 			FileInputStream fIn = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
 					&& new File(filePath).exists() ? new FileInputStream(filePath) : null;
 		
 			
 			String aDataRow = "";
 			if(fIn!=null)
 			{
 					// readLine strips line ends and nothing is appended between lines, so the XML
 					// arrives as one line and any text content split across lines is joined
 					// without a space.
 					BufferedReader br = new BufferedReader(new InputStreamReader(fIn));
 					aDataRow = br.readLine();
 					
 					while (aDataRow != null) {
 						
 						sb.append(aDataRow);
 						try {
 							aDataRow = br.readLine();
 						} catch (IOException e) {
 							
 							e.printStackTrace();
 							// A read error on the external file closes the reader and is rethrown.
 							// An asset read error below is printed, and the partial text is
 							// returned.
 							br.close();
 							throw e;
 						}}
 					br.close();
 			}
 			else
 			{
 				try {
                     
 					InputStream is = getAssets().open("cardata.xml");
 					InputStreamReader isr = new InputStreamReader(is);
 					BufferedReader bre = new BufferedReader(isr);
 					String line = bre.readLine();
 					 while (line != null) {
 		                    sb.append(line);
 		                    line = bre.readLine();
 		                    }
 					bre.close();}
 					

 					catch (IOException e) {
 					
 					e.printStackTrace();
 				}
 			}
 			
 		
 		return sb.toString();
 	
   
    }

}
