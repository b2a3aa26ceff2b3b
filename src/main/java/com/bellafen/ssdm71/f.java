/*
 * Shared UI helpers: a text-size step from the screen size, two colors picked from main's
 * _aggiunta, and setters that style a Button, EditText or Label in one call. _setbutton and
 * _setlabel add the caller's offset to _aggtestogrand's step, so all text grows together on larger
 * screens, and the colors read mostCurrent._main, which must already be set.
 */
package com.bellafen.ssdm71;

import anywheresoftware.b4a.BA;

public class f {
/**
 * Single instance whose module fields, such as _main, the static color helpers read.
 */
private static f mostCurrent = new f();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.bellafen.ssdm71.main _main = null;
public com.bellafen.ssdm71.tavolo _tavolo = null;
public com.bellafen.ssdm71.multiplayer _multiplayer = null;
public com.bellafen.ssdm71.richiesta _richiesta = null;
// extra text size, growing with the approximate screen size in inches
public static int  _aggtestogrand(anywheresoftware.b4a.BA _ba)throws Exception{
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()>7.4) {
return 20;
}
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()>6.7) {
return 15;
}
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()>5.9) {
return 10;
}
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()>5.1) {
return 5;
}
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()>4.5) {
return 0;
}
return -5;
}
public static int  _coloreoppsto(anywheresoftware.b4a.BA _ba)throws Exception{
// "" maps to case 0, "S" to 1 and "C" to 2, giving opaque white, black, white; any other value
// returns 0, fully transparent.
switch (BA.switchObjectToInt(mostCurrent._main._aggiunta,"","S","C")) {
case 0: {
return 0xffffffff;
}
case 1: {
return 0xff000000;
}
case 2: {
return 0xffffffff;
}
default: {
return 0;
}
}
}
public static int  _coloretesto(anywheresoftware.b4a.BA _ba)throws Exception{
// Same mapping as _coloreoppsto with text colors: opaque black for "", white for "S", dark gray
// for "C", transparent 0 otherwise.
switch (BA.switchObjectToInt(mostCurrent._main._aggiunta,"","S","C")) {
case 0: {
return 0xff000000;
}
case 1: {
return 0xffffffff;
}
case 2: {
return 0xff232323;
}
default: {
return 0;
}
}
}
public static String  _setbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b,int _sizeofset,int _color,int _gravity,String _font,anywheresoftware.b4a.objects.drawable.ColorDrawable _draw,String _title) throws Exception{
_b.setTextColor(_color);
// A 7.0 inch screen (step 15) with offset 5 gives 20; a negative offset shrinks the text further.
_b.setTextSize((float) (_aggtestogrand(_ba)+_sizeofset));
_b.setGravity(_gravity);
// An empty font name keeps the current typeface; otherwise the named file is loaded from the app's
// assets.
if ((_font).equals("") == false) { 
_b.setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_font)));
 };
_b.setBackground(_draw.getObject());
_b.setText(BA.ObjectToCharSequence(_title));
return "";
}
public static String  _setedittext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _e,String _hint,int _hintcolor,int _color,boolean _doneclick,boolean _singleline,boolean _wrap) throws Exception{
_e.setHint(_hint);
_e.setHintColor(_hintcolor);
_e.setForceDoneButton(_doneclick);
_e.setSingleLine(_singleline);
_e.setWrap(_wrap);
_e.setTextColor(_color);
return "";
}
public static String  _setlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _l,int _sizeofset,int _color,int _gravity,String _font,String _title) throws Exception{
_l.setTextSize((float) (_aggtestogrand(_ba)+_sizeofset));
_l.setTextColor(_color);
_l.setGravity(_gravity);
if ((_font).equals("") == false) { 
_l.setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_font)));
 };
_l.setText(BA.ObjectToCharSequence(_title));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
