// Stand-in for the PictureSelector v2 entry point (unserved; v3.11.1 is served): hands every call to the v3 picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    final Activity activity;
    int themeStyle;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The media the v3 picker returned in its result intent. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = com.luck.picture.lib.basic.PictureSelector.obtainSelectorList(data);
        return list != null ? list : new ArrayList<>();
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    public PictureSelector themeStyle(int styleId) {
        this.themeStyle = styleId;
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        com.luck.picture.lib.basic.PictureSelector.create(activity).openPreview()
                .startActivityPreview(position, false, new ArrayList<>(medias));
    }
}
