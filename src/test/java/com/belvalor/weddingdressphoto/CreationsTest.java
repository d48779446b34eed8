/*
 * Robolectric tests for the share screen, the list of creations and the image viewer, including
 * its double-tap zoom. saved writes a small JPEG into the app's creations folder, sets its
 * modification time and returns an Intent carrying its path. shareOnlyWhenInstalled checks that a
 * direct share shows a toast while the target app is missing, then registers a launcher entry for
 * it and returns the send Intent that follows. Each screen is built through Robolectric's activity
 * lifecycle.
 */
package com.belvalor.weddingdressphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    // FileProvider caches its roots across tests, each of which has its own files folder.
    static void forgetFileProviderRoots() throws Exception {
        // The cache is a private static field, so it is reached through reflection.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static Intent saved(String name, long time) throws Exception {
        // The screens under test call getUriForFile on this file, so roots left over from an
        // earlier test's folders are cleared first.
        forgetFileProviderRoots();
        // The same folder that Erase_Background_Activity writes to and My_Photo_Creation_Activity
        // lists.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), AppConstants.appName + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Setting the modification time lets a test decide the list order.
        file.setLastModified(time);
        return new Intent().putExtra("imagePath", file.getPath());
    }

    private static Intent shareOnlyWhenInstalled(Activity activity, int button, String app, String packageName) {
        // The first click runs while no package is registered, so it has to show the toast and
        // start nothing.
        activity.findViewById(button).performClick();
        assertEquals(app + " not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = "Main";
        // Registers the MAIN/LAUNCHER entry for the package that getLaunchIntentForPackage looks
        // up, which makes the second click share.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), info);
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertShares(Intent send) {
        assertEquals(AppConstants.shareText + " " + AppConstants.appStoreUrl, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.belvalor.weddingdressphoto.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void shareOffersTheImageFacebookNeedsTheAppAndBackLeaves() throws Exception {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, saved("a.jpg", 0)).setup().get();
        activity.findViewById(R.id.share).performClick();
        // The chooser Intent carries the real send Intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertShares(send);
        send = shareOnlyWhenInstalled(activity, R.id.facebook, "Facebook", "com.facebook.katana");
        assertEquals("com.facebook.katana", send.getPackage());
        assertShares(send);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        activity.findViewById(R.id.back).performClick();
        // No interstitial loads in this environment, so back finishes at once.
        assertFalse(activity.interstitialAd.isLoaded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listSaysWhenEmptyElseShowsTheCreationsNewestFirstAndOpensOne() throws Exception {
        My_Photo_Creation_Activity activity = Robolectric.buildActivity(My_Photo_Creation_Activity.class).setup().get();
        // No files exist yet, so the grid shows its empty view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        saved("older.jpg", 1000);
        String newer = saved("newer.jpg", 2000).getStringExtra("imagePath");
        // The list is read only in onCreate, so a new activity is built after the two files are
        // written.
        activity = Robolectric.buildActivity(My_Photo_Creation_Activity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        assertEquals(2, grid.getCount());
        // Position 0 must be newer.jpg, stamped 2000, ahead of older.jpg at 1000.
        grid.performItemClick(null, 0, 0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(View_Image_Activity.class.getName(), view.getComponent().getClassName());
        assertEquals(newer, view.getStringExtra("imagePath"));
    }

    @Test
    public void viewerSharesToWhatsAppOnlyWhenInstalledAndBackLeaves() throws Exception {
        View_Image_Activity activity = Robolectric.buildActivity(View_Image_Activity.class, saved("a.jpg", 0)).setup().get();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        Intent send = shareOnlyWhenInstalled(activity, R.id.whatsapp, "WhatsApp", "com.whatsapp");
        assertEquals(Intent.ACTION_SEND + " com.whatsapp", send.getAction() + " " + send.getPackage());
        assertShares(send);
        activity.onBackPressed();
        assertFalse(activity.interstitialAd.isLoaded());
        assertTrue(activity.isFinishing());
    }

    private static float[] doubleTap(ImageMatrixHolder view, float x, float y) {
        // Two DOWN/UP pairs at 0 ms and 100 ms form a double tap.
        for (int t = 0; t < 200; t += 100) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        }
        // One hundred steps of 25 ms run 2.5 seconds of posted animation frames, enough for the
        // zoom tasks to settle.
        for (int i = 0; i < 100; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        float[] values = new float[9];
        // In the 3x3 value array, index 0 is the x scale, and indexes 2 and 5 are the x and y
        // translation.
        view.matrix.getValues(values);
        return values;
    }

    @Test
    public void viewerDoubleTapZoomsAboutTheTapAndBack() throws Exception {
        View_Image_Activity activity = Robolectric.buildActivity(View_Image_Activity.class, saved("a.jpg", 0)).setup().get();
        ImageMatrixHolder view = activity.findViewById(R.id.image);
        float[] fitted = new float[9], point = {100, 120};
        view.matrix.getValues(fitted);
        Matrix inverse = new Matrix();
        view.matrix.invert(inverse);
        // The screen point (100, 120) is turned into bitmap coordinates before the zoom.
        inverse.mapPoints(point);
        // The first double tap must double the fitted scale.
        assertEquals(2 * fitted[0], doubleTap(view, 100, 120)[0], 1e-4);
        view.matrix.mapPoints(point);
        // The same bitmap point still lands on the tap position after the zoom, which means the
        // zoom pivoted about the tap.
        assertArrayEquals(new float[]{100, 120}, point, 0.01f);
        // A second double tap, anywhere, must restore the whole fitted matrix, translation
        // included.
        assertArrayEquals(fitted, doubleTap(view, 30, 40), 0.01f);
    }
}
