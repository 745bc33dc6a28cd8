/*
 * Bottom-sheet text entry for comments or remarks. onCreateDialog builds a full-width, dimmed
 * dialog anchored to the bottom, with an input box and a send label, and gives the input focus.
 * Entered text goes to the SendBackListener passed at construction. Comment mode refuses empty
 * text with a toast, while remark mode passes even an empty string on. In remark mode the caller's
 * title EditText is made focusable again when the dialog goes away, and hideSoftkeyboard closes
 * the keyboard of whichever view has focus at that moment.
 */
package com.lanvozo.shipper.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.util.ToastUtils;

/*
 *自定义dialog类
 */
public class KeyMapDailog extends DialogFragment {
    private Dialog dialog;
    private EditText inputDlg;
    private String texthint;
    public SendBackListener sendBackListener;
    /**
     * Selects the mode. True rejects empty text on send and leaves title alone. False requires
     * title to be non-null, because both dismiss paths call methods on it.
     */
    private boolean isComment = true;
    private int numconut = 300;
    private EditText title;
    private String tag = null;
    private LinearLayout comment_lay;

    public KeyMapDailog() {

    }

    /**
     * 评论弹框初始化
     *
     * @param texthint
     * @param comment_lay  评论的view
     * @param sendBackListener //传值的可回调接口
     */
    @SuppressLint("ValidFragment")
    public KeyMapDailog(String texthint, LinearLayout comment_lay, SendBackListener sendBackListener) {
        // Comment mode: texthint becomes the input's hint and comment_lay is only stored.
        // sendBackListener must be non-null before send is tapped.
        this.texthint = texthint;
        this.sendBackListener = sendBackListener;
        this.isComment = true;
        this.comment_lay = comment_lay;
    }

    /**
     * 备注弹框初始化
     *
     * @param isComment
     * @param title
     * @param texthint
     * @param sendBackListener //传值的可回调接口
     */
    @SuppressLint("ValidFragment")
    public KeyMapDailog(boolean isComment, EditText title, String texthint, SendBackListener sendBackListener) {
        // Remark mode when isComment is false; title must then be non-null.
        this.texthint = texthint;
        this.sendBackListener = sendBackListener;
        this.isComment = isComment;
        this.title = title;
    }

    //这里返回自定义的Dialog对象即可
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style themes the window, and the settings below place it at the bottom, full width,
        // over a screen darkened to half.
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.comment_dialog_layout, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        inputDlg = (EditText) view.findViewById(R.id.dialog_comment_content);
        inputDlg.setHint(texthint);
        TextView sendTV = (TextView) view.findViewById(R.id.dialog_comment_send);
        sendTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For empty text, comment mode shows a 2000 ms toast and sends nothing, while
                // remark mode sends the empty string. The dialog is not dismissed here in any
                // case; closing it is left to the listener or the user.
                if (TextUtils.isEmpty(inputDlg.getText().toString())) {
                    if (isComment) {
                        ToastUtils.showToast(getActivity(),"请输入内容",2000);
                    } else {
                        sendBackListener.sendBack(inputDlg.getText().toString());
                    }
                } else {
                    sendBackListener.sendBack(inputDlg.getText().toString());
                }
            }
        });


        //自动弹出键盘
        inputDlg.setFocusable(true);
        inputDlg.setFocusableInTouchMode(true);
        inputDlg.requestFocus();

        // A Handler made without a Looper binds to the creating thread, which is the main thread
        // for onCreateDialog, so the delayed runnable touches views there.
        final Handler hanler = new Handler();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Runs 200 ms after dismissal rather than at once, so hideSoftkeyboard reads the
                // activity's current focus after that delay.
                hanler.postDelayed(new Runnable() {
                    public void run() {
                        if (!isComment) {
                            title.setFocusable(true);
                            title.setFocusableInTouchMode(true);
                        }
                        hideSoftkeyboard();
                    }

                }, 200);

            }

        });


        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismiss callback restores title's focusability immediately, apart
        // from the delayed runnable.
        super.onDismiss(dialog);
        if (!isComment) {
            title.setFocusable(true);
            title.setFocusableInTouchMode(true);
        }
        Log.w("dialog", "消失啦");
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftkeyboard() {
        // getActivity() is null once the fragment is detached, and getCurrentFocus() is null when
        // no view has focus. Either case throws a NullPointerException here, which is caught and
        // only logged, so the keyboard stays as it was.
        try {
            if (android.os.Build.VERSION.SDK_INT >= 3) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                //获取当前界面焦点所在位置的View
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (NullPointerException e) {
            Log.w("软键盘", "错误" + e.toString());
        }
    }

    /**
     * 回调返回的数据
     */
    public interface SendBackListener {
        /**
         * Receives the raw input text, which can be empty in remark mode.
         */
        public void sendBack(String sendText);
    }


}
