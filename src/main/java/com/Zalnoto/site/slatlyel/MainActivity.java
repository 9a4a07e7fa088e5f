/*
 * Drives the app's main screen: a ViewPager of 29 card images loaded from fixed URLs with previous
 * and next buttons, a side drawer whose entries open site pages in WebActivity or hand links to
 * other apps, and icons that open a video page, open a PDF address, or save every card into the
 * device gallery. The page index reached by swipe or button is kept in selected, and the prev and
 * next handlers step from it. Saving all cards goes through showSaveCardsDialog, which checks the
 * network and, on API 23 and later, the storage permission. It then runs one SaveTask per URL, and
 * each task downloads, stores and media-scans one image. DownloadFile streams the PDF into
 * Downloads while updating the shared mProgressDialog and then opens it; the dialog's cancel
 * button stops the task kept in d and removes the partial file.
 */
package com.Zalnoto.site.slatlyel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.refactor.lib.colordialog.ColorDialog;

import com.Zalnoto.site.slatlyel.Adaptor.ImageSlideAdapter;
import com.Zalnoto.site.slatlyel.Nav.NavDrawerItem;
import com.Zalnoto.site.slatlyel.Nav.NavDrawerListAdapter;
import com.loopj.android.http.RequestParams;
import com.muddzdev.styleabletoast.StyleableToast;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds the view references and state shared by lifecycle callbacks, click listeners and the two
 * inner AsyncTask classes. Those tasks are non-static inner classes, so they reach
 * mProgressDialog, startActivity and getSystemService through this activity.
 */
public class MainActivity extends AppCompatActivity{

    FragmentManager fragmentManager;
    private CharSequence mTitle;
    private String[] navMenuTitles = {"Privacy policy", "عن التطبيق", "البحث داخل الموقع",
            "اعدادات خلفية الشاشة", "اتصل بنا", "أقسام الموقع", "بطاقات", "ورقات",
            "لوحات و لافتات", "كتب", "ملفات فيديو", "تطبيقات أندرويد", "اسطوانات", "خدماتنا",
            "جديد الموقع", "تنزيل المحتوى النصي", "المجموعة البريدية", "السفير الدعوي",
            "شارك معنا", "تابعونا", "فيس بوك", "تويتر", "يوتيوب", "جوجل + ", "انستجرام", "بنترست"};
    private Toolbar mToolbar;
    private ListView mDrawerList;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mDrawerTitle;
    RelativeLayout RelativeLayout_Slide;
    ImageView  ImageView_menu;
    LayoutInflater inflater;
    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;
    private ProgressDialog pDialog;
    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    ImageView video,pdf,folder;
    ImageView dot;
    public static String REG_EMAIL = "user_email";
    public static final String IS_REG = "is_registered";
    private static final int REQUEST_CODE_EMAIL = 11;
    private RequestParams params;
    private String regId;
    private MediaPlayer player;
    private static long back_pressed_time;
    private static long  PERIOD = 2000;
    ViewPager viewPager;
    PagerAdapter cardsAdapter;
    private ProgressDialog dialog;
    ProgressDialog mProgressDialog;
    SharedPreferences sp;
    String folderPath;
    /**
     * Set by fill_data before any listener can read it. The pager adapter gets a list built from
     * this array, and the save-all loop in showSaveCardsDialog walks the array itself, so both
     * follow the same order.
     */
    String[] urls ;
    ImageView imageView_back;
    ImageView imageView_next,imageView_prev,imageView_player_play;
    static String TAG2 ="TAG_Error";
    /**
     * Index of the page now shown, updated by the pager listener set in fill_data. It starts at 0,
     * which matches the pager's first page, and is the base that prevOnClick and nextOnClick step
     * from.
     */
    int selected =0;
    StyleableToast toast;
    boolean is_app_init;
    /**
     * Task that the progress dialog's cancel button stops. The handler calls cancel on it
     * directly, so it must hold a DownloadFile by the time that button can be pressed.
     */
    DownloadFile d;
    ImageLoader im;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to pick
     * out the storage-permission reply.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Looks up the drawer and top-bar views and creates the empty list that onCreate then fills
     * with drawer entries, then continues in inittwo.
     */
    private void init() {

        fragmentManager = getSupportFragmentManager();
        RelativeLayout_Slide  = findViewById(R.id.RelativeLayout_Slide);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.list_slidermenu);
        navDrawerItems = new ArrayList<NavDrawerItem>();
        dot = findViewById(R.id.dots);
        ImageView_menu=findViewById(R.id.ImageView_menu);

        inittwo();
    }
    /**
     * Both listeners are anonymous classes that read activity fields only when tapped, so the
     * drawer fields just need to be set by then.
     */
    void Onclick(){
        dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index passed to the item listener below follows this array order: 0 opens
                // the app's store page, and 1 shares an invitation text with the store link.
                String[] items = { "تقييم التطبيق", "شارك مع اصدقائك" };
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogTheme);
                builder.setItems(items, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int item)
                    {
                        if(item == 0) {
                            // ACTION_VIEW on the https store URL lets the system pick a handler
                            // for it, such as the store app or a browser.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ "com.example.slatlyel"));
                            startActivity(intent);
                        } else if(item == 1) {
                            String link="أدعوك لتنصيب هذا التطبيق المتميز من الرابط التالي:  ";
                            link+= "https://play.google.com/store/apps/details?id=" + "com.example.slatlyel"+ " =";
                            Intent intent = new Intent();

                            // A plain-text ACTION_SEND lets the user pick any app that accepts
                            // shared text, and the message travels in EXTRA_TEXT.
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT,link);
                            intent.setType("text/plain");
                            startActivity(intent);


                        }
                    }
                });
                // Not cancelable, so a tap outside or the back key leaves the dialog open. Only
                // choosing an item or pressing the negative button closes it.
                builder.setCancelable(false)
                        .setNegativeButton("إلغاء",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();
                // show it
                alert.show();
            }
        });
        ImageView_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the drawer panel RelativeLayout_Slide and opens or closes it depending on
                // its current state, so one icon does both.
                if(mDrawerLayout.isDrawerOpen(RelativeLayout_Slide)){
                    mDrawerLayout.closeDrawer(RelativeLayout_Slide);
                }else{
                    mDrawerLayout.openDrawer(RelativeLayout_Slide);
                }
            }
        });
    }
    /**
     * Finds the pager and the three action icons and wires the icons. Folder asks to save every
     * card, while video and pdf open their web addresses with ACTION_VIEW. It also stores the
     * library's shared ImageLoader in im.
     */
    private void inittwo() {
        imageView_next = findViewById(R.id.imageView_next);
        imageView_prev = findViewById(R.id.imageView_prev);
        pdf =findViewById(R.id.imageView_pdf);
        folder =findViewById(R.id.folder);
        video=findViewById(R.id.video);
        // Only the constructor runs here, with the application context; the instance is not kept.
        new DeleteImageFromPath(this.getApplicationContext());
        folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaveCardsDialog();
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.cardsite.example/lang/arb/?p=3818"));
                startActivity(intent);
            }
        });
        pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.cardsite.example/books/pdf/m/slatlyel.pdf"));
                startActivity(intent);
            }
        });
        viewPager = findViewById(R.id.ViewPager);
        imageView_back = findViewById(R.id.imageView_back);
        im = ImageLoader.getInstance();

    }
    /**
     * Order matters here. init must follow setContentView so its view lookups succeed, fill_data
     * needs the viewPager found by inittwo, the drawer adapter in NavInit is built after the
     * entries are added, and Onclick needs dot and ImageView_menu from init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContentView(R.layout.activity_main);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // permitAll lifts every thread check, so disk or network work on the main thread is not
        // reported. It is applied only when SDK_INT is above GINGERBREAD.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
           StrictMode.ThreadPolicy rtp = new StrictMode.ThreadPolicy.Builder().permitAll().build();
           StrictMode.setThreadPolicy(rtp);
        }
        // One dialog serves the whole activity. DownloadFile shows it, switches it to a 0 to 100
        // bar on the first progress update and dismisses it, and onPause also dismisses it.
        // Starting indeterminate gives visible motion before any progress arrives.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the negative button set below is the dialog's way to stop a download.
        mProgressDialog.setCancelable(false);


        // Cancel removes a partial slatlyel.pdf from Downloads and stops the task in d. The delete
        // is posted 800 ms later on a Handler created on the main thread, so it runs after the
        // d.cancel and dismiss calls below have been issued.
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, " إلغاء", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                final File location = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "slatlyel.pdf");
                if(location.exists()){
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("SHAN","file exist");
                            location.delete();
                        }
                    },800);
                }
                    else{
                    Log.d("SHAN","not exist");
                }
                d.cancel(true);
                mProgressDialog.dismiss();
            }
        });
        init();

        fill_data();
        // adding nav drawer items to array
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_0,  R.drawable.ic_menu_privacy));//privacy
        navDrawerItems.add(new NavDrawerItem(this, R.string.Nav_item_1,  R.drawable.ic_menu_019));//about app

        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_2, R.drawable.ic_menu_search_site));// search site

        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_6, R.drawable.ic_menu_call));// contact us - in site

        // Entries given icon 0 here are Nav_item_7, 14 and 21. displayView has no case for them,
        // so tapping one only closes the drawer.
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_7,  0));// Sec

        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_8, R.drawable.ic_menu_001));
        navDrawerItems.add(new NavDrawerItem(this, R.string.Nav_item_9,  R.drawable.ic_menu_002));
        navDrawerItems.add(new NavDrawerItem(this, R.string.Nav_item_10, R.drawable.ic_menu_003));
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_11,  R.drawable.ic_menu_004));
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_12,  R.drawable.ic_menu_005));
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_29,  R.drawable.android));// android apps
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_13,  R.drawable.ic_menu_006));

        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_14,  0));// Sec

        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_15,  R.drawable.ic_menu_013));
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_17,  R.drawable.ic_menu_015));
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_18,  R.drawable.ic_menu_016));
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_19,  R.drawable.ic_menu_017));
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_28,  R.drawable.afkar));// afkar

        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_21,  0));// Sec
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_22,  R.drawable.ic_menu_008));// facebook
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_23,  R.drawable.ic_menu_009));// tweeter
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_24,  R.drawable.ic_menu_010));// youtube
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_26,  R.drawable.ic_menu_012));// instgram
        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_27,  R.drawable.ic_menu_telegram));// telegram

        navDrawerItems.add(new NavDrawerItem(this,R.string.Nav_item_30,  R.drawable.ic_menu_pinterest));// pinterest
        NavInit();
        // savedInstanceState is null only on a fresh start, not when the activity is recreated,
        // e.g. after a rotation.
        if (savedInstanceState == null) {
            // on first time display view for first nav item
            onNavigationDrawerItemSelected(0);
        }
        Onclick();

    }
    /**
     * Sets the card URL list, gives the pager an ImageSlideAdapter over a list built from it, and
     * tracks the visible page. The 29 URLs differ only in their three-digit suffix, from 000 to
     * 028, and are listed in that order.
     */
    @SuppressLint("NewApi")
    public void  fill_data() {
        urls = new String[]{
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel000.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel001.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel002.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel003.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel004.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel005.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel006.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel007.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel008.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel009.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel010.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel011.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel012.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel013.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel014.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel015.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel016.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel017.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel018.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel019.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel020.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel021.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel022.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel023.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel024.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel025.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel026.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel027.jpg",
                "https://www.cardsite.example/social/data/cards/08ebadat/slatlyel/c-slatlyel028.jpg"
        };
        // Arrays.asList gives a fixed-size view of urls. Wrapping it in a new ArrayList gives the
        // adapter a separate, resizable list.
        final ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(urls));
        cardsAdapter = new ImageSlideAdapter(MainActivity.this,arrayList);
        viewPager.setAdapter(cardsAdapter);
        // Only onPageSelected does anything: it stores in selected the page the pager settles on,
        // whether reached by a swipe or by setCurrentItem from the buttons.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int position) {
                selected = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    /**
     * Goes one page back from selected, e.g. from 3 to 2. At selected 0 the request is -1, which
     * ViewPager clamps to page 0, so the first page stays shown.
     */
    public void prevOnClick(final View v) {
        if (selected >= 0)
            viewPager.setCurrentItem(selected - 1);
    }

    /**
     * Goes one page forward, e.g. from 5 to 6. With 29 cards, at selected 28 the request is 29,
     * which ViewPager clamps to the last index, 28.
     */
    public void nextOnClick(final View v) {
        if (selected <= cardsAdapter.getCount())
            viewPager.setCurrentItem(selected + 1);
    }

    /**
     * Inflates the main_cats menu; returning true lets the menu be displayed.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_cats, menu);
		return true;
	}
	/**
	 * The refresh item calls onNavigationDrawerItemSelected(0), and the home item toggles the
	 * drawer panel the same way ImageView_menu does. Any other item is passed to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_refresh) {
			onNavigationDrawerItemSelected(0);
			return true;
		}else if(id == android.R.id.home){
            if(mDrawerLayout.isDrawerOpen(RelativeLayout_Slide))
                mDrawerLayout.closeDrawer(RelativeLayout_Slide);
            else
                mDrawerLayout.openDrawer(RelativeLayout_Slide);
			return true;
        }
		return super.onOptionsItemSelected(item);
	}
    /**
     * Connects the drawer list to its click listener and to an adapter built with the application
     * context. It also registers an ActionBarDrawerToggle, whose open and close callbacks do
     * nothing, as the drawer listener.
     */
    private void NavInit() {
        mDrawerList.setOnItemClickListener(new SlideMenuClickListener());
        adapter = new NavDrawerListAdapter(getApplicationContext(),
                navDrawerItems);
        mDrawerList.setAdapter(adapter);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.menu, R.string.app_name, R.string.app_name) {
            public void onDrawerClosed(View view) {
            }
            public void onDrawerOpened(View drawerView) {
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Turns a drawer tap into an action chosen by the tapped entry's string resource id rather
     * than by its position, so reordering the entries in onCreate does not change what each one
     * opens.
     */
    private class SlideMenuClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            // Compares the tapped entry's id with every entry's id and calls displayView for each
            // match. The entry always matches itself when j equals position, so displayView runs
            // once for each entry sharing that id.
            for(int j = 0; j < navDrawerItems.size(); j++) {
                if (navDrawerItems.get(position).getNav_item() == navDrawerItems.get(j).getNav_item()) {
                    displayView(position,navDrawerItems.get(position).getNav_item());
                }
            }
        }
        /**
         * Cases that pass a URL and title to WebActivity show the page inside the app. Cases that
         * use a bare ACTION_VIEW hand the URL to another app, such as a browser. position is used
         * only to read the entry's title, and every path, default included, ends by closing the
         * drawer.
         */
        private void displayView(int position, int navItem) {
            switch (navItem) {
                case R.string.Nav_item_0: //privacy
                    Intent stuff_links = new Intent(MainActivity.this , WebActivity.class);
                    // WebActivity receives the page address under the extra key "URL" and the
                    // heading under "title", taken from the tapped entry's getTitle.
                    stuff_links.putExtra("URL","https://www.cardsite.example/lang/arb/?page_id=84660");
                    stuff_links.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(stuff_links);
                    break;
                case R.string.Nav_item_1: // about app

                    Intent app_about = new Intent(MainActivity.this , WebActivity.class);
                    app_about.putExtra("URL","https://www.cardsite.example/lang/arb/?p=71776");
                    app_about.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(app_about);
                    break;
                // Search opens Search_Web_Activity with no extras.
                case R.string.Nav_item_2: // search in site

                    Intent i = new Intent(MainActivity.this, Search_Web_Activity.class);
                    startActivity(i);
                    break;
                case R.string.Nav_item_6: // contact us - in site

                    Intent contact_us= new Intent(MainActivity.this , WebActivity.class);
                    contact_us.putExtra("URL","http://www.cardsite.example/lang/arb/?page_id=17");
                    contact_us.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(contact_us);
                    break;
                case R.string.Nav_item_8:

                    Intent a3zakar = new Intent(MainActivity.this , WebActivity.class);
                    a3zakar.putExtra("URL","http://www.cardsite.example/lang/arb/?page_id=11569");
                    a3zakar.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(a3zakar);
                    break;
                case R.string.Nav_item_9:

                    Intent quran= new Intent(MainActivity.this , WebActivity.class);
                    quran.putExtra("URL","http://www.cardsite.example/lang/arb/?page_id=20080");
                    quran.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(quran);
                    break;
                case R.string.Nav_item_10:

                    Intent islam_in_site= new Intent(MainActivity.this , WebActivity.class);
                    islam_in_site.putExtra("URL","http://www.cardsite.example/lang/arb/?page_id=40589");
                    islam_in_site.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(islam_in_site);
                    break;
                case R.string.Nav_item_11:

                    Intent english_in_site= new Intent(MainActivity.this , WebActivity.class);
                    english_in_site.putExtra("URL","http://www.cardsite.example/lang/arb/?page_id=40588");
                    english_in_site.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(english_in_site);
                    break;
                case R.string.Nav_item_12:

                    Intent video_in_site= new Intent(MainActivity.this , WebActivity.class);
                    video_in_site.putExtra("URL","http://www.cardsite.example/lang/arb/?page_id=40590");
                    video_in_site.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(video_in_site);
                    break;
                case R.string.Nav_item_13:

                    Intent questions_answer_in_site= new Intent(MainActivity.this , WebActivity.class);
                    questions_answer_in_site.putExtra("URL","http://www.cardsite.example/lang/arb/?page_id=40591");
                    questions_answer_in_site.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(questions_answer_in_site);
                    break;
                case R.string.Nav_item_15:

                    Intent brand= new Intent(MainActivity.this, WebActivity.class);
                    brand.putExtra("URL","http://www.cardsite.example/lang/arb/?page_id=36741");
                    brand.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(brand);
                    break;
                case R.string.Nav_item_16:
                    Intent pic_google = new Intent(Intent.ACTION_VIEW);
                    pic_google.setData(Uri.parse("http://www.cardsite.example/lang/arb/?p=4766"));
                    startActivity(pic_google);
                    break;
                case R.string.Nav_item_17:
                    Intent services = new Intent(MainActivity.this, WebActivity.class);
                    services.putExtra("URL","http://www.cardsite.example/lang/arb/?page_id=13");
                    services.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(services);
                    break;
                case R.string.Nav_item_18:

                    Intent update_site = new Intent(MainActivity.this, WebActivity.class);
                    update_site.putExtra("URL","http://www.cardsite.example/lang/arb/?page_id=15");
                    update_site.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(update_site);
                    break;
                case R.string.Nav_item_19:
                    Intent download_site = new Intent(MainActivity.this, WebActivity.class);
                    download_site.putExtra("URL","http://www.cardsite.example/lang/arb/?cat=8");
                    download_site.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(download_site);
                    break;
                // Social links use a bare ACTION_VIEW, so any installed app that handles the URL
                // can open it, or else a browser.
                case R.string.Nav_item_22: // facebook
                    Intent facebook = new Intent(Intent.ACTION_VIEW);
                    facebook.setData(Uri.parse("http://www.facebook.com/cardsitepage"));
                    startActivity(facebook);
                    break;
                case R.string.Nav_item_23: //tweeter
                    Intent tweeter = new Intent(Intent.ACTION_VIEW);
                    tweeter.setData(Uri.parse("http://twitter.com/cardsitepage"));
                    startActivity(tweeter);
                    break;
                case R.string.Nav_item_24: //youtube
                    Intent youtube = new Intent(Intent.ACTION_VIEW);
                    youtube.setData(Uri.parse("http://www.youtube.com/cardsitepage"));
                    startActivity(youtube);
                    break;

                case R.string.Nav_item_26: // insta
                    Intent insta = new Intent(Intent.ACTION_VIEW);
                    insta.setData(Uri.parse("http://instagram.com/cardsitepage"));
                    startActivity(insta);

                    break;

                case R.string.Nav_item_27: //telegram
                    Intent tel = new Intent(Intent.ACTION_VIEW);
                    tel.setData(Uri.parse("http://www.telegram.me/cardsitepage"));
                    startActivity(tel);
                    break;

                case R.string.Nav_item_28: // afkar
                    Intent afkar= new Intent(MainActivity.this, WebActivity.class);
                    afkar.putExtra("URL","http://www.cardsite.example/lang/arb/?p=3210");
                    afkar.putExtra("title",navDrawerItems.get(position).getTitle());
                    startActivity(afkar);

                    break;

                // Unlike the other site pages, this one opens outside the app through ACTION_VIEW
                // on its URL.
                case R.string.Nav_item_29: // android apps
                    Intent mobile_apps= new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cardsite.example/lang/arb/?page_id=46580"));
                    startActivity(mobile_apps);

                    break;

                case R.string.Nav_item_30: //pinterest
                    Intent pinterest = new Intent(Intent.ACTION_VIEW);
                    pinterest.setData(Uri.parse("https://www.pinterest.com/cardsitepage/"));
                    startActivity(pinterest);
                    break;


                default:
                    break;
            }

            mDrawerLayout.closeDrawer(RelativeLayout_Slide);
        }
    }

    public void onNavigationDrawerItemSelected(int position) {
        Log.e("MainActivity", "Error in creating fragment");
    }

    /**
     * Asks before saving all cards. The button wired through setNegativeListener starts the work,
     * while the one wired through setPositiveListener only closes the dialog. After confirming,
     * the network check runs first and then, on API 23 and later, the storage permission check.
     */
    public void showSaveCardsDialog(){
        final ColorDialog dialog = new ColorDialog(MainActivity.this);
        dialog.setTitle("تنبيه");
        dialog.setContentText("سيتم تنزيل جميع بطاقات هذه السلسلة إلى معرض الصور في جهازك . ننصح بالاتصال بالانترنت عبر شبكة \"واي فاي\".\n " +
                "\n ملحوظة : في حالة إغلاق التطبيق .. ستتوقف عملية التنزيل.");
        dialog.setPositiveListener(" إلغاء", new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).setNegativeListener("موافق", new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                // When offline, the user gets a toast and nothing is downloaded.
                if (checkInternetConnection()){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Without the permission, nothing is downloaded now. requestPermission
                        // only asks, and onRequestPermissionsResult only logs the answer, so after
                        // granting the user taps the folder icon again.
                        if (checkPermission()) {
                            StyleableToast.makeText(MainActivity.this, "جاري تنزيل البطاقات إلى معرض الصور", R.style.customToast).show();
                            // Starts one SaveTask per URL, 29 in all. AsyncTask.execute queues
                            // them on the shared serial executor, so the images are fetched one
                            // after another in urls order. Each task gets the application context.
                            for (int i = 0; i < urls.length; i++) {
                                SaveTask task = new SaveTask(getApplicationContext());
                                task.execute(urls[i]);
                            }
                        } else {
                            requestPermission(); // Code for permission
                        }
                    }
                        else{
                        // Below API 23 storage permission is granted at install time, so no
                        // runtime check is made.
                        StyleableToast.makeText(MainActivity.this, "جاري تنزيل البطاقات إلى معرض الصور", R.style.customToast).show();
                        for (int i = 0; i < urls.length; i++) {
                            SaveTask task = new SaveTask(getApplicationContext());
                            task.execute(urls[i]);
                        }
                    }
                }else{
                    StyleableToast.makeText(MainActivity.this, "لا يوجد اتصال بالانترنت", R.style.customToast).show();
                    dialog.dismiss();
                }
            }
        }).show();
    }

    /**
     * Downloads one image URL, writes it into a folder under the public DCIM directory and asks
     * the media scanner to index it. The field file carries the result from doInBackground to
     * onPostExecute and is left null when saving failed.
     */
    public class SaveTask extends AsyncTask<String, String, String> {
        URL myFileUrl;
        String myFileUrl1;
        File file;
        Bitmap bmImg = null;
        String image_url;
        private Context context;
        private ProgressDialog pDialog;
        StyleableToast toast;
        public SaveTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                // A malformed URL or a failed connection or read is only logged here. bmImg then
                // stays null, and the save step below fails and leaves file null.
                myFileUrl = new URL(args[0]);
                HttpURLConnection conn = (HttpURLConnection) myFileUrl
                        .openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                // decodeStream returns null when the bytes are not a decodable image, which has
                // the same outcome as a failed download.
                bmImg = BitmapFactory.decodeStream(is);
                is.close();
                conn.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
// Save the image in external storage
            try {
                // The saved name is the URL's last path segment, e.g. ".../c-slatlyel005.jpg"
                // gives "c-slatlyel005.jpg". Saving again therefore overwrites the same file
                // rather than adding a copy.
                String filename = myFileUrl.getPath();
                filename = filename.substring(filename.lastIndexOf('/') + 1);

                File root = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM);
                File dir = new File(root.getAbsolutePath() + "/صلاة الليل/");
                // mkdirs creates the folder and any missing parents, and does nothing if it
                // already exists.
                dir.mkdirs();
                file = new File(dir, filename);
                // Try-with-resources closes the stream even if compress throws. PNG encoding is
                // lossless, so the quality value 100 has no effect, and the written bytes are PNG.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bmImg.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (file != null) file.delete();
                file = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread, so the failure toast can be shown directly.
            if (file == null) {
                StyleableToast.makeText(context, "تعذر تنزيل البطاقة", R.style.customToast).show();
                return;
            }
            // The scan makes the new image appear in the gallery; the callback only logs the
            // scanned path and the content Uri it received.
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
        }
    }

    /**
     * Returns true only when there is an active network that reports itself both available and
     * connected. getActiveNetworkInfo returns null when no network is active, which gives false.
     */
    private boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // test for connection
        if (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            Log.v("SHAN", "Internet Connection Not Present");
            return false;
        }

    }

    /**
     * Dismisses the shared progress dialog whenever the activity leaves the foreground; nothing
     * here cancels a running download task.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mProgressDialog!=null)
        mProgressDialog.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Streams the fixed PDF URL into slatlyel.pdf in the public Downloads directory, reporting
     * percent progress to mProgressDialog, then opens the file with a PDF viewer. A partial wake
     * lock is held from onPreExecute to onPostExecute, so the CPU keeps running during the
     * transfer even if the screen turns off.
     */
    public class DownloadFile extends AsyncTask<Void,Integer,Void> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;
            public DownloadFile(Context context) {
                this.context = context;
            }

        @Override
        protected Void doInBackground(Void... params) {
            String fileUrl1 = "https://www.cardsite.example/books/pdf/m/slatlyel.pdf";
            String fileName1 = "slatlyel.pdf";

            try { URL publicUrl = null;
                try {
                    publicUrl = new URL(fileUrl1);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    }
                  HttpURLConnection urlConnection = null;
                    try {
                        urlConnection = (HttpURLConnection) publicUrl.openConnection();
                    } catch (IOException e) {
                        e.printStackTrace();
                     }
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setDoOutput(true);
                    try {
                        urlConnection.connect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                // Counts the bytes written so far; it is the numerator of the progress percentage.
                long downloadedSize = 0;
                //create a new file, specifying the path, and the filename
                //which we want to save the file as.

                File Folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                Log.i("Local filename:", "" + "slatlyel.pdf");
                // If slatlyel.pdf already exists, new FileOutputStream below truncates it, so each
                // download replaces the old contents.
                File file = new File(Folder,fileName1 );
                try {
                    if(file.createNewFile()){
                        file.createNewFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //this will be used to write the downloaded data into the file we created
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }


                //this will be used in reading the data from the internet
                InputStream inputStream = null;
                try {
                    inputStream = urlConnection.getInputStream();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //this is the total size of the file
                int totalSize1 = urlConnection.getContentLength();
                //create a buffer...
                byte[] buffer = new byte[1024];
                // Each pass reads at most 1024 bytes. read returns -1 at the end of the stream,
                // which ends the loop.
                int bufferLength = 0;
                try {
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        // Cancellation is checked once per chunk, so after cancel(true) the loop
                        // stops within one more read. Bytes already written stay in the file,
                        // which is why the dialog's cancel button also deletes it.
                        if(isCancelled()) {
                            break;
                        }
                        //add up the size so we know how much is downloaded
                        downloadedSize += bufferLength;
                        try {
                            fileOutputStream.write(buffer, 0, bufferLength);
                            // The percentage is computed in long before the cast, e.g. 512000 of
                            // 1024000 bytes gives 512000 * 100 / 1024000 = 50. publishProgress
                            // delivers the value to onProgressUpdate on the main thread.
                            publishProgress((int) (downloadedSize * 100 / totalSize1));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Log.i("Progress:", "downloadedSize:" + downloadedSize + "totalSize:" + totalSize1);
                    }
                } catch (IOException e) {
                                e.printStackTrace();
                            }
                // Flushing and closing after the loop covers both the normal end of the stream and
                // the cancelled exit.
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if(downloadedSize==totalSize1)
                 file.getPath();

            } catch (ProtocolException e) {
                e.printStackTrace();
            }
                   return null;
                 }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // The first update switches the bar from indeterminate to a 0 to 100 scale; later
            // updates repeat the same settings and only the progress value changes.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(values[0]);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The wake lock is tagged with the class name and released in onPostExecute.
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            // Shown here, before doInBackground starts, so the dialog appears at once in its
            // indeterminate form.
            mProgressDialog.show();
        }

        /**
         * Called only when the task was not cancelled; a cancelled AsyncTask calls onCancelled
         * instead.
         */
        @Override
        protected void onPostExecute(Void result) {
            mWakeLock.release();
            mProgressDialog.dismiss();
            File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File dir1 = new File(sdCard, "slatlyel.pdf");
            if (dir1.exists()) {
                File myFile = new File(dir1.getPath());
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.fromFile(myFile);
                    intent.setDataAndType(uri, "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    StyleableToast.makeText(MainActivity.this, "لا يوجد على جهازك تطبيق لاستعراض الملفات بصيغة ـ بي دي اف", R.style.customToast).show();
                }
            }
        }
    }
    /**
     * Reports whether WRITE_EXTERNAL_STORAGE is currently granted; showSaveCardsDialog calls it
     * only on API 23 and later.
     */
    private boolean checkPermission()
    {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    /**
     * Shows the permission string resource as a toast when the system says an explanation is due,
     * which is after an earlier refusal, then always makes the request. The answer arrives in
     * onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
     */
    private void requestPermission()
    {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            StyleableToast.makeText(MainActivity.this, getString(R.string.permission), R.style.customToast).show();
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }
    /**
     * Only logs the outcome and resumes nothing. grantResults can be empty if the request was
     * interrupted, hence the length check before reading index 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                } else
                {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
        }
    }
}
