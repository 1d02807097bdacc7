/*
 * Shows a bundled text document chosen by device locale: country "CN" reads raw resource a, and
 * any other country reads raw resource b. The stream is read in full as UTF-8 into the info
 * TextView during onCreate.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;

public class XieActivity extends BaseActivity{

    private InputStream inputStream;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie);
        TextView mInfo = findViewById(R.id.info);
        initTitle(getString(R.string.yhxysm));
        if(getResources().getConfiguration().locale.getCountry().equals("CN")){
            inputStream = getResources().openRawResource(R.raw.a);
        }else{
            inputStream = getResources().openRawResource(R.raw.b);
        }
        mInfo.setText(getString(inputStream));
    }
    protected void initTitle(String title){
        new DefaultNavigationBar.Builder(this)
                .setTitle(title)
                .builder();
    }

    /**
     * Overloads Activity.getString by parameter type, so getString(R.string...) still resolves to
     * the resource lookup. It reads line by line and appends "\n" after each line, so "x\r\ny"
     * becomes "x\ny\n", with line endings unified and a trailing newline. An IOException prints a
     * stack trace, and the text read so far is returned.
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
}
