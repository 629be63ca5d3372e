/*
 * Shows a detail page for the Sagittarius sign under a custom title bar, filling in the heading,
 * yellow description text, image and background. The three buttons get fixed ids in onCreate and
 * share this activity as their click listener. onClick sends home to homeActivity and finishes,
 * while love and lucky open web pages in another app. The back key triggers a confirmation dialog
 * instead of closing, and the resume and pause hooks report to MobclickAgent.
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

public class s9 extends Activity implements OnClickListener{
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
		// The platform accepts window feature requests only before content is set, so this line
		// must precede setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.s1);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_3);
		
		tv1 = (TextView) findViewById(R.id.tv1);
		tv1.setText(R.string.s9);
		
		home = (ImageButton) findViewById(R.id.home);
		// Id 88 lets onClick match this button by constant; the original layout id is lost from
		// here on.
		home.setId(88);
		home.setOnClickListener(this);
		
		text = (TextView) findViewById(R.id.text);
		text.setTextColor(Color.YELLOW);
		text.setText("射手座\n\n时间：11月22日～12月21日\n\n优点：理性、勇敢、细心、发展力、活泼、廉耻心、热心 ，可爱\n\n缺点：优柔寡断、无制、无谋、无远虑、粗心、爱表现");
		
		IV = (ImageView) findViewById(R.id.IV);
		IV.setImageResource(R.drawable.ssz);
		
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
		// Ids come from onCreate: 88 home, 1 love, 2 lucky; anything else is ignored.
		switch (v.getId()) {
		case 88:
			it.setClass(s9.this,homeActivity.class);
			startActivity(it);
			// Finishing keeps this page off the back stack once home is shown.
			finish();
			break;
		case 1:	
			love.setBackgroundResource(R.drawable.love_1);
			Intent love_net=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.d1xz.net/astro/Sagittarius/art11662.aspx"));
	        startActivity(love_net); 
			break;
		case 2:
			// Switches lucky to its alternate drawable, then lets another app open the daily page.
			lucky.setBackgroundResource(R.drawable.lucky_1);
			Intent lucky_net=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.d1xz.net/yunshi/today/Sagittarius/"));
	        startActivity(lucky_net); 
			break;
		default:
	    	break;	
		}
	}
		
    public boolean onKeyDown(int keyCode, KeyEvent event)  {   
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(s9.this)
    		.setIcon(R.drawable.home)
    		.setTitle("回主页面吗？")
    		.setMessage("从这里可以回到主页面，继续选择星座。")
    		.setPositiveButton("是", new DialogInterface.OnClickListener() {   
                public void onClick(DialogInterface dialog, int which){  
                	Intent it = new Intent();  
            		it.setClass(s9.this,homeActivity.class);  
            		startActivity(it);
            		finish();
                }  
            })
            .setNegativeButton("否", null).show();   
            // Returning true blocks the default finish; the page closes only if 是 is chosen.
            return true;   
        } else {   
            return super.onKeyDown(keyCode, event);   
        }   
    }
    /* 开启友盟的统计功能 OnResume() */
	@Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    
    /* 开启友盟的统计功能 OnPause() */
    @Override
    public void onPause() {
       super.onPause();
       // Ends the session opened in onResume; removing either call unbalances the pair.
       MobclickAgent.onPause(this);
    }
}
