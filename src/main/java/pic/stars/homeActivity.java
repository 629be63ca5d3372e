/*
 * Main screen of a star-sign app. Two spinners pick a month and a day. Button clicks open one of
 * twelve sign screens, show the entered date, or open a gallery screen. onCreate gives the twelve
 * sign buttons the ids 1 to 12 and gives the check and show buttons 88 and 99, so one onClick can
 * dispatch on view id. The spinner listeners store the picked month and day in fields that compute
 * reads on every click; its sign number becomes the find button's id, so a click on that button
 * lands in the matching case. An options menu and the back key open managed dialogs for exit,
 * about and a date picker.
 */
package pic.stars;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;

import java.util.Calendar;

import staven.stars.newyear.R;

public class homeActivity extends Activity implements View.OnClickListener {
	private TextView tv;
	private Button showButton; 
	private Button checkButton; // "验证"按钮---前面有设置id
	private Button findButton; // "查找"按钮---无设置id

	/**
	 * Twelve sign buttons. onCreate replaces each one's view id with its number 1 to 12, and
	 * onClick uses that number to choose the screen to open.
	 */
	private Button s1;
	private Button s2;
	private Button s3;
	private Button s4;
	private Button s5;
	private Button s6;
	private Button s7;
	private Button s8;
	private Button s9;
	private Button s10;
	private Button s11;
	private Button s12;
	private LinearLayout linear;


	//日期选择
	private int pickedYear;
	/**
	 * Zero-based month, the way Calendar and DatePickerDialog both use it, unlike spinnerMonth,
	 * which runs from 1 to 12.
	 */
	private int pickedMonth;
	private int pickedDay;
	private Calendar calendar;

	/**
	 * Maps a 1-based month and day to a sign number 1 to 12 by date ranges, stores it in
	 * zodiacSign and returns it. Example: month 12, day 25 matches only the last branch and gives
	 * 10; month 1, day 19 fails the first branch because the day is below 20, and also gives 10.
	 * When no range matches, as with month 0, zodiacSign keeps its previous value, which is 0
	 * before any match.
	 */
	public int compute(int month, int day) {
		if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
			zodiacSign = 11;
		} else if ((month == 2 && day >= 19) || (month == 3 && day <= 20)) {
			zodiacSign = 12;
		} else if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
			zodiacSign = 1;
		} else if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
			zodiacSign = 2;
		} else if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
			zodiacSign = 3;
		} else if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
			zodiacSign = 4;
		} else if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
			zodiacSign = 5;
		} else if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
			zodiacSign = 6;
		} else if ((month == 9 && day >= 23) || (month == 10 && day <= 22)) {
			zodiacSign = 7;
		} else if ((month == 10 && day >= 23) || (month == 11 && day <= 21)) {
			zodiacSign = 8;
		} else if ((month == 11 && day >= 22) || (month == 12 && day <= 21)) {
			zodiacSign = 9;
		} else if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
			zodiacSign = 10;
		}
		return zodiacSign;
	}


	private Spinner spinner; 
	private Spinner spinner_1;

	private ArrayAdapter<String> adapter; // 适配器
	private ArrayAdapter<String> adapter_1; 
	/**
	 * Labels for the month spinner. The selected label is parsed back to an int, so position 0
	 * gives month 1.
	 */
	private static final String[] months = { "1", "2", "3", "4", "5", "6",
		"7", "8", "9", "10", "11", "12" };

	private static final String[] days = { "1", "2", "3", "4", "5",
		"6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17",
		"18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28",
	"29", "30", "31"};

	/**
	 * Last values chosen in the two spinners, which compute reads on each click. Both stay 0 until
	 * a selection is reported.
	 */
	int spinnerMonth;
	int spinnerDay;
	/**
	 * Result of the last compute call. It persists between calls because compute only overwrites
	 * it when a range matches.
	 */
	int zodiacSign;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 自定义标题栏的内容
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// Android requires the custom-title request to come before setContentView and the title
		// layout to be set after it.
		setContentView(R.layout.main_1);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

		//背景
		linear = (LinearLayout)findViewById(R.id.linear);
		linear.setBackgroundResource(R.drawable.bg);		

		s1 = (Button) findViewById(R.id.s1);
		// Layout ids are replaced by plain numbers after lookup, so findViewById(R.id.s1) and the
		// others no longer find these buttons. onClick's cases 1 to 12 depend on these values.
		s1.setId(1);
		s1.setOnClickListener(this);

		s2 = (Button) findViewById(R.id.s2);
		s2.setId(2);
		s2.setOnClickListener(this);

		s3 = (Button) findViewById(R.id.s3);
		s3.setId(3);
		s3.setOnClickListener(this);

		s4 = (Button) findViewById(R.id.s4);
		s4.setId(4);
		s4.setOnClickListener(this);

		s5 = (Button) findViewById(R.id.s5);
		s5.setId(5);
		s5.setOnClickListener(this);

		s6 = (Button) findViewById(R.id.s6);
		s6.setId(6);
		s6.setOnClickListener(this);

		s7 = (Button) findViewById(R.id.s7);
		s7.setId(7);
		s7.setOnClickListener(this);

		s8 = (Button) findViewById(R.id.s8);
		s8.setId(8);
		s8.setOnClickListener(this);

		s9 = (Button) findViewById(R.id.s9);
		s9.setId(9);
		s9.setOnClickListener(this);

		s10 = (Button) findViewById(R.id.s10);
		s10.setId(10);
		s10.setOnClickListener(this);

		s11 = (Button) findViewById(R.id.s11);
		s11.setId(11);
		s11.setOnClickListener(this);

		s12 = (Button) findViewById(R.id.s12);
		s12.setId(12);
		s12.setOnClickListener(this);		

		//Spinner定义和初始化
		spinner = (Spinner) findViewById(R.id.spinner);
		// 将可选内容与ArrayAdapter连接
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, months);
		// 设置下拉列表的风格
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将Adapter添加到spinner中
		spinner.setAdapter(adapter);
		// 添加事件Spinner事件监听
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long id) {

				try {
					// The labels are digit strings, so this stores 1 to 12 for positions 0 to 11.
					spinnerMonth = Integer.parseInt(months[position]);					
				} catch (Exception e) {

				}
			}

			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		spinner_1 = (Spinner) findViewById(R.id.spinner_1);
		adapter_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, days);
		adapter_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_1.setAdapter(adapter_1);
		spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long id) {

				try {
					spinnerDay = Integer.parseInt(days[position]);
				} catch (Exception e) {

				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		//这个按钮是查找按钮
		findButton = (Button) findViewById(R.id.findButton);
		// No fixed id is set here, because onClick rewrites this button's id from compute on every
		// click before dispatching.
		findButton.setOnClickListener(this);

		//这个按钮是验证按钮
		checkButton = (Button) findViewById(R.id.checkButton);
		// 88 and 99 lie outside the range 0 to 12 that compute can give findButton, so these two
		// buttons always reach their own cases.
		checkButton.setId(88);
		checkButton.setOnClickListener(this);

		showButton = (Button) findViewById(R.id.showButton);
		showButton.setId(99);
		showButton.setOnClickListener(this);

		//日期的初始化
		calendar = Calendar.getInstance();
		// Seeds the date picker with today's date; the month is zero-based.
		pickedYear = calendar.get(Calendar.YEAR);
		pickedMonth = calendar.get(Calendar.MONTH);
		pickedDay = calendar.get(Calendar.DAY_OF_MONTH);

	}

	@Override
	public void onClick(View v) {

		// Runs before the switch on every click, so when v is findButton its id is already the
		// current sign number. Example: month 3, day 25 gives 1, and case 1 opens s1. If compute
		// returns 0, no case matches and nothing opens.
		findButton.setId(compute(spinnerMonth, spinnerDay));

		Intent intent = new Intent();

		switch (v.getId()) {		
		case 1:

			intent.setClass(homeActivity.this, s1.class);
			startActivity(intent);
			// finish takes this screen off the stack; s1 comes back by starting a new
			// homeActivity.
			finish();
			break;

		case 2:

			intent.setClass(homeActivity.this, s2.class);
			startActivity(intent);
			finish();
			break;

		case 3:

			intent.setClass(homeActivity.this, s3.class);
			startActivity(intent);
			finish();
			break;

		case 4:

			intent.setClass(homeActivity.this, s4.class);
			startActivity(intent);
			finish();
			break;

		case 5:

			intent.setClass(homeActivity.this, s5.class);
			startActivity(intent);
			finish();
			break;

		case 6:

			intent.setClass(homeActivity.this, s6.class);
			startActivity(intent);

			finish();
			break;

		case 7:

			intent.setClass(homeActivity.this, s7.class);
			startActivity(intent);
			finish();
			break;

		case 8:

			intent.setClass(homeActivity.this, s8.class);
			startActivity(intent);
			finish();
			break;

		case 9:

			intent.setClass(homeActivity.this, s9.class);
			startActivity(intent);
			finish();
			break;

		case 10:

			intent.setClass(homeActivity.this, s10.class);
			startActivity(intent);
			finish();
			break;

		case 11:

			intent.setClass(homeActivity.this, s11.class);
			startActivity(intent);
			finish();
			break;

		case 12:

			intent.setClass(homeActivity.this, s12.class);
			startActivity(intent);
			finish();
			break;

		case 88:
			// Shows the spinner date in red as month.day, for example 3.25, and opens nothing.
			tv = (TextView) findViewById(R.id.tv);
			tv.setText("  您输入的是"+" "+spinnerMonth+"."+spinnerDay+" "+"点击查找,查看星座信息^_^");
			tv.setTextColor(Color.RED);
			break;
			
			
		case 99:

			intent.setClass(homeActivity.this, HelloGallery.class);
			startActivity(intent);
			finish();
			break;

		}

	}

	//对话框生成
	protected Dialog onCreateDialog(int id) {
		// The menu item ids also serve as dialog ids. Any other id returns null. Managed dialogs
		// are built here on the first showDialog for an id and reused after that.
		Dialog dialog = null;
		switch(id) {
		case R.id.exit:
			//定义对话框
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.info)
			.setTitle("退出……")
			.setMessage("退出星座应用软件吗？")

			// 设置确认按钮
			.setPositiveButton("是(Y)", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {				
					// Ends the whole process, not just this activity.
					System.exit(0);
				}

			})

			.setNegativeButton("否(N)", null)

			.create();

			break;

		case R.id.info:
			dialog=new AlertDialog.Builder(this).setIcon(R.drawable.info_1)
			.setTitle("关于")
			.setMessage("感谢您使用本应用软件！" +
					"针对本应用，如有任何意见或建议请联系作者！\n" +
					"\n作者：示例作者" +
					"\n\nE-mail：author@mail.example" +
					"\n\n版本号：1.4")			
					.setPositiveButton("确定",null)
					.create();

			break;

		case R.id.calendar:
			// Uses the stored date, which starts as today. The dialog is created once, so later
			// changes to these fields do not reach it.
			dialog = new DatePickerDialog(this,dateSetListener,pickedYear,
					pickedMonth,pickedDay);
			break;
		}
		return dialog;
	}

	//日期监听
	private DatePickerDialog.OnDateSetListener dateSetListener = 
		new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, 
				int monthOfYear,int dayOfMonth) {
			// Keeps the user's pick; the month arrives zero-based.
			pickedYear =year;
			pickedMonth=monthOfYear;
			pickedDay=dayOfMonth;
		}
	};

	//----------------------创建菜单
	//创建选项菜单
	public boolean onCreateOptionsMenu(Menu menu){
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu_item, menu);
		return true;
	}
	//选项菜单的选项
	public boolean onOptionsItemSelected(MenuItem item){
		// Every item, including unknown ones, is reported as handled by returning true.
		switch(item.getItemId()){
		case R.id.email:
			Toast.makeText(this,"我的电子邮箱，有空常联系\n" +
					"author@mail.example",
					Toast.LENGTH_SHORT).show();
			break;

		case R.id.calendar:
			Toast.makeText(this,"看看今天是什么日子" +
					"\n也可以更改哦！",
					Toast.LENGTH_SHORT).show();
			showDialog(R.id.calendar);		
			break;

		// Only shows a message; nothing is locked.
		case R.id.lock:
			Toast.makeText(this,"要锁屏了！-_-!!!\n\n" +
					"不是真正锁住哦！^_^",
					Toast.LENGTH_SHORT).show();

			break;

		case R.id.info:
			showDialog(R.id.info);		
			break;

		case R.id.exit:
			showDialog(R.id.exit);
			break;
		}
		return true;
	}

	//------------------------规定按钮惟一用法
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		//判断是否按下了Back键
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Back no longer closes the screen directly. The exit dialog decides, and returning
			// true consumes the key.
			showDialog(R.id.exit);
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onResume() {
		// The MobclickAgent resume and pause calls follow the activity's own lifecycle in pairs.
		super.onResume();
		//友盟统计
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPause(this);
	}

}
