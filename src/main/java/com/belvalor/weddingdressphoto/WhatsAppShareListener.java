/*
 * Share-button handler for View_Image_Activity that sends the image at the activity's imagePath to
 * WhatsApp, together with shareText and appStoreUrl. It first asks the package manager for
 * WhatsApp's launch intent, and if there is none it shows a short "not installed" toast. Otherwise
 * it builds an ACTION_SEND intent limited to that package, wraps the file in a FileProvider
 * content URI and starts it. Failures in either branch are printed, and the click then does
 * nothing more.
 */
package com.belvalor.weddingdressphoto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

class WhatsAppShareListener implements View.OnClickListener {
    final View_Image_Activity activity;
    WhatsAppShareListener(View_Image_Activity view_image_activity) {
        activity = view_image_activity;
    }


    @Override
    public void onClick(View v) {
        try {// check WhatsApp installed
            if (activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null)
            {
                try {// share the image with text to WhatsApp
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.setPackage("com.whatsapp");
                    // getUriForFile turns the path into a content URI under this authority. It
                    // throws IllegalArgumentException when the file lies outside the provider's
                    // configured paths, and the inner catch takes that case.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(), "com.belvalor.weddingdressphoto.provider", new File(activity.imagePath)));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + " " + AppConstants.appStoreUrl);
                    shareIntent.setType("image/jpeg");
                    activity.startActivity(shareIntent);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else{
                try {
                    Toast.makeText(activity.getApplicationContext(),"WhatsApp not installed", Toast.LENGTH_SHORT).show();
                }catch(Exception e){
                    e.printStackTrace();
                }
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
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }
}
