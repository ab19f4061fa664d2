/*
 * Runs the refund request screen for an order: the user picks one of six reasons, may attach up to
 * three photos, and submits. initData reads the stored token and user id and the order number,
 * status and price from the launching Intent, then keeps style in step with the radio group. A
 * commit tap validates style and calls checkImageCount. If photos were added, updataImage uploads
 * them first and passes the returned paths to publicCommit; otherwise publicCommit runs with null.
 * publicCommit turns style into reason text, fills up to three image fields, posts the refund form
 * and closes the screen on success.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CusEditPicRecycler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 类描述: 申请售后之退款界面
 */
public class OrderAgreeRefund extends PermissionActivity implements CusEditPicRecycler.ItemClickPhotoListener, GalleryFinal.OnHanlderResultCallback{
	
	/** 图片返回的请求吗REQUEST_CODE_GALLERY_ADD 为+号*/
	static int REQUEST_CODE_GALLERY_ADD = 101;
	/** 图片"image/png"标识*/
	private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
	/**
	 * Filled by OrderAgreeRefund_ViewBinding when the layout is bound, and set back to null by its
	 * unbind.
	 */
	@BindView(R.id.iv_order_agree_refuse_finish) ImageView ivOrderAgreeRefuseFinish;
	@BindView(R.id.tv_order_agree_price) TextView tvOrderAgreePrice;
	@BindView(R.id.rl_top_tip) RelativeLayout rlTopTip;
	@BindView(R.id.tv_top_tip) TextView tvTopTip;
	@BindView(R.id.rb_0) RadioButton rb0;
	@BindView(R.id.rb_1) RadioButton rb1;
	@BindView(R.id.rb_2) RadioButton rb2;
	@BindView(R.id.rb_3) RadioButton rb3;
	@BindView(R.id.rb_4) RadioButton rb4;
	@BindView(R.id.rb_5) RadioButton rb5;
	@BindView(R.id.rg_group) RadioGroup rgGroup;
	@BindView(R.id.et_order_agree) EditText etOrderAgree;
	@BindView(R.id.recycler_order_agree_refund) CusEditPicRecycler recyclerOrderAgreeRefund;
	@BindView(R.id.ll_order_agree_commit) LinearLayout llOrderAgreeCommit;
	@BindView(R.id.rl_order_agree) RelativeLayout rlOrderAgree;

	private String token;
	private String userid;
	/**
	 * Values 0 to 5 are set by the radio listener for rb0 to rb5. Value 6 means nothing is picked
	 * yet, and onClick blocks submission while it holds.
	 */
	private int style = 6; //rg_group的选择状态  style 默认为6 不选择任何选项
	private String ordernum;
	private String curorderstatue;//当前订单状态值
	private String sellprice;//购买的价格
	private Dialog dialog;
	//上传图片后，服务器返回的图片地址集合
	private List<String> urlsFromService =null;
	/**
	 * Local file paths read from the picture recycler on each commit tap.
	 */
	ArrayList<String> photos =null;
	@Override
	protected int rootView() {
		// Layout resource for this screen, returned to PermissionActivity.
		return R.layout.activity_order_agree_refund;
	}
	/**
	 * Registers this activity so taps on the recycler's add tile reach clickAddImageCallback.
	 */
	@Override
	protected void initView() {
		//点击添加图片的回调监听
		recyclerOrderAgreeRefund.setItemClickPhotoListener(this);
	}
	@Override
	protected void setUpView() {
	
	}
	@Override
	protected void initData() {
		//拿到上个界面传过来的订单号 ordernum、当前订单状态 curorderstatue 和价格 sellprice
		token = SpUtils.getString(getApplicationContext(),"tokens");
		// The token and user id are read from stored preferences under the keys "tokens" and
		// "userid". Both are sent with the image upload and with the refund form.
		userid = SpUtils.getString(getApplicationContext(), "userid");
		Intent intent = getIntent();//拿到 订单编号 ordernum  订单状态
		ordernum = intent.getStringExtra("ordernum");
		curorderstatue = intent.getStringExtra("curorderstatue");
		sellprice = intent.getStringExtra("sellprice");
		// The log line leaves out the token.
		System.out.println("申请退款初始化获得的信息 + + + "+userid+" +  "+ordernum+" +  "+curorderstatue+" +  "+sellprice);
	
		tvOrderAgreePrice.setText(sellprice+" "+"元");
		// A checked id matches at most one button, so exactly one branch runs. Only rb5, the
		// free-text reason, shows rlOrderAgree; every other choice hides it again.
		rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == rb0.getId()){
					//按钮0
					rlOrderAgree.setVisibility(View.GONE);
					style = 0;
				} if(checkedId == rb1.getId()){
					//按钮1
					rlOrderAgree.setVisibility(View.GONE);
					style = 1;
				} if(checkedId == rb2.getId()){
					//按钮2
					rlOrderAgree.setVisibility(View.GONE);
					style = 2;
				} if(checkedId == rb3.getId()){
					//按钮3
					rlOrderAgree.setVisibility(View.GONE);
					style = 3;
				} if(checkedId == rb4.getId()){
					//按钮4
					rlOrderAgree.setVisibility(View.GONE);
					style = 4;
				} if(checkedId == rb5.getId()){
					//按钮5
					rlOrderAgree.setVisibility(View.VISIBLE);
					style = 5;
				}

			}
		});
	}
	
	/**
	 * 类描述: 点击事件注解
	 */
	@OnClick({R.id.iv_order_agree_refuse_finish,R.id.ll_order_agree_commit})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_order_agree_refuse_finish:
				//关闭当前页
				finish();
				break;
			case R.id.ll_order_agree_commit:
				// Style 6 is the initial value, so the user must tap a reason before anything is
				// sent.
				if(style==6){
					showToast("请选择退款原因");
				}else {
					//选择其他原因时必须填写内容
					if(style==5 && StringUtil.isEmpty(etOrderAgree.getText().toString())){
						showToast("请填写退款原因");
					}else {
						//有图片时先上传图片，再提交
						checkImageCount();
					}
				}

				break;
		}
	}

	/**
	 * 方法描述：有图片时先上传图片，上传成功后提交；没有图片时直接提交
	 */
	private void checkImageCount(){
		// The recycler's current paths decide the route. For example, two picked photos give size
		// 2, so the upload runs before the form is sent.
		photos = recyclerOrderAgreeRefund.getPhotoString();
		System.out.println("photos.size() + + + "+photos.size());
		if(photos.size()>0){//有添加图片 执行上传图片方法
			updataImage(photos);
		}else {//无图片直接执行申请退款逻辑
			publicCommit(null);
		}
	}
	/*
	* 方法描述：上传多张图片
	*
	* photosurl :需要上传的本地图片路径集合
	* */
	private void updataImage(ArrayList<String >  photosurl) {
		// The loading indicator shown here is dismissed in each callback branch below.
		showMaterialLoading("加载中...");
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		OkHttpClient mOkHttpClient = new OkHttpClient();
		for (int i = 0; i < photosurl.size(); i++) {
			// 添加文件集合数据流
			File file = new File(photosurl.get(i));
			// Parts are named by index, so three paths become request0, request1 and request2.
			// Every file is sent as image/png, whatever its real format.
			builder.addFormDataPart("request" + i, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
		}
		// Credentials follow the files as plain text form fields in the same multipart body.
		builder.addFormDataPart("userid",userid);//用户id
		builder.addFormDataPart("token",token);//唯一标识
		MultipartBody requestBody = builder.build();
		Request request = new Request.Builder()
				.url("https://api.shop.example/app/api/uploadImgs.action")//图片上传的接口地址
				.post(requestBody)
				.build();
		// OkHttp runs these callbacks on a background thread. For that reason, every toast and the
		// dialog dismissal are posted through runOnUiThread.
		mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				//失败
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dissmisMaterialLoading();
						showToast("上传图片错误");
					}
				});

			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read as text and expected to be a ResultBean wrapping a list of
				// image path strings.
				String json = response.body().string();
				//json解析
				Gson gson = new Gson();
				Type objectType = new TypeToken<ResultBean<List<String>>>() {
				}.getType();
				ResultBean<List<String>> updataImageBean = null;
				// A parse failure is handled like an unsuccessful result and ends in the "上传图片错误"
				// toast.
				try {
					updataImageBean = gson.fromJson(json, objectType);
				} catch (JsonParseException e) {
					updataImageBean = null;
				}
				if (updataImageBean != null && updataImageBean.isSucceed()) {
					List<String> data = updataImageBean.getData();
					//获取返回的list数据


					urlsFromService = new ArrayList<>();
					urlsFromService.clear();
					urlsFromService.addAll(data);
					//解析成功
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							//图片上传成功后执行
							dissmisMaterialLoading();
							//执行申请退款逻辑
							publicCommit(urlsFromService);
						}
					});

				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							//图片上传错误执行
							showToast("上传图片错误");
							dissmisMaterialLoading();
						}
					});

				}
			}
		});

	}
	/*
	* 方法描述： 点击提交按钮 执行申请退款逻辑
	* urlsFromService: 图片地址的List 集合
	* */
	private void publicCommit(List<String> urlsFromService) {
		String msg = null + "";//退款原因 msg
		// Styles 0 to 4 map to fixed reason texts. Style 5 uses the typed text and returns without
		// sending if it is blank after trimming.
		switch (style) {
			case 0:
				msg = "收到商品破损";
				break;
			case 1:
				msg = "少发/漏发 商品需要维修";
				break;
			case 2:
				msg = "收到商品与描述不符";
				break;
			case 3:
				msg = "未收到货";
				break;
			case 4:
				msg = "未按约定时间发货";
				break;
			case 5:
				//选择其他,理由不能为空
				if (TextUtils.isEmpty(etOrderAgree.getText().toString().trim())) {
					showToast("选择其他,理由不能为空");
					return;
				}
				msg = etOrderAgree.getText() + "";
				break;
			case 6:
				showToast("请选择退款原因");
				break;
		}
		// Slots with no image are sent as empty strings.
		String img1 = "";
		String img2 = "";
		String img3 = "";
		// A size of 1 fills img1, a size of 2 fills img1 and img2, and 3 or more fill all three;
		// entries past the third are dropped. A path that already contains the API prefix is kept
		// as it is; any other path gets the prefix added. For example, ["a.png","b.png"] becomes
		// prefix+"a.png" and prefix+"b.png", and img3 stays "".
		if (urlsFromService != null) {
			if (urlsFromService.size() == 1) {
				if (urlsFromService.get(0) != null && urlsFromService.get(0).contains("http://api.shop.example/app/api/")) {
					img1 = "" + urlsFromService.get(0);
				} else {
					img1 = "http://api.shop.example/app/api/" + urlsFromService.get(0);
				}

			}
			if (urlsFromService.size() == 2) {
				//两张图片时
				if (urlsFromService.get(0) != null && urlsFromService.get(0).contains("http://api.shop.example/app/api/")) {
					img1 = "" + urlsFromService.get(0);
				} else {
					img1 = "http://api.shop.example/app/api/" + urlsFromService.get(0);
				}
				if (urlsFromService.get(1) != null && urlsFromService.get(1).contains("http://api.shop.example/app/api/")) {
					img2 = "" + urlsFromService.get(1);
				} else {
					img2 = "http://api.shop.example/app/api/" + urlsFromService.get(1);
				}

			}
			//大于2张,只取前三张,没有接口地址前缀的补上前缀
			if (urlsFromService.size() > 2) {
				if (urlsFromService.get(0) != null && urlsFromService.get(0).contains("http://api.shop.example/app/api/")) {
					img1 = "" + urlsFromService.get(0);
				} else {
					img1 = "http://api.shop.example/app/api/" + urlsFromService.get(0);
				}
				if (urlsFromService.get(1) != null && urlsFromService.get(1).contains("http://api.shop.example/app/api/")) {
					img2 = "" + urlsFromService.get(1);
				} else {
					img2 = "http://api.shop.example/app/api/" + urlsFromService.get(1);
				}
				if (urlsFromService.get(2) != null && urlsFromService.get(2).contains("http://api.shop.example/app/api/")) {
					img3 = "" + urlsFromService.get(2);
				} else {
					img3 = "http://api.shop.example/app/api/" + urlsFromService.get(2);
				}

			}
		}
		// refundstype is always sent as "0". curorderstatue is passed through as received from the
		// Intent.
		Map<String, String> map = new HashMap<>();
		map.put("token", token);
		map.put("userid", userid);
		map.put("ordernum", ordernum);
		map.put("curorderstatue", "" + curorderstatue);
		map.put("refundstype", "0");
		map.put("msg", msg);
		map.put("img1", img1);//第一张图片地址
		map.put("img2", img2);//第二张图片地址
		map.put("img3", img3);//第三张图片地址
		// A copy without the token is what gets logged.
		Map<String, String> logMap = new HashMap<>(map);
		logMap.remove("token");
		System.out.println("申请退款的map  + + + "+logMap);
		PostFormBuilder builder = OkHttpUtils.post().url("https://api.shop.example/app/api/Refundorder.action");
		builder.params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				showToast("同意退款失败");
			}

			@Override
			public void onResponse(String response, int id) {
				System.out.println("申请退款返回的Response + + + "+response);
				Gson gson = new Gson();
				// The response is first parsed untyped to read the success flag. On success the
				// user sees a toast and the screen closes; otherwise the server's error message is
				// shown. A null parse result does nothing.
				ResultBean result = gson.fromJson(response, ResultBean.class);
				if (result != null) {
					if (result.isSucceed()) {
						Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {}.getType();
						ResultBean<OrderInfoDetail> bean = gson.fromJson(response, objectType);
						showToast("已申请退款");
						finish();
					} else {
						showToast(result.getErrMsg() + "");
					}
				}

			}
		});
	}
	@Override
	public void clickAddImageCallback(int computeCount) {
		// computeCount is the number of pictures already in the recycler, and 3 is the cap. Below
		// the cap, camera and storage permissions are requested before the gallery opens with room
		// for 3 - computeCount more; for example, 1 added allows 2.
		if (computeCount == 3) {
			Toast.makeText(mContext, "添加图片已达上限", Toast.LENGTH_SHORT).show();
		} else {
			checkPermission(new CheckPermListener() {
				@Override
				public void superPermission() {
					FunctionConfig functionConfig = new FunctionConfig.Builder()
							.setEnableCamera(true)
							.setEnableEdit(false)
							.setEnablePreview(true)
							.setMutiSelectMaxSize(3 - computeCount)
							.build();
					GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY_ADD, functionConfig, OrderAgreeRefund.this);
				}
			}, R.string.read_write_file, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
		}
	}

	@Override
	public void clickGeneralImageCallback(List<CommonBean> commonBeanList, int currentPosition) {

	}

	/**
	 * Each chosen photo is wrapped as a CommonBean holding its path and type 1, then appended to
	 * the recycler's list. That list is what getPhotoString reads back when the user commits.
	 */
	@Override
	public void onHanlderSuccess(int requestCode, List<PhotoInfo>
			resultList) {
		List<CommonBean> commonBeanList = new ArrayList<>();
		for (PhotoInfo photoInfo : resultList) {
			commonBeanList.add(new CommonBean(photoInfo.getPhotoPath(), 1));
		}
		recyclerOrderAgreeRefund.getPhotoList().addAll(commonBeanList);
		recyclerOrderAgreeRefund.notifyDataSetChanged();

	}

	@Override
	public void onHanlderFailure(int requestCode, String errorMsg) {

	}
}
