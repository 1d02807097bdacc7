/*
 * Builds a help screen. On creation it sets up the Freshchat SDK and fills a Freshchat user from
 * the profile JSON cached in preferences. It then wires four rows that open AfterOtherActivity and
 * a start button that opens the chat conversations. For rows 1 to 3, startTo picks a title string
 * and a raw text resource chosen by the locale's country, reads the whole resource through
 * getString(InputStream), and passes it on as the "info" extra. The opened stream is held in the
 * field is.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatUser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.model.bean.MeInfoBean;
import nl.dalranor.app.mall.utils.PreferencesUtils;

public class AfterMoreActivity extends BaseActivity {

    /**
     * Button that hands freshchatUser to the SDK and opens the conversations. It is assigned in
     * initView.
     */
    TextView start;
    /**
     * Filled by freshchatInit, then passed to the SDK again on every tap of start.
     */
    FreshchatUser freshchatUser;
    /**
     * Raw resource stream that startTo sets for rows 1 to 3 and reads into a string.
     */
    private InputStream is;
    private TextView webview;
    private RelativeLayout rl_start;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // freshchatInit runs before any listener is set, so the SDK is initialised and
        // freshchatUser is filled before a tap can reach setUser.
        freshchatInit();
        initTitle();
        initView();

        // The listener is set after initView because start is only assigned there.
        start.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         // Any exception from setUser or showConversations is
                                         // printed and swallowed, and the user stays on this
                                         // screen.
                                         try {
                                             Freshchat.getInstance(getApplicationContext()).setUser(freshchatUser);
                                             showConversations();
                                         } catch (Exception e) {
                                             e.printStackTrace();
                                         }
                                     }
                                 }
        );
    }

    /**
     * Initialises the SDK with a config that turns off camera capture and turns on gallery picks
     * and response expectation. It then takes the SDK's user object and copies profile fields into
     * it. The profile is the "userInfo" preference, parsed by fastjson into MeInfoBean.
     */
    private void freshchatInit() {
        FreshchatConfig freshchatConfig = new FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY");
        freshchatConfig.setDomain("msdk.eu.freshchat.com");
        freshchatConfig.setCameraCaptureEnabled(false);
        freshchatConfig.setGallerySelectionEnabled(true);
        freshchatConfig.setResponseExpectationEnabled(true);
        Freshchat.getInstance(getApplicationContext()).init(freshchatConfig);
        freshchatUser = Freshchat.getInstance(getApplicationContext()).getUser();
        MeInfoBean user = JSON.parseObject(PreferencesUtils.getString(AfterMoreActivity.this, "userInfo"), MeInfoBean.class);
        freshchatUser.setFirstName(user.getName());
        // String concatenation turns whatever getVipId returns into its text form, so the vip id
        // can be stored in the last-name field.
        freshchatUser.setLastName("" + user.getVipId());
        freshchatUser.setEmail(user.getEmail());
        freshchatUser.setPhone("+91", "5550100000");
    }

    private void showConversations() {

        Freshchat.showConversations(getApplicationContext());
    }

    /**
     * Links each row to a startTo code: rl_start 1, rl_pay 2, rl_service 3, rl_about 4. Only start
     * and rl_start are kept as fields.
     */
    private void initView() {
        start = (TextView) findViewById(R.id.start);
        rl_start = (RelativeLayout) findViewById(R.id.rl_start);
        RelativeLayout rl_pay = (RelativeLayout) findViewById(R.id.rl_pay);
        RelativeLayout rl_service = (RelativeLayout) findViewById(R.id.rl_service);
        RelativeLayout rl_about = (RelativeLayout) findViewById(R.id.rl_about);
        rl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTo(4);
            }
        });
        rl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTo(3);
            }
        });
        rl_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTo(2);
            }
        });
        rl_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTo(1);
            }
        });

    }

    /**
     * Reads the stream as UTF-8, one line at a time, and appends a newline after every line, so
     * text without a final newline gains one: "a\nb" comes back as "a\nb\n". On a read error the
     * trace is printed and whatever was read so far is returned.
     */
    public String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    protected void initTitle() {
        DefaultNavigationBar.Builder builder = null;
        builder = new DefaultNavigationBar.Builder(this);
        builder.setTitle(getString(R.string.kfzx));

        builder.builder();
    }

    /**
     * Builds the intent for AfterOtherActivity. Types 1 to 3 each set a title and open a _cn raw
     * text when the country is "CN", or the _en one for any other country. Type 4 sets only the
     * title. The int type is also sent, so the target can tell type 4 apart. The extra keys,
     * including "tittle", must match what AfterOtherActivity reads.
     */
    public void startTo(int type) {
        Intent intent = new Intent(AfterMoreActivity.this, AfterOtherActivity.class);
        // getCountry returns the region part of the configuration locale, for example "CN" for
        // zh_CN and "US" for en_US.
        String country = getResources().getConfiguration().locale.getCountry();
        if (type == 1) {
            intent.putExtra("tittle", getString(R.string.ksgw));
            if (country.equals("CN")) {
                is = getResources().openRawResource(R.raw.start_shop_cn);
            } else {
                is = getResources().openRawResource(R.raw.start_shop_en);
            }
        }
        if (type == 2) {
            intent.putExtra("tittle", getString(R.string.pszf));
            if (country.equals("CN")) {
                is = getResources().openRawResource(R.raw.pand_pay_cn);
            } else {
                is = getResources().openRawResource(R.raw.pand_pay_en);
            }
        }
        if (type == 3) {
            intent.putExtra("tittle", getString(R.string.shfw));
            if (country.equals("CN")) {
                is = getResources().openRawResource(R.raw.service_cn);
            } else {
                is = getResources().openRawResource(R.raw.service_en);
            }
        }
        if (type == 4) {
            intent.putExtra("tittle", getString(R.string.gywm));
        }
        intent.putExtra("type", type);
        // The "info" extra is added only when a stream is held. The target shows that text for
        // every type except 4.
        if (is != null) {
            intent.putExtra("info", getString(is));
        }
        startActivity(intent);
    }
}
