/*
 * Shows the signed-in user's profile as a list: a spacer, the account phone number, the user name,
 * and a row that opens the password change screen. initRecyclerView fills the items list from
 * UserInfoHolder and registers one binder per row type on a multi-type adapter over that list. It
 * also adds a divider decoration that reads the same list to decide which rows to skip.
 */
package com.lanvitor.app.iov.module.app;

import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.android.iov.widget.recyclerview.adapter.CommonSpaceItemViewBinder;
import com.lanvitor.android.iov.widget.recyclerview.decoration.CommonItemDecoration;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.UserInfoItem;
import com.lanvitor.app.iov.module.app.adapter.UserInfoItemViewBinder;
import com.lanvitor.app.iov.module.base.BaseActivity;
import com.lanvitor.app.iov.module.login.ModifyPwdActivity;

import ui.recycler.click.BaseRecyclerAdapter;
import ui.recycler.click.OnItemClickListener;
import app.device2.UserInfoHolder;

import kotlin.jvm.internal.Intrinsics;

import me.drakeet.multitype.Items;

import java.util.HashMap;

import app.ext.DimensionKt;

import me.drakeet.multitype.MultiTypeAdapter;

public final class UserInfoActivity extends BaseActivity {

  public MultiTypeAdapter adapter;
  public HashMap viewCache;
  /**
   * Shared by the adapter and the divider decoration, which reads the item type at each position
   * from it.
   */
  public final Items items = new Items();
  public final int layoutId;
  public final boolean themeEnabled;

  public UserInfoActivity() {
    layoutId = R.layout.activity_user_info;
    themeEnabled = true;
  }

  /**
   * Static accessor that the anonymous decoration uses to reach the items list of its enclosing
   * activity.
   */
  public static Items getItems(UserInfoActivity $receiver) {
    return $receiver.items;
  }

  @Override
  public boolean isThemeEnabled() {
    return themeEnabled;
  }

  @Override
  public int getLayoutId() {
    return layoutId;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRecyclerView();
  }

  public final void initRecyclerView() {
    RecyclerView rv_item = (RecyclerView) findCachedViewById(R.id.rv_item);
    rv_item.setLayoutManager(new LinearLayoutManager(this));
    // Space rows (Float items) get no divider.
    CommonItemDecoration itemDecoration = new CommonItemDecoration(this, getColorCompat(R.color.iov_a0adb4_05), 1, DimensionKt.dpToPx(16), 0, Color.WHITE) {
      @Override
      public boolean shouldSkipItem(int position) {
        // Example: position 0 holds the 8 dp Float spacer, so it is skipped, while positions 1 to
        // 3 are UserInfoItem rows and get a divider.
        return UserInfoActivity.getItems(UserInfoActivity.this).get(position) instanceof Float;
      }
    };
    ((RecyclerView) findCachedViewById(R.id.rv_item)).addItemDecoration(itemDecoration);
    // The adapter wraps the list before any rows are added. This works because it keeps the same
    // list instance, and all rows are in place before setAdapter runs.
    this.adapter = new MultiTypeAdapter(this.items);
    // The spacer is a Float holding its height in pixels. Its type lets the decoration tell it
    // apart from profile rows and lets the adapter route it to the space binder.
    this.items.add(Float.valueOf(DimensionKt.dpToPxFloat(8)));
    String accountLabel = getString(R.string.iov_user_account);
    // The user info is read only once, here, so later changes to it do not update the rows shown.
    String tel = UserInfoHolder.instance.getUserInfo().getTel();
    UserInfoItem accountItem = new UserInfoItem("user_account", accountLabel, tel);
    this.items.add(accountItem);
    String nameLabel = getString(R.string.iov_user_name);
    String userName = UserInfoHolder.instance.getUserInfo().getUserName();
    UserInfoItem nameItem = new UserInfoItem("user_name", nameLabel, userName);
    this.items.add(nameItem);
    String pwdLabel = getString(R.string.iov_user_modify_pwd);
    // The password row carries no value and is flagged to show an arrow.
    UserInfoItem pwd = new UserInfoItem("modify_pwd", pwdLabel, null);
    pwd.setShowArrow(true);
    this.items.add(pwd);
    MultiTypeAdapter multiTypeAdapter = this.adapter;
    if (multiTypeAdapter != null) {
      BaseRecyclerAdapter itemBinder = new UserInfoItemViewBinder(this);
      itemBinder.setOnItemClickListener(new OnItemClickListener<UserInfoItem, UserInfoItemViewBinder.ViewHolder>() {
        @Override
        public final void onItemClick(UserInfoItemViewBinder.ViewHolder viewHolder, UserInfoItem item, int i) {
          String key = item.getKey();
          // Keys are matched exactly, and only "modify_pwd" opens a screen. Taps on other rows do
          // nothing.
          if (key != null && key.equals("modify_pwd")) {
            UserInfoActivity activity = UserInfoActivity.this;
            Intent intent = new Intent(activity, ModifyPwdActivity.class);
            activity.startActivityForResult(intent, -1);
          }
        }
      });
      // Each item class maps to one binder, so both Float and UserInfoItem must be registered
      // before the list is shown.
      multiTypeAdapter.register(UserInfoItem.class, itemBinder);
      multiTypeAdapter.register(Float.class, new CommonSpaceItemViewBinder(this));
      MultiTypeAdapter registeredAdapter = this.adapter;
      if (registeredAdapter != null) {
        rv_item.setAdapter(registeredAdapter);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
  }

  /**
   * Same per-activity cache as the other screens: a found view is kept by id for later calls,
   * while a null result is searched for again.
   */
  public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    if (view != null) {
      return view;
    }
    View findViewById = findViewById(id);
    this.viewCache.put(id, findViewById);
    return findViewById;
  }
}
