/*
 * Finds people to add as friends, either through a search field or, when the intent flag
 * "isContactsFriend" is set, from the device address book. onCreate reads that flag first because
 * it picks the enter and exit animations, the adapter shown in the list and whether contacts are
 * loaded at once. loadContacts reads every contact with a phone number when READ_CONTACTS is
 * granted; otherwise it shows a dialog whose confirm button requests the permission with code 118.
 * The permission result is passed to PermissionChecker, which calls back onPermissionsGranted, and
 * a grant for code 118 loads the contacts again.
 */
package com.caltarel.remind.activity.friend;

import app.friend2.FriendApplyClickListener;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltarel.remind.bean.friend.ContactData;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.caltarel.remind.R;

import app.permission.PermissionChecker;

import java.util.ArrayList;

import friend.adapter.GuessCountAdapter;

import app.ui.binding.ProfileBinding;
import app.ui.binding.RefreshListBinding;

import app.remind.listener2.BaseActivity;

import app.remind.adapter.MultiContentAdapter;

import app.common.AppContext;

import app.compat.PermissionRequester;

import app.friend2.ActionClickListener;
import app.friend2.AddFriendBackClickListener;
import app.friend2.MultiActionClickListener;
import app.friend2.SearchButtonClick;
import app.friend2.SearchFocusListener;
import app.friend2.SearchTextWatcher;

import app.view.helper.SpacingDecoration;

import app.view.finder.ViewFinder;
import app.statusbar.StatusBarUtils;

public class SearchAddFriendActivity extends BaseActivity implements PermissionChecker.PermissionCallback {

    public RefreshListBinding binding;
    /**
     * Rebuilt from scratch on each loadContacts call; one entry per non-empty phone number.
     */
    public ArrayList<ContactData> contacts = new ArrayList<>();

    public MultiContentAdapter searchAdapter;
    public GuessCountAdapter contactAdapter;
    /**
     * Read from the intent before super.onCreate; true selects the contacts mode and turns off the
     * slide animations.
     */
    public boolean fromContacts = false;

    /**
     * Outside contacts mode the screen leaves with a slide-down, matching the slide-up set in
     * onCreate.
     */
    @Override
    public final void finish() {
        super.finish();
        if (!fromContacts)
            overridePendingTransition(0, R.anim.slide_down);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the enter transition below is in place when the window is
        // created.
        fromContacts = getIntent().getBooleanExtra("isContactsFriend", false);
        if (!fromContacts)
            overridePendingTransition(R.anim.slide_up, 0);
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent so the binding below can take its root as the
        // content view.
        View view = getLayoutInflater().inflate(2131492915, null, false);
        // each required child is looked up in turn; missingId names the first one not found
        int missingId = 2131296429;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131296429);
        if (textView != null) {
            missingId = 2131296431;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131296431);
            if (imageView != null) {
                missingId = 2131296490;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296490);
                if (linearLayout != null) {
                    missingId = 2131296673;
                    EditText editText = (EditText) ViewFinder.findChildViewById(view, 2131296673);
                    if (editText != null) {
                        missingId = 2131296818;
                        ImageView secondImageView = (ImageView) ViewFinder.findChildViewById(view, 2131296818);
                        if (secondImageView != null) {
                            missingId = 2131297027;
                            LinearLayout secondLinearLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297027);
                            if (secondLinearLayout != null) {
                                missingId = 2131297029;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131297029);
                                if (relativeLayout != null) {
                                    missingId = 2131297328;
                                    LinearLayout thirdLinearLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297328);
                                    if (thirdLinearLayout != null) {
                                        missingId = 2131297337;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297337);
                                        if (recyclerView != null) {
                                            missingId = 2131297489;
                                            View titleBar = ViewFinder.findChildViewById(view, 2131297489);
                                            if (titleBar != null) {
                                                ProfileBinding titleBinding = ProfileBinding.bind(titleBar);
                                                missingId = 2131297655;
                                                TextView secondTextView = (TextView) ViewFinder.findChildViewById(view, 2131297655);
                                                if (secondTextView != null) {
                                                    // Reached only when every lookup above found its
                                                    // view; the binding's root becomes the content view.
                                                    setContentView((binding = new RefreshListBinding((LinearLayout) view,
                                                            textView, imageView, linearLayout, editText, secondImageView,
                                                            secondLinearLayout, relativeLayout, thirdLinearLayout,
                                                            recyclerView, titleBinding, secondTextView)).getRoot());

                                                    StatusBarUtils.setTransparent(this);
                                                    StatusBarUtils.setLightStatusBar(getWindow(), true);

                                                    binding.adapter.labelText.setText("添加好友");
                                                    binding.adapter.infoLayout.setOnClickListener(new AddFriendBackClickListener(this, 3));
                                                    binding.titleText.setOnClickListener(new MultiActionClickListener(this, 0));
                                                    binding.avatarImage.setOnClickListener(new ActionClickListener(this, 3));

                                                    contactAdapter = new GuessCountAdapter(false);
                                                    searchAdapter = new MultiContentAdapter(2);
                                                    // 去除动画
                                                    binding.listView.setItemAnimator(null);
                                                    binding.listView.setLayoutManager(new LinearLayoutManager(this));
                                                    binding.listView.addItemDecoration(new SpacingDecoration(24, true));
                                                    // Contacts mode shows searchAdapter, which
                                                    // loadContacts fills; otherwise contactAdapter is
                                                    // shown.
                                                    binding.listView.setAdapter(fromContacts ? searchAdapter : contactAdapter);
                                                    // The empty-data layout is set only on
                                                    // searchAdapter.
                                                    searchAdapter.setEmptyView(R.layout.layout_no_data);

                                                    // Both adapters route child taps to the same
                                                    // listener type, so apply actions behave the same in
                                                    // either mode.
                                                    contactAdapter.setOnItemChildClickListener(new FriendApplyClickListener(this));
                                                    searchAdapter.setOnItemChildClickListener(new FriendApplyClickListener(this));

                                                    // Contacts mode hides refreshLayout, shows the title
                                                    // bar root with its own label and loads contacts;
                                                    // the search mode focuses the input instead.
                                                    if (fromContacts) {
                                                        ((LinearLayout) binding.refreshLayout).setVisibility(View.GONE);
                                                        binding.adapter.rootView.setVisibility(View.VISIBLE);
                                                        binding.adapter.labelText.setText("通讯录邀请");
                                                        loadContacts();
                                                    } else {
                                                        ((EditText) binding.countText).requestFocus();
                                                    }
                                                    ((EditText) binding.countText).addTextChangedListener(new SearchTextWatcher(this));
                                                    ((EditText) binding.countText).setOnFocusChangeListener(new SearchFocusListener(this));

                                                    binding.footerLayout.setOnClickListener(new SearchButtonClick(this));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of that view,
        // which is turned into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Without READ_CONTACTS nothing is queried; the dialog's confirm leads back here through
     * onPermissionsGranted.
     */
    @SuppressLint("Range")
    public final void loadContacts() {
        if (PermissionChecker.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            contacts.clear();
            Uri contactUri = ContactsContract.Contacts.CONTENT_URI;
            ContentResolver contentResolver = getContentResolver();
            // No projection, selection or sort order is given, so all contacts are read in the
            // provider's default order.
            Cursor cursor = contentResolver.query(contactUri,null,null,null,null);
            // An empty result closes the cursor and leaves the adapter untouched.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    // HAS_PHONE_NUMBER is stored as text, so it is parsed; only contacts with a
                    // value above zero are looked up in the phone table.
                    int hasPhoneNumber = Integer.parseInt(number);
                    if (hasPhoneNumber > 0) {
                        Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                        // Phone rows are selected by CONTACT_ID with the contact id as bound
                        // argument, so a contact with three numbers adds three entries.
                        Cursor phoneCursor = contentResolver.query(phoneUri,null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",new String[]{id},null);
                        while (phoneCursor.moveToNext()) {
                            String phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            if (!TextUtils.isEmpty(phone)) {
                                // Empty numbers are skipped and spaces removed, so "12 34 56" is
                                // stored as "123456".
                                contacts.add(new ContactData(name, phone.replace(" ", "")));
                            }
                        }
                        phoneCursor.close();
                    }
                } while (cursor.moveToNext());
                cursor.close();
                // The adapter is given the list only after every contact and its phone rows have
                // been read.
                searchAdapter.setList(contacts);
            } else if (cursor != null) {
                cursor.close();
            }
        } else {
            // The dialog is attached to whatever activity AppContext reports as current.
            CommonTipDialog commonTipDialog = new CommonTipDialog(AppContext.getCurrentActivity());
            commonTipDialog.title = "“" + AppContext.getCurrentActivity().getResources().getString(R.string.app_name) + "”想访问您的联系人权限\n添加邀请好友";
            commonTipDialog.cancelText = "不允许";
            commonTipDialog.confirmText = "去设置";
            commonTipDialog.titleSize = 14;
            commonTipDialog.listener = new CommonTipDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    // Request code 118 is the one onPermissionsGranted checks before reloading
                    // contacts.
                    PermissionRequester.requestPermissions(SearchAddFriendActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 118);
                }

                @Override
                public void onCancel() {
                }
            };
            commonTipDialog.show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionChecker turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsDenied(int requestPermission) {

    }

    @Override
    public final void onPermissionsGranted(int requestPermission) {
        // Only the contacts request reloads; other codes are ignored.
        if (requestPermission == 118) {
            loadContacts();
        }
    }

}
