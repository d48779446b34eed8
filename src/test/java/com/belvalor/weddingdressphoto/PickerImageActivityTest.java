/*
 * Robolectric tests for the launcher's start screen. tap finds the launcher activity by resolving
 * the app's MAIN/LAUNCHER intent and builds it once per test. It then clicks a grid position and
 * returns whatever that click started. The tests cover tile order, the camera and picker results,
 * and the tile that opens the list of creations.
 */
package com.belvalor.weddingdressphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickerImageActivityTest {
    private Activity activity;

    private Intent tap(int position) throws Exception {
        if (activity == null) {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.belvalor.weddingdressphoto");
            // The launcher activity's class is looked up by name, not fixed in code.
            String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name;
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        }
        ((GridView) activity.findViewById(R.id.gridGallery)).performItemClick(null, position, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheWordTilesThenThePhotosNewestFirst() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        Uri older = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Uri newer = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Only older gets a DATE_ADDED of 100; the tests expect newer at position 3 and older at
        // position 4.
        values.put(MediaStore.Images.Media.DATE_ADDED, 100);
        resolver.update(older, values, null, null);
        Intent crop = tap(3);
        GridView grid = activity.findViewById(R.id.gridGallery);
        // Three word tiles plus the two inserted images make five.
        assertEquals(5, grid.getCount());
        assertEquals(Crop_Photo_Activity.class.getName(), crop.getComponent().getClassName());
        assertEquals(newer, crop.getData());
        assertEquals(older, tap(4).getData());
    }

    @Test
    public void cameraTileTakesAPhotoAndCropsIt() throws Exception {
        // The camera tile calls getUriForFile, so cached roots from other tests are cleared first.
        CreationsTest.forgetFileProviderRoots();
        Intent camera = tap(0);
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE + " com.belvalor.weddingdressphoto.provider", camera.getAction() + " " + photo.getAuthority());
        // The result carries no data, because the activity reads the photo back from its fixed
        // camera file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // The crop screen must open on the same URI the camera was asked to write to.
        assertEquals(photo, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void galleryTileCropsThePickedImageAndIgnoresACancel() throws Exception {
        tap(1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 2 is the picker's, as onActivityResult expects.
        assertEquals(2, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick must not start anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Uri picked = Uri.parse("content://picked/1");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void myCreationsTileOpensTheList() throws Exception {
        // Position 2 is the My Creations tile.
        assertEquals(My_Photo_Creation_Activity.class.getName(), tap(2).getComponent().getClassName());
    }
}
