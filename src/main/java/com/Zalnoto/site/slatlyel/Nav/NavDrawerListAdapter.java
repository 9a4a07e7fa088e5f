/*
 * Supplies ListView rows for a list of NavDrawerItem, inflating drawer_list_item only when no
 * recycled row is offered and rebinding icon and title on every call. Because rows are reused,
 * each call sets the icon's visibility in both directions; setting it only for headers would leave
 * a recycled header's hidden icon hidden on a later regular row, and the image is set only when
 * there is one to show.
 */
package com.Zalnoto.site.slatlyel.Nav;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zalnoto.site.slatlyel.R;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<NavDrawerItem> navDrawerItems;

    public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
        this.context = context;
        this.navDrawerItems = navDrawerItems;
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        }
        NavDrawerItem item = navDrawerItems.get(position);
        ImageView icon = convertView.findViewById(R.id.icon);
        // icon 0 marks a section header: its title stands alone
        icon.setVisibility(item.getIcon() == 0 ? View.GONE : View.VISIBLE);
        if (item.getIcon() != 0) {
            icon.setImageResource(item.getIcon());
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
        return convertView;
    }
}
