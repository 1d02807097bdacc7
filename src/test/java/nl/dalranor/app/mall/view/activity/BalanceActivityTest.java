/*
 * Checks that the balance screen shows the signed-up user's backend balance in euros with two
 * decimals, e.g. 42.5 shown as €42.50, once the asynchronous load finishes.
 */
package nl.dalranor.app.mall.view.activity;

import android.widget.TextView;

import org.junit.Test;

import nl.dalranor.app.mall.CartTestBase;
import nl.dalranor.app.mall.R;

public class BalanceActivityTest extends CartTestBase {

    @Test
    public void showsTheAccountBalance() {
        signUp("balance@example.nl");
        me().put("balance", 42.5);
        BalanceActivity a = open(BalanceActivity.class);
        TextView yu = a.findViewById(R.id.yu);
        waitUntil("balance €42.50", () -> yu.getText().toString().equals("€42.50"));
    }
}
