/*
 * Flattens titled sections into one list in which each section takes its adapter's count plus one
 * row, with its header first. Locate turns a flat position into a section and an inner index by
 * walking the sections from the start, so its cost grows with the number of sections. getItem,
 * getItemViewType and getView all rely on it. Headers get their own view type and are disabled, so
 * only item rows respond to taps.
 */
package info.evdezo.Tfilolari;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One list of sections in the order added: each is a header row showing its title, followed by
 * the rows of its own adapter.
 */
public class SeparatedListAdapter extends BaseAdapter {
	/**
	 * ListView needs view types in the range 0 to getViewTypeCount() - 1, which here is 0 and 1.
	 */
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_ITEM = 1;

	private final LayoutInflater _Inflater;
	private final List<String> _Titles = new ArrayList<String>();
	private final List<Adapter> _Sections = new ArrayList<Adapter>();

	public SeparatedListAdapter(Context context) {
		_Inflater = LayoutInflater.from(context);
	}

	public void addSection(String title, Adapter items) {
		_Titles.add(title);
		_Sections.add(items);
		// Lets an attached list recount and redraw after a section is added.
		notifyDataSetChanged();
	}

	public int getCount() {
		int count = 0;
		for (Adapter section : _Sections)
			count += section.getCount() + 1;
		return count;
	}

	/**
	 * The section a position falls in, and the position within it: -1 is its header.
	 */
	private int[] Locate(int position) {
		int section = 0;
		// With sections of 3 and 2 rows, position 5 is above 3, so 4 is taken off and the section
		// becomes 1. The remaining 1 is not above 2, so the result is section 1, index 0. Position
		// 4 gives section 1, index -1, which is that section's header. A position at or past
		// getCount walks past the last section, and get throws.
		while (position > _Sections.get(section).getCount()) {
			position -= _Sections.get(section).getCount() + 1;
			section++;
		}
		return new int[] {section, position - 1};
	}

	public Object getItem(int position) {
		int[] at = Locate(position);
		return at[1] < 0 ? _Titles.get(at[0]) : _Sections.get(at[0]).getItem(at[1]);
	}

	public long getItemId(int position) {
		// The id is the flat position, so a row's id changes when a section is added before it.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return Locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) == TYPE_ITEM;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int[] at = Locate(position);
		if (at[1] >= 0)
			return _Sections.get(at[0]).getView(at[1], convertView, parent);

		// ListView passes a convertView only of the same view type, so a view reused here is
		// always a header; item views are left to their section's adapter to recycle.
		View header = (convertView != null) ? convertView : _Inflater.inflate(R.layout.list_header, parent, false);
		((TextView) header.findViewById(R.id.list_header_title)).setText(_Titles.get(at[0]));
		return header;
	}
}
