/*
 * Shows a detail page for the Virgo sign under a custom title bar, filling in the heading, a
 * yellow description, an image and a background. The home, love and lucky buttons each get a fixed
 * id and share this activity as their listener. onClick routes on those ids: home returns to
 * homeActivity, and love or lucky hand a web page to another app. Back asks for confirmation
 * before going home, and onResume and onPause report to MobclickAgent.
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

public class s6 extends Activity implements OnClickListener{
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
		// Feature requests are only accepted before setContentView, so this order is required; the
		// custom title layout is set right after the content.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.s1);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_3);
		
		tv1 = (TextView) findViewById(R.id.tv1);
		tv1.setText(R.string.s6);
		
		home = (ImageButton) findViewById(R.id.home);
		// The id 88 stands in for the layout id so the switch in onClick can use a constant case.
		home.setId(88);
		home.setOnClickListener(this);

		text = (TextView) findViewById(R.id.text);
		text.setTextColor(Color.YELLOW);
		text.setText("处女座\n\n时间：8月23日～9月22日\n\n优点：有板有眼、服务、鉴赏力、完美主义、谦虚、头脑清晰、实际\n\n缺点：挑剔、神经质、媚于俗世、器量狭小、好管闲事、拘泥");
		
		IV = (ImageView) findViewById(R.id.IV);
		IV.setImageResource(R.drawable.cnz);
		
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
		// Ids 88, 1 and 2 come from onCreate; an unmatched id does nothing.
		switch (v.getId()) {
		case 88:
			it.setClass(s6.this,homeActivity.class);
			startActivity(it);
			finish();
			break;
		case 1:	
			// Shows the alternate love drawable, then sends an ACTION_VIEW intent so another app
			// opens the page while this activity stays underneath.
			love.setBackgroundResource(R.drawable.love_1);
			Intent love_net=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.d1xz.net/astro/Virgo/art11659.aspx"));
	        startActivity(love_net); 
			break;
		case 2:
			lucky.setBackgroundResource(R.drawable.lucky_1);
			Intent lucky_net=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.d1xz.net/yunshi/today/Virgo/"));
	        startActivity(lucky_net); 
			break;
		default:
	    	break;	
		}
	}
		
    public boolean onKeyDown(int keyCode, KeyEvent event)  {   
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(s6.this)
    		.setIcon(R.drawable.home)
    		.setTitle("回主页面吗？")
    		.setMessage("从这里可以回到主页面，继续选择星座。")
    		.setPositiveButton("是", new DialogInterface.OnClickListener() {   
                public void onClick(DialogInterface dialog, int which){  
                	Intent it = new Intent();  
            		it.setClass(s6.this,homeActivity.class);  
            		startActivity(it);
            		finish();
                }  
            })
            .setNegativeButton("否", null).show();   
            // Consuming the key keeps this page open while the dialog decides; 否 only dismisses
            // it.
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
       // Closes the analytics session opened in onResume, so both hooks must stay paired.
       MobclickAgent.onPause(this);
    }
}
