/*
 * Detail screen for one sign. onCreate fills the layout with a heading from a string resource, a
 * yellow text block giving the sign's name, date range, strengths and weaknesses, and an image and
 * a background. It then gives the home, love and lucky buttons the ids 88, 1 and 2 for onClick to
 * dispatch on. Love and lucky switch to their second drawable and open a web page with an
 * ACTION_VIEW intent, leaving this screen on the stack. Home, and a confirmed back-key dialog,
 * start homeActivity and finish this screen.
 */
package pic.stars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;

import staven.stars.newyear.R;

public class s1 extends Activity implements View.OnClickListener{
	private LinearLayout linear;
	private ImageButton home;
	private ImageButton love;
	private ImageButton lucky;
	private TextView text;
	private ImageView IV;



	private TextView tv1;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	

		//窗口特征
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);     
		setContentView(R.layout.s1);
		//自定义标题布局
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title_3);

		tv1=(TextView)findViewById(R.id.tv1);
		tv1.setText(R.string.s1);

		//主页按钮
		home = (ImageButton)findViewById(R.id.home);
		// The id is replaced after lookup so onClick can switch on a plain number; R.id.home no
		// longer finds this view afterwards.
		home.setId(88);
		home.setOnClickListener(this);

		text = (TextView)findViewById(R.id.text);		
		
		text.setText("白羊座"+"\n\n时间：3月21日～4月20日"+"\n\n优点：充满希望、和蔼可亲、行动力、活力充沛、诚心诚意、天生长才、勇敢"+"\n\n缺点：稚拙、刚愎自用、性急、好战、急性子");
		text.setTextColor(Color.YELLOW);

		//加载图片
		IV = (ImageView)findViewById(R.id.IV);
		IV.setImageResource(R.drawable.byz);

		linear = (LinearLayout)findViewById(R.id.linearLayout);
		linear.setBackgroundResource(R.drawable.bg1);

		love = (ImageButton)findViewById(R.id.love);
		love.setBackgroundResource(R.drawable.love);
		love.setId(1);
		love.setOnClickListener(this);

		lucky = (ImageButton)findViewById(R.id.lucky);
		lucky.setBackgroundResource(R.drawable.lucky);
		lucky.setId(2);
		lucky.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();

		switch (v.getId()) {

		case 1:

			// The button keeps the second drawable after the click, since nothing here switches it
			// back.
			love.setBackgroundResource(R.drawable.love_1);
			// This screen is not finished, so leaving whatever handles the view intent returns
			// here.
			Intent intent1 = new Intent(Intent.ACTION_VIEW,Uri.parse
					("http://www.d1xz.net/astro/Aries/art11654.aspx"));
			startActivity(intent1);
			break;

		case 2:

			lucky.setBackgroundResource(R.drawable.lucky_1);

			Intent intent2 = new Intent(Intent.ACTION_VIEW,Uri.parse
					("http://www.d1xz.net/yunshi/today/Aries/"));
			startActivity(intent2);
			break;

		case 88:

			// Starts a fresh homeActivity, because homeActivity finished itself when it opened
			// this screen.
			intent.setClass(s1.this, homeActivity.class);
			startActivity(intent);
			finish();

			break;
		}

	}
	/**
	 * Back asks before leaving. Answering no only dismisses the dialog, and returning true keeps
	 * the key from finishing the activity.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		//判断是否按下了Back键
		if(keyCode==KeyEvent.KEYCODE_BACK){

			// 对话框的建立
			new AlertDialog.Builder(this)
			.setIcon(R.drawable.home)
			.setTitle("回主页面吗？")
			.setMessage("从这里可以回到主页面，继续选择星座。") 
			// 设置确认按钮
			.setPositiveButton("是", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent it = new Intent();
					it.setClass(s1.this, homeActivity.class);
					s1.this.startActivity(it);
					s1.this.finish();
				}
			})
			.setNegativeButton("否", null)
			.show();
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}	
	}

	/**
	 * Calls the analytics hooks in pairs with this screen's own resume and pause.
	 */
	@Override
	public void onResume() {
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
