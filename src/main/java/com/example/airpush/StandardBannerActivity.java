/*
 * Calls runBannerAd on a Prm built for the first activity passed in; later calls reuse that Prm
 * and that activity, ignoring their argument.
 */
package com.example.airpush;

import anywheresoftware.b4a.BA;

import com.aslzprnsx.kfnqfjqxy214072.Prm;

@BA.ActivityObject
@BA.ShortName("AirpushBannerAd")
public class StandardBannerActivity {
	
	Prm air;
	BA bas;

	
	public void callAirpushBannerAdOnBottom(BA ba){
		
		if (bas == null){
			bas = ba; 
			air = new Prm(bas.activity,null,false); // Object to access the methods available from Airpush.
		}
		air.runBannerAd(bas.activity, false);
	}
}
