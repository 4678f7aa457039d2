/*
 * Drives the address list and the add-address screen against a scripted backend. It opens the list
 * from the main screen and fills in the form, then picks the province, city and district from a
 * wheel popup whose choices come from successive lookup calls. After saving, it hands the add
 * screen's result back by hand so the list reloads and shows the new consignee. The assertions
 * check the exact parameters of the save call: ids for the places and a zero id for the new row.
 */
package com.example.microcampus.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.ui.activity.order.AddDeliveryAddressActivity;
import com.example.microcampus.ui.activity.order.DeliveryAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My delivery addresses, adding one with its province, city and district. */
public class AddressTest extends ShopTestBase {

    /**
     * Builds one saved-address row as the list call returns it, with each place name next to its
     * id. Map.of takes at most ten pairs, so the eleventh key, is_default, is put into a mutable
     * HashMap copy afterwards.
     */
    static Map<String, Object> address(String id, String name) {
        Map<String, Object> address = new HashMap<>(Map.of("id", id, "consignee", name, "mobile", "13800000000",
                "province", "江苏省", "city", "南京市", "district", "鼓楼区", "address", "北京西路1号",
                "province_id", "32", "city_id", "3201", "district_id", "320106"));
        address.put("is_default", "1");
        return address;
    }

    /** Picks the first place of the wheel that the tap on this row opened. */
    private void pickFirst(Activity screen, String row, String answer) throws Exception {
        // Tapping the row opens the wheel, and the complete button confirms its current item,
        // which is the first one. Waiting for the answer on the screen means the pick went
        // through, so any lookup it starts has already been asked for.
        tapText(screen, row);
        waitFor(() -> popup() != null);
        tap(popup().findViewById(R.id.tv_main_wheel_complete));
        waitText(screen, answer);
    }

    @Test
    public void anAddressIsAddedWithItsPlaces() throws Exception {
        // Replies are set before MainActivity is built because the list and the add screen request
        // their data as they open.
        backend.replyData("User.GetMyAddress", List.of(address("21", "张三")));
        backend.replyData("User.GetAddressSelect", List.of(Map.of("id", "32", "name", "江苏省")));
        backend.replyData("User.EditMyAddress", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapMine(main, R.id.ll_me_my_address);
        DeliveryAddressActivity addresses = next(main, DeliveryAddressActivity.class);
        waitText(addresses, "张三");
        // The list row joins province, city, district and street into one line with no separators.
        waitText(addresses, "江苏省南京市鼓楼区北京西路1号");

        tapText(addresses, "新增收货地址");
        AddDeliveryAddressActivity add = next(addresses, AddDeliveryAddressActivity.class);
        // The add screen asks for the provinces as it opens. Waiting for that call and then
        // settling lets the reply fill the wheel before the first pick.
        waitFor(() -> !backend.calls("User.GetAddressSelect").isEmpty());
        settle();
        ((EditText) add.findViewById(R.id.edt_delivery_address_name)).setText("李四");
        ((EditText) add.findViewById(R.id.edt_delivery_address_phone)).setText("13900000000");
        // The city list is set as the reply before the province is picked, because that pick
        // starts the second lookup and must get cities rather than provinces.
        backend.replyData("User.GetAddressSelect", List.of(Map.of("id", "3201", "name", "南京市")));
        pickFirst(add, "所在省份", "江苏省");
        // The count of two lookups proves that picking the province fetched the cities.
        waitFor(() -> backend.calls("User.GetAddressSelect").size() == 2);
        settle();
        // The districts are set as the reply in the same way, just before the city pick that asks
        // for them.
        backend.replyData("User.GetAddressSelect", List.of(Map.of("id", "320106", "name", "鼓楼区")));
        pickFirst(add, "所在城市", "南京市");
        waitFor(() -> backend.calls("User.GetAddressSelect").size() == 3);
        settle();
        // The district is the last level, so no reply is set before this pick.
        pickFirst(add, "所在地区", "鼓楼区");
        ((EditText) add.findViewById(R.id.edt_delivery_address_detail_address)).setText("中山路2号");
        // The list reply now has two rows, so the reload after saving can show the new consignee.
        backend.replyData("User.GetMyAddress", List.of(address("21", "张三"), address("22", "李四")));
        tapText(add, "保存");
        // The add screen finishes itself after the save, and the assertions below read the
        // recorded call only after that.
        waitFor(add::isFinishing);

        CampusBackend.Call saved = backend.calls("User.EditMyAddress").get(0);
        // A new address is saved with id "0", and the place fields carry the ids picked on the
        // wheel (32, 3201, 320106), not the names.
        assertEquals("0", saved.params.get("id"));
        assertEquals("李四", saved.params.get("consignee"));
        assertEquals("13900000000", saved.params.get("mobile"));
        assertEquals("32", saved.params.get("province"));
        assertEquals("3201", saved.params.get("city"));
        assertEquals("320106", saved.params.get("district"));
        assertEquals("中山路2号", saved.params.get("address"));
        // is_default is "0" because the form's default setting is never touched.
        assertEquals("0", saved.params.get("is_default"));
        // The add screen's result code and data are delivered to the list through its shadow, as
        // the system would deliver them, and the list then reloads.
        shadowOf(addresses).receiveResult(shadowOf(addresses).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitText(addresses, "李四");
    }
}
