// Stand-in for the app's backend data: the in-memory state of server.BackendServer, seeded from stubs/server/seed.json.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

// Every field has a default, so Gson builds these through the no-argument constructor and keeps
// the defaults for keys the seed leaves out.
data class Partner(
    var user_id: String = "", var vendor_id: String = "", var restaurant_id: String = "",
    var user_email: String = "", var password: String = "", var owner_name: String = "",
    var owner_number: String = "", var country_code: String = "", var restaurant_name: String = "",
    var restaurant_number: String = "", var restaurant_address: String = "",
    var cuisine_name: MutableList<String> = mutableListOf(), var restaurant_image: String = "",
    var restaurant_on_off: String = "1", var user_notification_sound: String = "",
    var user_role: String = "2", var is_language: String = "en",
    var token: String? = null, var device_token: String? = null, var device_type: String? = null,
    var unique_id: String? = null
)

data class Menu(
    var restaurant_menu_id: String = "", var restaurant_id: String = "", var menu_name: String = "",
    var menu_description: String = "", var menu_image: String = "", var is_display_image: String = "0",
    var status: String = "1"
)

data class MenuItem(
    var restaurant_menu_item_id: String = "", var restaurant_menu_id: String = "",
    var item_name: String = "", var item_type: String = "", var price: String = "0",
    var quantity: String = "0", var is_available: String = "1",
    var images: MutableList<String> = mutableListOf()
)

data class OrderItem(
    var restaurant_menu_item_name: String = "", var item_type: String = "", var price: String = "0",
    var mrp: String = "0", var quantity: String = "1", var image: String = "",
    var item_description: String = "", var custmisation: List<Any?> = listOf()
)

data class Order(
    var order_id: String = "", var restaurant_id: String = "", var order_status: String = "Placed",
    var order_date: String = "", var future_delivery_date: String = "",
    var user_name: String = "", var user_email: String = "", var mobile_number: String = "",
    var user_image: String = "", var delivery_pickup_types: String = "Delivery",
    var payment_method: String = "Cash", var delivery_address: String = "", var area: String = "",
    var city: String = "", var zip: String = "", var locality: String = "", var notes: String = "",
    var suggestion: String = "", var items: List<OrderItem> = listOf(),
    var delivery_fee: String = "0", var discount_price: String = "0", var item_tax: String = "0",
    var packaging_charge: String = "0", var convince_charge: String = "0",
    var service_fee: String = "0", var driver_tip: String = "0", var wallet_amount: String = "0",
    var order_images: List<String> = listOf(), var cancelled_desc: String = "",
    var cancelled_date: String = "", var confirm_date: String = "", var arrived_date: String = "",
    var ontheway_date: String = "", var delivered_date: String = "", var drivername: String = "",
    var driverid: String = "", var driver_image: String = "", var driver_contactno: String = ""
)

data class Faq(
    var id: String = "", var type: String = "", var question: String = "", var answer: String = "",
    var status: String = "1", var created_at: String = "", var updated_at: String = ""
)

data class Message(
    var id: String = "", var sender_id: String = "", var receiver_id: String = "",
    var message: String = "", var image: String = "", var image_url: String = "",
    var type: String = "vendor", var status: String = "1", var created_at: String = ""
)

class Upload(val name: String, val contentType: String, val bytes: ByteArray)

/** The whole backend state; every answer of BackendServer is computed from it. */
class State {
    val vendors = linkedMapOf<String, MutableMap<String, Any?>>()
    val pages = linkedMapOf<String, String>()
    val partners = mutableListOf<Partner>()
    val menus = mutableListOf<Menu>()
    val items = mutableListOf<MenuItem>()
    val orders = mutableListOf<Order>()
    val faq = mutableListOf<Faq>()
    /** Thread-safe: the HTTP and socket threads add to it while others read it. */
    val messages: MutableList<Message> = CopyOnWriteArrayList()
    val uploads = linkedMapOf<String, Upload>()
    /** E-mails that asked for a password reset, in order. */
    val passwordResets: MutableList<String> = CopyOnWriteArrayList()
    var commissionPercent = 10.0
    private var nextId = 900000

    fun newId(): String = (++nextId).toString()
    fun partner(userId: String?) = partners.find { it.user_id == userId }
    fun partnerOfRestaurant(id: String?) = partners.find { it.restaurant_id == id || it.user_id == id }
    fun order(id: String?) = orders.find { it.order_id == id }
    fun deviceTokens(): Map<String, String?> = partners.associate { it.user_id to it.device_token }

    companion object {
        val FMT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        fun now(): String = LocalDateTime.now().format(FMT)
        private fun at(day: Int, time: String?): String =
            LocalDate.now().minusDays(day.toLong()).atTime(LocalTime.parse(time ?: "12:00:00")).format(FMT)

        /** Reads the seed text ("{api}" already replaced) into a fresh state. */
        fun load(text: String, gson: Gson): State {
            val s = State()
            val root = gson.fromJson(text, JsonObject::class.java)
            @Suppress("UNCHECKED_CAST")
            root.getAsJsonObject("vendors").entrySet().forEach { (k, v) ->
                s.vendors[k] = gson.fromJson(v, LinkedHashMap::class.java) as MutableMap<String, Any?>
            }
            root.getAsJsonObject("pages")?.entrySet()?.forEach { (k, v) -> s.pages[k] = v.asString }
            root.get("commission_percent")?.let { s.commissionPercent = it.asDouble }
            root.getAsJsonArray("partners").forEach { s.partners += gson.fromJson(it, Partner::class.java) }
            root.getAsJsonArray("menus").forEach { s.menus += gson.fromJson(it, Menu::class.java) }
            root.getAsJsonArray("items").forEach { s.items += gson.fromJson(it, MenuItem::class.java) }
            root.getAsJsonArray("faq").forEach { s.faq += gson.fromJson(it, Faq::class.java).apply { created_at = now(); updated_at = created_at } }
            val templates = root.getAsJsonObject("order_templates")
            fun order(tpl: String, fields: JsonObject, day: Int, time: String?): Order {
                val o = templates.getAsJsonObject(tpl).deepCopy()
                fields.entrySet().forEach { (k, v) -> o.add(k, v) }
                return gson.fromJson(o, Order::class.java).apply {
                    order_date = at(day, time)
                    // "+N" in the seed: N days after the order date, same time
                    if (future_delivery_date.startsWith("+"))
                        future_delivery_date = at(day - future_delivery_date.drop(1).toInt(), time)
                    when (order_status) {
                        "Cancelled" -> cancelled_date = order_date
                        "Delivered" -> { confirm_date = order_date; delivered_date = order_date }
                        "InKitchen", "ReadyToServe", "OnTheWay" -> confirm_date = order_date
                    }
                }
            }
            root.getAsJsonArray("orders").forEach {
                val f = it.asJsonObject
                s.orders += order(f.get("template").asString, f, f.get("day")?.asInt ?: 0, f.get("time")?.asString)
            }
            var gen = 200000
            root.getAsJsonArray("generated_orders")?.forEach {
                val g = it.asJsonObject
                val tpls = g.getAsJsonArray("templates").map { t -> t.asString }
                val days = g.getAsJsonArray("days")?.map { d -> d.asInt } ?: listOf(0)
                repeat(g.get("count").asInt) { i ->
                    val f = JsonObject().apply {
                        addProperty("order_id", (++gen).toString())
                        addProperty("restaurant_id", g.get("restaurant_id").asString)
                        addProperty("order_status", g.get("order_status").asString)
                    }
                    val tpl = tpls[i % tpls.size]
                    if (templates.getAsJsonObject(tpl).get("delivery_pickup_types").asString == "Delivery")
                        g.getAsJsonObject("driver")?.entrySet()?.forEach { (k, v) -> f.add(k, v) }
                    // spread over the day, newest first in id order is not needed: lists sort by date
                    val time = String.format(Locale.US, "%02d:%02d:00", 8 + (i % 12), (i * 7) % 60)
                    s.orders += order(tpl, f, days[i % days.size], time)
                }
            }
            root.getAsJsonArray("messages")?.forEach {
                val f = it.asJsonObject
                s.messages += gson.fromJson(f, Message::class.java).apply {
                    id = s.newId(); created_at = at(f.get("day")?.asInt ?: 0, f.get("time")?.asString)
                }
            }
            return s
        }
    }
}
