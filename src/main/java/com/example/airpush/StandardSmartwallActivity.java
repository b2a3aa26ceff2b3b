/*
 * Wraps an ad object for an activity; either method creates it on first use and both reuse it
 * afterwards.
 */
package com.example.airpush;

import anywheresoftware.b4a.BA;

import com.aslzprnsx.kfnqfjqxy214072.Prm;

@BA.ActivityObject
@BA.ShortName("AirpushInAppAd")
public class StandardSmartwallActivity {
	
	Prm air;
	BA bas;

	
	public void callSmartWallAds(BA ba){
		

		
		// The first call's BA and activity are kept; later calls ignore the ba they receive and
		// reuse air, whichever method created it.
		if (bas == null){
			bas = ba; 
			air = new Prm(bas.activity,null,false); // Object to access the methods available from Airpush.
			
			air.runSmartWallAd();
		}else {
			
			air.runSmartWallAd();
		}
	}
	
	public void callBanner360(BA ba){
		
	
		if (bas == null){
			
			bas = ba; 
			air = new Prm(bas.activity,null,false); // Object to access the methods available from Airpush.
			
			air.run360Ad(bas.activity, 0, false, null);
		}else {
			
			air.run360Ad(bas.activity, 0, false, null);
		}
	}

	
}
