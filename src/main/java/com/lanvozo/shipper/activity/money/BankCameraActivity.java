/*
 * Full-screen camera screen that photographs an ID card or a bank card and turns the photo into
 * card data. The mode comes from the PARAM extra set in start(). A tap on the take button shows
 * progress, disables the button and captures a picture. onPictureTaken then decodes and saves the
 * JPEG on a pool thread and previews it, and compressImage shrinks it with Luban. A second pool
 * thread base64-encodes the result and passes it to sendImg2Aliyun. On success an OnReadCardEvent
 * is posted and the screen finishes. Every failure path hides the preview, re-enables the take
 * button and stops the progress dialog.
 */
package com.lanvozo.shipper.activity.money;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.aliyun.IdCardResponse;
import com.lanvozo.shipper.aliyun.ReadBankCardManger;
import com.lanvozo.shipper.aliyun.ReadIdCardManger;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.money.OnReadCardEvent;
import com.lanvozo.shipper.manager.ThreadPoolManager;
import com.lanvozo.shipper.util.BitmapUtils;
import com.lanvozo.shipper.utils.FileUtil;
import com.lanvozo.shipper.util.GlideUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.google.android.cameraview.CameraView;
import com.zhy.http.okhttp.utils.L;

import java.io.File;
import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BankCameraActivity extends BaseActivity {

    public static final String DATA = "data";
    /**
     * Intent extra key that holds the mode, either TYPE_ID_CARD or TYPE_BANK_CARD.
     */
    private static final String PARAM = "PARAM";
    public static final int TYPE_ID_CARD = 0;
    public static final int TYPE_BANK_CARD = 1;
    @BindView(R.id.camera_view)
    CameraView cameraView;
    @BindView(R.id.take)
    ImageButton takeButton;
    @BindView(R.id.txt_tips)
    TextView txtTips;
    @BindView(R.id.img_idcard_head)
    ImageView imgIdCardHead;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;

    /**
     * Scan mode. It defaults to ID card when the launch intent carries no mode.
     */
    private int mType = TYPE_ID_CARD;

    /**
     * requestCode does double duty: it is stored as the mode under PARAM and also passed as the
     * request code to startActivityForResult.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BankCameraActivity.class);
        intent.putExtra(PARAM, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // requestWindowFeature must come before the content view is set, so this relies on
        // getLayoutId being called before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_camera;
    }

    @Override
    public void initializeUI() {
        mType = getIntent().getIntExtra(PARAM, TYPE_ID_CARD);
        // The ID-card head outline appears only in ID mode, and the tip text also depends on the
        // mode.
        imgIdCardHead.setVisibility(mType == TYPE_ID_CARD ? View.VISIBLE : View.GONE);
        txtTips.setText(mType == TYPE_ID_CARD ? "请将人像面放在框内，调整好光线后点击拍照按钮" : "请将银行卡放入框内，调整好光线后点击拍照按钮");
        cameraView.addCallback(new CameraView.Callback() {

            @Override
            public void onPictureTaken(CameraView view, final byte[] data) {
                super.onPictureTaken(view, data);
                L.e("onPictureTaken");
                // Decoding and writing the JPEG run off the main thread; each UI change inside is
                // posted back with runOnUiThread.
                ThreadPoolManager.getInstance().submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The file is named after System.currentTimeMillis(), so successive
                            // shots get distinct names in the image directory.
                            final String imagePath = FileUtil.saveImage(BitmapFactory.decodeByteArray(data, 0, data.length),
                                    Constant.getImagePath(),
                                    MessageFormat.format("{0}.jpg", System.currentTimeMillis()));
                            // A blank path from saveImage is treated as a failed save, and the
                            // screen resets so the user can retake.
                            if (StringUtils.isBlank(imagePath)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showToast(BankCameraActivity.this, "图片保存失败，请检查是否授予APP访问储存权限", 2000);
                                        stopProgressDialog();
                                        imgPhoto.setVisibility(View.GONE);
                                        takeButton.setEnabled(true);
                                    }
                                });
                                return;
                            }
                            // The preview is posted to the UI while compression continues from
                            // this pool thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imgPhoto.setVisibility(View.VISIBLE);
                                    GlideUtils.loadImage(BankCameraActivity.this, imagePath, imgPhoto);
                                }
                            });

                            compressImage(imagePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(BankCameraActivity.this, "图片处理错误,请重试", 2000);
                                    stopProgressDialog();
                                    imgPhoto.setVisibility(View.GONE);
                                    takeButton.setEnabled(true);
                                }
                            });
                        }
                    }
                });

            }
        });
    }


    @OnClick({R.id.img_close, R.id.take})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.take:
                // Progress is shown and the button disabled so the user cannot trigger a second
                // capture while one is being processed. The failure paths re-enable the button.
                startProgressDialog(this);
                cameraView.takePicture();
                takeButton.setEnabled(false);
                break;
            case R.id.img_close:
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera opens in onResume and releases in onPause, so it runs only while the screen
        // is in the foreground.
        cameraView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.stop();
    }

    public void compressImage(String imagePath) {
        // Luban's ignoreBy(100) leaves files under 100 KB uncompressed. The output is written to
        // the same image directory.
        Luban.with(this).load(imagePath).ignoreBy(100).setTargetDir(Constant.getImagePath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int index, final File file) {
                if (file != null) {
                    //图片压缩成功，识别
                    ThreadPoolManager.getInstance().submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The image folder is cleared after encoding. A failure while
                                // clearing is only logged, so recognition still goes ahead.
                                final String base64 = BitmapUtils.encodeBase64File(file);
                                try {
                                    FileUtil.clearFileWithPath(Constant.getBasePath() + "valmelio_shipper_images");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The recognition request is started from this pool thread, with
                                // the base64 text as its only input.
                                sendImg2Aliyun(base64);
                            } catch (Exception e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        stopProgressDialog();
                                        ToastUtils.showToast(BankCameraActivity.this, "图片压缩失败，请重试", 2000);
                                        imgPhoto.setVisibility(View.GONE);
                                        takeButton.setEnabled(true);
                                    }
                                });
                            }
                        }
                    });

                } else {
                    // A null file is handled the same way as a compression error.
                    stopProgressDialog();
                    ToastUtils.showToast(BankCameraActivity.this, "图片压缩失败，请重试", 2000);
                    imgPhoto.setVisibility(View.GONE);
                    takeButton.setEnabled(true);
                }


            }

            @Override
            public void onError(int index, Throwable e) {
                stopProgressDialog();
                ToastUtils.showToast(BankCameraActivity.this, "图片压缩失败，请重试", 2000);
                imgPhoto.setVisibility(View.GONE);
                takeButton.setEnabled(true);
            }
        }).launch();
    }


    /**
     * 识别图片信息
     *
     * @param base64
     */
    private void sendImg2Aliyun(final String base64) {
        // The mode decides which reader gets the image and what shape of result comes back.
        if (mType == TYPE_ID_CARD) {
            ReadIdCardManger.readIdCardHttp(base64, new ReadIdCardManger.ReadCallback() {
                @Override
                public void onSuccess(IdCardResponse response) {
                    // Only the dialog dismissal is posted to the UI thread. The event post and
                    // finish() run on the callback's own thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopProgressDialog();
                        }
                    });
                    // The ID result carries both the name and the number. AddBankActivity's
                    // subscriber only reads the card number from the event.
                    EventBus.getDefault().post(new OnReadCardEvent(response.getName(), response.getNum()));
                    finish();

                }

                @Override
                public void onError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(BankCameraActivity.this, "扫描身份证失败，请重新拍摄", 2000);
                            takeButton.setEnabled(true);
                            imgPhoto.setVisibility(View.GONE);
                            stopProgressDialog();
                        }
                    });
                }
            });
        } else {
            ReadBankCardManger.readBankCardHttp(base64, new ReadBankCardManger.ReadCallback() {
                @Override
                public void onError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(BankCameraActivity.this, "扫描银行卡失败，请重新拍摄", 2000);
                            takeButton.setEnabled(true);
                            imgPhoto.setVisibility(View.GONE);
                            stopProgressDialog();
                        }
                    });

                }

                @Override
                public void onSuccess(String num) {
                    // Only the number is posted, and AddBankActivity's main-thread subscriber
                    // writes it into its card field.
                    EventBus.getDefault().post(new OnReadCardEvent(num));
                    finish();

                }
            });
        }
    }
}
