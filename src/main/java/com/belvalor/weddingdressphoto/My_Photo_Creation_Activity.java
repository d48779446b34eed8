/*
 * Lists the JPEGs saved in the app's folder as a grid of thumbnails, newest first. The grid shows
 * the empty view when there are none. Tapping a thumbnail opens View_Image_Activity with that
 * file's path and shows the interstitial if one has loaded. The interstitial is kept in a static
 * field so that the static onInterstitialClosed can reload it.
 */
package com.belvalor.weddingdressphoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class My_Photo_Creation_Activity extends Activity {
    static InterstitialAd interstitialAd;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo_creation);
        // Only names ending in .jpg are listed, which matches the files Erase_Background_Activity
        // writes.
        File[] files = new File(getExternalFilesDir(null), AppConstants.appName).listFiles((dir, name) -> name.endsWith(".jpg"));
        // listFiles returns null when the folder does not exist yet or cannot be read; this is
        // treated as no photos.
        File[] photos = files == null ? new File[0] : files;
        // Sorted by modification time, descending; a file stamped 2000 comes before one stamped
        // 1000.
        Arrays.sort(photos, Comparator.comparingLong(File::lastModified).reversed());
        GridView grid = findViewById(R.id.grid);
        // The empty view is shown only while the adapter has no items.
        grid.setEmptyView(findViewById(R.id.empty));
        // Resource id 0 is never inflated, because getView builds its own ImageView.
        grid.setAdapter(new ArrayAdapter<File>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are always ImageViews, since this adapter creates nothing else.
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                // Each cell is 300 pixels tall and as wide as its column; Picasso's fit() needs
                // that size to scale the image.
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 300));
                Picasso.with(getContext()).load(Uri.fromFile(getItem(position))).fit().centerCrop().into(view);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter wraps this same array, so a grid position indexes photos directly.
            startActivity(new Intent(this, View_Image_Activity.class).putExtra("imagePath", photos[position].getPath()));
            if (interstitialAd.isLoaded()) interstitialAd.show();
        });
        adView = findViewById(R.id.adView);
        adView.setAdListener(new PhotoCreationAdListener(this));
        adView.loadAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new PhotoCreationAdDismissListener(this));
        interstitialAd.loadAd();
    }

    static void onInterstitialClosed() {
        // The field is static, so this reloads the ad of the most recently created instance.
        interstitialAd.loadAd();
    }
}
