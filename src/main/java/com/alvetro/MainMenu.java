/*
 * Builds the app's start screen, which shows ranked car lists read from one XML file kept in the
 * app's folder on external storage. At launch it picks a source for that file. When online and
 * storage is present, an AsyncTask downloads the file under a progress dialog, then parses it on
 * the worker thread. When offline, the copy bundled in the assets is written out and parsed at
 * once. Parsing fills static name and icon lists per category, and each button hands one of them
 * to another screen. Banner ads, one interstitial ad and EasyTracker screen tracking run
 * alongside.
 */
package com.alvetro;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;
import com.nostra13.example.universalimageloader.Constants;
import com.nostra13.example.universalimageloader.ac_image_grid;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Also acts as the ad listener, so the interstitial loaded in onPause reports back through
 * onReceiveAd below.
 */
public class MainMenu extends Activity implements AdListener {
	
	AdRequest adRequest;
	String category;
	private InterstitialAd interstitial;
	private static boolean isOnCreateFired = true;
	/**
	 * Static, so it outlives this activity instance: the interstitial is requested once per
	 * process, on the first pause only.
	 */
	static int interAdFlag = 0;
	/**
	 * Set to 1 when the download dialog is first shown; onRestoreInstanceState checks it before
	 * dismissing that dialog.
	 */
	int dialogTrack = 0;
	int noOfPasses = 0;
	int checkMorecars = 0;
	
	
	/**
	 * Takes both banners out of their shared parent and adds new ones with the same ids. The first
	 * banner goes back at index 0, so it stays above the other children, and the second is
	 * appended last. Both must sit in the same parent, because only the first banner's parent is
	 * looked up.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
				
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdView adView1 = (AdView)this.findViewById(R.id.adView1);
	    ViewGroup layout = (ViewGroup) adView.getParent();
	    layout.removeView(adView);
	    layout.removeView(adView1);
		adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
		adView1 = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
		adView.setId(R.id.adView);
		adView1.setId(R.id.adView1);
		layout.addView(adView, 0);
		layout.addView(adView1);
		adView.loadAd(new AdRequest());	
		adView1.loadAd(new AdRequest());
	}
	
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
	
	/**
	 * The interstitial is requested here and not in onCreate, so the ad can only appear after the
	 * user first leaves this screen.
	 */
	@Override
	public void onPause() {
		super.onPause();		
		if(interAdFlag == 0){
		adRequest = new AdRequest();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(this);
		interAdFlag = 1;			
		}
	}
	
	//Interstitial Ad Methods Start
	
	public void onReceiveAd(Ad arg0) {
		Log.d("OK", "Received ad");
	    // Only the interstitial is shown on arrival; banner ads that load are ignored here.
	    if (arg0 == interstitial) {
	      interstitial.show();   
	    }

		 }
	
	 /**
	  * The remaining listener callbacks are required by the interface and take no action.
	  */
	 public void onDismissScreen(Ad arg0) {
		  }

		  public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		  }

		  public void onLeaveApplication(Ad arg0) {
		  }

		  public void onPresentScreen(Ad arg0) {
		  }
  	//Interstitial Ad Methods End

	
  //Main On Create
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
	// The interstitial is created before super.onCreate, so onPause always finds it set.
	interstitial = new InterstitialAd(this, "YOUR_AD_UNIT_ID");
	// Stored in a static field so the button handlers can reach it through getAppContext without
	// holding this activity.
	context = getApplicationContext();
	// Load the AsyncTask class on the main thread
	try {
		// Forces the AsyncTask class to initialise on the main thread before any worker code
		// touches it.
		Class.forName("android.os.AsyncTask");
	} catch (ClassNotFoundException e1) {
		e1.printStackTrace();
	}
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_main_menu);		

	// A network counts only if Wi-Fi or mobile data reports itself connected.
	ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);		
	NetworkInfo ni_wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);		
	NetworkInfo ni_mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);		
	
	if(cm != null){
		if((ni_wifi != null && ni_wifi.isConnected()) || (ni_mobile != null && ni_mobile.isConnected())){
			// Only a removed storage card stops the app; any other storage state still lets the
			// download be tried.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED)){
						
			Toast error = Toast.makeText(getBaseContext(),"Internal SD or External SD not mounted/found",Toast.LENGTH_LONG);
            error.show();
            
			}else {
				// Parsing happens inside the task once the download ends, so the lists stay unset
				// until then.
				startDownload();		
				isOnCreateFired=false;
			}	
		
		}else {
				Toast error = Toast.makeText(getBaseContext(),"Internet Connection not detected",Toast.LENGTH_LONG);
		        error.show();
		        // The bundled file is written to the same path the parsers read, so the offline
		        // and online paths share the parsing code that follows.
		        copyAssets();
		        carNamesListacceleration = displayCarList("accleration");
		        carIconsacceleration = displayCarIcons("accleration");
		        carNamesListtopspeed = displayCarList("topspeedranking");
		        carIconstopspeed = displayCarIcons("topspeedranking");
		        carNamesListqtrmile = displayCarList("qtrmile");
		        carIconsqtrmile = displayCarIcons("qtrmile");
		        carNamesListMoreFastcars = displayCarList("manufacturerList");
		        carIconsListMoreFastcars = displayCarIcons("manufacturerList");
		        // Parses the file once for every car in all categories, for the search index.
		        searchIndexList = getAllcarNames();
		}
	}
	// Network Check End
	}

	// Restore state when screen changes orientation
	@Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore state members from saved instance
    	noOfPasses = savedInstanceState.getInt("MyInt");  //Set the number of passes

    	// A dialog is dismissed only if the download dialog was shown. Newer platforms use the
    	// stored dialog and older ones the managed dialog id.
    	if(dialogTrack == 1) {
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mProgressDialog.dismiss();
        } else {
        dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
    }      
    	}
}
	
	//Progress Dialog Activity Start
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	private ProgressDialog mProgressDialog;

	/**
	 * Runs the first time showDialog asks for this id. It stores the dialog in mProgressDialog,
	 * which onProgressUpdate later writes to, so showDialog must run before any progress is
	 * published.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
	    switch (id) {
	    case DIALOG_DOWNLOAD_PROGRESS:
	        mProgressDialog = new ProgressDialog(this);
	        mProgressDialog.setMessage("Syncing Data, Please Wait..");
	        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	        // Taps outside the dialog do not close it, so it stays up until onPostExecute
	        // dismisses it.
	        mProgressDialog.setCanceledOnTouchOutside(false);
	        return mProgressDialog;
	    default:
	        return null;
	    }
	}
	
	//Method to Start Downloading Flie
 	private void startDownload() {		
 		String url = "http://cardata.example/xmlFile/old/cardata.xml";
		 // Each call starts a new task; the task writes over the saved file and the static lists.
		 new fetchfile().execute(url);
 	}
	//AsyncTask to fetch XML File	 
	class fetchfile extends AsyncTask<String, String, String> {
	    	
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, which creates mProgressDialog in time
            // for the first progress update.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);            
            dialogTrack = 1;	
        }
        
        @Override
        protected void onProgressUpdate(String... progress) {             
             // The worker sends percentages as strings, which are turned back into ints for the
             // bar.
             mProgressDialog.setProgress(Integer.parseInt(progress[0]));            
        }
        @Override
        protected String doInBackground(String... aurl) {
        	// Any failure while downloading is logged and swallowed; the lists below are still
        	// rebuilt from whatever file is on storage.
        	try{
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int lengthOfFile = conexion.getContentLength();
                
                File sdDir = Environment.getExternalStorageDirectory();
                
                    String file_name = "cardata";
                	 String packageName = "com.alvetro";         	
                	 // Creates the same folder that copyAssets and the parsers use, under the
                	 // app's data directory on external storage.
                	 String filepath = sdDir.getAbsolutePath()+ File.separator+"Android"+File.separator+"data"+File.separator+packageName+File.separator+"data"+File.separator ;
        	               
        	                File file1 = new File(filepath);
        	                if(!file1.isDirectory()) 
        	                    file1.mkdirs(); 

        	            File destinationFile = new File(filepath, file_name+".xml");
                       
	                // download the file
	                InputStream input = new BufferedInputStream(url.openStream());
	                // The output stream truncates any earlier copy of the file.
	                OutputStream output = new FileOutputStream(destinationFile);
	
	                byte data[] = new byte[1024];
	                long total = 0;
	                int count;
	                // Reads 1 KB at a time and reports the running percentage after each chunk.
	                // For a 204800-byte file, after 51200 bytes it sends 51200*100/204800 = 25.
	                while ((count = input.read(data)) != -1) {
	                    total += count;
	                    // publishing the progress....
	                    publishProgress(""+(int)((total*100)/lengthOfFile));
	                    output.write(data, 0, count);
	                }
	
	                output.flush();
	                output.close();
	                input.close();
        	}catch (Exception e) {
        		Log.d(null, null, e);
        	}
        	// Parsing runs on this worker thread, so the main thread stays free while the lists
        	// fill. Names and icons for each category are built by matching filters, which keeps
        	// their indexes paired.
        	carNamesListacceleration = displayCarList("accleration");
        	carIconsacceleration = displayCarIcons("accleration");
        	carNamesListtopspeed = displayCarList("topspeedranking");
        	carIconstopspeed = displayCarIcons("topspeedranking");
        	carNamesListqtrmile = displayCarList("qtrmile");
        	carIconsqtrmile = displayCarIcons("qtrmile");
        	carNamesListMoreFastcars = displayCarList("manufacturerList");
        	carIconsListMoreFastcars = displayCarIcons("manufacturerList");
        	searchIndexList = getAllcarNames();  
    	
                return null;
        }
         
          /**
           * Runs on the main thread after the lists are built, so the buttons work once the dialog
           * is gone.
           */
          @Override
          protected void onPostExecute(String unused) {
               // dismiss the dialog
        	  if (mProgressDialog != null)
        		  mProgressDialog.dismiss();
                  
          }
    }
    
    
  
    //Car Acceleration List Method	
    public void btnAccelerationList(View view) {
    	// Capture button clicks
	    	String category = "acceleration";
	    	// Every list screen gets the names under FinalList, the icons under CarIcons at the
	    	// same indexes, and a ranking label.
	    	Intent myIntent = new Intent(MainMenu.this, Display_Car_List.class);
	    	EasyTracker easyTracker = EasyTracker.getInstance();
	    	easyTracker.setContext(MainMenu.getAppContext());
	    	// Sets custom dimension 2 to the category before sendView, so the view is counted
	    	// under it.
	    	EasyTracker.getTracker().setCustomDimension(2, category);
	    	EasyTracker.getTracker().sendView();
	    	myIntent.putStringArrayListExtra("FinalList", carNamesListacceleration);
	    	myIntent.putStringArrayListExtra("CarIcons", carIconsacceleration);
	    	myIntent.putExtra("ranking", category);
	    	startActivity(myIntent);
    	
    }
    //Car Top Speed List Method	
    public void btnTopSpeedList(View view) {
    	// Capture button clicks
	    	String category = "topspeed";
	    	Intent myIntent = new Intent(MainMenu.this, Display_Car_List.class);

	    	EasyTracker easyTracker = EasyTracker.getInstance();
	    	easyTracker.setContext(MainMenu.getAppContext());
	    	EasyTracker.getTracker().setCustomDimension(2, category);
	    	EasyTracker.getTracker().sendView();
	    	myIntent.putStringArrayListExtra("FinalList", carNamesListtopspeed);
	    	myIntent.putStringArrayListExtra("CarIcons", carIconstopspeed);
	    	myIntent.putExtra("ranking", category);
	    	startActivity(myIntent);
    	
    	
    }  
    
    //Car Manufacturer Cars list Method	
    public void btnMoreFastCars(View view) {
 	// Capture button clicks
    	EasyTracker easyTracker = EasyTracker.getInstance();
    	// Gives EasyTracker the application context stored in onCreate before the view is sent.
    	easyTracker.setContext(MainMenu.getAppContext());
    	EasyTracker.getTracker().setCustomDimension(2, "More Fast Cars");
    	EasyTracker.getTracker().sendView();
      
    	// Opens a separate list screen using the manufacturer lists, with the same ranking label
    	// as the acceleration button.
    	String category = "acceleration";
    	Intent myIntent = new Intent(MainMenu.this, CarListActivity.class);
    	myIntent.putStringArrayListExtra("FinalList", carNamesListMoreFastcars);
    	myIntent.putStringArrayListExtra("CarIcons", carIconsListMoreFastcars);
    	myIntent.putExtra("ranking", category);
    	startActivity(myIntent);
    	
 	
 }
    
    //Car Searchable Index Method	
    public void btnIndex(View view) {
 	// Capture button clicks
		EasyTracker easyTracker = EasyTracker.getInstance();
		easyTracker.setContext(MainMenu.getAppContext());
		EasyTracker.getTracker().setCustomDimension(2, "Search Index");
		EasyTracker.getTracker().sendView();
    	Intent newIntent = new Intent(this, CarIndexList.class);
    	// Only names are passed; the index has no icons.
    	newIntent.putStringArrayListExtra("FinalList", searchIndexList);  	
    	startActivity(newIntent);
    }

    
	 //Car Quarter Mile List Method	
    public void btnQtrMileList(View view) {
    	// Capture button clicks
 	String category = "qtrmile";
 	Intent myIntent = new Intent(MainMenu.this, Display_Car_List.class);
 	EasyTracker easyTracker = EasyTracker.getInstance();
 	easyTracker.setContext(MainMenu.getAppContext());
 	EasyTracker.getTracker().setCustomDimension(2, category);
 	EasyTracker.getTracker().sendView();
 	myIntent.putStringArrayListExtra("FinalList", carNamesListqtrmile);
 	myIntent.putStringArrayListExtra("CarIcons", carIconsqtrmile);
 	myIntent.putExtra("ranking", category);
 	startActivity(myIntent);
    	
 }
 

    //Gallery of the week method
	public void galleryofweek(View view) {	
		EasyTracker easyTracker = EasyTracker.getInstance();
		easyTracker.setContext(MainMenu.getAppContext());
		EasyTracker.getTracker().setCustomDimension(2, "Wallpapers of the Week");
		EasyTracker.getTracker().sendView();
				
        // The image list is rebuilt before the intent starts, and only its size travels in the
        // intent. The grid screen reads the images from the shared static list.
        Intent newIntent = new Intent(MainMenu.this, ac_image_grid.class);
        getGalleryofweekfetch();
        newIntent.putExtra("arraySize", Constants.imageList.size()); 
        startActivity(newIntent);

	}
	
	//Method to actually fetch the values for gallery of the week
	public void getGalleryofweekfetch(){		
		
    	// Any read or parse error is printed and leaves the image list as far as it got.
    	try {

    		String packageName = "com.alvetro";

            File sdDir = Environment.getExternalStorageDirectory();
            
            String sdPath = null;
            String path = "cardata.xml";
            
            sdPath = sdDir.getAbsolutePath();
    
          String filename = sdPath+ File.separator+"Android"+File.separator+"data"+File.separator+packageName+File.separator+"data"+File.separator+path ;
          
	    	FileInputStream fis = new FileInputStream(filename);	
	    	
        DocumentBuilderFactory dbFactory =  DocumentBuilderFactory.newInstance();
	    DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
	    Document doc = dBuilder.parse(fis);
	    fis.close();
	    doc.getDocumentElement().normalize();
    
	    // Each galleryimage element's text content becomes one entry of the gallery list.
	    NodeList nList = doc.getElementsByTagName("galleryimage");
	        
	    // Clearing first means repeated taps do not add the same images twice.
	    Constants.imageList.clear();

	    for (int temp = 0; temp < nList.getLength(); temp++) {
	 
	        Node nNode = nList.item(temp);

	        if (nNode.getNodeType() == Node.ELEMENT_NODE) {
	 
	            Element eElement = (Element) nNode;
	            	            
		        	Constants.imageList.add(eElement.getTextContent());
       
	        }
	    }
    	} catch (Exception e) {
            e.printStackTrace(System.out);  
    	}
	}
	
/**
 * Synchronized on the class, so the static parsers do not read the file at the same time, whether
 * on the worker or the main thread.
 */
public synchronized static ArrayList<String> displayCarList(String category){


    ArrayList<String> carNamesList = new ArrayList<String>();

   try {

	   	String packageName = "com.alvetro";
	   	File sdDir = Environment.getExternalStorageDirectory();
		   
	   	String sdPath = null;
	   	String path = "cardata.xml";
	   	sdPath = sdDir.getAbsolutePath();
	          
	   	String filename = sdPath+ File.separator+"Android"+File.separator+"data"+File.separator+packageName+File.separator+"data"+File.separator+path ;
	   	FileInputStream fis = new FileInputStream(filename);	
	   	
       DocumentBuilderFactory dbFactory =  DocumentBuilderFactory.newInstance();
	    DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
	    Document doc = dBuilder.parse(fis);
	    fis.close();
	    doc.getDocumentElement().normalize();
   
	    // Matches car elements anywhere in the document, then filters by the name of each one's
	    // direct parent.
	    NodeList nList = doc.getElementsByTagName("car");
	    
	    for (int temp = 0; temp < nList.getLength(); temp++) {
	 
	        Node nNode = nList.item(temp);

	        if (nNode.getNodeType() == Node.ELEMENT_NODE) {
	 
	            Element eElement = (Element) nNode;
	            
	            // A car counts only if its immediate parent element is named after the category,
	            // such as accleration or qtrmile.
	            if(eElement.getParentNode().getNodeName().equals(category)){

	            	carNamesList.add(getTagValue("name", eElement));
	            }          
	        }
	    }

    
   } catch (Exception e) {
           // If a car lacks a name tag, getTagValue throws. The loop stops, and the names
           // collected so far are returned.
           e.printStackTrace();  
   }
              
// Returns an empty list if the file is missing or unreadable.
return carNamesList;  
}

//Retrieve all car names for Index
public synchronized static ArrayList<String> getAllcarNames(){


    // Same parse as displayCarList but with no parent filter, so a car listed under several
    // categories appears once for each.
    ArrayList<String> carNamesList = new ArrayList<String>();

   try {

	   	String packageName = "com.alvetro";
	   	File sdDir = Environment.getExternalStorageDirectory();
		   
	   	String sdPath = null;
	   	String path = "cardata.xml";
	   	sdPath = sdDir.getAbsolutePath();
	          
	   	String filename = sdPath+ File.separator+"Android"+File.separator+"data"+File.separator+packageName+File.separator+"data"+File.separator+path ;
	   	FileInputStream fis = new FileInputStream(filename);	
	   	
       DocumentBuilderFactory dbFactory =  DocumentBuilderFactory.newInstance();
	    DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
	    Document doc = dBuilder.parse(fis);
	    fis.close();
	    doc.getDocumentElement().normalize();
   
	    NodeList nList = doc.getElementsByTagName("car");
	    
	    for (int temp = 0; temp < nList.getLength(); temp++) {
	 
	        Node nNode = nList.item(temp);

	        if (nNode.getNodeType() == Node.ELEMENT_NODE) {
	 
	            Element eElement = (Element) nNode;
	            
	           
	           carNamesList.add(getTagValue("name", eElement));
	             
	        }
	    }

    
   } catch (Exception e) {
           e.printStackTrace();  
   }
              
return carNamesList;  
}


// car names list ends


//car icons list starts


public synchronized static ArrayList<String> displayCarIcons(String category){


    // Uses the same traversal and parent filter as displayCarList, so entry i here is the icon of
    // name i there, as long as every car has both tags.
    ArrayList<String> carIconsList = new ArrayList<String>();

   try {

	   	String packageName = "com.alvetro";
	   	File sdDir = Environment.getExternalStorageDirectory();
		   
	   	String sdPath = null;
	   	String path = "cardata.xml";
	   	sdPath = sdDir.getAbsolutePath();
	          
	   	String filename = sdPath+ File.separator+"Android"+File.separator+"data"+File.separator+packageName+File.separator+"data"+File.separator+path ;
	   	FileInputStream fis = new FileInputStream(filename);	
	   	
       DocumentBuilderFactory dbFactory =  DocumentBuilderFactory.newInstance();
	    DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
	    Document doc = dBuilder.parse(fis);
	    fis.close();
	    doc.getDocumentElement().normalize();
   
	    NodeList nList = doc.getElementsByTagName("car");
	    
	    for (int temp = 0; temp < nList.getLength(); temp++) {
	 
	        Node nNode = nList.item(temp);

	        if (nNode.getNodeType() == Node.ELEMENT_NODE) {
	 
	            Element eElement = (Element) nNode;
	            
	            if(eElement.getParentNode().getNodeName().equals(category)){
	 
	            	carIconsList.add(getTagValue("icon", eElement));
	            }          
	        }
	    }

    
   } catch (Exception e) {
           e.printStackTrace();  
   }
              
return carIconsList;  
}

/**
 * Returns the text of the first child of the first sTag element inside the car.
 */
private static String getTagValue(String sTag, Element eElement) {
    // Throws a NullPointerException if the tag is absent; callers catch it.
    NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
              Node nValue = nlList.item(0);
              // For an empty tag the first child is null, so this throws as well.
              return nValue.getNodeValue();


}



	/**
	 * Writes the bundled cardata.xml to the path the parsers read, overwriting any copy downloaded
	 * earlier.
	 */
	private void copyAssets() {
		AssetManager am = getAssets();
		String dataFolder = Environment.getExternalStorageDirectory()+File.separator+"Android"+File.separator+"data"+File.separator+"com.alvetro"+File.separator+"data";
		
		
		File file1 = new File(dataFolder);
        if(!file1.isDirectory()) 
            file1.mkdirs(); 

    File destinationFile = new File(dataFolder, "cardata.xml");		    

        //Copy the file to where the lists are read from
        InputStream inputStream;
		// An IOException from the asset or the destination is ignored, and the parsers then return
		// whatever the existing file yields.
		try {
			inputStream = am.open("cardata.xml");
	        OutputStream outputStream = new FileOutputStream(destinationFile);
	        copyFile(inputStream, outputStream);
	        inputStream.close();
	        outputStream.flush();
	        outputStream.close();
		} catch (IOException e) {
		}
        
		
	}
	
	/**
	 * Copies in 1 KB chunks until read returns -1, then closes both streams itself.
	 */
	private void copyFile(InputStream in, OutputStream out)
			throws IOException {
	byte[] buffer = new byte[1024];
	int read;
	while((read = in.read(buffer)) != -1){
	  out.write(buffer, 0, read);
	}
	out.close();
	in.close();
	} 
	
	/**
	 * Returns null until onCreate has run at least once in this process.
	 */
	public static Context getAppContext() {
        return MainMenu.context;

      }
	
	/**
	 * Static lists shared with the button handlers. Each name list pairs with the icon list of the
	 * same category by index, and all stay null until a parse sets them.
	 */
	static ArrayList<String> carNamesListacceleration; 
	static ArrayList<String> carNamesListtopspeed;
	static ArrayList<String> carNamesListqtrmile;
	static ArrayList<String> carNamesListMoreFastcars;
	static ArrayList<String> carIconsacceleration;
	static ArrayList<String> carIconstopspeed;
	static ArrayList<String> carIconsqtrmile;	
	static ArrayList<String> carIconsListMoreFastcars;	
	static ArrayList<String> searchIndexList;
	
     private static Context context;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);		
		return true;
	}

	/**
	 * Share sends a plain-text store link through the system chooser.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.ShareApplication:
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = "http://play.google.com/store/apps/details?id=com.alvetro";
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Fastest Cars Download Link");
			startActivity(Intent.createChooser(sharingIntent, "Share using"));
			return true;
		case R.id.RateApplication:
			// Tries the store app's market scheme first; if no activity handles it, the same store
			// page opens in the browser instead.
			Intent iLike = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alvetro"));
			try {
			startActivity(iLike);
			} catch (ActivityNotFoundException anfe) {
			Intent iRate = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.alvetro"));
			startActivity(iRate);
			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
		

}
