/*
 * Runs this layout's general designer script, which scales every view in the map at one rate.
 */
package com.bellafen.ssdm71.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_profilo{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Set first so that the scaleAll call below uses the 0.3 rate.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
