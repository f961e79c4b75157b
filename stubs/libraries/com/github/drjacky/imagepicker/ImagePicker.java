/*
 * Stand-in for com.github.drjacky.imagepicker.ImagePicker, a device image picker that no registry
 * here serves. Only the members the app calls: createIntent gives the intent a phone answers with
 * an image Uri, the camera's for cameraOnly and the gallery's for galleryOnly.
 */
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {

    public static final Companion Companion = new Companion();

    public static class Companion {

        public Builder with(Activity activity) {
            return new Builder();
        }
    }

    public static class Builder {

        private final Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");

        /** Crop options are asked of the picking app as extras. */
        public Builder crop() {
            intent.putExtra("crop", true);
            return this;
        }

        public Builder cropOval() {
            intent.putExtra("cropOval", true);
            return this;
        }

        public Builder cropFreeStyle() {
            intent.putExtra("cropFreeStyle", true);
            return this;
        }

        public Builder cameraOnly() {
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE).setType(null);
            return this;
        }

        public Builder galleryOnly() {
            intent.setAction(Intent.ACTION_PICK).setType("image/*");
            return this;
        }

        public Intent createIntent() {
            return new Intent(intent);
        }
    }
}
