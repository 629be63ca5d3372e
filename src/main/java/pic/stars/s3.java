/*
 * Shows one sign's detail screen on the shared s1 layout, with the title taken from R.string.s3.
 * onCreate fills a yellow text block, an image and three buttons, and makes this activity the
 * listener for all three. onClick routes by the ids fixed in onCreate: home returns to
 * homeActivity and finishes, while love and lucky change their background and open a web page
 * through ACTION_VIEW. Back asks for confirmation before going home the same way, and onResume and
 * onPause report to MobclickAgent.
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

public class s3 extends Activity implements OnClickListener{

	private ImageView IV;
	private TextView tv1,text;
	private ImageButton home,love,lucky;
	private LinearLayout linear;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	       
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since requesting a feature once content is set throws.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.s1);
		
		// Depends on setContentView and the request above, and it fills the title bar with
		// title_3.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
		      R.layout.title_3);
		
		tv1 = (TextView)findViewById(R.id.tv1);
		tv1.setText(R.string.s3);
		
		// Buttons get fixed ids that onClick switches on
		home = (ImageButton)findViewById(R.id.home);
		// Replacing the id hides the button from later R.id.home lookups, so it is fetched
		// beforehand.
		home.setId(88);
		home.setOnClickListener(this);
		
		text = (TextView)findViewById(R.id.text);
		text.setTextColor(Color.YELLOW);
		text.setText("双子座" +"\n\n"+ "时间：5月21日～6月21日"+"\n\n"+"优点：多样性、洞察力、开朗、反映机智、演技佳、宽大、魅力，善变"+"\n\n"+"缺点：神经质、优柔寡断、性格不定、双重人格、浅薄、光说不做、投机取巧");
		
		
		IV = (ImageView)findViewById(R.id.IV);
		IV.setImageResource(R.drawable.szz);
		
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
		// Handles only the ids 88, 1 and 2 from onCreate, and any other id does nothing.
		switch(v.getId()){
		
		case(88):
			intent.setClass(s3.this, homeActivity.class);
			startActivity(intent);
			// Calling finish drops this screen from the back stack rather than leaving it under
			// home.
			finish();	
			break;
		case(1):
			// The new background is never restored while this activity lives.
			love.setBackgroundResource(R.drawable.love_1);
			Intent intent1 = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.d1xz.net/astro/Gemini/art11656.aspx"));
			startActivity(intent1);		
			break;
		case(2):
			lucky.setBackgroundResource(R.drawable.lucky_1);
			Intent intent2 = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.d1xz.net/yunshi/today/Gemini/"));
			startActivity(intent2);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){        
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            new AlertDialog.Builder(this).setIcon(R.drawable.home).setTitle("回主页面吗？").setMessage("从这里可以回到主页面，继续选择星座。").setPositiveButton("是",new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which){
                	
                	Intent it=new Intent();
            		it. setClass(s3.this, homeActivity.class);
            		startActivity(it);
            		finish();
            		
                }
            }).setNegativeButton("否",null).show();
          // The true result consumes Back so the default finish is skipped, and the null negative
          // listener just dismisses the dialog.
          return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call so the library counts each visible period.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	
}
