/*
 * Shows a detail page for the Leo sign under a custom title bar, with a yellow description, a sign
 * image and three image buttons. onCreate gives each button a fixed numeric id and makes this
 * activity its click listener. onClick then dispatches on those ids: home goes back to
 * homeActivity, while love and lucky open web pages in another app. The back key is intercepted to
 * confirm before going home, and the resume and pause hooks report the session to MobclickAgent.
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

public class s5 extends Activity implements OnClickListener{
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
		// Must come before setContentView, because the platform rejects window feature requests
		// once content is set; setFeatureInt then applies the title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.s1);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_3);
		
		tv1 = (TextView) findViewById(R.id.tv1);
		tv1.setText(R.string.s5);
		
		home = (ImageButton) findViewById(R.id.home);
		// Replaces the layout id with 88 so onClick can switch on a plain constant; after this,
		// findViewById(R.id.home) no longer finds this button.
		home.setId(88);
		home.setOnClickListener(this);
		
		text = (TextView) findViewById(R.id.text);
		text.setTextColor(Color.YELLOW);
		text.setText("狮子座\n\n时间：7月23日～8月22日\n\n优点：自尊心、慈善、权利、思考、保护他人、忠诚心、热情\n\n缺点：傲慢、虚荣心、性的放纵、浪费、任性、自我满足、自大");
		
		IV = (ImageView) findViewById(R.id.IV);
		IV.setImageResource(R.drawable.szz2);
		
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
		// Cases match the ids set in onCreate (88 home, 1 love, 2 lucky); any other view falls to
		// default and nothing happens.
		switch (v.getId()) {
		case 88:
			it.setClass(s5.this,homeActivity.class);
			startActivity(it);
			// Finishing drops this page, so pressing back on the home screen does not return here.
			finish();
			break;
		case 1:	
			love.setBackgroundResource(R.drawable.love_1);
			Intent love_net=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.d1xz.net/astro/Leo/art11658.aspx"));
	        startActivity(love_net); 
			break;
		case 2:
			lucky.setBackgroundResource(R.drawable.lucky_1);
			Intent lucky_net=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.d1xz.net/yunshi/today/Leo/"));
	        startActivity(lucky_net); 
			break;
		default:
	    	break;	
		}
	}
		
    public boolean onKeyDown(int keyCode, KeyEvent event)  {   
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(s5.this)
    		.setIcon(R.drawable.home)
    		.setTitle("回主页面吗？")
    		.setMessage("从这里可以回到主页面，继续选择星座。")
    		.setPositiveButton("是", new DialogInterface.OnClickListener() {   
                public void onClick(DialogInterface dialog, int which){  
                	Intent it = new Intent();  
            		it.setClass(s5.this,homeActivity.class);  
            		startActivity(it);
            		finish();
                }  
            })
            .setNegativeButton("否", null).show();   
            // Returning true consumes the back key so the default finish does not run; choosing 否
            // has no listener and only closes the dialog.
            return true;   
        } else {   
            return super.onKeyDown(keyCode, event);   
        }   
    }
    /* 开启友盟的统计功能 OnResume() */
	@Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics library can time each visible period of
        // this page.
        MobclickAgent.onResume(this);
    }
    
    /* 开启友盟的统计功能 OnPause() */
    @Override
    public void onPause() {
       super.onPause();
       MobclickAgent.onPause(this);
    }
}
