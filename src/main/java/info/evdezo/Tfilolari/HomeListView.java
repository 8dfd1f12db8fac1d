/*
 * Builds the home screen as a single ListView whose SeparatedListAdapter groups fixed Hebrew
 * labels under section headers, with one section's contents depending on today's Hebrew date.
 * Tapping an item opens either the Preferences screen or a text page, and passes the tapped label
 * as the SHIUR_TYPE extra. The special-font preference decides whether Page3 or Page2 shows that
 * text.
 */
package info.evdezo.Tfilolari;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import info.evdezo.Dates.HebDate;
import info.evdezo.Dates.HebMonth;

import java.util.HashMap;
import java.util.Map;

public class HomeListView extends Activity
{	
	public static final String ITEM_TITLE = "title";
    public static final String ITEM_CAPTION = "caption";
    /**
     * Holds the cached PrefSpacialFont preference, which is false when unset; LoadPrefs refreshes
     * it before each navigation.
     */
    private boolean _PrefSpacialFont;
	
    /**
     * Wraps a title and a caption in a fresh map under the ITEM_TITLE and ITEM_CAPTION keys.
     */
    public Map<String,?> createItem(String title, String caption) {
        Map<String,String> item = new HashMap<String,String>();
        item.put(ITEM_TITLE, title);
        item.put(ITEM_CAPTION, caption);
        return item;
    }
    
	private void LoadPrefs() {
		_PrefSpacialFont = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("PrefSpacialFont", false);
	}
	
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		LoadPrefs();
		HebDate CurrentDate = new HebDate();
		SeparatedListAdapter adapter = new SeparatedListAdapter(this);
		adapter.addSection("\u05E9\u05D9\u05E2\u05D5\u05E8\u05D9\u05DD",new ArrayAdapter(this, R.layout.list_item, new String[] {"חומש","תהלים","תניא", "היום יום", "רמב\"ם  ג' פרקים", "רמב\"ם  פרק אחד", "רמב\"ם ספר המצוות"}));
		adapter.addSection("\u05EA\u05E4\u05D9\u05DC\u05D5\u05EA",new ArrayAdapter(this, R.layout.list_item, new String[] {"ברכות השחר","מנחה", "ערבית", "קריאת שמע על המיטה", "תפילת הדרך"}));
		adapter.addSection("\u05D1\u05E8\u05DB\u05D5\u05EA",new ArrayAdapter(this, R.layout.list_item, new String[] {"ברכת המזון","ברכה מעין שלוש"}));
		
		// Only on Nissan days 1 to 13 does this section get an extra leading item, which Page2
		// routes to Nasi. On day 5 of Nissan the section has five items; on day 14 it has four.
		if(CurrentDate.getDay() <= 13 && CurrentDate.getMonth() == HebMonth.Nissan)
			adapter.addSection("\u05DE\u05D9\u05D5\u05D7\u05D3\u05D9\u05DD",new ArrayAdapter(this, R.layout.list_item, new String[] {"פרשת הנשיאים","איגרת הרמב\"ן", "תפילת השל\"ה", "פרשת המן", "שירת האזינו"}));
		else
			adapter.addSection("\u05DE\u05D9\u05D5\u05D7\u05D3\u05D9\u05DD",new ArrayAdapter(this, R.layout.list_item, new String[] {"איגרת הרמב\"ן", "תפילת השל\"ה", "פרשת המן", "שירת האזינו"}));
		
		adapter.addSection("\u05D4\u05D2\u05D3\u05E8\u05D5\u05EA",new ArrayAdapter(this, R.layout.list_item, new String[] {"הגדרות"}));
		ListView lv = new ListView(this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int i, long id) {
				// Preferences are reread on every tap, not only in onCreate, so a change made on
				// the Preferences screen takes effect without recreating this activity.
				LoadPrefs();
				// The clicked row view is cast to TextView, and its label becomes both the branch
				// key and the SHIUR_TYPE extra.
				String ClickedItem = (String)((TextView)v).getText();
				
				Intent myIntent;
				if(ClickedItem == "\u05D4\u05D2\u05D3\u05E8\u05D5\u05EA")
					myIntent = new Intent(v.getContext(), Preferences.class);
				else
				{
					// When the special-font preference is on, the text goes to Page3 instead of
					// Page2; both receive the same extra.
					Class nextPage = _PrefSpacialFont ? Page3.class : Page2.class;
					myIntent = new Intent(v.getContext(), nextPage);
					myIntent.putExtra("SHIUR_TYPE", ClickedItem);
				}
				startActivity(myIntent);
			}
		});
		setContentView(lv);
		
	}
}
