/*
 * A GridView start screen. It has three fixed word tiles, Camera, Gallery and My Creations, at
 * positions 0 to 2, followed by one tile per MediaStore image, newest added first. The image list
 * is queried once, in the constructor. Word tiles are plain centred TextViews. Image tiles are
 * ImageViews filled by the caller's ImageLoader, so setImageLoader must be called before the grid
 * draws its first image tile. Clicks are passed on as the GalleryItem at that position.
 */
package com.belvalor.weddingdressphoto.gridgallery;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GridGallery extends GridView {
    public interface ImageLoader {
        void loadImage(ImageView imageView, Uri uri, int position);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(GalleryItem item);
    }

    /**
     * A word tile has a label and a null URI; a photo tile has a URI and a null label.
     */
    public static class GalleryItem {
        final String label;
        final Uri imageUri;

        GalleryItem(String label, Uri imageUri) {
            this.label = label;
            this.imageUri = imageUri;
        }

        public boolean isCameraItem() {
            // An identity test against the shared constant, so another item with the label
            // "Camera" does not count.
            return this == CAMERA;
        }

        public boolean isPickerItem() {
            return this == PICKER;
        }

        public boolean isImageItem() {
            // True only for photo tiles. My Creations is neither camera, picker nor image, so
            // callers can tell it apart only by elimination.
            return imageUri != null;
        }

        public Uri getImageUri() {
            return imageUri;
        }
    }

    /**
     * Shared by every GridGallery, which makes the identity checks work across instances.
     */
    static final GalleryItem CAMERA = new GalleryItem("Camera", null), PICKER = new GalleryItem("Gallery", null);
    private final List<GalleryItem> items = new ArrayList<>();
    private ImageLoader imageLoader;

    public GridGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        items.add(CAMERA);
        items.add(PICKER);
        items.add(new GalleryItem("My Creations", null));
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the _ID column is read, sorted by DATE_ADDED descending. A null cursor leaves only
        // the word tiles, and try-with-resources skips closing a null cursor.
        try (Cursor cursor = context.getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Builds the item's content URI by appending the row id to the images URI.
                items.add(new GalleryItem(null, ContentUris.withAppendedId(images, cursor.getLong(0))));
            }
        }
        setAdapter(new ArrayAdapter<GalleryItem>(context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GalleryItem item = getItem(position);
                View view;
                if (item.isImageItem()) {
                    // Only an ImageView can be reused, since the same grid also creates TextViews;
                    // word tiles are always built fresh.
                    view = convertView instanceof ImageView ? convertView : new ImageView(getContext());
                    imageLoader.loadImage((ImageView) view, item.imageUri, position);
                } else {
                    TextView text = new TextView(getContext());
                    text.setText(item.label);
                    text.setGravity(Gravity.CENTER);
                    view = text;
                }
                // Every tile is 300 pixels tall.
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 300));
                return view;
            }
        });
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // The adapter is backed by this same list, so a click position indexes items directly: 0
        // Camera, 1 Gallery, 2 My Creations, 3 and up photos.
        setOnItemClickListener((parent, view, position, id) -> listener.onItemSelected(items.get(position)));
    }
}
