/*
 * Shows one text, chosen by the SHIUR_TYPE extra, for a Hebrew date that the user can move one day
 * at a time. Preferences pick the location (New York City or Tel Aviv), the font size, and whether
 * the daily study texts follow a date computed for noon. onCreate loads these settings, builds the
 * dates and calls SetShiur. SetShiur picks the generator for the type, wraps its HTML in a page
 * template and loads the result into the WebView. The three GoTo handlers shift the dates and then
 * call SetShiur again.
 */
package info.evdezo.Tfilolari;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import info.evdezo.Dates.HebDate;
import info.evdezo.Dates.Location;
import info.evdezo.Dates.Locations;
import info.evdezo.Shiurim.Arvit;
import info.evdezo.Shiurim.BircatHamazon;
import info.evdezo.Shiurim.BircotHaShachar;
import info.evdezo.Shiurim.BrachaMeeinShalosh;
import info.evdezo.Shiurim.Chumash;
import info.evdezo.Shiurim.EgeretHaramban;
import info.evdezo.Shiurim.Haazinu;
import info.evdezo.Shiurim.HayomYom;
import info.evdezo.Shiurim.KriatShemaAlHamita;
import info.evdezo.Shiurim.Minha;
import info.evdezo.Shiurim.Nasi;
import info.evdezo.Shiurim.ParashatHaman;
import info.evdezo.Shiurim.Rambam1;
import info.evdezo.Shiurim.Rambam3;
import info.evdezo.Shiurim.SeferMitsvot;
import info.evdezo.Shiurim.Tanya;
import info.evdezo.Shiurim.TefilatHaderech;
import info.evdezo.Shiurim.TefilatHashlah;
import info.evdezo.Shiurim.Tehilim;

import java.util.GregorianCalendar;

public class Page2 extends Activity {
	
    private float _PrefFontSize;
	private boolean _PrefDiaspora;
	private boolean _PrefShiurChange;
	
	/**
	 * This date is built from the location alone; it drives the header and most of the prayer
	 * texts.
	 */
	private HebDate _CurrentDate; 
    /**
     * Holds the same day fixed at 12:00 local time, and the day-shift handlers keep it in step
     * with _CurrentDate.
     */
    private HebDate _CurrentDate12; 
    /**
     * Refers to one of the two dates above, chosen by _PrefShiurChange; only the seven daily study
     * texts read it.
     */
    private HebDate _CurrentDateShiur;

    private AssetManager _Assets;
    private ScrollView _ScrollShiurText;
    private WebView _ShiurText;
    
	/**
	 * A right-to-left page template; SetShiur replaces #FONT_SIZE# with the font preference before
	 * loading it.
	 */
	private final String HTMLStart = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html dir=\"rtl\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n<style>\n body { margin:0px 0px 0px 0px; } \n div { margin:0px 13px 0px 0px; font-size:#FONT_SIZE#; } \n</style>\n</head>\n<body>\n<div align=\"justify\">\n";  	
	private final String HTMLEnd = "</div></body></html>";
	
	private String _ShiurType;
	
	/**
	 * This default covers an intent with no extras: it matches no branch in SetShiur, so the page
	 * shows the word itself.
	 */
	public Page2()	{
		_ShiurType = "none";
	}
	
	private void LoadPrefs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The font size is stored as a string and parsed here, so the default "18" becomes 18.0.
        _PrefFontSize = Float.parseFloat(prefs.getString("PrefFontSize", "18"));
        _PrefDiaspora = prefs.getBoolean("PrefDiaspora", false);
        _PrefShiurChange = prefs.getBoolean("PrefShiurChange", false);
	}
	
	private HebDate GetHebDate12() {
    	GregorianCalendar Now = new GregorianCalendar();
    	// Keeps today's year, month and day from the clock but sets the time to 12:00, so the
    	// Hebrew date is computed for midday rather than for the moment of the call.
    	GregorianCalendar Today = new GregorianCalendar(Now.get(GregorianCalendar.YEAR), Now.get(GregorianCalendar.MONTH), Now.get(GregorianCalendar.DAY_OF_MONTH), 12, 0);
    
        Location location;
        if(_PrefDiaspora)                                                      
    		location = Locations.NewYorkCity;
    	else
    		location = Locations.TelAviv;
    	
		return new HebDate(Today, location);
	}
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main2);               
        
        // Init location and date 
        LoadPrefs();
        Location location;
        if(_PrefDiaspora)                                                         
    		location = Locations.NewYorkCity;    	
    	else
    		location = Locations.TelAviv;
        
        _CurrentDate = new HebDate(location);
        _CurrentDate12 = GetHebDate12();
        // With PrefShiurChange on, the study texts follow the noon date; otherwise this is the
        // same object as _CurrentDate.
        _CurrentDateShiur = (_PrefShiurChange? _CurrentDate12 : _CurrentDate);
        
        // Init assets and views
        _Assets = getAssets();
        _ScrollShiurText = (ScrollView) findViewById(R.id.ScrollShiurText);
        _ShiurText = (WebView) findViewById(R.id.ShiurText);
        // The web view is transparent, so the layout background shows through.
        _ShiurText.setBackgroundColor(Color.TRANSPARENT); 
        
        // Read and apply extra params from intent
        Bundle extras = getIntent().getExtras();
    	if(extras !=null){
    	     // Replaces the "none" default with the label that was tapped on the home list.
    	     _ShiurType = extras.getString("SHIUR_TYPE");
    	}
        SetShiur();
    }
    
    private void SetShiur()
    {
    	((TextView) findViewById(R.id.hebdaytitle)).setText(_CurrentDate.toString("HE"));

    	// Starts out as the type name, so a label with no matching branch is displayed as plain
    	// text.
    	String ShiurData = _ShiurType;
    	
    	// Each branch compares the label's content exactly against a home list label. The study
    	// texts use _CurrentDateShiur, Minha always uses the noon date, the other date-dependent
    	// prayers use _CurrentDate, and the fixed texts need only the assets.
    	if(_ShiurType.contentEquals("חומש"))
    		ShiurData = Chumash.GetShiurText(_CurrentDateShiur, _Assets);
    	else if(_ShiurType.contentEquals("תהלים"))
    		ShiurData = Tehilim.GetShiurText(_CurrentDateShiur, _Assets);
    	else if(_ShiurType.contentEquals("תניא"))
    		ShiurData = Tanya.GetShiurText(_CurrentDateShiur, _Assets);
    	else if(_ShiurType.contentEquals("היום יום"))
    		ShiurData = HayomYom.GetShiurText(_CurrentDateShiur, _Assets);
    	else if(_ShiurType.contentEquals("רמב\"ם  ג' פרקים"))
    		ShiurData = Rambam3.GetShiurText(_CurrentDateShiur, _Assets);
    	else if(_ShiurType.contentEquals("רמב\"ם  פרק אחד"))
    		ShiurData = Rambam1.GetShiurText(_CurrentDateShiur, _Assets);
    	else if(_ShiurType.contentEquals("רמב\"ם ספר המצוות"))
    		ShiurData = SeferMitsvot.GetShiurText(_CurrentDateShiur, _Assets);
    	else if(_ShiurType.contentEquals("מנחה"))
    		ShiurData = Minha.GetText(_CurrentDate12, _Assets);
    	else if(_ShiurType.contentEquals("תפילת הדרך"))
    		ShiurData = TefilatHaderech.GetText(_Assets);
    	else if(_ShiurType.contentEquals("ערבית"))
    		ShiurData = Arvit.GetText(_CurrentDate, _Assets);
    	else if(_ShiurType.contentEquals("קריאת שמע על המיטה"))
    		ShiurData = KriatShemaAlHamita.GetText(_CurrentDate, _Assets);
    	else if(_ShiurType.contentEquals("ברכת המזון"))
    		ShiurData = BircatHamazon.GetText(_CurrentDate, _Assets);
    	else if(_ShiurType.contentEquals("ברכות השחר"))
    		ShiurData = BircotHaShachar.GetText(_CurrentDate, _Assets);
    	else if(_ShiurType.contentEquals("ברכה מעין שלוש"))
    		ShiurData = BrachaMeeinShalosh.GetText(_CurrentDate, _Assets);
    	else if(_ShiurType.contentEquals("פרשת הנשיאים"))
    		ShiurData = Nasi.GetText(_CurrentDate, _Assets);
    	else if(_ShiurType.contentEquals("איגרת הרמב\"ן"))
    		ShiurData = EgeretHaramban.GetText(_Assets);
    	else if(_ShiurType.contentEquals("תפילת השל\"ה"))
    		ShiurData = TefilatHashlah.GetText(_Assets);
    	else if(_ShiurType.contentEquals("פרשת המן"))
    		ShiurData = ParashatHaman.GetText(_Assets);
    	else if(_ShiurType.contentEquals("שירת האזינו"))
    		ShiurData = Haazinu.GetText(_Assets);
    	
    	_ShiurText.loadDataWithBaseURL("file:///android_asset/", HTMLStart.replace("#FONT_SIZE#", _PrefFontSize + "") + ShiurData + HTMLEnd ,"text/html", null, null);
    	
        // The reset is posted to the scroll view's queue, so it runs after this call returns and
        // puts the reader back at the top of each newly loaded text.
        _ScrollShiurText.post(new Runnable() {
            public void run() {
            	_ScrollShiurText.scrollTo(0, 0);
            }
        });	
    }
    
    /**
     * Rebuilds both dates from the clock while keeping the location already held by _CurrentDate.
     * The View parameter matches the signature used by click handlers declared in layouts.
     */
    public void GoToToday(View view) {
		_CurrentDate = new HebDate(_CurrentDate.getLocation());
		_CurrentDate12 = GetHebDate12();
        _CurrentDateShiur = (_PrefShiurChange? _CurrentDate12 : _CurrentDate); 
		SetShiur();
    }
    
    public void GoToTomorrow(View view) {
		// Both dates move together so the noon date stays on the same day as _CurrentDate.
		// _CurrentDateShiur is then reassigned to whichever shifted date the preference selects.
		_CurrentDate = _CurrentDate.AddDays(1);
		_CurrentDate12 = _CurrentDate12.AddDays(1);
        _CurrentDateShiur = (_PrefShiurChange? _CurrentDate12 : _CurrentDate);
		SetShiur();
    }
    
    public void GoToYesterday(View view) {
		// Mirrors GoToTomorrow with a shift of minus one day applied to both dates.
		_CurrentDate = _CurrentDate.AddDays(-1);
		_CurrentDate12 = _CurrentDate12.AddDays(-1);
        _CurrentDateShiur = (_PrefShiurChange? _CurrentDate12 : _CurrentDate); 
		SetShiur();
    }
}
