/*
 * Routes a tap in the picker's GridGallery to PickerImageActivity by item kind. The camera item
 * opens the camera, and the picker item starts the activity's pick intent for a result with
 * request code 2. An image item shows that image's URI, and anything else goes to
 * onOtherItemSelected.
 */
package com.belvalor.weddingdressphoto;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;

import com.belvalor.weddingdressphoto.gridgallery.GridGallery;

class PickerSelectionCallback implements GridGallery.OnItemSelectedListener {
    final PickerImageActivity activity;

    PickerSelectionCallback(PickerImageActivity picker_image_activity) {
        activity = picker_image_activity;
    }

    @Override
    public void onItemSelected(GridGallery.GalleryItem item) {
        // The kinds are checked in this order, so an item that reports more than one takes the
        // first match. The listed errors and exceptions are printed and the tap is dropped; any
        // other exception still propagates.
        try {
            if (item.isCameraItem()) {
                activity.openCamera();
            } else if (item.isPickerItem()) {
                activity.startActivityForResult(activity.createPickIntent(), 2);
            } else if (item.isImageItem()) {
                activity.showSelectedImage(item.getImageUri());
            } else {
                activity.onOtherItemSelected();
            }
        }catch(OutOfMemoryError e){
            e.printStackTrace();
        }catch(ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }catch(ActivityNotFoundException e){
            e.printStackTrace();
        }catch(Resources.NotFoundException e){
            e.printStackTrace();
        }catch(NullPointerException e){
            e.printStackTrace();
        }catch(StackOverflowError e){
            e.printStackTrace();
        }
    }
}
