/*
 * Lets the user pick a phone contact, returning its name and phone number as the activity result.
 * Once the contacts and storage permissions are granted, a background thread reads the contacts
 * and drops entries with neither a name nor a phone. It then builds a letter-indexed list through
 * ContactHelper and joins the numbers back by name, after which a Handler installs the adapter.
 * The side bar jumps the list to a letter, and the search box filters by phone digits or by name.
 * Both of these listeners do nothing until the adapter exists.
 */
package com.lanvozo.shipper.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.adapter.mine.ContactAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.customview.IndexSideBar;
import com.lanvozo.shipper.entity.ContactInfo;
import com.lanvozo.shipper.entity.ContactPhone;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.ContactHelper;
import com.lanvozo.shipper.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:从通迅录选择联系人
 */
public class ContactActivity extends BaseActivity {

    @BindView(R.id.lv_contacts)
    ListView mContactsLv;
    @BindView(R.id.sb_index_letter)
    IndexSideBar mIndexSideBar;
    @BindView(R.id.tv_letter_dialog)
    TextView mLetterDialogTv;
    @BindView(R.id.et_contacts_search)
    EditText mSearchEt;
    private ContactAdapter mContactAdapter;
    /**
     * Filled in the same order as contactPhones after cleanup; it is the input for building
     * mContactInfoList.
     */
    private List<String> nameList = new ArrayList<>();    //用于转拼音的联系人姓名List
    private List<ContactPhone> contactPhones = new ArrayList<>(); //联系人电话
    /**
     * Set on the loading thread by initContactAdapter. It holds the indexed entries that the
     * adapter and the search read.
     */
    private List<ContactInfo> mContactInfoList;
    /**
     * Created with the constructing thread's looper, so handleMessage runs there. Any message
     * replaces the adapter with one over mContactInfoList and closes the progress dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            mContactAdapter = new ContactAdapter(ContactActivity.this, mContactInfoList);
            mContactsLv.setAdapter(mContactAdapter);
            stopProgressDialog();
        }
    };
    private List<String>  nameSearchList = new ArrayList<>(); //用于搜索
    /**
     * Set when any contact's phone contains the search text, and reset at the end of each filter
     * pass.
     */
    private boolean isSearchPhone = false;

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("通讯录");

        initEvents();
        RxPermissions rxPermission = new RxPermissions(this);
        // Requests both permissions together; the Boolean is true only if both were granted.
        rxPermission
                .request(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (b) {
                            startProgressDialog(ContactActivity.this);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    contactPhones = ContactHelper.getAllContacts(ContactActivity.this);
                                    // A removal shifts later entries left, so i is decremented to
                                    // re-check the same index. For example, with [no name and no
                                    // phone, "Li"], index 0 is removed and "Li" is then read at
                                    // index 0. Entries with a phone but no name get the name
                                    // "null".
                                    for (int i = 0; i < contactPhones.size(); i++) {
                                        if (StringUtils.isEmpty(contactPhones.get(i).getName())
                                                && StringUtils.isEmpty(contactPhones.get(i).getPhone())) { //如果用户名跟电话都为空
                                            contactPhones.remove(i);
                                            i--;
                                            continue;
                                        } else if (StringUtils.isEmpty(contactPhones.get(i).getName())) {
                                            contactPhones.get(i).setName("null"); //把用户名设置为"null"
                                        }
                                        nameList.add(contactPhones.get(i).getName());
                                    }
                                    // Runs on the worker thread, and the handler carries the
                                    // adapter setup back to the handler's thread.
                                    initContactAdapter();
                                }
                            }).start();
                        } else {
                            dialogShowMsg("获取手机识别码相机或存储权限失败，请您在系统设置打开云舟APP的手机识别码和存储权限", 1);
                        }
                    }
                });
    }

    /**
     * 事件的处理与监听
     */
    private void initEvents() {
        //对ListView设置点击监听
        mContactsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, so after a search the position refers to the
                // filtered list.
                ContactInfo contactInfo = (ContactInfo) mContactAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("name",contactInfo.getRawName());
                intent.putExtra("phone",contactInfo.getPhone());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //对SideBar设置触摸监听
        mIndexSideBar.setOnTouchLetterListener(new IndexSideBar.OnTouchLetterListener() {
            @Override
            public void onTouchingLetterListener(String letter) {
                // Before loading finishes the adapter is null, so a missing adapter or an empty
                // contact list returns early.
                if (mContactAdapter == null || contactPhones.size() == 0) {
                    return;
                }
                mLetterDialogTv.setText(letter);
                mLetterDialogTv.setVisibility(View.VISIBLE);
                //移动到指定位置
                int position = mContactAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    mContactsLv.setSelection(position);
                }
            }

            @Override
            public void onTouchedLetterListener() {
                mLetterDialogTv.setVisibility(View.GONE);
            }
        });

        //设置输入框内容变化的监听器
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //输入框内容发生改变的过程中
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A missing adapter or an empty contact list skips filtering.
                if (mContactAdapter == null || contactPhones.size() == 0) {
                    return;
                }
                nameSearchList.clear();
                // Runs for every text, including empty, because an empty string is contained in
                // any non-empty phone. The emptiness check on s below then sends empty text to the
                // name filter.
                for (ContactPhone cp:contactPhones) {
                    if (!StringUtils.isEmpty(cp.getPhone()) && cp.getPhone().contains(s.toString())) {
                        nameSearchList.add(cp.getName());
                        isSearchPhone = true;
                    }
                }

                List<ContactInfo> filterList;
                // Typing "138" with two contacts whose phones contain it keeps only the entries
                // whose raw name equals one of those two names. Typing letters that match no phone
                // goes to ContactHelper.contactsFilter.
                if (!StringUtils.isEmpty(s.toString()) && isSearchPhone) {
                    filterList = new ArrayList<>();
                    for (ContactInfo info:mContactInfoList) {
                        for (String name:nameSearchList) {
                            if (info.getRawName().equals(name)) {
                                filterList.add(info);
                                break;
                            }
                        }
                    }
                } else {
                    filterList = ContactHelper.contactsFilter(s.toString(), mContactInfoList);
                }
                //根据查询到的联系人更新联系人列表
                for (ContactInfo contactInfo:filterList) {
                    for (ContactPhone contactPhone:contactPhones) {
                        if (contactInfo.getRawName().equals(contactPhone.getName())) {
                            contactPhone.setPhone(contactPhone.getPhone());
                            break;
                        }
                    }
                }
                // mContactInfoList is not reassigned here, so each keystroke filters from the full
                // list again.
                mContactAdapter.updateContactInfoList(filterList);
                isSearchPhone = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initContactAdapter() {
        Log.w("lianxiren", nameList.toString() + "");
        //根据用户姓名获取带有拼音与字母索引的联系人列表, 目的是都变成汉语拼音，然后按照字母进行分类，这样更便于检索查找。
        mContactInfoList = ContactHelper.setupContactInfoList(nameList);
        //根据用户列表设置含有索引字母的List集合,目的在于把汉语拼音转换成英文，形如a,b,c。
        List<String> letterIndexList = ContactHelper.setupLetterIndexList(mContactInfoList);
        //更新SideBar中的字母索引
        mIndexSideBar.setLetterIndexList(letterIndexList, false);
        // Needs contactPhones and mContactInfoList to be complete; the first unused contact with an
        // equal name supplies the phone.
        insertPhone(); //关联姓名与手机号
        // handleMessage ignores the message value; any message triggers the UI update.
        handler.sendEmptyMessage(2);
    }

    /**
     * 用于插入电话号码
     */
    private void insertPhone() {
        // Each phone entry is consumed at most once, so contacts sharing a name get distinct
        // numbers. With two "Wang" entries holding A and B, the first indexed "Wang" takes A and
        // the next takes B.
        boolean[] used = new boolean[contactPhones.size()];
        for (int i = 0; i < mContactInfoList.size(); i++) {
            for (int j = 0; j < contactPhones.size(); j++) {
                if (!used[j] && mContactInfoList.get(i).getRawName().equals(contactPhones.get(j).getName())) {
                    mContactInfoList.get(i).setPhone(contactPhones.get(j).getPhone());
                    used[j] = true;
                    break;
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }
}
