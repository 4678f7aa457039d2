/*
 * Checks the rules of the delivery address form and list against ShopTestBase's backend. fill
 * types a name and phone and taps 保存, so the first failing check is read from its toast, in the
 * order name, phone, phone format, then province. Editing passes a DeliveryAddressEntity as the
 * "entity" extra, and the saved request must keep its id. Choosing a new province must clear the
 * city and district. Deleting waits for the dialog's positive button before the list shows empty.
 * Each refusal is checked by the absence of a User.EditMyAddress request.
 */
package com.example.microcampus.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.entity.DeliveryAddressEntity;
import com.example.microcampus.ui.activity.order.AddDeliveryAddressActivity;
import com.example.microcampus.ui.activity.order.DeliveryAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Address rules: what the address form checks, editing keeps the address's id, deleting after the dialog's yes. */
public class AddressRulesTest extends ShopTestBase {

    /**
     * Only name and phone are typed. Places come from the entity passed in or from the pickers.
     */
    private static void fill(AddDeliveryAddressActivity add, String name, String phone) {
        ((EditText) add.findViewById(R.id.edt_delivery_address_name)).setText(name);
        ((EditText) add.findViewById(R.id.edt_delivery_address_phone)).setText(phone);
        tapText(add, "保存");
    }

    @Test
    public void theFormAsksForNamePhoneAndPlaces() throws Exception {
        // An empty province list, so no place can be chosen in this test.
        backend.replyData("User.GetAddressSelect", List.of());
        AddDeliveryAddressActivity add = Robolectric.buildActivity(AddDeliveryAddressActivity.class).setup().get();
        // The form requests the province list when it opens. The test waits for that request, and
        // settle() lets its reply be applied before typing.
        waitFor(() -> !backend.calls("User.GetAddressSelect").isEmpty());
        settle();
        // A valid phone with an empty name shows that the name is checked first.
        fill(add, "", "13900000000");
        assertToast("请输入姓名");
        fill(add, "李四", "");
        assertToast("请输入手机号码");
        // Eleven digits starting with 2 are refused, and so are ten digits starting with 1 on the
        // next line.
        fill(add, "李四", "23900000000");
        assertToast("手机号格式不正确");
        fill(add, "李四", "1390000000");
        assertToast("手机号格式不正确");
        // With a valid name and phone, the missing province is the next refusal.
        fill(add, "李四", "13900000000");
        assertToast("请选择所在省份");
        // Even opening the city picker asks for the province first.
        tapText(add, "所在城市");
        assertToast("请选择所在省份");
        // Gives any late asynchronous save time to be recorded before checking that none was sent.
        Thread.sleep(200);
        assertTrue(backend.calls("User.EditMyAddress").isEmpty());
    }

    @Test
    public void anEditedAddressIsSavedUnderItsIdAsDefault() throws Exception {
        backend.replyData("User.EditMyAddress", "1");
        // The fixture address is turned into a DeliveryAddressEntity by a round trip through
        // fastjson, the type the form receives as its "entity" extra.
        DeliveryAddressEntity entity = JSON.parseObject(JSON.toJSONString(AddressTest.address("21", "张三")),
                DeliveryAddressEntity.class);
        Intent intent = new Intent(app, AddDeliveryAddressActivity.class).putExtra("entity", entity);
        AddDeliveryAddressActivity edit = Robolectric.buildActivity(AddDeliveryAddressActivity.class, intent).setup().get();
        // The district name from the entity is shown, proving the form opened filled in.
        assertEquals("鼓楼区", ((TextView) edit.findViewById(R.id.tv_delivery_address_area)).getText().toString());
        fill(edit, "张三丰", "13800000000");
        // The form finishing after a save is the sign that the request was sent.
        waitFor(edit::isFinishing);
        CampusBackend.Call saved = backend.calls("User.EditMyAddress").get(0);
        assertEquals("21", saved.params.get("id"));
        assertEquals("张三丰", saved.params.get("consignee"));
        // The places were not touched, so the district goes out as the entity carried it.
        assertEquals("320106", saved.params.get("district"));
        assertEquals("1", saved.params.get("is_default"));
    }

    @Test
    public void anotherProvinceAsksForItsCityAndDistrictAgain() throws Exception {
        // The only province offered is 浙江省, so completing the wheel picks it.
        backend.replyData("User.GetAddressSelect", List.of(Map.of("id", "33", "name", "浙江省")));
        DeliveryAddressEntity entity = JSON.parseObject(JSON.toJSONString(AddressTest.address("21", "张三")),
                DeliveryAddressEntity.class);
        Intent intent = new Intent(app, AddDeliveryAddressActivity.class).putExtra("entity", entity);
        AddDeliveryAddressActivity edit = Robolectric.buildActivity(AddDeliveryAddressActivity.class, intent).setup().get();
        waitFor(() -> !backend.calls("User.GetAddressSelect").isEmpty());
        settle();
        tapText(edit, "所在省份");
        // The picker shows as a popup. Its complete button accepts the current choice.
        waitFor(() -> popup() != null);
        tap(popup().findViewById(R.id.tv_main_wheel_complete));
        waitText(edit, "浙江省");
        // The entity's city and district no longer show once another province is chosen.
        assertNull(findText(edit.getWindow().getDecorView(), "南京市"));
        assertNull(findText(edit.getWindow().getDecorView(), "鼓楼区"));
        tapText(edit, "保存");
        // Saving with the city cleared is refused with the city toast, and no request follows.
        assertToast("请选择所在城市");
        settle();
        assertTrue(backend.calls("User.EditMyAddress").isEmpty());
    }

    @Test
    public void aDeletedAddressLeavesTheListAfterTheYes() throws Exception {
        backend.replyData("User.GetMyAddress", List.of(AddressTest.address("21", "张三")));
        backend.replyData("User.delMyAddress", "1");
        DeliveryAddressActivity addresses = Robolectric.buildActivity(DeliveryAddressActivity.class).setup().get();
        waitText(addresses, "张三");
        tapText(addresses, "删除");
        // Tapping 删除 only opens a confirm dialog. The delete request waits for the positive
        // button.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work so the request and toast happen before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertToast("删除成功");
        assertEquals("21", backend.calls("User.delMyAddress").get(0).params.get("id"));
        waitText(addresses, "还没有收货地址");
        // The empty-list text must be present and shown.
        assertTrue(findText(addresses.getWindow().getDecorView(), "还没有收货地址").isShown());
    }
}
