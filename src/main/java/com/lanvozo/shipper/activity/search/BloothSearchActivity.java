/*
 * Lets the user pick a Bluetooth label printer, load one order's label data, preview it, and print
 * a chosen number of copies as CPCL pages. initData fetches the label by order number and
 * registers a scan receiver whose callbacks rebuild a sorted device list. It also starts a timer
 * that posts code 10 every six seconds after a three-second delay; that tick checks whether the
 * chosen printer is still seen, switches between the start, device-picker and nothing-found
 * layouts, and rescans. Printing starts from the start button, which checks printer status, opens
 * the port on a worker thread if needed, then submits one pool task per copy plus separate tasks
 * that drive the progress dialog. The main-thread handler, scan callbacks and worker tasks share
 * state only through plain fields.
 */
package com.lanvozo.shipper.activity.search;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lib.QRCodeUtil.zxing.BarcodeFormat;
import com.example.lib.QRCodeUtil.zxing.BitMatrix;
import com.example.lib.QRCodeUtil.zxing.EncodeHintType;
import com.example.lib.QRCodeUtil.zxing.QRCodeWriter;
import com.example.lib.QRCodeUtil.zxing.WriterException;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.adapter.BloothSearchAdapter;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.customview.InputFilterMinMax;
import com.lanvozo.shipper.entity.LabelPrintEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.manager.BltManager;
import com.lanvozo.shipper.manager.ThreadPoolManager;
import com.lanvozo.shipper.util.DisplayUtil;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cpcl.PrinterHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BloothSearchActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.thing_name)
	TextView thing_name;
	@BindView(R.id.thing_sum)
	TextView thing_sum;
	@BindView(R.id.start_lay)
	LinearLayout start_lay;
	@BindView(R.id.connect_lay)
	LinearLayout connect_lay;
	@BindView(R.id.none_lay)
	LinearLayout none_lay;
	@BindView(R.id.connect_status)
	TextView connect_status;

	/**
	 * True until the nothing-found toast has been shown once; the search button sets it again so a
	 * manual search can report failure.
	 */
	private boolean isClickFind = true;
	/**
	 * Set after the timer tick shows the disconnect notice, so later ticks do not repeat it; the
	 * tick clears it again when it calls restart.
	 */
	private boolean isBloothHint = false;

	@BindView(R.id.qrCamera)
	ImageView qrCamera;
	@BindView(R.id.shipperName)
	TextView shipperName;
	@BindView(R.id.jm_order_code)
	TextView jm_order_code;
	@BindView(R.id.fy_order_code)
	TextView fy_order_code;
	@BindView(R.id.zz_order_code)
	TextView zz_order_code;
	@BindView(R.id.service_print_type)
	TextView service_print_type;
	@BindView(R.id.number)
	TextView number;
	@BindView(R.id.weight)
	TextView weight;
	@BindView(R.id.volume)
	TextView volume;
	@BindView(R.id.end_address)
	TextView end_address;
	@BindView(R.id.end_people)
	TextView end_people;
	@BindView(R.id.end_time)
	TextView end_time;
	@BindView(R.id.produce_type)
	TextView produce_type;

	@BindView(R.id.blooth_address)
	TextView blooth_address;

	@BindView(R.id.switch_lay)
	LinearLayout switch_lay;

	private TextView content;
	@BindView(R.id.btl_exit)
	TextView btl_exit;
	@BindView(R.id.btl_start)
	TextView btl_start;
	@BindView(R.id.btl_config)
	TextView btl_config;
	@BindView(R.id.btl_desc)
	TextView btl_desc;
	@BindView(R.id.print_number)
	EditText print_number;
	@BindView(R.id.search_lay)
	LinearLayout search_lay;

	private NiftyDialogBuilder dialogBuilder;

	/**
	 * Keeps the copy-count field to at most two digits after the decimal point, working together
	 * with the 0 to 1000 range filter set in initializeUI.
	 */
	private InputFilter inputFilterDouble = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			if (TextUtils.isEmpty(source)) {
				return null;
			}

			String dValue = dest.toString();
			String[] splitArray = dValue.split("\\.");
			if (splitArray.length > 1) {
				String dotValue = splitArray[1];
				// diff is the number of decimals already in the field minus one. With "2.5" it is
				// 0, so a typed "6" is accepted as "2.56"; with "2.56" it is 1, so a one-character
				// insert is cut to nothing.
				int diff = (dotValue.length() + 1) - 2;
				if (diff > 0) {
					return source.subSequence(start, end - diff);
				}
			}
			return null;
		}
	};

	/**
	 * Runs the periodic scan tick; cancelled in onDestroy so no code 10 is posted after the
	 * activity is gone.
	 */
	private Timer timer ;

	private TimerTask timerTask;

	/**
	 * Created together with the activity, so it handles messages on the main thread; worker
	 * threads and the timer post numeric codes here to update views. Codes 3, 4 and 77 are not
	 * sent from this class; this handler is passed to BltManager.createBond.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 69:
					ToastUtils.showToast(BloothSearchActivity.this, "请选择蓝牙打印机", 2000);
					break;
				case 12:
					ToastUtils.showToast(BloothSearchActivity.this, "连接打印机错误，请重试", 2000);
					break;
				case 10:
					// Timer tick. When a printer is chosen, a status of -1 means it could not be
					// read, either as the default or after an exception. The printer then counts
					// as missing for this tick unless its address appeared among the devices
					// reported since the previous tick.
					if (!StringUtils.isEmpty(bloothAddress)) {
						int getstatus = -1;
						try {
							getstatus = PrinterHelper.getstatus();
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (getstatus == -1) {
							// A match resets connectSum to 0; if no reported device matches, or
							// none were reported, connectSum rises by one.
							if (currentSerachBlooth.size() > 0) {
								for (int i = 0; i < currentSerachBlooth.size(); i++) {
									if (currentSerachBlooth.get(i).getAddress().equals(bloothAddress)) {
										connectSum = 0;
										break;
									} else {
										if (i == currentSerachBlooth.size() - 1) {
											connectSum++;
										}
									}
								}
							} else {
								connectSum ++;
							}
							// After three missed ticks, about 18 seconds, the picker is shown if
							// other devices are still being seen; otherwise the disconnected
							// layout is shown. Below three, the start layout is kept and the
							// disconnect notice is re-armed.
							if (connectSum >= 3) {
								if (currentSerachBlooth.size() > 0) {
									reConnect();
								} else {
									discount();
									isBloothHint = true;
								}
							}else {
								restart();
								isBloothHint = false;
							}
						} else {
							connectSum = 0;
						}
					}
					// Cleared every tick, so the next tick only judges devices reported in the
					// last interval.
					currentSerachBlooth.clear();
					// requestNumber starts at 1 and goes 1 to 2 to 3 on empty ticks; the third
					// empty tick in a row shows the nothing-found layout and hides the loading
					// dialog.
					if (sourtList.size() == 0) {
						if (requestNumber >= 3) {
							if (isClickFind) {
								ToastUtils.showToast(BloothSearchActivity.this, "未找到相应设备", 2000);
								isClickFind = false;
							}
							connect_status.setText("设备未连接");
							canChangeBloothAddress = false;
							start_lay.setVisibility(View.GONE);
							connect_lay.setVisibility(View.GONE);
							none_lay.setVisibility(View.VISIBLE);
							stopProgressDialog();
							if (canChangeBloothAddress) {
								if (sourtList.size() == 0 || sourtList.get(0).getBondState() != BluetoothDevice.BOND_BONDED) {
									connect_status.setText("设备未连接");
									canChangeBloothAddress = false;
								}
							}
						} else {
							requestNumber++;
						}
					}
					// Each tick asks for fine location again and, if granted, restarts discovery,
					// so the device list keeps refreshing while the screen is open.
					new RxPermissions(BloothSearchActivity.this).request(
							Manifest.permission.ACCESS_FINE_LOCATION)
							.subscribe(new Consumer<Boolean>() {
								@Override
								public void accept(Boolean granted) throws Exception {
									if (granted) {
										BltManager.getInstance().clickBlt(BloothSearchActivity.this, 1002);
									} else {
										ToastUtils.showToast(BloothSearchActivity.this, "获取定位权限失败", 2000);
									}
								}
							});
					break;
				case 3:
					BluetoothDevice dev = (BluetoothDevice) msg.obj;
					ToastUtils.showToast(BloothSearchActivity.this, "设备" + dev.getName() + "已经接入", 2000);
					break;
				// A successful bond makes the bonded device the printer used by btl_start.
				case 4:
					stopProgressDialog();
					BluetoothDevice blooth = (BluetoothDevice) msg.obj;
					ToastUtils.showToast(BloothSearchActivity.this, "已连接到" + blooth.getName() + "设备", 2000);
					bloothAddress = blooth.getAddress();
					content.setText("当前选择蓝牙名称：" + blooth.getName() + "\n蓝牙地址：" + bloothAddress);
					Toast.makeText(BloothSearchActivity.this, "已连接" + blooth.getName() + "设备", Toast.LENGTH_LONG).show();
					break;
				case 77:
					stopProgressDialog();
					ToastUtils.showToast(BloothSearchActivity.this, "蓝牙连接失败，请重试", 2000);
					break;
				case 1:
				case 2:
					break;
				// Sent by getConnect once the port opens, so printing starts on the main thread.
				case 88:
					getPrintTheard();
					break;
				// A failed port open also clears printSum.
				case 9:
					ToastUtils.showToast(BloothSearchActivity.this, "连接打印机失败，请重试", 2000);
					printSum = 0;
					break;
				// Progress update from getPrintCount tasks, ignored once the dialog's close button
				// set isStopPrint. Example: printSum 4 and printOutCurrent 1 give 25 percent; a
				// zero printSum shows 100 to avoid dividing by zero.
				case 8:
					if (isStopPrint) {
						return;
					}
					if (print_content != null) {
						print_content.setText("共" + printSum + "份，当前打印第" + printOutCurrent + "份");
					}
					if (print_process_bar != null) {
						int progress = 0;
						if (printSum != 0) {
							progress = (printOutCurrent * 100) / printSum;
						} else {
							progress = 100;
						}
						print_process_bar.setProgress(progress);
					}
					// The dialog closes on its own when the counted copies reach the requested
					// total.
					if (dialogBuilder != null && printOutCurrent == printSum) {
						dialogBuilder.dismiss();
					}
					print_process.setText(printOutCurrent + "/" + printSum);
					break;
			}
		}
	};


	@BindView(R.id.print_process)
	TextView print_process;
	TextView print_content;
	ProgressBar print_process_bar;

	/**
	 * Read by getPrintHY for the "n/total" text in each label's header; each print task raises it
	 * by one before drawing.
	 */
	private int printCurrent = 0;
	private int printSum;
	/**
	 * Counted by getPrintCount's tasks and shown in the progress dialog; it is separate from
	 * printCurrent, so progress follows those tasks rather than the actual print calls.
	 */
	private int printOutCurrent = 0;
	/**
	 * Index of the tapped row in sourtList; btl_config checks it is still in range because rescans
	 * rebuild the list.
	 */
	private int currentPosition;
	private int havePrintNum;
	private String orderNumber = "";
	/**
	 * Set by the dialog's close button after the port is closed; makes code 8 skip further
	 * progress updates.
	 */
	private boolean isStopPrint;
	public List<BluetoothDevice> connectedBluetoothDevices = new ArrayList<>();

	/**
	 * Number of timer ticks in a row with an empty device list; reset to 1 whenever a scan reports
	 * a device.
	 */
	private int requestNumber = 1;
	/**
	 * Device last tapped in the list; it becomes the printer only through btl_config or a
	 * completed bond.
	 */
	private BluetoothDevice bluetoothDevice;
	/**
	 * Every device reported since the screen opened, at most one per address, in arrival order.
	 */
	private List<BluetoothDevice> bltList;
	private BloothSearchAdapter bloothSearchAdapter;
	/**
	 * Address of the printer used for printing; when empty, btl_start refuses to print.
	 */
	private String bloothAddress;
	private ListView blue_list;
	/**
	 * Display order of bltList, rebuilt on each scan result and shared with the list adapter.
	 */
	private LinkedList<BluetoothDevice> sourtList;

	/**
	 * While true, the first bonded device from a scan is made the printer automatically. It turns
	 * false after that happens or when the user opens the picker, so later scans do not override
	 * the choice.
	 */
	private boolean canChangeBloothAddress = true;
	/**
	 * Devices reported since the last timer tick; tick 10 reads it to see whether the printer is
	 * still in range.
	 */
	private List<BluetoothDevice> currentSerachBlooth = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_blooth_search_legacy;
	}

	/**
	 * Shows the loading dialog until a scan finds something or three empty ticks pass. The
	 * Bluetooth manager is set up before initData registers its receiver, and the copy field gets
	 * its range and decimal filters.
	 */
	@Override
	public void initializeUI() {


		topTitleView.setTitleTxt("打印标签");
		topTitleView.setRightTxt("使用帮助");
		topTitleView.getRightTxt().setTextColor(getResources().getColor(R.color.black));

		startProgressDialog(this);

		connect_status.setText("设备未连接");
		BltManager.getInstance().initBltManager(this);

		print_number.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 1000.0), inputFilterDouble});

		initView();

		initData();
	}

	private LabelPrintEntity labelPrintEntity;

	@Override
	protected BaseContract.BasePresenter getPresenter() {
		return null;
	}

	/**
	 * Wires the buttons to onClick; the title bar's right text opens the same help page as
	 * btl_desc.
	 */
	@Override
	public void inisenter() {
		btl_config.setOnClickListener(this);
		btl_exit.setOnClickListener(this);
		switch_lay.setOnClickListener(this);
		btl_desc.setOnClickListener(this);
		search_lay.setOnClickListener(this);
		btl_start.setOnClickListener(this);
		topTitleView.getRightTxt().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MineWebActivity.start(BloothSearchActivity.this, BaseStringConstant.PRINT_MAKE_DESC,
						"使用说明", "");
			}
		});
	}

	/**
	 * orderNumber must be read here, before initData sends it in the label request.
	 */
	private void initView() {
		blue_list = findViewById(R.id.blue_list);
		content = findViewById(R.id.content);
		orderNumber = getIntent().getStringExtra("orderNumber");
	}

	/**
	 * Posts the JSON body to the label endpoint and, on a parsed result, fills the on-screen
	 * preview and a 60 dp QR image of the invite code. The entity stored here is also the data
	 * getPrintHY prints.
	 */
	public void getlabel(String orderNo) {
		new HttpUtils(BloothSearchActivity.this, new HttpModel() {
			@Override
			public void onResult(String result, String message) {
				labelPrintEntity = JSON.parseObject(result, LabelPrintEntity.class);
				if (labelPrintEntity != null) {
					getZxing(labelPrintEntity.getInviteCode(), DisplayUtil.dip2px(BloothSearchActivity.this, 60),
							DisplayUtil.dip2px(BloothSearchActivity.this, 60));

					shipperName.setText(labelPrintEntity.getShipperCompanyName());
					jm_order_code.setText("聚盟单号：" + labelPrintEntity.getUnionOrderNumber());
					fy_order_code.setText(labelPrintEntity.getZeroLoadOrderNumber());
					zz_order_code.setText(labelPrintEntity.getZeroLoadUnionOrderNumber());
					thing_name.setText(labelPrintEntity.getCargoName());
					thing_sum.setText("设置打印份数（共" + labelPrintEntity.getNumber() + "件货）");
					if (labelPrintEntity.getCarrierLineServiceType() == 1) {
						service_print_type.setText("送货");
					} else {
						service_print_type.setText("自提");
					}
					if (labelPrintEntity.getServiceType() == 1) {
						produce_type.setText("精准直达");
					} else {
						produce_type.setText("直达无忧");
					}
					number.setText(labelPrintEntity.getNumber());
					weight.setText(labelPrintEntity.getWeight());
					volume.setText(labelPrintEntity.getVolume());
					end_address.setText(labelPrintEntity.getToCity());
					end_people.setText(labelPrintEntity.getToContact());
					// Only the text before the first space of the order time is shown, the same
					// rule the printed label uses.
					String toCity = labelPrintEntity.getInputOrderTime();
					if (labelPrintEntity.getInputOrderTime().contains(" ")) {
						toCity = labelPrintEntity.getInputOrderTime().split(" ")[0];
					}
					end_time.setText(toCity);
				}
			}
		}, ApiUrl.GET_LABEL, orderNo, 0);
	}

	/**
	 * Builds the progress dialog whose bar and text code 8 updates. Its close button closes the
	 * printer port and sets isStopPrint so remaining progress messages are ignored.
	 */
	private void updatePrintProcess() {
		View inflate = LayoutInflater.from(this).inflate(R.layout.item_print_process, null);
		dialogBuilder = dialogShow(1, inflate, false);
		TextView tv_close = dialogBuilder.findViewById(R.id.print_know);
		print_content = dialogBuilder.findViewById(R.id.print_content);
		print_process_bar = dialogBuilder.findViewById(R.id.print_process);
		tv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					PrinterHelper.PortClose();
					isStopPrint = true;
					dialogBuilder.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showToast(BloothSearchActivity.this, "取消失败，请重试", 2000);
				}
			}
		});
	}

	/**
	 * True when the device's major class equals 1280.
	 */
	private boolean isInputDevice(BluetoothDevice bluetoothDevice) {
		if (bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == 1280) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Draws one label as a CPCL page and prints it. Any exception is caught here and reported
	 * through the handler's code 12 path.
	 */
	private void getPrintHY() {
		if (labelPrintEntity == null) {
			ToastUtils.showToast(this, "获取标签打印数据失败", 2000);
			return;
		}
		try {
			// Sets up the CPCL page and print speed before anything is drawn; Form and Print at
			// the end finish and send the page.
			PrinterHelper.printAreaSize("0", "0", "15", "400", "1");
			PrinterHelper.Speed("1");
			// An outer box with horizontal rules at y 65, 120, 185, 250 and 320 forms the label's
			// rows; the vertical rules split rows into the cells the text below is placed in.
			PrinterHelper.Box("5", "5", "600", "374", "1");
			PrinterHelper.Line("5", "65", "464", "65", "1");
			PrinterHelper.Line("5", "120", "600", "120", "1");
			PrinterHelper.Line("5", "185", "600", "185", "1");
			PrinterHelper.Line("5", "250", "600", "250", "1");
			PrinterHelper.Line("5", "320", "600", "320", "1");
			PrinterHelper.Line("464", "6", "464", "120", "1");
			PrinterHelper.Line("218", "65", "218", "120", "1");
			PrinterHelper.Line("440", "120", "440", "250", "1");
			PrinterHelper.Line("320", "185", "320", "250", "1");
			PrinterHelper.Line("200", "185", "200", "250", "1");
			String shipperName = labelPrintEntity.getShipperCompanyName();
			if (!StringUtils.isEmpty(shipperName)) {
				// The shipper name is cut to its first 12 characters to fit the header row.
				if (shipperName.length() > 12) {
					shipperName = shipperName.substring(0, 12);
				}
			} else {
				shipperName = "";
			}
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,24, "10", "10", shipperName, 1, false, 0);
			// Header counter such as "2/5", read from fields that worker tasks change, so it
			// reflects printCurrent at the moment this copy is drawn.
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,24, "400", "10", printCurrent + "/" + printSum, 1, false, 0);
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,24, "10", "36", "聚盟单号：" + labelPrintEntity.getUnionOrderNumber(), 1, false, 0);
			PrinterHelper.PrintQR(PrinterHelper.BARCODE, "468", "12", "1", "3", labelPrintEntity.getInviteCode());
			PrinterHelper.Text(PrinterHelper.TEXT, "20", "0", "10", "70", "云达：");
			PrinterHelper.Text(PrinterHelper.TEXT, "18", "0", "28", "90", labelPrintEntity.getZeroLoadOrderNumber());
			PrinterHelper.Text(PrinterHelper.TEXT, "20", "0", "224", "70", "纸质单号：");
			PrinterHelper.Text(PrinterHelper.TEXT, "24", "0", "270", "90", labelPrintEntity.getZeroLoadUnionOrderNumber());
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,16, "10", "130", "货名：", 1, false, 0);
			String cargoName = labelPrintEntity.getCargoName();
			if (!StringUtils.isEmpty(cargoName)) {
				// A cargo name longer than 14 characters keeps its first 14 and gets "等" appended,
				// so a 20-character name prints as 15 characters.
				if (cargoName.length() > 14) {
					cargoName = cargoName.substring(0, 14) + "等";

				}
			} else {
				cargoName = "";
			}
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,24, "50", "146", cargoName, 1, false, 0);
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,16, "448", "130", "服务方式：", 1, false, 0);
			if (labelPrintEntity.getCarrierLineServiceType() == 1) {
				PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,24, "462", "150", "送货", 1, false, 0);
			} else {
				PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,24, "462", "150", "自提", 1, false, 0);
			}
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,16, "10", "195", "产品类型：", 1, false, 0);
			if (labelPrintEntity.getServiceType() == 1) {
				PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,24, "60", "216", "精准直达", 1, false, 0);
			} else {
				PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,24, "60", "216", "直达无忧", 1, false, 0);
			}
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,16, "210", "195", "件数：", 1, false, 0);
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,24, "222", "216", labelPrintEntity.getNumber(), 1, false, 0);
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,16, "328", "195", "重量(kg)：", 1, false, 0);
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,24, "346", "216", labelPrintEntity.getWeight(), 1, false, 0);
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,16, "448", "195", "体积(方)：", 1, false, 0);
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,24, "460", "216", labelPrintEntity.getVolume(), 1, false, 0);
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,16, "10", "258", "目的地：", 1, false, 0);
			PrinterHelper.SetBold("1");
			PrinterHelper.SetMag("2", "2");
			String toCity = "";
			// Dashes in the destination are removed by joining the parts, e.g. "A-B-C" becomes
			// "ABC".
			if (!StringUtils.isEmpty(labelPrintEntity.getToCity()) && labelPrintEntity.getToCity().contains("-")) {
				String[] split = labelPrintEntity.getToCity().split("-");
				for (int i = 0; i < split.length; i++) {
					toCity += split[i];
				}
			} else {
				toCity = labelPrintEntity.getToCity();
			}
			if (!StringUtils.isEmpty(toCity)) {
				// A destination over 18 characters keeps 17 plus "等", so 25 characters print as
				// 18.
				if (toCity.length() > 18) {
					toCity = toCity.substring(0, 17) + "等";
				}
			} else {
				toCity = "";
			}
			PrinterHelper.Text(PrinterHelper.TEXT, "20", "0", "10", "280", toCity);
			PrinterHelper.SetMag("1", "1");
			String toPeople = labelPrintEntity.getToContact();
			if (!StringUtils.isEmpty(toPeople)) {
				// A receiver over 11 characters keeps 11 plus "等".
				if (toPeople.length() > 11) {
					toPeople = toPeople.substring(0, 11) + "等";
				}
			} else {
				toPeople = "";
			}
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,16, "10", "336", "收货人：", 1, false, 0);
			// Bold and double magnification apply only to the receiver text, and magnification is
			// set back to 1 right after, as was done for the destination.
			PrinterHelper.SetBold("1");
			PrinterHelper.SetMag("2", "2");
			PrinterHelper.Text(PrinterHelper.TEXT, "20", "0", "100", "330", toPeople);
			PrinterHelper.SetMag("1", "1");
			String toCity1 = labelPrintEntity.getInputOrderTime();
			// As in the preview, only the part before the first space of the order time is
			// printed.
			if (labelPrintEntity.getInputOrderTime().contains(" ")) {
				toCity1 = labelPrintEntity.getInputOrderTime().split(" ")[0];
			}
			PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT,24, "440", "336", toCity1, 1, false, 0);
			PrinterHelper.Form();
			PrinterHelper.Print();
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(12);
		}
	}

	/**
	 * Encodes the text as a UTF-8 QR matrix of the given size and copies it pixel by pixel into a
	 * bitmap, set modules black and others white, for the preview image.
	 */
	private void getZxing(String code, int width, int height) {
		QRCodeWriter writer = new QRCodeWriter();
		Map<EncodeHintType, String> hints = new HashMap<>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		BitMatrix m = null;

		try {
			m = writer.encode(code, BarcodeFormat.QR_CODE, width, height, hints);
		} catch (WriterException e) {
			e.printStackTrace();
		}

		// Pixels are laid out row by row at index y * width + x, which is the layout createBitmap
		// expects.
		int[] pixels = new int[width * height];
		for (int y = 0; y < width; y++) {
			for (int x = 0; x < height; x++) {
				if (m.get(y, x)) {
					pixels[y * width + x] = 0xff000000;
				} else {
					pixels[y * width + x] = 0xffffffff;
				}
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
		qrCamera.setImageBitmap(bitmap);
	}

	/**
	 * Builds the device list and adapter, starts Bluetooth checks and the scan receiver, then
	 * requests the label. A tap only marks a row and remembers the device; it becomes the printer
	 * through btl_config.
	 */
	private void initData() {
		bltList = new ArrayList<>();
		sourtList = new LinkedList<>();
		bloothSearchAdapter = new BloothSearchAdapter(this, sourtList, false);
		blue_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				bloothSearchAdapter.choiceItem(sourtList.get(position).getAddress());
				currentPosition = position;
				bluetoothDevice = sourtList.get(position);
			}
		});
		blue_list.setAdapter(bloothSearchAdapter);
		BltManager.getInstance().checkBleDevice(this);
		blueToothRegister();
		checkBlueTooth();
		// Request body for the label endpoint: the order number plus fixed printType and type
		// values of "1".
		JSONObject obj = new JSONObject();
		obj.put("orderNumber", orderNumber);
		obj.put("printType", "1");
		obj.put("type", "1");
		getlabel(obj.toJSONString());
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(10);
			}
		};
		// First tick after 3 seconds, then every 6 seconds, each posting code 10 to the handler
		// rather than touching views from the timer thread.
		timer.schedule(timerTask, 3000, 6000);
	}

	/**
	 * Unregisters the scan receiver and stops the timer so no callbacks or ticks reach a finished
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BltManager.getInstance().unregisterReceiver(this);
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	/**
	 * Registers the scan and pairing callbacks. Each found device is merged into bltList,
	 * sourtList is rebuilt, and the layouts and chosen printer are updated from the head of that
	 * list.
	 */
	private void blueToothRegister() {
		BltManager.getInstance().registerBltReceiver(BloothSearchActivity.this, new BltManager.OnRegisterBltReceiver() {
			@Override
			public void onBluetoothDevice(BluetoothDevice bluetoothDevice) {
				if (bltList != null) {
					// 检查该蓝牙设备地址是否已经存在列表中
					if (!bltList.contains(bluetoothDevice)) {
						if (bltList.size() == 0) {
							bltList.add(bluetoothDevice);
						} else {
							// Adds the device only if no stored address contains its address;
							// after an add the loop reaches the new entry and stops on it.
							for (int i = 0; i < bltList.size(); i++) {
								if (bltList.get(i).getAddress().contains(bluetoothDevice.getAddress())) {
									break;
								}
								if (i == bltList.size() - 1) {
									bltList.add(bluetoothDevice);
								}
							}
						}
					}
				}
				// Recorded for the next timer tick, even when the device was already known.
				currentSerachBlooth.add(bluetoothDevice);
				// Named devices go to the front, which reverses their order, and unnamed ones go
				// to the back; bonded devices are then moved to the very front. Example: [A named
				// bonded, B unnamed, C named] becomes [C, A, B], then [A, C, B].
				sourtList.clear();
				for (int i = 0; i < bltList.size(); i++) {
					if (bltList.get(i).getName() != null && !bltList.get(i).getName().equals("") && !bltList.get(i).getName().equals("null")) {
						sourtList.addFirst(bltList.get(i));
					} else {
						sourtList.addLast(bltList.get(i));
					}
				}
				for (int i = 0; i < bltList.size(); i++) {
					if (bltList.get(i).getBondState() == BluetoothDevice.BOND_BONDED) {
						sourtList.remove(bltList.get(i));
						sourtList.addFirst(bltList.get(i));
					}
				}
				// Any device resets the empty-tick count and hides the loading and nothing-found
				// views.
				if (sourtList.size() > 0) {
					requestNumber = 1;
					// Coming from the nothing-found layout with no bonded device at the head, the
					// picker is shown. Otherwise the head device is taken as the printer.
					if (none_lay.getVisibility() == View.VISIBLE && sourtList.get(0).getBondState() != BluetoothDevice.BOND_BONDED) {
						start_lay.setVisibility(View.GONE);
						connect_lay.setVisibility(View.VISIBLE);
					} else {
						start_lay.setVisibility(View.VISIBLE);
						connect_status.setText("设备连接正常");
						connect_lay.setVisibility(View.GONE);
						bloothAddress = sourtList.get(0).getAddress();
						blooth_address.setText(StringUtils.isEmpty(sourtList.get(0).getName()) ? "未知设备" :
								sourtList.get(0).getName() + "-" + bloothAddress + "-" + BltManager.getInstance().bltStatus(sourtList.get(0).getBondState()));
					}
					none_lay.setVisibility(View.GONE);
					stopProgressDialog();
				}
				if (bloothSearchAdapter != null) {
					bloothSearchAdapter.setData(sourtList);
				}
				// Auto-selects a bonded head device only once, while canChangeBloothAddress is
				// still true.
				if (sourtList.size() > 0 && sourtList.get(0).getBondState() == BluetoothDevice.BOND_BONDED && canChangeBloothAddress) {
					bloothAddress = sourtList.get(0).getAddress();
					connect_lay.setVisibility(View.GONE);
					start_lay.setVisibility(View.VISIBLE);
					none_lay.setVisibility(View.GONE);
					stopProgressDialog();
					connect_status.setText("设备连接正常");
					canChangeBloothAddress = false;
					blooth_address.setText(StringUtils.isEmpty(sourtList.get(0).getName()) ? "未知设备" :
							sourtList.get(0).getName() + "-" + bloothAddress + "-" + BltManager.getInstance().bltStatus(sourtList.get(0).getBondState()));
				}
			}

			@Override
			public void onBltIng(BluetoothDevice bluetoothDevice) {
				connect_lay.setVisibility(View.VISIBLE);
				start_lay.setVisibility(View.GONE);
				none_lay.setVisibility(View.GONE);
				ToastUtils.showToast(BloothSearchActivity.this, "正在配对", 2000);
			}

			@Override
			public void onBltEnd(BluetoothDevice bluetoothDevice) {
				connect_lay.setVisibility(View.GONE);
				start_lay.setVisibility(View.VISIBLE);
				none_lay.setVisibility(View.GONE);
				connect_status.setText("设备连接正常");
				ToastUtils.showToast(BloothSearchActivity.this, "配对完成", 2000);
				bloothAddress = bluetoothDevice.getAddress();
				blooth_address.setText(StringUtils.isEmpty(bluetoothDevice.getName()) ? "未知设备" :
						bluetoothDevice.getName() + "-" + bloothAddress + "-" + BltManager.getInstance().bltStatus(bluetoothDevice.getBondState()));
				stopProgressDialog();
			}

			@Override
			public void onBltNone(BluetoothDevice bluetoothDevice) {
				connect_lay.setVisibility(View.VISIBLE);
				start_lay.setVisibility(View.GONE);
				none_lay.setVisibility(View.GONE);
				ToastUtils.showToast(BloothSearchActivity.this, "取消配对", 2000);
				stopProgressDialog();
			}

			@Override
			public void onBltDisconnect(BluetoothDevice bluetoothDevice) {

			}
		});
	}

	/**
	 * Consecutive timer ticks in which the chosen printer was neither readable nor seen in a scan;
	 * see code 10.
	 */
	private int connectSum;

	/**
	 * Shows the disconnected layout and re-enables auto-selection, but only while a printer is
	 * chosen and the notice has not already been shown.
	 */
	private void discount() {
		if (!StringUtils.isEmpty(bloothAddress) && !isBloothHint) {
			ToastUtils.showToast(BloothSearchActivity.this, "蓝牙连接已断开", 2000);
			connect_status.setText("设备未连接");
			canChangeBloothAddress = true;
			start_lay.setVisibility(View.GONE);
			connect_lay.setVisibility(View.GONE);
			none_lay.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Returns to the start layout only when the picker is hidden, so a tick does not close the
	 * picker while the user is choosing.
	 */
	private void restart() {
		if (!StringUtils.isEmpty(bloothAddress) && connect_lay.getVisibility()==View.GONE) {
			connect_lay.setVisibility(View.GONE);
			start_lay.setVisibility(View.VISIBLE);
			none_lay.setVisibility(View.GONE);
			connect_status.setText("设备连接正常");
		}
	}

	/**
	 * Opens the picker and stops scans from auto-selecting a printer, leaving the choice to the
	 * user.
	 */
	private void reConnect() {
		if (!StringUtils.isEmpty(bloothAddress)) {
			canChangeBloothAddress = false;
			connect_lay.setVisibility(View.VISIBLE);
			start_lay.setVisibility(View.GONE);
			none_lay.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs the initial Bluetooth check with request code 1000; rescans from the tick and search
	 * button use 1002.
	 */
	private void checkBlueTooth() {
		BltManager.getInstance().clickBlt(this, 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btl_exit:
				connect_lay.setVisibility(View.GONE);
				start_lay.setVisibility(View.VISIBLE);
				connect_status.setText("设备连接正常");
				none_lay.setVisibility(View.GONE);
				break;
			case R.id.btl_desc:
				MineWebActivity.start(this, BaseStringConstant.PRINT_MAKE_DESC, "使用说明", "");
				break;
			// Confirms the tapped device. A bonded one becomes the printer at once. An unbonded
			// one is bonded on a worker thread, with the loading dialog open until the handler or
			// the pairing callbacks close it.
			case R.id.btl_config:
				if (Constant.isFastDoubleClick(500)) {
					return;
				}
				if (bluetoothDevice == null) {
					ToastUtils.showToast(BloothSearchActivity.this, "请选择需要打印的打印机", 2000);
					return;
				}
				if (bluetoothDevice != null && bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
					// Rescans can shrink sourtList after the tap, so an index that is out of range
					// asks the user to pick again.
					if (currentPosition >= sourtList.size()) {
						ToastUtils.showToast(BloothSearchActivity.this, "获取蓝牙地址失败，请重新选择", 2000);
						return;
					}
					bloothAddress = bluetoothDevice.getAddress();
					content.setText("当前选择蓝牙名称：" + bluetoothDevice.getName() + "\n蓝牙地址：" + bloothAddress);
					connect_lay.setVisibility(View.GONE);
					start_lay.setVisibility(View.VISIBLE);
					connect_status.setText("设备连接正常");
					none_lay.setVisibility(View.GONE);
					blooth_address.setText(bluetoothDevice.getName() + "-" + bloothAddress +
							"-" + BltManager.getInstance().bltStatus(bluetoothDevice.getBondState()));
					return;
				}
				connect_status.setText("设备连接正常");
				startProgressDialog(this);
				new Thread(new Runnable() {
					@Override
					public void run() {
						BltManager.getInstance().createBond(bluetoothDevice, handler);
					}
				}).start();
				break;
			case R.id.btl_start:
				// The 3-second guard keeps a second tap from starting another set of print tasks.
				if (Constant.isFastDoubleClick(3000)) {
					return;
				}
				if (TextUtils.isEmpty(print_number.getText()) || StringUtils.isEmpty(print_number.getText().toString())) {
					ToastUtils.showToast(BloothSearchActivity.this, "请选择打印的份数", 2000);
					return;
				}
				if (StringUtils.isEmpty(bloothAddress)) {
					ToastUtils.showToast(BloothSearchActivity.this, "请选择已连接的打印机进行打印", 2000);
					return;
				}
				try {
					// getstatus is read separately for each check. Values 1, 2 and 3 each stop
					// with their own prompt; 0 prints at once if the port is open; any other value
					// or an exception goes through getConnect.
					if (PrinterHelper.getstatus() == 1) {
						ToastUtils.showToast(BloothSearchActivity.this, "打印机正在打印，请稍等", 2000);
						return;
					}
					if (PrinterHelper.getstatus() == 2) {
						ToastUtils.showToast(BloothSearchActivity.this, "打印机缺纸", 2000);
						return;
					}
					if (PrinterHelper.getstatus() == 3) {
						ToastUtils.showToast(BloothSearchActivity.this, "请将打印机盖关上", 2000);
						return;
					}
					if (PrinterHelper.getstatus() == 0) {
						if (labelPrintEntity == null) {
							ToastUtils.showToast(BloothSearchActivity.this, "获取打印数据失败，请退出重试", 2000);
							return;
						}
						if (PrinterHelper.IsOpened()) {
							getPrintTheard();
						} else {
							getConnect();
						}
					} else {
						getConnect();
					}
				} catch (Exception e) {
					e.printStackTrace();
					getConnect();
				}
				break;
			// Opens the device picker and turns off auto-selection so scans do not replace the
			// user's choice.
			case R.id.switch_lay:
				canChangeBloothAddress = false;
				connect_lay.setVisibility(View.VISIBLE);
				start_lay.setVisibility(View.GONE);
				none_lay.setVisibility(View.GONE);
				break;
			// Resets isClickFind so a search that finds nothing can show the not-found toast
			// again.
			case R.id.search_lay:
				if (Constant.isFastDoubleClick(500)) {
					return;
				}
				ToastUtils.showToast(BloothSearchActivity.this, "正在查找设备，请稍等", 2000);
				new RxPermissions(BloothSearchActivity.this).request(
						Manifest.permission.ACCESS_FINE_LOCATION)
						.subscribe(new Consumer<Boolean>() {
							@Override
							public void accept(Boolean granted) throws Exception {
								if (granted) {
									isClickFind = true;
									BltManager.getInstance().clickBlt(BloothSearchActivity.this, 1002);
								} else {
									ToastUtils.showToast(BloothSearchActivity.this, "获取定位权限失败", 2000);
								}
							}
						});
				break;
		}
	}

	/**
	 * Opens the Bluetooth port to bloothAddress off the main thread. Status 0 posts 88 to start
	 * printing; any other status or an exception posts 9.
	 */
	private void getConnect() {
		ToastUtils.showToast(BloothSearchActivity.this, "正在连接打印机", 2000);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					int status = PrinterHelper.PortOpenBT(bloothAddress);
					// Code 69 is posted after the open attempt, in addition to 9 when that attempt
					// fails.
					if (StringUtils.isEmpty(bloothAddress)) {
						handler.sendEmptyMessage(69);
					}
					if (status == 0) {
						handler.sendEmptyMessage(88);
					} else {
						handler.sendEmptyMessage(9);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(9);
				}
			}
		}).start();
	}

	/**
	 * Resets the shown count, opens the progress dialog, and queues one task per copy. Each task
	 * bumps printOutCurrent, posts code 8 and then waits 1.4 seconds; the dialog dismisses when
	 * the count reaches printSum.
	 */
	private void getPrintCount() {
		printOutCurrent = 0;
		updatePrintProcess();
		for (int i = 0; i < printSum; i++) {
			Runnable task = new Runnable() {
				@Override
				public void run() {
					try {
						printOutCurrent++;
						handler.sendEmptyMessage(8);
						Thread.sleep(1400);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};
			ThreadPoolManager.getInstance().submit(task);
		}
	}

	/**
	 * Runs on the main thread, from the start button or code 88. It reads the copy count, starts
	 * the progress tasks, then queues one pool task per copy that raises printCurrent and draws a
	 * label.
	 */
	private void getPrintTheard() {
		printCurrent = 0;
		ToastUtils.showToast(BloothSearchActivity.this, "正在打印，请稍后", 2000);
		// The filter allows input such as "2.5", and parseInt throws on it; only whole numbers are
		// accepted here, anything else is refused with a prompt.
		try {
			printSum = Integer.parseInt(print_number.getText().toString());
		} catch (NumberFormatException e) {
			ToastUtils.showToast(BloothSearchActivity.this, "请选择打印的份数", 2000);
			return;
		}
		isStopPrint = false;
		getPrintCount();
		// Each task calls getPrintHY once; drawing errors are also reported through code 12.
		for (int i = 0; i < printSum; i++) {
			Runnable task = new Runnable() {
				@Override
				public void run() {
					printCurrent++;
					try {
						getPrintHY();
					} catch (Exception e) {
						e.printStackTrace();
						handler.sendEmptyMessage(12);
					}
				}
			};
			ThreadPoolManager.getInstance().submit(task);
		}
	}

	private void getHistoryList() {
	}
}
