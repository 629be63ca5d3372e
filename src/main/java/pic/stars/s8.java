/*
 * Shows a detail page for the Scorpio sign under a custom title bar, with a heading, yellow
 * description, image and background. onCreate assigns the home, love and lucky buttons the ids 88,
 * 1 and 2, and sets this activity as the listener for all three. onClick uses those ids to go home
 * or to open a web page in another app. Back is caught to ask before returning home, and onResume
 * and onPause report to MobclickAgent.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;

import staven.stars.newyear.R;

public class s8 extends Activity implements OnClickListener{
	private ImageButton home;
	private ImageButton love;
	private ImageButton lucky;
	
	private LinearLayout linear;
	private ImageView IV;
	private TextView tv1;
	private TextView text;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView; the title layout
		// itself is applied after.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.s1);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_3);
		
		tv1 = (TextView) findViewById(R.id.tv1);
		tv1.setText(R.string.s8);
		
		home = (ImageButton) findViewById(R.id.home);
		// 88 replaces the layout id so the click switch can name it; findViewById(R.id.home) will
		// not find it afterwards.
		home.setId(88);
		home.setOnClickListener(this);
		
		text = (TextView) findViewById(R.id.text);
		text.setTextColor(Color.YELLOW);
		text.setText("天蝎座\n\n时间：10月24日～11月21日\n\n优点：神秘、逻辑决断能力、理性、独立、直觉、规律、奉献、观察力\n\n缺点：多疑、狂热的、复杂、过于主动、占有欲强、极端");
		
		IV = (ImageView) findViewById(R.id.IV);
		IV.setImageResource(R.drawable.txz);
		
		linear = (LinearLayout) findViewById(R.id.linearLayout);
		linear.setBackgroundResource(R.drawable.bg1);
		
		love = (ImageButton) findViewById(R.id.love);
		love.setBackgroundResource(R.drawable.love);
		love.setId(1);
		love.setOnClickListener(this);
		
		lucky = (ImageButton) findViewById(R.id.lucky);
		lucky.setBackgroundResource(R.drawable.lucky);
		lucky.setId(2);
		lucky.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v){
		Intent it = new Intent(); 
		// Only ids 88, 1 and 2 from onCreate act; any other id falls through to default.
		switch (v.getId()) {
		case 88:
			it.setClass(s8.this,homeActivity.class);
			startActivity(it);
			finish();
			break;
		case 1:	
			// Swaps to the pressed drawable, then starts an ACTION_VIEW intent so another app
			// shows the page over this one.
			love.setBackgroundResource(R.drawable.love_1);
			Intent love_net=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.d1xz.net/astro/Scorpio/art11661.aspx"));
	        startActivity(love_net); 
			break;
		case 2:
			lucky.setBackgroundResource(R.drawable.lucky_1);
			Intent lucky_net=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.d1xz.net/yunshi/today/Scorpio/"));
	        startActivity(lucky_net); 
			break;
		default:
	    	break;	
		}
	}
		
    public boolean onKeyDown(int keyCode, KeyEvent event)  {   
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(s8.this)
    		.setIcon(R.drawable.home)
    		.setTitle("回主页面吗？")
    		.setMessage("从这里可以回到主页面，继续选择星座。")
    		.setPositiveButton("是", new DialogInterface.OnClickListener() {   
                public void onClick(DialogInterface dialog, int which){  
                	Intent it = new Intent();  
            		it.setClass(s8.this,homeActivity.class);  
            		startActivity(it);
            		finish();
                }  
            })
            .setNegativeButton("否", null).show();   
            // Consumes the back key; 否 has no listener and just closes the dialog, leaving this
            // page open.
            return true;   
        } else {   
            return super.onKeyDown(keyCode, event);   
        }   
    }
    /* 开启友盟的统计功能 OnResume() */
	@Override
    public void onResume() {
        super.onResume();
        // Must be paired with the onPause call so the analytics library records each visible
        // period.
        MobclickAgent.onResume(this);
    }
    
    /* 开启友盟的统计功能 OnPause() */
    @Override
    public void onPause() {
       super.onPause();
       MobclickAgent.onPause(this);
    }
}
