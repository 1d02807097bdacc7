/*
 * Drives the address screens end to end against the server behind call and store. Each activity is
 * opened by hand from the intent the previous one started. The test types into fields and then
 * reads the stored addresses back by user e-mail and type. The list's STATE decides which type is
 * stored (3 gives 1, 4 gives 2, 5 gives 3, 6 gives 4) and whether tapping a row returns a result.
 * Results between activities are handed over with receiveResult. Every asynchronous step is
 * awaited with waitUntil before the next tap.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.NewAddressBean;
import nl.dalranor.app.mall.utils.PreferencesUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The address book (job 24): the four kinds from the "me" menu, adding and editing NL / EU addresses with the
 * postcode lookup and the area-code picker, China addresses with the region dialog and ID photos, deleting,
 * and the list as the address picker of checkout and appointments.
 */
public class AddressTest extends AppTest {

    /**
     * setText still fires the field's text watchers, which is why typing the postcode and house
     * number alone starts the lookup in the tests below.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The rows of an AddressActivity once its addresses arrived. */
    private static RecyclerView rows(AddressActivity list, int count) {
        RecyclerView recyc = list.findViewById(R.id.recyc);
        // Waits for both the adapter and the exact count. A list that never reaches the count
        // times out instead of passing early.
        waitUntil(count + " address rows", () -> recyc.getAdapter() != null && recyc.getAdapter().getItemCount() == count);
        // Layout creates the view holders. Without it findViewHolderForAdapterPosition returns
        // null and the callers' clicks would throw.
        layout(recyc);
        return recyc;
    }

    private static Intent list(String state) {
        // STATE is a string extra. These tests use "1" for picking at checkout and "3" to "6" for
        // the four menu kinds.
        return new Intent(app(), AddressActivity.class).putExtra("STATE", state);
    }

    private static List<JSONObject> addresses(String email, int type) {
        // Addresses are stored per user_id, so the user's id is looked up by e-mail first. Only
        // rows whose stored type matches are kept, in the store's order.
        Object user = store(db -> db.find("users", "email", email).get("id"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : store(db -> db.findAll("addresses", "user_id", user))) {
            if (a.getIntValue("type") == type) out.add(a);
        }
        return out;
    }

    /** Taps the area code, picks the hot group's code at index in AreaCodeActivity and returns it to the form. */
    private static void pickAreaCode(AddressApdateActivity form, int index) {
        form.findViewById(R.id.areacode).performClick();
        // The tap only records a started intent. The picker is opened from it by hand, and the
        // same intent is later passed to receiveResult to identify the request.
        Intent pick = nextStarted();
        AreaCodeActivity codes = open(AreaCodeActivity.class, pick);
        RecyclerView groups = codes.findViewById(R.id.recyc);
        waitUntil("the area codes", () -> groups.getAdapter() != null);
        // Lays out the groups so position 0 has a view holder. The index counts children of that
        // group's item layout, so index 1 gives the 0032 the edit test expects.
        layout(groups);
        // the first group is the hot one: Netherlands, Belgium, Germany, ...
        ((ViewGroup) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item))
                .getChildAt(index).performClick();
        // Picking one code finishes the picker at once with result code 77 and a result intent.
        assertTrue(codes.isFinishing());
        assertEquals(77, shadowOf(codes).getResultCode());
        // Robolectric does not pass a finished activity's result on to another opened activity, so
        // the form receives it here with the picker's code and intent.
        shadowOf(form).receiveResult(pick, 77, shadowOf(codes).getResultIntent());
    }

    /**
     * Creates a type 1 Netherlands address straight through the API, without the form. The mobile
     * is sent with the 0031 prefix, so 611111111 becomes 0031611111111, and no street field is
     * sent.
     */
    private static void addNl(String name, String mobile, String postcode, String door) {
        call("POST", "api/client/address", "type", "1", "country", "NL", "area_code", "0031", "default", "0",
                "info[name]", name, "info[mobile]", "0031" + mobile, "info[area_code]", "0031",
                "info[postcode]", postcode, "info[door_no]", door);
    }

    @Test
    public void addReceivingAddressFromTheMenuWithThePostcodeLookup() {
        String email = "addr-add@example.nl";
        signUp(email);
        AddressListActivity menu = open(AddressListActivity.class);
        menu.findViewById(R.id.rl_receive).performClick();
        Intent listIntent = nextStarted();
        assertEquals("3", listIntent.getStringExtra("STATE"));
        // Built with a controller instead of open so the list can be stopped while the form is in
        // front and resumed afterwards.
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class, listIntent).setup();
        settle();
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.rl_hide).getVisibility());

        list.get().findViewById(R.id.tv_add).performClick();
        list.pause().stop();
        AddressApdateActivity form = open(AddressApdateActivity.class, nextStarted());
        assertTrue(shows(form, form.getString(R.string.tjshdz)));
        type(form, R.id.et_receiver, "Anna Visser");
        type(form, R.id.et_mobile, "612345678");
        type(form, R.id.et_pasecode, "1011AB");
        type(form, R.id.et_housecode, "12");
        TextView street = form.findViewById(R.id.tv_jiedao);
        // The street stays empty until the lookup for 1011AB with house number 12 answers, so the
        // wait keys on its length.
        waitUntil("the street of the postcode", () -> street.getText().length() > 0);
        // Street and city come only from the lookup; neither was typed.
        assertEquals("Kanaalstraat", street.getText().toString());
        assertEquals("Amsterdam", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        form.findViewById(R.id.bt_save).performClick();
        // The form finishes only after saving, so the store is read after this wait.
        waitUntil("the form to close", form::isFinishing);

        List<JSONObject> saved = addresses(email, 1);
        assertEquals(1, saved.size());
        JSONObject info = saved.get(0).getJSONObject("info");
        // The stored mobile is the 0031 area code followed by the typed 612345678.
        assertEquals("0031612345678", info.getString("mobile"));
        assertEquals("Kanaalstraat", info.getString("street"));
        // Resuming the list is the point where the new row must appear. The row count is awaited
        // again instead of assuming an immediate refresh.
        list.start().resume();
        RecyclerView recyc = rows(list.get(), 1);
        assertTrue(texts(recyc).toString(), texts(recyc).contains("Anna Visser"));
    }

    @Test
    public void eachMenuKindAddsItsOwnAddressType() {
        String email = "addr-kinds@example.nl";
        signUp(email);
        AddressListActivity menu = open(AddressListActivity.class);
        // Each remaining menu row must start the list with its own STATE, in the same order as
        // this array.
        int[] rows = {R.id.rl_invoice, R.id.fjzg, R.id.sjzg};
        String[] states = {"4", "5", "6"};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            assertEquals(states[i], nextStarted().getStringExtra("STATE"));
        }

        // an invoice address of a company (state 4)
        AddressActivity invoices = open(AddressActivity.class, list("4"));
        invoices.findViewById(R.id.tv_add).performClick();
        AddressApdateActivity form = open(AddressApdateActivity.class, nextStarted());
        // Only the invoice kind shows the company row, and the switch then reveals the company
        // fields.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_firm).getVisibility());
        form.findViewById(R.id.switc_corp).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_corp).getVisibility());
        type(form, R.id.et_corp_name, "Visser BV");
        type(form, R.id.et_corp_code, "12345678");
        type(form, R.id.et_vat_code, "NL001234567B01");
        pickAreaCode(form, 0);
        type(form, R.id.et_receiver, "Anna Visser");
        type(form, R.id.et_mobile, "612345678");
        type(form, R.id.et_pasecode, "2511CV");
        type(form, R.id.et_housecode, "7");
        // Saving goes ahead only once the lookup has filled the street, as the failed-lookup test
        // shows.
        waitUntil("the street", () -> ((TextView) form.findViewById(R.id.tv_jiedao)).length() > 0);
        form.findViewById(R.id.bt_save).performClick();
        waitUntil("the invoice form to close", form::isFinishing);
        // The invoice list stores type 2 and keeps the company fields in info as firm_name and
        // firm_kvk_code.
        JSONObject firm = addresses(email, 2).get(0).getJSONObject("info");
        assertEquals("Visser BV", firm.getString("firm_name"));
        assertEquals("12345678", firm.getString("firm_kvk_code"));

        // a sender address (state 5)
        AddressActivity senders = open(AddressActivity.class, list("5"));
        senders.findViewById(R.id.tv_add).performClick();
        AddressApdateActivity sender = open(AddressApdateActivity.class, nextStarted());
        assertTrue(shows(sender, sender.getString(R.string.fjr)));
        pickAreaCode(sender, 0);
        type(sender, R.id.et_receiver, "Bas Jansen");
        type(sender, R.id.et_mobile, "611111111");
        type(sender, R.id.et_pasecode, "1011AC");
        type(sender, R.id.et_housecode, "3");
        waitUntil("the street", () -> ((TextView) sender.findViewById(R.id.tv_jiedao)).length() > 0);
        sender.findViewById(R.id.bt_save).performClick();
        waitUntil("the sender form to close", sender::isFinishing);
        // The sender list stores type 3. Molenweg is the street the lookup returns for 1011AC; it
        // was never typed.
        assertEquals("Molenweg", addresses(email, 3).get(0).getJSONObject("info").getString("street"));
    }

    @Test
    public void editAnAddressWithTheAreaCodePicker() {
        String email = "addr-edit@example.nl";
        signUp(email);
        addNl("Bas Jansen", "611111111", "2511CV", "5");
        AddressActivity book = open(AddressActivity.class, list("3"));
        // The edit button of the only row starts the form. The edit intent carries STATE "1", not
        // the list's "3".
        rows(book, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_apdate).performClick();
        Intent edit = nextStarted();
        assertEquals("1", edit.getStringExtra("STATE"));
        AddressApdateActivity form = open(AddressApdateActivity.class, edit);
        // The form shows the mobile without the 0031 prefix it was stored with.
        assertEquals("611111111", ((EditText) form.findViewById(R.id.et_mobile)).getText().toString());
        assertEquals("Bas Jansen", ((EditText) form.findViewById(R.id.et_receiver)).getText().toString());

        // Index 1 of the hot group switches the area code to 0032, which the area-code view then
        // shows.
        pickAreaCode(form, 1);
        assertEquals("0032", ((TextView) form.findViewById(R.id.areacode)).getText().toString());
        type(form, R.id.et_receiver, "Bas de Jong");
        type(form, R.id.et_mobile, "471234567");
        // Editing saves through update_save, not through the add form's bt_save.
        form.findViewById(R.id.update_save).performClick();
        waitUntil("the form to close", form::isFinishing);
        JSONObject info = addresses(email, 1).get(0).getJSONObject("info");
        assertEquals("Bas de Jong", info.getString("name"));
        // The stored mobile takes the new area code, so 0032 plus 471234567 gives 0032471234567,
        // and area_code changes with it.
        assertEquals("0032471234567", info.getString("mobile"));
        assertEquals("0032", info.getString("area_code"));
    }

    @Test
    public void deleteAnAddressFromTheList() {
        String email = "addr-delete@example.nl";
        signUp(email);
        addNl("Bas Jansen", "611111111", "2511CV", "5");
        addNl("Cor Smit", "622222222", "1011AB", "8");
        AddressActivity book = open(AddressActivity.class, list("3"));
        RecyclerView recyc = rows(book, 2);
        // The first text of the first row is taken as its name. After deleting, the one remaining
        // stored address must have a different name.
        String gone = texts(recyc.findViewHolderForAdapterPosition(0).itemView).get(0);
        recyc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // Deleting is confirmed three ways: the adapter shrinks from 2 to 1, a toast appears, and
        // then the store holds one row.
        waitUntil("the row to go", () -> recyc.getAdapter().getItemCount() == 1);
        assertEquals("Address deleted", ShadowToast.getTextOfLatestToast());
        List<JSONObject> left = addresses(email, 1);
        assertEquals(1, left.size());
        assertNotEquals(gone, left.get(0).getJSONObject("info").getString("name"));
    }

    @Test
    public void checkoutAndAppointmentsPickAnAddressFromTheList() {
        signUp("addr-pick@example.nl");
        addNl("Bas Jansen", "611111111", "2511CV", "5");
        // SettleAccountActivity and UpdateYueActivity open the list with STATE 1 for a result
        AddressActivity picker = open(AddressActivity.class, list("1"));
        // Tapping a row while STATE is "1" finishes the list at once. The result carries the
        // address as JSON under ITEM and its id separately as PICKID.
        rows(picker, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(1, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        NewAddressBean picked = JSONObject.parseObject(result.getStringExtra("ITEM"), NewAddressBean.class);
        // PICKID is a string, so the bean's numeric id is turned into text before comparing.
        assertEquals(result.getStringExtra("PICKID"), picked.getId() + "");
        // addNl sent no street, so Lindelaan is a street the server filled in for 2511CV.
        assertEquals("Lindelaan", picked.getInfo().getStreet());

        // the address book itself (STATE 3) only lists: a tap returns nothing
        AddressActivity book = open(AddressActivity.class, list("3"));
        rows(book, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(book.isFinishing());
    }

    @Test
    public void addressFormChecksItsFieldsAndTheLookup() {
        String email = "addr-wrong@example.nl";
        signUp(email);
        // STATE "0" with ticketAddress "3" opens an empty add form directly, without a list. The
        // address it saves is stored as type 1.
        Intent add = new Intent(app(), AddressApdateActivity.class).putExtra("STATE", "0").putExtra("ticketAddress", "3");
        AddressApdateActivity form = open(AddressApdateActivity.class, add);
        type(form, R.id.et_mobile, "612345678");
        form.findViewById(R.id.bt_save).performClick();
        // With only the mobile filled in, the first refusal is the qsrshr toast, so the receiver
        // check runs before the postcode and street checks.
        assertEquals(form.getString(R.string.qsrshr), ShadowToast.getTextOfLatestToast());

        // a postcode the book does not know: the street row opens with the server's tip
        type(form, R.id.et_receiver, "Anna Visser");
        type(form, R.id.et_pasecode, "9999ZZ");
        type(form, R.id.et_housecode, "1");
        TextView tip = form.findViewById(R.id.tisi);
        // The tip comes from the server's answer for the unknown postcode 9999ZZ. The wait is
        // needed because that answer arrives asynchronously.
        waitUntil("the lookup's tip", () -> tip.getText().toString().contains("No street found"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_street).getVisibility());
        // A failed lookup shows the street row for typing and a qsrjdmp toast. Saving while that
        // row is still empty is refused with qsrjd, and the form stays open.
        assertEquals(form.getString(R.string.qsrjdmp), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.bt_save).performClick();
        assertEquals(form.getString(R.string.qsrjd), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(addresses(email, 1).isEmpty());
    }

    @Test
    public void aBelgianAddressIsTypedInFullAndChecksItsPostcode() {
        String email = "addr-be@example.nl";
        signUp(email);
        // A countryLocation of 0032 in the preferences makes the form start in its non-NL layout,
        // where street and city are typed in full instead of looked up.
        PreferencesUtils.putString(app(), "countryLocation", "0032");
        AddressApdateActivity form = open(AddressApdateActivity.class,
                new Intent(app(), AddressApdateActivity.class).putExtra("STATE", "0").putExtra("ticketAddress", "3"));
        assertEquals(View.GONE, form.findViewById(R.id.address_nl).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.address_other).getVisibility());
        pickAreaCode(form, 1);
        type(form, R.id.et_receiver, "Lotte Peeters");
        type(form, R.id.et_mobile, "471234567");
        // The five-digit 10000 is refused with blsph. The four-digit 1000 below passes, and then
        // the save completes.
        type(form, R.id.et_pasecode, "10000");
        type(form, R.id.et_housecode, "5");
        type(form, R.id.in_street, "Nieuwstraat");
        type(form, R.id.in_city, "Brussel");
        form.findViewById(R.id.bt_save).performClick();
        assertEquals(form.getString(R.string.blsph), ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_pasecode, "1000");
        form.findViewById(R.id.bt_save).performClick();
        waitUntil("the form to close", form::isFinishing);
        JSONObject saved = addresses(email, 1).get(0);
        // The address is stored with country BE, the typed street and the mobile prefixed with
        // 0032.
        assertEquals("BE", saved.getString("country"));
        assertEquals("Nieuwstraat", saved.getJSONObject("info").getString("street"));
        assertEquals("0032471234567", saved.getJSONObject("info").getString("mobile"));
    }

    /** Taps an ID-photo placeholder and returns a picture file from the picker, as MultiImageSelector does. */
    private static void pickPhoto(AddChinaAddressActivity form, int placeholder, int preview) throws Exception {
        form.findViewById(placeholder).performClick();
        Intent pick = nextStarted();
        // The picker is identified only by class name; the test never opens it and answers for it
        // instead.
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", pick.getComponent().getClassName());
        File photo = File.createTempFile("id-card", ".png");
        // createTempFile already creates an empty file, so the copy needs REPLACE_EXISTING or it
        // throws FileAlreadyExistsException.
        Files.copy(new File("stubs/backend/files/avatar.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The picker's answer is a string list of file paths under select_result, delivered as
        // RESULT_OK for the tap's own intent.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // Moves on only once the preview for this side of the ID card is visible.
        waitUntil("the uploaded photo", () -> form.findViewById(preview).getVisibility() == View.VISIBLE);
    }

    /** Picks province, city and district by position in the region dialog (address.json) and confirms. */
    private static void pickRegion(AddChinaAddressActivity form, int... positions) {
        TextView city = form.findViewById(R.id.city);
        // A one-element array lets the lambda store the dialog, because Java lambdas can only read
        // effectively final locals.
        Dialog[] dialog = new Dialog[1];
        // The city is clicked again on every poll until the latest dialog is showing, so an early
        // click that opens nothing is retried.
        waitUntil("the region dialog", () -> {
            city.performClick();
            dialog[0] = ShadowDialog.getLatestDialog();
            return dialog[0] != null && dialog[0].isShowing();
        });
        RecyclerView regions = dialog[0].findViewById(R.id.rvList);
        for (int p : positions) {
            // Each pick may change the list's items for the next level, so the list is laid out
            // again before the next position is looked up.
            layout(regions);
            regions.findViewHolderForAdapterPosition(p).itemView.performClick();
            settle();
        }
        // Confirming writes the chosen regions, joined with spaces, into the city field.
        dialog[0].findViewById(R.id.tvSure).performClick();
    }

    @Test
    public void addEditAndRemoveAChinaAddressWithIdPhotos() throws Exception {
        String email = "addr-cn@example.nl";
        signUp(email);
        // The China list (STATE "6") starts AddChinaAddressActivity from its add button, not the
        // NL form.
        AddressActivity book = open(AddressActivity.class, list("6"));
        settle();
        book.findViewById(R.id.tv_add).performClick();
        Intent add = nextStarted();
        assertEquals(AddChinaAddressActivity.class.getName(), add.getComponent().getClassName());
        AddChinaAddressActivity form = open(AddChinaAddressActivity.class, add);
        // Positions 2, 0 and 0 pick the province, city and district checked on the next line.
        pickRegion(form, 2, 0, 0);
        assertEquals("广东省 广州市 天河区", ((TextView) form.findViewById(R.id.city)).getText().toString());
        pickPhoto(form, R.id.zm_iv, R.id.zm);
        pickPhoto(form, R.id.fm_iv, R.id.fm);
        type(form, R.id.add_name, "Li Wei");
        type(form, R.id.mobile, "13800000000");
        type(form, R.id.address, "Tianhe Road 1");
        type(form, R.id.code, "510000");
        type(form, R.id.sfz, "440101199001011234");
        form.findViewById(R.id.commit).performClick();
        waitUntil("the form to close", form::isFinishing);
        JSONObject info = addresses(email, 4).get(0).getJSONObject("info");
        // The mobile is stored with 86 in front, so 13800000000 becomes 8613800000000. The row and
        // the editor show it without that prefix.
        assertEquals("8613800000000", info.getString("mobile"));
        assertEquals("广东省 广州市 天河区", info.getString("provinces"));
        // Both ID photos are stored as paths under /uploads/, so the two picks were uploaded on
        // save.
        assertTrue(info.getString("front_card").contains("/uploads/"));
        assertTrue(info.getString("back_card").contains("/uploads/"));

        AddressActivity again = open(AddressActivity.class, list("6"));
        View row = rows(again, 1).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("13800000000"));
        row.findViewById(R.id.tv_apdate).performClick();
        Intent edit = nextStarted();
        // The China editor reads a lowercase state extra, here "6", unlike the STATE the other
        // forms use.
        assertEquals("6", edit.getStringExtra("state"));
        AddChinaAddressActivity editor = open(AddChinaAddressActivity.class, edit);
        assertEquals("13800000000", ((EditText) editor.findViewById(R.id.mobile)).getText().toString());
        // Positions 3, 1 and 1 replace the region, and the stored provinces change to match.
        pickRegion(editor, 3, 1, 1);
        editor.findViewById(R.id.update_save).performClick();
        waitUntil("the editor to close", editor::isFinishing);
        assertEquals("浙江省 宁波市 江北区", addresses(email, 4).get(0).getJSONObject("info").getString("provinces"));

        // The same edit intent opens a second editor, whose remove button deletes the address and
        // closes the editor.
        AddChinaAddressActivity remover = open(AddChinaAddressActivity.class, edit);
        remover.findViewById(R.id.bt_remove).performClick();
        waitUntil("the editor to close", remover::isFinishing);
        assertTrue(addresses(email, 4).isEmpty());
    }

    @Test
    public void chinaAddressFormChecksPhoneAndPhotos() throws Exception {
        String email = "addr-cn-wrong@example.nl";
        signUp(email);
        AddChinaAddressActivity form = open(AddChinaAddressActivity.class,
                new Intent(app(), AddChinaAddressActivity.class).putExtra("state", "5"));
        type(form, R.id.add_name, "Li Wei");
        // Seven digits are refused with phonelength while address, region and photos are still
        // missing, so the phone check runs first.
        type(form, R.id.mobile, "1380000");
        form.findViewById(R.id.commit).performClick();
        assertEquals(form.getString(R.string.phonelength), ShadowToast.getTextOfLatestToast());

        type(form, R.id.mobile, "13800000000");
        type(form, R.id.address, "Tianhe Road 1");
        type(form, R.id.sfz, "440101199001011234");
        pickRegion(form, 0, 0, 1);
        // Only the front photo is given. Saving is then refused with xtsfz, the form stays open
        // and nothing is stored.
        pickPhoto(form, R.id.zm_iv, R.id.zm);
        form.findViewById(R.id.commit).performClick();
        assertEquals(form.getString(R.string.xtsfz), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(addresses(email, 4).isEmpty());
    }
}
