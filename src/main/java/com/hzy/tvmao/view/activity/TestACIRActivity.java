/*
 * Runs a pager of candidate air-conditioner IR codes and lets the user test them one by one.
 * initData reads the brand, id and operation that start() packed, copies the shared IrDataCache
 * list and loads it into an AcMatchCodeManager that the pager adapter and updatePagerButtons both
 * read. initData uses views found in initViews, so it must run after initViews. In add mode,
 * TEST_KEY_CLICKED notifications on the first code count tested keys and reveal a tip once. The
 * chosen code ends either in SaveTestRemoterActivity through startSaveRemoter, or is sent to the
 * current device in goToMainRemoter.
 */
package com.hzy.tvmao.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.bean.ACMatchCodeBean;
import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.IrDataCache;
import com.hzy.tvmao.utils.JsonUtil;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.AcMatchCodeManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.adapter.ACPagerAdapter;
import com.hzy.tvmao.view.fragment.BaseRemoterActivity;
import com.hzy.tvmao.view.widget.FixedSpeedScroller;
import com.hzy.tvmao.view.widget.NoScrollViewPager;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 空调脉冲匹配码测试
 *
 */
public class TestACIRActivity extends BaseRemoterActivity {

	/**
	 * Builds the extras that initData reads back under the same three keys; an operation other
	 * than changeOperation gets the guide dialog, and only addOperation gets the add-mode key
	 * counting and panel handling.
	 */
	public static void start(Context context, String brandName, int brandid,
			String operation) {

		Bundle bundle = new Bundle();
		bundle.putString("brandname", brandName);
		bundle.putInt("brandid", brandid);
		bundle.putString("operation", operation);

		AppStackManager.getInstance().startActivity(context,
				TestACIRActivity.class, bundle);
	}

	private Button previousButton;
	private Button okButton;
	private Button nextButton;
	NoScrollViewPager pager;

	private int brandId;
	private String brandName;

	private ACPagerAdapter pagerAdapter;
	AcMatchCodeManager stepManager;
	String operation;

	/**
	 * Matched with equals against the operation extra; change mode shows the bottom panel at once,
	 * while add mode counts key presses on the first code.
	 */
	public static String addOperation = "REMOTE_ADD";
	public static String changeOperation = "REMOTE_CHANGE";

	private String brandTitle; // 品牌名称标题

	/**
	 * Separate timestamps keep the two debounce checks, isFastClickOne and isFastClickTwo, from
	 * affecting each other.
	 */
	private long lastClickTimeOne;
	private long lastClickTimeTwo;

	/**
	 * Private copy of the cached candidates, handed to stepManager.loadCodes in initData.
	 */
	private ArrayList<IrData> irDataList = new ArrayList<IrData>();
	private View bottomView;
	private TextView topInfoText;
	private View closeView;
	private View bottomTipView;
	private View goodTipView;
	private View badTipView;

	// 只需要提示一次
	private boolean tipPending = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_acir);
	}

	@Override
	public void initViews() {
		// Registration is what routes test key presses to onNotificationReceived.
		NotificationCenter.getInstance().register(this,
				NotificationType.TEST_KEY_CLICKED);
		pager = (NoScrollViewPager) findViewById(R.id.test_acir_pager);
		previousButton = (Button) findViewById(R.id.test_ir_previous_bt);
		okButton = (Button) findViewById(R.id.test_ir_ok_bt);
		nextButton = (Button) findViewById(R.id.test_ir_next_bt);
		bottomView = findViewById(R.id.test_acir_bottom);
		topInfoText = (TextView) findViewById(R.id.test_ir_top_info);
		closeView = findViewById(R.id.test_ir_top_close);
		bottomTipView = findViewById(R.id.test_ir_bottom_tip);
		goodTipView = findViewById(R.id.test_ir_bm_tip_good);
		badTipView = findViewById(R.id.test_ir_bm_tip_bad);
		
		String deviceTypeName = TmApp.getInstance().getResources().getString(R.string.content_text_air_condition);
		// The guide template takes the device type name twice and contains HTML, hence
		// Html.fromHtml below.
		String infoText = String.format(getString(R.string.testir_userguide_str), deviceTypeName, deviceTypeName);
		
		topInfoText.setText(Html.fromHtml(infoText));
		pager.setNoScroll(true);

		irDataList.clear();
	}

	@Override
	public void setActionBarLayout(int menuResId) {
		super.setActionBarLayout(menuResId);
		getCustomActionBarView().findViewById(R.id.common_help) // 尾部的帮助按钮
				.setOnClickListener(
						new TutorialAcirClickListener(this));
	}

	@Override
	public void bindListeners() {
		closeView.setOnClickListener(new EmptyClickListener(this));

		goodTipView.setOnClickListener(new AcirTitleClickListener(this));

		badTipView.setOnClickListener(new AcirNextClickListener(this));

		previousButton.setOnClickListener(new AcirPrevClickListener(this));

		okButton.setOnClickListener(new AcirTitleTapListener(this));

		nextButton.setOnClickListener(new AcirFinishClickListener(
				this));

		pager.setOnPageChangeListener(new PageChangeListener(this));

		okButton.setOnLongClickListener(new RemoteIdLongClickListener(
				this));
	}

	/**
	 * Package-private so same-package classes can reach it; stepManager must already exist, so
	 * this needs initData to have run with extras.
	 */
	final void initActionBar() {
		startSaveRemoter(stepManager.getCurrentBean());
	}

	/**
	 * Brand fields come from the BrandInfoBean singleton, not from this activity's brandId and
	 * brandName; the AC state is passed as JSON text.
	 */
	private void startSaveRemoter(ACMatchCodeBean code) {
		BrandInfoBean brandBean = BrandInfoBean.getInstance();
		Intent intent = new Intent(TestACIRActivity.this,
				SaveTestRemoterActivity.class);
		intent.putExtra("remoter_brand_type", brandBean.brandtype); // 设备类型
		intent.putExtra("remoter_brand_name", brandBean.brandname); // 品牌名称
		intent.putExtra("remoter_brand_id", brandBean.brandid); // 品牌ID
		intent.putExtra("remoter_remoter_irdata", code.getIrData());
		intent.putExtra("ac_state", JsonUtil.toJson(code.getAcStateV2())); //空调模式
		startActivity(intent);
		// Finishing removes the test screen so back does not return to it.
		finish();
	}

	// 跳回主界面
	final void goToMainRemoter() {
		Device device = IrController.getInstance().getCurrentRemote();
		if (device != null) {
			boolean saveFlag = stepManager.sendCurrentCode(this,
					device.getType());

			// 恢复遥控器
			if (saveFlag) {
				// initData copies from this static list, so clearing it keeps a later test from
				// reloading these candidates.
				IrDataCache.irDataList.clear();
				Intent intent = new Intent(this, RemoteMainActivity.class);
				// CLEAR_TOP removes activities stacked above an existing RemoteMainActivity,
				// dropping the test screens from the back stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle data = new Bundle();
				data.putInt(RemoteMainActivity.deviceIdExtra, device.getType());
				intent.putExtras(data);
				startActivity(intent);
				finish();
				
				String msg = "(^_^) " + TmApp.getInstance().getResources().getString(R.string.text_testac_update_suc);
				DialogHelper.showToastWithDuration(msg, Toast.LENGTH_SHORT);
			} else {
				String msg = "(>﹏<)" + TmApp.getInstance().getResources().getString(R.string.text_testac_update_fail);
				DialogHelper.postToast(TestACIRActivity.this, msg, 40);
				finish();
			}
		}
	}

	@Override
	public void initData() {

		// Without extras nothing here runs and stepManager stays null; onNotificationReceived
		// checks for that, while the methods that call stepManager directly require it.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			brandId = bundle.getInt("brandid");
			brandName = bundle.getString("brandname");
			// A missing operation defaults to add mode.
			operation = bundle.getString("operation", addOperation);
			// addAll copies the elements, so clearing IrDataCache.irDataList later does not empty
			// this list.
			irDataList.addAll(IrDataCache.irDataList);

			// Prefix of every action bar title set by updatePagerButtons.
			brandTitle = brandName + Device.getTypeName(5);

			stepManager = new AcMatchCodeManager();

			if (changeOperation.equals(operation)) {
				bottomView.setVisibility(View.VISIBLE);
			} else { // 添加或者切换的提示数据,弹出对话框
				DialogHelper.showGuideDialog(TestACIRActivity.this, true,
						5);
			}

			updatePagerButtons();

			stepManager.loadCodes(irDataList);
			pagerAdapter = new ACPagerAdapter(getSupportFragmentManager(),
					TestACIRActivity.this, stepManager);
			pager.setAdapter(pagerAdapter);
			pager.setCurrentItem(0);

			setScrollerSpeed();
		}
	}

	/**
	 * Position is 1-based: for position 3 the previous button reads "〈 第2个", the next button "第4个
	 * 〉" and the title is brandTitle + "(第3个)"; position 1 hides the previous button and shows the
	 * switch text instead.
	 */
	final void updatePagerButtons() {
		final int position = stepManager.getPosition();
		if (position == 1) {
			previousButton.setVisibility(View.INVISIBLE);

			nextButton.setText(TmApp.getInstance().getResources().getString(R.string.content_text_switch)); // 切换
			setActionBarTitle(brandTitle);

			// On the first code in add mode the bottom panel appears only once at least one key
			// has been counted, with the tip hidden.
			if (addOperation.equals(operation)
					&& stepManager.getLimit() > 0) {
				bottomTipView.setVisibility(View.INVISIBLE);
				bottomView.setVisibility(View.VISIBLE);
			}

		} else {
			// Past the first code, add mode always shows the bottom panel and hides the tip.
			if (addOperation.equals(operation)) {
				bottomTipView.setVisibility(View.INVISIBLE);
				if (bottomView.getVisibility() != View.VISIBLE) {
					bottomView.setVisibility(View.VISIBLE);
				}
			}
			previousButton.setVisibility(View.VISIBLE);
			previousButton.setText("〈 " + TmApp.getInstance().getResources().getString(R.string.text_dramaepi_di) + (position - 1) + TmApp.getInstance().getResources().getString(R.string.text_testac_ge)); // 第 个
			nextButton.setText(TmApp.getInstance().getResources().getString(R.string.text_dramaepi_di) + (position + 1) + TmApp.getInstance().getResources().getString(R.string.text_testac_ge) + " 〉"); //第 个

			String count = "(" + TmApp.getInstance().getResources().getString(R.string.text_dramaepi_di) + position + TmApp.getInstance().getResources().getString(R.string.text_testac_ge) + ")"; // 第 个
			StringBuffer title = new StringBuffer(brandTitle + count);
			SpannableString spannable = new SpannableString(title);
			spannable.setSpan(new ForegroundColorSpan(0xffff9830),
					brandTitle.length(), title.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			setActionBarTitle(title.toString());
		}
	}

	/**
	 * Swaps the private mScroller of ViewPager for a FixedSpeedScroller via reflection; if the
	 * field cannot be found or set, the exception is logged and the pager keeps its own scroller.
	 */
	private void setScrollerSpeed() {
		try {
			Field mScroller = null;
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			FixedSpeedScroller scroller = new FixedSpeedScroller(
					pager.getContext(), new AccelerateInterpolator());
			mScroller.set(pager, scroller);
			scroller.setmDuration(500);
		} catch (Exception e) {
			AppLog.error(e.getMessage().toString());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Reports the help click and opens the tutorial, then still returns the base class result.
		if (id == R.id.menu_test_help) {
			AnalyticsUtils.reportHelpClick(5);
			UsingTutorialActivity.launch(TestACIRActivity.this,
					5);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Returns true within 600 ms of the last accepted click; only accepted clicks move the
	 * timestamp. Example: accepted at 1000, tap at 1400 gives true with the timestamp kept at
	 * 1000, tap at 1700 gives false and stores 1700. A zero or negative gap counts as not fast.
	 */
	final boolean isFastClickOne() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTimeOne;
		final boolean flag;
		if (0 < timeD && timeD < 600) {
			flag = true;
		} else {
			lastClickTimeOne = time;
			flag = false;
		}
		return flag;
	}

	/**
	 * Same rule as isFastClickOne, using its own timestamp.
	 */
	final boolean isFastClickTwo() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTimeTwo;
		final boolean flag;
		if (0 < timeD && timeD < 600) {
			flag = true;
		} else {
			lastClickTimeTwo = time;
			flag = false;
		}
		return flag;
	}

	/**
	 * Counts keys only in add mode on the first code. Example: first key makes the count 1; the
	 * second makes it 2 and shows the animated tip, after which tipPending stays false so later
	 * keys never show it again.
	 */
	@Override
	public void onNotificationReceived(NotificationEvent event) {
		super.onNotificationReceived(event);
		if (event.type == NotificationType.TEST_KEY_CLICKED) {
			// 添加模式检测到按键按下
			if (addOperation.equals(operation) && stepManager != null
					&& stepManager.getPosition() == 1) {
				// The count used below is the value setLimit returns after the increment.
				int limit = stepManager.setLimit(stepManager.getLimit() + 1);
				// The event payload must be a String key, or this cast throws.
				String key = (String) event.data;
				stepManager.addKey(key);

				if (limit == 2 && tipPending) {
					bottomTipView.setVisibility(View.VISIBLE);

					Animation animation = AnimationUtils.loadAnimation(
							TestACIRActivity.this, R.anim.dialog_enter);
					bottomTipView.setAnimation(animation);

					tipPending = false;

					if (operation.equals(addOperation)) {
						AnalyticsUtils.reportTestKeys(5,
								stepManager.joinSelectedKeys());
					}
				}
			}
		}
	}
}
