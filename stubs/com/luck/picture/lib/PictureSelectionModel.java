// Stand-in for the PictureSelector v2 option chain (unserved): the settings v3 knows are handed to its picker.
package com.luck.picture.lib;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int imageSpanCount = 4;
    private int selectionMode = 2;
    private boolean previewImage = true;
    private boolean camera = true;
    private boolean zoomAnim = true;
    private boolean gif;
    private boolean clickSound;
    private List<LocalMedia> selected;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    /**
     * Ignored here: no style reaches the v3 picker, whereas PictureSelector v2 applied this theme
     * to its picker.
     */
    public PictureSelectionModel theme(int themeStyleId) { return this; }
    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    public PictureSelectionModel minSelectNum(int n) { minSelectNum = n; return this; }
    public PictureSelectionModel imageSpanCount(int n) { imageSpanCount = n; return this; }
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    public PictureSelectionModel previewImage(boolean b) { previewImage = b; return this; }
    /**
     * Video preview and audio preview are ignored here, whereas v2 switched those previews on or
     * off.
     */
    public PictureSelectionModel previewVideo(boolean b) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { camera = b; return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { zoomAnim = b; return this; }
    /**
     * Ignored here, like the other crop and compress options below (compress, withAspectRatio,
     * cropWH, minimumCompressSize and the rest), so chosen images are never cropped or compressed,
     * whereas v2 applied these settings.
     */
    public PictureSelectionModel enableCrop(boolean b) { return this; }
    public PictureSelectionModel compress(boolean b) { return this; }
    public PictureSelectionModel synOrAsy(boolean b) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel isGif(boolean b) { gif = b; return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }
    public PictureSelectionModel showCropFrame(boolean b) { return this; }
    public PictureSelectionModel showCropGrid(boolean b) { return this; }
    public PictureSelectionModel openClickSound(boolean b) { clickSound = b; return this; }
    public PictureSelectionModel selectionMedia(List<LocalMedia> list) { selected = list; return this; }
    public PictureSelectionModel isDragFrame(boolean b) { return this; }
    public PictureSelectionModel cropCompressQuality(int q) { return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { return this; }
    public PictureSelectionModel cropWH(int w, int h) { return this; }
    public PictureSelectionModel scaleEnabled(boolean b) { return this; }

    /** Opens the v3 gallery; its result comes back to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        com.luck.picture.lib.basic.PictureSelectionModel model =
                com.luck.picture.lib.basic.PictureSelector.create(selector.activity).openGallery(mimeType)
                        // v2 loaded pictures with Glide itself; v3 needs an engine for that
                        .setImageEngine(com.lanvozo.shipper.utils.GlideEngine.createGlideEngine())
                        .setMaxSelectNum(maxSelectNum)
                        .setMinSelectNum(minSelectNum)
                        .setImageSpanCount(imageSpanCount)
                        .setSelectionMode(selectionMode)
                        .isPreviewImage(previewImage)
                        .isDisplayCamera(camera)
                        .isPreviewZoomEffect(zoomAnim)
                        .isGif(gif)
                        .isOpenClickSound(clickSound);
        if (selected != null) model.setSelectedData(selected);
        model.forResult(requestCode);
    }
}
