package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTest {

    private static void layout(RecyclerView r) {
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 4000);
    }

    @Test
    public void addReceivingAddressWithPostcodeLookup() {
        ShadowLog.stream = System.out;
        signUp("addr-add@example.nl");
        AddressListActivity menu = open(AddressListActivity.class);
        menu.findViewById(R.id.rl_receive).performClick();
        Intent list = nextStarted();
        assertEquals("3", list.getStringExtra("STATE"));
        AddressActivity addresses = open(AddressActivity.class, list);
        settle();
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.rl_hide).getVisibility());
        addresses.findViewById(R.id.tv_add).performClick();
        Intent add = nextStarted();
        assertEquals(AddressApdateActivity.class.getName(), add.getComponent().getClassName());

        AddressApdateActivity form = open(AddressApdateActivity.class, add);
        ((EditText) form.findViewById(R.id.et_receiver)).setText("Anna Visser");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("612345678");
        ((EditText) form.findViewById(R.id.et_pasecode)).setText("1011AB");
        ((EditText) form.findViewById(R.id.et_housecode)).setText("12");
        TextView street = form.findViewById(R.id.tv_jiedao);
        waitUntil("the street from the postcode", () -> street.getText().length() > 0);
        assertEquals("Kanaalstraat", street.getText().toString());
        form.findViewById(R.id.bt_save).performClick();
        waitUntil("the form to close", form::isFinishing);
        System.out.println(backend.store().table("addresses"));
    }

    @Test
    public void editAreaCodeThenDeleteAndPick() {
        ShadowLog.stream = System.out;
        signUp("addr-edit@example.nl");
        call("POST", "api/client/address", "type", "1", "country", "NL", "area_code", "0031", "default", "1",
                "info[name]", "Bas Jansen", "info[mobile]", "0031611111111", "info[area_code]", "0031",
                "info[postcode]", "2511CV", "info[door_no]", "5");
        Intent list = new Intent(app(), AddressActivity.class).putExtra("STATE", "3");
        AddressActivity addresses = open(AddressActivity.class, list);
        RecyclerView recyc = addresses.findViewById(R.id.recyc);
        waitUntil("the address row", () -> recyc.getAdapter() != null && recyc.getAdapter().getItemCount() == 1);
        layout(recyc);
        View row = recyc.findViewHolderForAdapterPosition(0).itemView;
        System.out.println(texts(row));
        row.findViewById(R.id.tv_apdate).performClick();
        Intent edit = nextStarted();
        AddressApdateActivity form = open(AddressApdateActivity.class, edit);
        System.out.println(texts(form.getWindow().getDecorView()));
        form.findViewById(R.id.areacode).performClick();
        Intent pick = nextStarted();
        AreaCodeActivity codes = open(AreaCodeActivity.class, pick);
        RecyclerView cr = codes.findViewById(R.id.recyc);
        waitUntil("area codes", () -> cr.getAdapter() != null);
        layout(cr);
        System.out.println(texts(cr));
        System.out.println(backend.store().table("addresses"));
    }

    @Test
    public void chinaAddress() throws Exception {
        ShadowLog.stream = System.out;
        signUp("addr-cn@example.nl");
        AddressActivity addresses = open(AddressActivity.class, new Intent(app(), AddressActivity.class).putExtra("STATE", "6"));
        settle();
        addresses.findViewById(R.id.tv_add).performClick();
        Intent add = nextStarted();
        assertEquals("5", add.getStringExtra("state"));
        AddChinaAddressActivity form = open(AddChinaAddressActivity.class, add);
        TextView city = form.findViewById(R.id.city);
        Thread.sleep(500);
        city.performClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println(d);
        RecyclerView rv = d.findViewById(R.id.rvList);
        layout(rv);
        System.out.println(texts(rv));
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        layout(rv);
        System.out.println(texts(rv));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        layout(rv);
        System.out.println(texts(rv));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.findViewById(R.id.tvSure).performClick();
        System.out.println(city.getText());
        form.findViewById(R.id.zm_iv).performClick();
        Intent pick = nextStarted();
        System.out.println(pick);
        java.io.File f = java.io.File.createTempFile("front", ".png");
        java.nio.file.Files.copy(new java.io.File("stubs/backend/files/avatar.png").toPath(), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        paths.add(f.getAbsolutePath());
        shadowOf(form).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        waitUntil("front", () -> form.findViewById(R.id.zm).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.fm_iv).performClick();
        pick = nextStarted();
        shadowOf(form).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        waitUntil("back", () -> form.findViewById(R.id.fm).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.add_name)).setText("Li Wei");
        ((EditText) form.findViewById(R.id.mobile)).setText("13800000000");
        ((EditText) form.findViewById(R.id.address)).setText("Tianhe Road 1");
        ((EditText) form.findViewById(R.id.code)).setText("510000");
        ((EditText) form.findViewById(R.id.sfz)).setText("440101199001011234");
        form.findViewById(R.id.commit).performClick();
        waitUntil("close", form::isFinishing);
        System.out.println(backend.store().table("addresses"));
    }
}
