/*
 * Feeds a grid with one cell per entry of items: getView inflates R.layout.grid only when no
 * recycled cell is given, then fills its icon and text from the same position in icons and items.
 * getCount follows items alone, so icons must be at least as long as items or getView throws past
 * its end.
 */
package lbw.HandyAccess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

//风格选择格网的适配器：每一格显示一个图标和它的名称
public class MyGridViewAdapter extends BaseAdapter
{
	private Context context;
	private String[] items;
	private int[] icons;

	public MyGridViewAdapter(Context context, String[] items, int[] icons)
	{
		this.context = context;
		this.items = items;
		this.icons = icons;
	}

	@Override
	public int getCount()
	{
		return items.length;
	}

	@Override
	public Object getItem(int position)
	{
		return items[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled cell keeps its views, but both are set again below, so it never shows the
		// entry it held before.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.grid, null);
		}
		((ImageView) convertView.findViewById(R.id.icon)).setImageResource(icons[position]);
		((TextView) convertView.findViewById(R.id.text)).setText(items[position]);
		return convertView;
	}
}
