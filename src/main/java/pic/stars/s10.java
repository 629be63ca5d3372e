/*
 * Same screen as s1 for another sign. It loads the layout R.layout.s1, and only the heading
 * string, the sign text, the image and the two web pages differ. Clicks and the back key route the
 * same way through the ids 88, 1 and 2 set in onCreate; home returns to a new homeActivity and
 * finishes this screen.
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

public class s10 extends Activity implements View.OnClickListener{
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
		// Reuses s1's layout, so every view id looked up below must exist in it.
		setContentView(R.layout.s1);
		//自定义标题布局
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title_3);

		tv1=(TextView)findViewById(R.id.tv1);
		tv1.setText(R.string.s10);

		//主页按钮
		home = (ImageButton)findViewById(R.id.home);
		// Replaced after lookup so onClick can switch on 88; R.id.home no longer finds this view
		// afterwards.
		home.setId(88);
		home.setOnClickListener(this);

		text = (TextView)findViewById(R.id.text);
		text.setTextColor(Color.YELLOW);
		text.setText("摩羯座"+
				"\n\n时间：12月22日～1月19日"+
				"\n\n优点：优越、聪明、实际、野心、可靠、不屈不挠、宽大 、乐观"+
				"\n\n缺点：顽固、暴躁、享乐主义、孤独、不灵活、疑神疑鬼");

		//加载图片
		IV = (ImageView)findViewById(R.id.IV);
		IV.setImageResource(R.drawable.mjz);	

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

		// Cases 1 and 2 open external pages without finishing; case 88 replaces this screen with
		// homeActivity.
		switch (v.getId()) {
		case 1:

			// The button keeps the second drawable after the click, since nothing here restores
			// it.
			love.setBackgroundResource(R.drawable.love_1);
			Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse
					("http://www.d1xz.net/astro/Capricorn/art11663.aspx"));
			startActivity(intent1);
			break;

		case 2:

			lucky.setBackgroundResource(R.drawable.lucky_1);
			Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse
					("http://www.d1xz.net/yunshi/today/Capricorn/"));
			startActivity(intent2);
			break;

		case 88:

			intent.setClass(s10.this, homeActivity.class);
			startActivity(intent);
			finish();
			break;
		}

	}

	/**
	 * Back shows a yes/no dialog instead of closing. Only yes starts homeActivity and finishes
	 * this activity, and returning true consumes the key.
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
					it.setClass(s10.this, homeActivity.class);
					s10.this.startActivity(it);
					s10.this.finish();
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
