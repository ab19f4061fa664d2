/*
 * Shows the signed-in user's account: a balance, a gift certificate count and, when
 * LiveUtil.canOpenLive allows, a four-column grid of the user's gifts. initView sets the gift
 * section's visibility, and setUpView creates the shared gift list and the adapter that renders
 * it. initData posts the stored token and user id to the account endpoint. The success callback
 * fills the views, wires the exchange button and refills the shared list in place, so the adapter
 * shows new rows after notifyDataSetChanged.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.live.entertainment.constant.GiftConstant;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserAccountInfo;
import com.yw.zaodao.qqxs.ui.acticity.others.ExchangeGoldActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.WithdrawalActivity;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.LiveUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.FullyGridLayoutManager;
import com.yw.zaodao.qqxs.wxapi.SpaceItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyAccountActivity extends BaseActivity {

	@BindView(R.id.my_account_withdrawal)
	TextView myAccountWithdrawal;
	@BindView(R.id.my_account_recycler_view)
	RecyclerView myAccountRecyclerView;
	@BindView(R.id.my_account_gold_num)
	TextView myAccountGoldNum;
	@BindView(R.id.my_account_hot)
	TextView myAccountHot;
	@BindView(R.id.my_account_exchange)
	TextView myAccountExchange;
	@BindView(R.id.my_account_gold)
	TextView myAccountGold;
	@BindView(R.id.gift_title)
	LinearLayout giftTitle;
	@BindView(R.id.v_line)
	View vLine;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.toolbar_goBack)
	ImageView toolbarGoBack;
	@BindView(R.id.toolbar_actionTv)
	TextView toolbarActionTv;
	@BindView(R.id.toolbar_actionIb)
	ImageButton toolbarActionIb;
	@BindView(R.id.toolbar_line)
	View toolbarLine;
	@BindView(R.id.textView3)
	TextView textView3;
	/**
	 * The adapter is built over appUserGiftList itself, so the list must be changed in place and
	 * never reassigned after setUpView. The success callback depends on both existing.
	 */
	CommonAdapter<UserAccountInfo.AppUserGift> commonAdapter;
	List<UserAccountInfo.AppUserGift> appUserGiftList;

	@Override
	protected int rootView() {
		return R.layout.activity_my_account;
	}

	@Override
	protected void initView() {
		toolbarTitle.setText("我的账户");
		if (LiveUtil.canOpenLive()) {
			vLine.setVisibility(View.VISIBLE);
			giftTitle.setVisibility(View.VISIBLE);
			myAccountRecyclerView.setVisibility(View.VISIBLE);
		} else {
			vLine.setVisibility(View.GONE);
			giftTitle.setVisibility(View.GONE);
			myAccountRecyclerView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setUpView() {
		appUserGiftList = new ArrayList<>();
		myAccountRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
		myAccountRecyclerView.addItemDecoration(new SpaceItemDecoration(DeviceUtils.dipToPX(App.getInstance(), 8)));
		// Binds one gift to a grid cell, showing its name and its image. Bundled images are
		// indexed by id minus one, so gift id 3 shows GiftConstant.images[2].
		commonAdapter = new CommonAdapter<UserAccountInfo.AppUserGift>(this, R.layout.view_home_top_classify, appUserGiftList) {
			@Override
			protected void convert(ViewHolder holder, UserAccountInfo.AppUserGift appUserGift, int position) {
				holder.setText(R.id.home_top_classify_title, appUserGift.getGiftname());
				// ids above 14 are loaded from the server, lower ones are bundled images
				if (appUserGift.getGiftid() > 14) {
					Glide.with(MyAccountActivity.this)
							.load(appUserGift.getGifturl())
							.error(R.mipmap.icon_define)
							.placeholder(R.mipmap.icon_define)
							.into(((ImageView) holder.getView(R.id.home_top_classify_img)));
				} else {
					((ImageView) holder.getView(R.id.home_top_classify_img)).setImageResource(GiftConstant.images[appUserGift.getGiftid() - 1]);
				}
			}
		};
		myAccountRecyclerView.setAdapter(commonAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick(R.id.my_account_withdrawal)
	public void clickWithdrawal(View view) {
		// Passes the balance text currently on screen, keyed by WithdrawalActivity's class name.
		// Before the account data arrives, this is whatever the layout shows.
		startActivity(new Intent(this, WithdrawalActivity.class)
				.putExtra(WithdrawalActivity.class.getName(), myAccountGoldNum.getText().toString()));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@OnClick(R.id.my_account_gold)
	public void clickGold(View view) {
		startActivity(new Intent(this, ExchangeGoldActivity.class));
	}

	@Override
	protected void initData() {
		getDataFromServer();
	}

	private void getDataFromServer() {
		// Cancels requests tagged with this activity before sending, so an earlier account request
		// does not run alongside this one.
		HttpUtil.getInstance().cancel(this);
		Map<String, String> params = new ArrayMap<>();
		// Prepending an empty string turns a missing stored value into the text null rather than a
		// null map value.
		params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
		params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
		HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/app/api/getMyAccountInfo.action", new CommonHttpCallback<ResultBean<UserAccountInfo>>() {

			@Override
			public ResultBean<UserAccountInfo> parse(String data) {
				// The TypeToken subclass keeps the generic argument UserAccountInfo, which a class
				// literal would lose, so Gson builds the nested data object with its real type.
				Gson gson = new Gson();
				Type objectType = new TypeToken<ResultBean<UserAccountInfo>>() {
				}.getType();
				ResultBean<UserAccountInfo> resultBean = gson.fromJson(data, objectType);
				return resultBean;
			}

			@Override
			public void success(final ResultBean<UserAccountInfo> resultBean) {
				// A failed result, or one with no data object, goes to the toast below, because
				// every step here dereferences the data.
				if (resultBean.isSucceed() && resultBean.getData() != null) {
					if (MyAccountActivity.this != null) {
						// Appending the float to an empty string prints it in Java float form, so
						// a balance of 10 shows as 10.0 and 12.5 shows as 12.5.
						myAccountGoldNum.setText(resultBean.getData().getBalance().floatValue() + "");
						myAccountHot.setText("当前持有礼券: " + resultBean.getData().getGiftCertificate());
						// The exchange button gets a listener only after a successful load. Each
						// later load replaces it with one that passes that load's certificate
						// value to PurchaseGiftAct.
						myAccountExchange.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(new Intent(MyAccountActivity.this, PurchaseGiftAct.class)
										.putExtra(PurchaseGiftAct.class.getName(), resultBean.getData().getGiftCertificate()));
							}
						});
						// A null gift list from the server leaves the previous entries in place; a
						// non-null one, even if empty, replaces them.
						if (resultBean.getData().getAppUserGifts() != null) {
							appUserGiftList.clear();
							appUserGiftList.addAll(resultBean.getData().getAppUserGifts());
							commonAdapter.notifyDataSetChanged();
						}

						// An empty grid is always hidden. A non-empty one is shown only when live
						// features are allowed, matching the check in initView.
						if (appUserGiftList.size() < 1) {
							myAccountRecyclerView.setVisibility(View.GONE);
						} else {
							if (LiveUtil.canOpenLive()) {
								myAccountRecyclerView.setVisibility(View.VISIBLE);
							}
						}
					}
				} else {
					// Code and message are joined with no separator, so code 401 with message
					// Expired shows as 401Expired.
					Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void fail(int errCode, String errMsg) {
				Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels requests under the same tag getDataFromServer posts with, so none is left
		// running for the destroyed screen.
		HttpUtil.getInstance().cancel(this);
	}
}
