/*
 * Shows one daily text, either a study portion or a prayer, chosen by the "SHIUR_TYPE" intent
 * extra and rendered from HTML for a Hebrew date. onCreate reads preferences, builds the current
 * date and a noon date for the diaspora or Israel location, picks which of the two drives study
 * portions, and styles the text view. SetShiur then looks up the text and scrolls back to the top.
 * The today, tomorrow and yesterday handlers move both dates together and call SetShiur again.
 */
package info.evdezo.Tfilolari;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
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

public class Page3 extends Activity {
	/**
	 * Preference values, filled by LoadPrefs before onCreate uses any of them.
	 */
	private float _PrefFontSize;
	private boolean _PrefRTL;
	private boolean _PrefSpacialFont;
	private boolean _PrefDiaspora;
	private boolean _PrefShiurChange;

	private AssetManager _Assets;
	/**
	 * _CurrentDate is built when the page opens, _CurrentDate12 is noon of that calendar day, and
	 * _CurrentDateShiur points at one of the two depending on _PrefShiurChange.
	 */
	private HebDate _CurrentDate;
	private HebDate _CurrentDate12;
	private HebDate _CurrentDateShiur;

	private TextView _ShiurText;
	private ScrollView _ScrollShiurText;

	/**
	 * Without extras, no branch in SetShiur matches, so the word "none" itself is displayed.
	 */
	private String _ShiurType = "none";

	/**
	 * Wraps every text so it is rendered right-to-left as UTF-8.
	 */
	private final String HTMLStart = "<html dir=\"rtl\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /></head><body dir=\"rtl\" align=\"right\">";
	private final String HTMLEnd = "</body></html>";

	/**
	 * The font size is stored as a string, so a stored value that is not numeric makes parseFloat
	 * throw here; a missing one falls back to 18.
	 */
	private void LoadPrefs() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		this._PrefFontSize = Float.parseFloat(prefs.getString("PrefFontSize",
				"18"));
		this._PrefRTL = prefs.getBoolean("PrefRTL", false);
		this._PrefSpacialFont = prefs.getBoolean("PrefSpacialFont", false);
		this._PrefDiaspora = prefs.getBoolean("PrefDiaspora", false);
		this._PrefShiurChange = prefs.getBoolean("PrefShiurChange", false);
	}

	// Today's date at noon, for texts that change at midday
	private HebDate GetHebDate12() {
		GregorianCalendar Now = new GregorianCalendar();
		// Taking only the year, month and day fields of now pins the time to 12:00 of today, so at
		// 23:30 the result is still today at noon.
		GregorianCalendar Today = new GregorianCalendar(Now.get(GregorianCalendar.YEAR), Now.get(GregorianCalendar.MONTH), Now
				.get(GregorianCalendar.DATE), 12, 0);
		Location location;
		if (this._PrefDiaspora)
			location = Locations.NewYorkCity;
		else
			location = Locations.TelAviv;

		return new HebDate(Today, location);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1);

		// Must run first, because the location, the date choice and the styling below all read the
		// loaded preferences.
		LoadPrefs();
		Location location;
		if (this._PrefDiaspora)
			location = Locations.NewYorkCity;
		else
			location = Locations.TelAviv;

		this._CurrentDate = new HebDate(location);
		this._CurrentDate12 = GetHebDate12();
		// With the option on, study portions follow the noon date; otherwise they follow the date
		// built at open time.
		if (this._PrefShiurChange)
			this._CurrentDateShiur = this._CurrentDate12;
		else
			this._CurrentDateShiur = this._CurrentDate;

		this._Assets = getAssets();

		this._ScrollShiurText = (ScrollView) findViewById(R.id.ScrollShiurText);

		this._ShiurText = (TextView) findViewById(R.id.ShiurText);
		// The special font is read from the app's assets each time the page is created.
		if (this._PrefSpacialFont)
			this._ShiurText.setTypeface(Typeface.createFromAsset(this._Assets,
					"fonts/SILEOTSR.ttf"));
		if (this._PrefRTL)
			this._ShiurText.setGravity(Gravity.RIGHT);
		this._ShiurText.setTextSize(this._PrefFontSize);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this._ShiurType = extras.getString("SHIUR_TYPE");
		}

		SetShiur();
	}

	private void SetShiur() {
		String ShiurData;
		TextView hebdaytitle = (TextView) findViewById(R.id.hebdaytitle);
		// The title always shows _CurrentDate, even when study portions use the noon date.
		hebdaytitle.setText(this._CurrentDate.toString("HE"));

		// Any type with no matching branch falls through and is shown as its own name.
		ShiurData = this._ShiurType;

		// Matching is exact, including the double spaces in the Rambam keys. Study portions use
		// _CurrentDateShiur, Minha uses the noon date, evening and blessing texts use
		// _CurrentDate, and the fixed texts take only the assets.
		if (this._ShiurType.contentEquals("חומש"))
			ShiurData = Chumash.GetShiurText(this._CurrentDateShiur, this._Assets);
		else if (this._ShiurType.contentEquals("תהלים"))
			ShiurData = Tehilim.GetShiurText(this._CurrentDateShiur, this._Assets);
		else if (this._ShiurType.contentEquals("תניא"))
			ShiurData = Tanya.GetShiurText(this._CurrentDateShiur, this._Assets);
		else if (this._ShiurType.contentEquals("היום יום"))
			ShiurData = HayomYom.GetShiurText(this._CurrentDateShiur, this._Assets);
		else if (this._ShiurType.contentEquals("רמב\"ם  ג' פרקים"))
			ShiurData = Rambam3.GetShiurText(this._CurrentDateShiur, this._Assets);
		else if (this._ShiurType.contentEquals("רמב\"ם  פרק אחד"))
			ShiurData = Rambam1.GetShiurText(this._CurrentDateShiur, this._Assets);
		else if (this._ShiurType.contentEquals("רמב\"ם ספר המצוות"))
			ShiurData = SeferMitsvot.GetShiurText(this._CurrentDateShiur, this._Assets);
		else if (this._ShiurType.contentEquals("מנחה"))
			ShiurData = Minha.GetText(this._CurrentDate12, this._Assets);
		else if (this._ShiurType.contentEquals("תפילת הדרך"))
			ShiurData = TefilatHaderech.GetText(this._Assets);
		else if (this._ShiurType.contentEquals("ערבית"))
			ShiurData = Arvit.GetText(this._CurrentDate, this._Assets);
		else if (this._ShiurType.contentEquals("קריאת שמע על המיטה"))
			ShiurData = KriatShemaAlHamita.GetText(this._CurrentDate, this._Assets);
		else if (this._ShiurType.contentEquals("ברכת המזון"))
			ShiurData = BircatHamazon.GetText(this._CurrentDate, this._Assets);
		else if (this._ShiurType.contentEquals("ברכות השחר"))
			ShiurData = BircotHaShachar.GetText(this._CurrentDate, this._Assets);
		else if (this._ShiurType.contentEquals("ברכה מעין שלוש"))
			ShiurData = BrachaMeeinShalosh.GetText(this._CurrentDate, this._Assets);
		else if (this._ShiurType.contentEquals("פרשת הנשיאים"))
			ShiurData = Nasi.GetText(this._CurrentDate, this._Assets);
		else if (this._ShiurType.contentEquals("איגרת הרמב\"ן"))
			ShiurData = EgeretHaramban.GetText(this._Assets);
		else if (this._ShiurType.contentEquals("תפילת השל\"ה"))
			ShiurData = TefilatHashlah.GetText(this._Assets);
		else if (this._ShiurType.contentEquals("פרשת המן"))
			ShiurData = ParashatHaman.GetText(this._Assets);
		else if (this._ShiurType.contentEquals("שירת האזינו"))
			ShiurData = Haazinu.GetText(this._Assets);

		this._ShiurText.setText(Html.fromHtml(this.HTMLStart + ShiurData + this.HTMLEnd));
		// Posting defers the scroll until after the pending UI work, so the reset applies once the
		// new text is laid out and a later text does not open at the previous scroll position.
		this._ScrollShiurText.post(new Runnable() {
			public void run() {
				Page3.this._ScrollShiurText.scrollTo(0, 0);
			}
		});
	}

	public void GoToToday(View v) {
		// Reuses the location of the date already shown instead of reading the preference again.
		this._CurrentDate = new HebDate(this._CurrentDate.getLocation());
		this._CurrentDate12 = GetHebDate12();
		if (this._PrefShiurChange)
			this._CurrentDateShiur = this._CurrentDate12;
		else
			this._CurrentDateShiur = this._CurrentDate;
		SetShiur();
	}

	public void GoToTomorrow(View v) {
		this._CurrentDate = this._CurrentDate.AddDays(1);
		// Both dates move by one day so they stay on the same calendar day. Because AddDays
		// results are assigned back, _CurrentDateShiur must be pointed again at one of the new
		// values.
		this._CurrentDate12 = this._CurrentDate12.AddDays(1);
		if (this._PrefShiurChange)
			this._CurrentDateShiur = this._CurrentDate12;
		else
			this._CurrentDateShiur = this._CurrentDate;
		SetShiur();
	}

	public void GoToYesterday(View v) {
		this._CurrentDate = this._CurrentDate.AddDays(-1);
		// Same steps as GoToTomorrow, going back one day.
		this._CurrentDate12 = this._CurrentDate12.AddDays(-1);
		if (this._PrefShiurChange)
			this._CurrentDateShiur = this._CurrentDate12;
		else
			this._CurrentDateShiur = this._CurrentDate;
		SetShiur();
	}
}
