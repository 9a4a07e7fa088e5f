/*
 * Runs ImageSlideAdapter against a local CardServer: the adapter must initialise the loader
 * itself, count both URLs, attach the second page to an empty container, let the loader fill it
 * with a bitmap fetched over HTTP, and remove it again. tearDown destroys the loader singleton so
 * the next test starts with it uninitialised.
 */
package com.Zalnoto.site.slatlyel.Adaptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Zalnoto.site.slatlyel.CardServer;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageSlideAdapterTest {

    @After
    public void tearDown() {
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void pageShowsItsCardImage() throws Exception {
        try (CardServer server = new CardServer()) {
            FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
            ImageSlideAdapter adapter = new ImageSlideAdapter(container.getContext(),
                    new ArrayList<>(Arrays.asList(server.url("c-slatlyel000.png"), server.url("c-slatlyel001.png"))));
            assertTrue(ImageLoader.getInstance().isInited());
            assertEquals(2, adapter.getCount());

            final ImageView page = (ImageView) adapter.instantiateItem(container, 1);
            assertTrue(adapter.isViewFromObject(page, page));
            // Index 0 holds because only position 1 was instantiated, into a container that
            // started empty.
            assertEquals(page, container.getChildAt(0));
            // Loading is asynchronous, so waitFor idles the main looper until the drawable is a
            // bitmap or its rounds run out, in which case the assertion below fails.
            CardServer.waitFor(() -> page.getDrawable() instanceof BitmapDrawable);
            assertTrue(page.getDrawable() instanceof BitmapDrawable);
            assertEquals(2, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());

            adapter.destroyItem(container, 1, page);
            assertEquals(0, container.getChildCount());
        }
    }
}
