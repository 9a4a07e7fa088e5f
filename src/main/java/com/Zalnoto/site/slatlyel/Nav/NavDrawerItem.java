/*
 * One drawer entry: the string resource id is kept and also resolved once, at construction, into
 * its title, alongside an icon resource id that the list adapter hides when 0.
 */
package com.Zalnoto.site.slatlyel.Nav;

import android.content.Context;

public class NavDrawerItem {

    private String title;
    private int nav_item;
    private int icon;

    public NavDrawerItem(Context context, int nav_item, int icon) {
        this.title = context.getString(nav_item);
        this.nav_item = nav_item;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getNav_item() {
        return nav_item;
    }

    public int getIcon() {
        return icon;
    }
}
