// Stand-in for the app's backend: the REST API of rest/Api.kt (JDK HttpServer) and the support chat's socket.io server (netty-socketio), computed from an in-memory State.
package server

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/** A refusal: answered with [code] and [msg] in the body (HTTP 401 for an expired session). */
class Refusal(val code: Int, msg: String) : Exception(msg)

class BackendServer(private val seedFile: File = File("stubs/server/seed.json")) {
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val seedText = seedFile.readText()
    /** The state; replaced by a fresh copy of the seed (with real URLs) at start. */
    @Volatile var state: State = State.load(seedText, gson); private set
    var apiUrl: String = ""; private set
    var socketUrl: String = ""; private set
    private var http: HttpServer? = null
    private var io: SocketIOServer? = null
    private var pool: ExecutorService? = null

    fun start(httpPort: Int = 0, socketPort: Int = 0) {
        System.setProperty("java.awt.headless", "true")
        val loopback = InetAddress.getByName("127.0.0.1")
        val h = HttpServer.create(InetSocketAddress(loopback, httpPort), 0)
        apiUrl = "http://127.0.0.1:${h.address.port}/api/"
        state = State.load(seedText.replace("{api}", apiUrl), gson)
        pool = Executors.newCachedThreadPool().also { h.executor = it }
        h.createContext("/") { ex -> handle(ex) }
        h.start()
        http = h
        val sp = if (socketPort != 0) socketPort else ServerSocket(0, 0, loopback).use { it.localPort }
        val cfg = Configuration().apply { hostname = "127.0.0.1"; port = sp }
        cfg.socketConfig.isReuseAddress = true
        io = SocketIOServer(cfg).also { startSocket(it) }
        socketUrl = "http://127.0.0.1:$sp"
    }

    /** Back to the seed, keeping the ports (tests call it between cases). */
    fun reset() {
        state = State.load(seedText.replace("{api}", apiUrl), gson)
    }

    /** Session ids of the socket.io clients now in [room] (a test waits for the app to join). */
    fun roomMembers(room: String): Set<String> =
        io?.getRoomOperations(room)?.clients?.map { it.sessionId.toString() }?.toSet() ?: emptySet()

    fun stop() {
        http?.stop(0); http = null
        io?.stop(); io = null
        pool?.shutdownNow(); pool = null
    }

    // ---------------------------------------------------------------- socket.io (support chat)

    private fun startSocket(server: SocketIOServer) {
        // "join" {"user_id"}: the client enters the room named by the partner's user_id
        server.addEventListener("join", Any::class.java) { client, data, _ ->
            val room = (if (data is Map<*, *>) data["user_id"] else data)?.toString().orEmpty()
            client.joinRoom(room)
            println("[server] socket join room $room")
        }
        // "send_message": relayed to the others in the room as "receive_message"; a message of
        // support (a sender that is no partner) is stored too, the app's own are stored by
        // POST sendmessage.
        server.addEventListener("send_message", Any::class.java) { client, data, _ ->
            val m = data as? Map<*, *> ?: return@addEventListener
            val room = m["user_id"]?.toString().orEmpty()
            server.getRoomOperations(room).sendEvent("receive_message", client, m)
            val sender = m["sender_id"]?.toString().orEmpty()
            synchronized(state) {
                if (state.partner(sender) == null) {
                    val url = m["image_url"]?.toString().orEmpty()
                    state.messages += Message(state.newId(), sender, room, m["message"]?.toString().orEmpty(),
                        url.substringAfterLast("/uploads/", ""), url, "vendor", "1", State.now())
                }
            }
            println("[server] socket send_message room $room from $sender")
        }
        server.start()
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private class Req(val method: String, val path: String, val params: Map<String, String>, val files: Map<String, Upload>, val token: String?) {
        operator fun get(k: String) = params[k]
        fun str(k: String) = params[k].orEmpty().trim()
    }

    private fun handle(ex: HttpExchange) {
        var status = 200
        var code: Any? = ""
        try {
            val path = ex.requestURI.path.removePrefix("/api/").removePrefix("/")
            if (ex.requestMethod == "GET" && path.startsWith("uploads/")) { status = serveUpload(ex, path.removePrefix("uploads/")); return }
            if (ex.requestMethod == "GET" && path.startsWith("pages/")) {
                val html = synchronized(state) { state.pages[path.removePrefix("pages/")] }
                status = if (html == null) 404 else 200
                return send(ex, status, "text/html; charset=utf-8", "<html><body>${html ?: "Not found"}</body></html>".toByteArray())
            }
            val req = parse(ex, path)
            val body: Map<String, Any?> = try {
                synchronized(state) { checkSession(req); route(req) }
            } catch (r: Refusal) {
                if (r.code == 401) status = 401
                mapOf("code" to r.code, "msg" to r.message)
            }
            code = body["code"]
            send(ex, status, "application/json; charset=utf-8", gson.toJson(body).toByteArray())
        } catch (e: Exception) {
            status = 500
            e.printStackTrace()
            send(ex, 500, "application/json", gson.toJson(mapOf("code" to 500, "msg" to e.toString())).toByteArray())
        } finally {
            println("[server] ${ex.requestMethod} ${ex.requestURI.path} -> $status${if (code != "") " code $code" else ""}")
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun serveUpload(ex: HttpExchange, name: String): Int {
        val up = synchronized(state) {
            state.uploads[name] ?: if (name.startsWith("seed/")) Upload(name, "image/png", placeholderPng(name)).also { state.uploads[name] = it } else null
        }
        if (up == null) send(ex, 404, "text/plain", "not found".toByteArray()) else send(ex, 200, up.contentType, up.bytes)
        return if (up == null) 404 else 200
    }

    /** A small one-colour PNG for the seed's images, the colour taken from the name. */
    private fun placeholderPng(name: String): ByteArray {
        val img = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color(name.hashCode() and 0xFFFFFF); g.fillRect(0, 0, 96, 96); g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun decodeForm(s: String, into: MutableMap<String, String>) = s.split("&").filter { it.isNotEmpty() }.forEach {
        val k = URLDecoder.decode(it.substringBefore("="), "UTF-8")
        into[k] = URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    private fun parse(ex: HttpExchange, path: String): Req {
        val params = linkedMapOf<String, String>()
        val files = linkedMapOf<String, Upload>()
        ex.requestURI.rawQuery?.let { decodeForm(it, params) }
        val bytes = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        if (type.startsWith("multipart/", true)) {
            // Parts split on the boundary; ISO-8859-1 keeps every byte as one char, so file
            // contents come back unchanged.
            val boundary = "--" + type.substringAfter("boundary=").substringBefore(";").trim('"', ' ')
            val text = String(bytes, Charsets.ISO_8859_1)
            text.split(boundary).drop(1).filter { !it.startsWith("--") }.forEach { part ->
                val head = part.substringBefore("\r\n\r\n")
                val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                val disp = head.lines().find { it.startsWith("Content-Disposition", true) }.orEmpty()
                val name = Regex("""[; ]name="([^"]*)"""").find(disp)?.groupValues?.get(1) ?: return@forEach
                val filename = Regex("""filename="([^"]*)"""").find(disp)?.groupValues?.get(1)
                val ctype = head.lines().find { it.startsWith("Content-Type", true) }?.substringAfter(":")?.trim()
                if (filename != null) files[name] = Upload(filename, ctype ?: "application/octet-stream", content.toByteArray(Charsets.ISO_8859_1))
                else params[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            }
        } else if (bytes.isNotEmpty()) decodeForm(String(bytes, Charsets.UTF_8), params)
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            ?: ex.requestHeaders.getFirst("token") ?: params["token"]
        return Req(ex.requestMethod, path, params, files, token)
    }

    /**
     * 401 when the request names a partner (user_id, userid or login_user_id) that is unknown or
     * whose session has ended (logout), or carries a token that is not the partner's current one.
     * The app itself sends no token, so its session is the partner's.
     */
    private fun checkSession(r: Req) {
        if (r.path in setOf("settings", "owner_login", "ownerforgot_password", "check_mobile")) return
        val vendor = r.str("vendor_id")
        if (vendor.isNotEmpty() && vendor !in state.vendors) throw Refusal(201, "Unknown vendor")
        val uid = listOf("user_id", "userid", "login_user_id").map { r.str(it) }.firstOrNull { it.isNotEmpty() }
        val expired = Refusal(401, "Your session has expired, please sign in again")
        if (uid != null) {
            val p = state.partner(uid) ?: throw expired
            if (p.token == null || (!r.token.isNullOrEmpty() && r.token != p.token)) throw expired
        } else if (!r.token.isNullOrEmpty() && state.partners.none { it.token == r.token }) throw expired
    }

    // ---------------------------------------------------------------- helpers

    private fun ok(msg: String = "Success", vararg extra: Pair<String, Any?>): Map<String, Any?> =
        linkedMapOf<String, Any?>("code" to 200, "msg" to msg).apply { putAll(extra) }

    private fun refuse(msg: String): Nothing = throw Refusal(201, msg)
    private fun num(v: Any?): Double = v?.toString()?.trim()?.toDoubleOrNull() ?: 0.0
    private fun money(d: Double) = String.format(Locale.US, "%.2f", d)
    private fun day(date: String) = date.take(10)

    /** "3 hours ago": the largest whole unit from the date to now, as the status lists send order_date. */
    private fun ago(date: String): String {
        val seconds = Duration.between(LocalDateTime.parse(date, State.FMT), LocalDateTime.now()).seconds.coerceAtLeast(0)
        val (n, unit) = listOf(31_536_000L to "year", 2_592_000L to "month", 86_400L to "day", 3_600L to "hour", 60L to "minute")
            .firstOrNull { seconds >= it.first }?.let { seconds / it.first to it.second } ?: (seconds to "second")
        return "$n $unit${if (n == 1L) "" else "s"} ago"
    }
    private val today get() = LocalDate.now().toString()

    private fun partnerOf(r: Req, key: String = "user_id"): Partner = state.partner(r.str(key)) ?: refuse("User not found")

    private fun details(p: Partner) = linkedMapOf(
        "country_code" to p.country_code, "cuisine_name" to p.cuisine_name, "is_language" to p.is_language,
        "owner_name" to p.owner_name, "owner_number" to p.owner_number, "restaurant_address" to p.restaurant_address,
        "restaurant_image" to p.restaurant_image, "restaurant_name" to p.restaurant_name,
        "restaurant_number" to p.restaurant_number, "restaurant_on_off" to p.restaurant_on_off,
        "user_email" to p.user_email, "user_id" to p.user_id, "user_notification_sound" to p.user_notification_sound,
        "user_role" to p.user_role, "token" to p.token, "restaurant_id" to p.restaurant_id
    )

    private fun ownsNumber(p: Partner, number: String) =
        number.isNotEmpty() && (p.owner_number == number || p.country_code + p.owner_number == number)

    private fun store(up: Upload, prefix: String): String {
        val name = "$prefix-${state.newId()}-" + up.name.replace(Regex("[^A-Za-z0-9._-]"), "_")
        state.uploads[name] = up
        return apiUrl + "uploads/" + name
    }

    // Amounts of an order, computed from its items and charges.
    private fun priceSum(x: Any?): Double = when (x) {
        is Map<*, *> -> x.entries.sumOf { (k, v) -> if (k == "selection_price") num(v) else priceSum(v) }
        is List<*> -> x.sumOf { priceSum(it) }
        else -> 0.0
    }
    private fun itemAmount(i: OrderItem) = (num(i.price) + priceSum(i.custmisation)) * num(i.quantity)
    fun subTotal(o: Order) = o.items.sumOf { itemAmount(it) }
    fun total(o: Order) = subTotal(o) - num(o.discount_price) + num(o.item_tax) + num(o.packaging_charge) +
        num(o.convince_charge) + num(o.service_fee) + num(o.delivery_fee) + num(o.driver_tip)
    private fun commission(o: Order) = subTotal(o) * state.commissionPercent / 100
    /** What the store earns: food, tax and packaging, less discount and the vendor's commission. */
    fun earning(o: Order) = subTotal(o) - num(o.discount_price) + num(o.item_tax) + num(o.packaging_charge) - commission(o)

    private fun itemView(i: OrderItem) = linkedMapOf(
        "amount" to money(itemAmount(i)), "custmisation" to i.custmisation, "image" to i.image,
        "item_description" to i.item_description, "item_quantity" to i.quantity, "item_type" to i.item_type,
        "mrp" to i.mrp, "price" to i.price, "quantity" to i.quantity, "restaurant_menu_item_name" to i.restaurant_menu_item_name
    )

    private fun orderView(o: Order): MutableMap<String, Any?> {
        val p = state.partnerOfRestaurant(o.restaurant_id)
        val address = listOf(o.delivery_address, o.locality, o.area, o.city, o.zip).filter { it.isNotEmpty() }.joinToString(", ")
        return linkedMapOf(
            "CGST" to "0", "SGST" to "0", "restaurant_CGST" to "0", "restaurant_SGST" to "0",
            "admin_commision" to money(commission(o)), "user_address" to address, "adress_clarification" to "",
            "area" to o.area, "arrived_date" to o.arrived_date, "braveges_amount" to "0",
            "cancelled_date" to o.cancelled_date, "cancelled_desc" to o.cancelled_desc, "chef_penalty_charge" to "0",
            "city" to o.city, "confirm_date" to o.confirm_date, "contactno" to o.mobile_number,
            "cuisine_name" to (p?.cuisine_name ?: listOf<String>()), "delivered_date" to o.delivered_date,
            "delivery_address" to address, "shipping_address" to address, "delivery_fee" to o.delivery_fee,
            "delivery_pickup_types" to o.delivery_pickup_types, "discount_price" to o.discount_price,
            "driver_image" to o.driver_image, "driver_tip" to o.driver_tip, "driverid" to o.driverid,
            "drivername" to o.drivername, "driver_firstname" to o.drivername.substringBefore(" "),
            "driver_lastname" to o.drivername.substringAfter(" ", ""), "driver_contactno" to o.driver_contactno, "future_delivery_date" to o.future_delivery_date, "is_same_apartment" to "0",
            "last_cancelled_charge" to "0", "last_cancelled_orderid" to "", "locality" to o.locality,
            "mobile_number" to o.mobile_number, "notes" to o.notes, "ontheway_date" to o.ontheway_date,
            "order_date" to o.order_date, "orderdate" to o.order_date, "order_id" to o.order_id,
            "order_status" to o.order_status, "payment_method" to o.payment_method,
            "restaurant_address" to p?.restaurant_address, "restaurant_image" to p?.restaurant_image,
            "restaurant_item_details" to o.items.map { itemView(it) }, "restaurant_name" to p?.restaurant_name,
            "restaurant_service_fee" to "0", "service_fee" to o.service_fee, "sub_total" to money(subTotal(o)),
            "suggestion" to o.suggestion, "total_amount" to money(total(o)), "user_email" to o.user_email,
            "user_image" to o.user_image, "user_name" to o.user_name, "your_earning" to money(earning(o)),
            "zip" to o.zip, "order_images" to o.order_images.mapIndexed { i, u -> mapOf("id" to "${i + 1}", "image" to u) },
            "wallet_amount" to o.wallet_amount, "item_tax" to o.item_tax,
            "remaining_amount" to money(total(o) - num(o.wallet_amount)), "packaging_charge" to o.packaging_charge,
            "convince_charge" to o.convince_charge
        )
    }

    private fun ordersOf(restaurantId: String) =
        state.orders.filter { it.restaurant_id == restaurantId }.sortedByDescending { it.order_date }

    private fun page(r: Req, list: List<Any?>, limitKey: String, defaultLimit: Int): List<Any?> {
        val skip = r.str("skip").toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = r.str(limitKey).toIntOrNull()?.coerceAtLeast(1) ?: defaultLimit
        return list.drop(skip).take(limit)
    }

    private fun messageView(m: Message) = linkedMapOf(
        "id" to m.id, "sender_id" to m.sender_id, "receiver_id" to m.receiver_id, "message" to m.message,
        "image" to m.image, "image_url" to m.image_url, "type" to m.type, "status" to m.status,
        "created_at" to m.created_at, "updated_at" to m.created_at, "time" to m.created_at
    )

    private val statuses = listOf("Placed", "Upcoming", "InKitchen", "ReadyToServe", "OnTheWay", "Delivered", "Cancelled")

    // ---------------------------------------------------------------- endpoints

    private fun route(r: Req): Map<String, Any?> = when (r.path) {
        "settings" -> {
            val s = state.vendors[r.str("vendor_id")] ?: throw Refusal(404, "Vendor not found")
            ok("Success", "settings" to s)
        }
        "owner_login" -> {
            val login = r.str("email"); val password = r.str("password")
            if (login.isEmpty() || password.isEmpty()) refuse("Please enter your e-mail or number and your password")
            val p = state.partners.find {
                it.vendor_id == r.str("vendor_id") && (it.user_email.equals(login, true) || ownsNumber(it, login))
            } ?: refuse("No account found for $login")
            if (p.password != password) refuse("The password is incorrect")
            p.token = UUID.randomUUID().toString()
            p.device_token = r.str("devicetoken").ifEmpty { null }
            p.device_type = r["devicetype"]; p.unique_id = r["unique_id"]
            r["is_langauge"]?.takeIf { it.isNotBlank() }?.let { p.is_language = it }
            ok("Login successful", "user_details" to details(p))
        }
        "ownerforgot_password" -> {
            val email = r.str("email")
            val p = state.partners.find { it.vendor_id == r.str("vendor_id") && it.user_email.equals(email, true) }
                ?: refuse("This e-mail is not registered")
            state.passwordResets += p.user_email
            ok("A link to reset your password has been sent to ${p.user_email}")
        }
        "owner_logout" -> {
            val p = partnerOf(r)
            p.token = null; p.device_token = null
            ok("Logged out")
        }
        "add_devicetoken" -> {
            val p = state.partner(r.str("userid").ifEmpty { r.str("user_id") }) ?: refuse("User not found")
            val t = r.str("devicetocken").ifEmpty { r.str("devicetoken") }
            if (t.isEmpty()) refuse("Device token is missing")
            p.device_token = t; p.device_type = r["devicetype"] ?: p.device_type
            ok("Device token saved")
        }
        "vendor_details" -> ok("Success", "user_details" to details(partnerOf(r)))
        "order_counts" -> {
            val p = partnerOf(r)
            val list = ordersOf(p.restaurant_id).filter { r.str("is_today") != "1" || day(it.order_date) == today }
            fun count(s: String) = list.count { it.order_status == s }.toString()
            ok("Success", "placedcount" to count("Placed"), "upcommingcount" to count("Upcoming"),
                "inkitchencount" to count("InKitchen"), "readytoservecount" to count("ReadyToServe"),
                "onthewaycount" to count("OnTheWay"), "deliveredcount" to count("Delivered"),
                "cancelledcount" to count("Cancelled"))
        }
        "restaurant_on_off" -> {
            val p = state.partnerOfRestaurant(r.str("restaurant_id")) ?: refuse("Store not found")
            val s = r.str("status")
            if (s != "0" && s != "1") refuse("Invalid status")
            p.restaurant_on_off = s
            ok(if (s == "1") "Store is now open" else "Store is now closed", "Result" to mapOf("status" to s))
        }
        "owneruser_order_list" -> {
            val p = partnerOf(r)
            val status = statuses.find { it.equals(r.str("order_status"), true) } ?: refuse("Unknown order status")
            val list = ordersOf(p.restaurant_id).filter { it.order_status == status && (r.str("is_today") != "1" || day(it.order_date) == today) }
            ok("Success", "Result" to page(r, list.map { o -> orderView(o).apply { put("order_date", ago(o.order_date)) } }, "total_record", 50),
                "total_record" to list.size)
        }
        "view_order_details" -> {
            val o = state.order(r.str("order_id")) ?: refuse("Order not found")
            ok("Success", "Result" to listOf(orderView(o)))
        }
        "edit_order_status" -> {
            val o = state.order(r.str("order_id")) ?: refuse("Order not found")
            val to = r.str("status_name")
            val allowed = when (o.order_status) { "Placed", "Upcoming" -> "InKitchen"; "InKitchen" -> "ReadyToServe"; else -> null }
            if (to.isEmpty() || !to.equals(allowed, true)) refuse("The order cannot move from ${o.order_status} to ${to.ifEmpty { "nothing" }}")
            o.order_status = allowed!!
            if (allowed == "InKitchen") o.confirm_date = State.now()
            ok("Order status updated")
        }
        "owner_delivered_order" -> {
            val o = state.order(r.str("orderid").ifEmpty { r.str("order_id") }) ?: refuse("Order not found")
            if (o.order_status != "ReadyToServe" && o.order_status != "OnTheWay") refuse("Only a ready order can be delivered")
            o.order_status = "Delivered"; o.delivered_date = State.now()
            ok("Order delivered")
        }
        "cancelOrder" -> {
            val o = state.order(r.str("order_id")) ?: refuse("Order not found")
            val reason = r.str("cancelled_desc")
            if (reason.isEmpty()) refuse("Please enter the reason for cancelling")
            if (o.order_status == "Delivered" || o.order_status == "Cancelled") refuse("This order is already ${o.order_status.lowercase()}")
            o.order_status = "Cancelled"; o.cancelled_desc = reason; o.cancelled_date = State.now()
            ok("Order cancelled")
        }
        "restaurant_owner_menu" -> {
            val rid = r.str("restaurant_id").ifEmpty { state.partner(r.str("user_id"))?.restaurant_id.orEmpty() }
            val list = state.menus.filter { it.restaurant_id == rid }
            if (list.isEmpty()) refuse("No menu found")
            ok("Success", "Result" to list.map { m ->
                linkedMapOf("is_display_image" to m.is_display_image, "menu_description" to m.menu_description,
                    "menu_image" to m.menu_image, "menu_name" to m.menu_name, "restaurant_id" to m.restaurant_id,
                    "restaurant_menu_id" to m.restaurant_menu_id, "status" to m.status,
                    "sub_item_count" to state.items.count { it.restaurant_menu_id == m.restaurant_menu_id }.toString())
            })
        }
        "restaurant_owner_menu_item" -> {
            val menuId = r.str("restaurant_menu_id")
            if (state.menus.none { it.restaurant_menu_id == menuId }) refuse("Menu not found")
            val list = state.items.filter { it.restaurant_menu_id == menuId }
            if (list.isEmpty()) refuse("No items found")
            ok("Success", "Result" to list.map { i ->
                linkedMapOf("restaurant_menu_item_id" to i.restaurant_menu_item_id, "item_name" to i.item_name,
                    "item_type" to i.item_type, "price" to i.price, "quantity" to i.quantity,
                    "is_available" to i.is_available, "image" to i.images.map { mapOf("image_name" to it) })
            })
        }
        "edit_menu_status" -> {
            val m = state.menus.find { it.restaurant_menu_id == r.str("restaurant_menu_id") } ?: refuse("Menu not found")
            val s = r.str("status")
            if (s != "0" && s != "1") refuse("Invalid status")
            m.status = s
            ok(if (s == "1") "Menu turned on" else "Menu turned off")
        }
        "edit_menu_item_status" -> {
            val i = state.items.find { it.restaurant_menu_item_id == r.str("restaurant_menu_item_id") } ?: refuse("Item not found")
            val s = r.str("is_available")
            if (s != "0" && s != "1") refuse("Invalid status")
            i.is_available = s
            ok(if (s == "1") "Item is available" else "Item is unavailable")
        }
        "edit_menu_item" -> {
            val i = state.items.find { it.restaurant_menu_item_id == r.str("restaurant_menu_item_id") } ?: refuse("Item not found")
            val price = r.str("price"); val qty = r.str("quantity")
            if (price.isEmpty()) refuse("Please enter the price")
            if (qty.isEmpty()) refuse("Please enter the quantity")
            if ((price.toDoubleOrNull() ?: -1.0) < 0) refuse("Please enter a valid price")
            if ((qty.toIntOrNull() ?: -1) < 0) refuse("Please enter a valid quantity")
            i.price = price; i.quantity = qty
            ok("Item updated")
        }
        "owner_update_profile" -> {
            val p = partnerOf(r)
            val store = r.str("restaurant_name")
            if (store.isEmpty()) refuse("Please enter the store name")
            val number = r.str("customer_number")
            if (number.isNotEmpty() && state.partners.any { it !== p && ownsNumber(it, number) }) refuse("This number belongs to another account")
            p.restaurant_name = store
            r["customer_name"]?.let { p.owner_name = it.trim() }
            r["user_email"]?.trim()?.takeIf { it.isNotEmpty() }?.let { p.user_email = it }
            r["restaurant_phone"]?.let { p.restaurant_number = it.trim() }
            r["country_code"]?.trim()?.takeIf { it.isNotEmpty() }?.let { p.country_code = it }
            if (number.isNotEmpty()) p.owner_number = number
            r.files.values.firstOrNull()?.let { p.restaurant_image = store(it, "profile") }
            ok("Profile updated", "user_details" to details(p))
        }
        "owner_change_password" -> {
            val p = partnerOf(r)
            if (r.str("password_current") != p.password) refuse("The current password is incorrect")
            val np = r.str("password")
            if (np.length < 6) refuse("The new password must have at least 6 characters")
            if (np == p.password) refuse("The new password must differ from the current one")
            p.password = np
            ok("Password changed")
        }
        "check_mobile" -> {
            val number = r.str("mobile_number")
            if (number.isEmpty()) refuse("Please enter the number")
            val taken = state.partners.any { it.vendor_id == r.str("vendor_id") && it.user_id != r.str("user_id") && ownsNumber(it, number) }
            ok(taken.toString())
        }
        "set_user_notification_sound" -> {
            val p = partnerOf(r)
            val s = r.str("user_notification_sound")
            if (s.isEmpty()) refuse("Please choose a sound")
            p.user_notification_sound = s
            ok("Notification sound saved")
        }
        "get_faq_all" -> {
            val list = state.faq.filter { it.status == "1" && (r.str("type").isEmpty() || it.type == r.str("type")) }
            if (list.isEmpty()) refuse("No FAQ found")
            ok("Success", "Result" to list)
        }
        "owner_order_list" -> {
            val p = partnerOf(r)
            val all = ordersOf(p.restaurant_id).filter { it.order_status == "Delivered" || it.order_status == "Cancelled" }
            // Pages count days: skip and totalrecord are date groups, newest first, each group whole.
            @Suppress("UNCHECKED_CAST")
            val days = page(r, all.groupBy { day(it.order_date) }.entries.toList(), "totalrecord", 10) as List<Map.Entry<String, List<Order>>>
            val groups = days.associate { (date, orders) ->
                date to orders.map { o ->
                    orderView(o).apply {
                        put("restaurant_item_details", o.items.map {
                            mapOf("amount" to money(itemAmount(it)), "item_type" to it.item_type, "quantity" to it.quantity,
                                "restaurant_menu_item_name" to it.restaurant_menu_item_name)
                        })
                        put("order_display_data", "")
                    }
                }
            }
            ok("Success", "Result" to groups, "total_count" to all.size)
        }
        "vendor_earning" -> {
            val p = partnerOf(r)
            val delivered = ordersOf(p.restaurant_id).filter { it.order_status == "Delivered" }
            val weekStart = LocalDate.now().minusDays(6).toString()
            fun sum(f: (Order) -> Boolean) = money(delivered.filter(f).sumOf { earning(it) })
            ok("Success", "Result" to linkedMapOf(
                "today_vendor_earning" to mapOf("vendor_earning" to sum { day(it.order_date) == today }, "position" to 0),
                "week_vendor_earning" to mapOf("vendor_earning" to sum { day(it.order_date) >= weekStart }, "position" to 1),
                "vendor_earning" to mapOf("vendor_earning" to sum { true }, "position" to 2)))
        }
        "vendor_earning_details" -> {
            val p = partnerOf(r)
            val weekStart = LocalDate.now().minusDays(6).toString()
            val period: (Order) -> Boolean = when (r.str("date")) {
                "today_vendor_earning" -> { o -> day(o.order_date) == today }
                "week_vendor_earning" -> { o -> day(o.order_date) >= weekStart }
                "vendor_earning" -> { _ -> true }
                else -> refuse("Unknown period")
            }
            val list = ordersOf(p.restaurant_id).filter { it.order_status == "Delivered" && period(it) }
            ok("Success", "Result" to page(r, list.map {
                linkedMapOf("vendor_earning" to money(earning(it)), "order_date" to it.order_date,
                    "order_id" to it.order_id, "restaurant_name" to p.restaurant_name)
            }, "total_record", 100), "total_record" to list.size)
        }
        "getmessage" -> {
            val me = r.str("login_user_id"); val other = r.str("another_user_id")
            val list = state.messages.filter {
                (it.sender_id == me && it.receiver_id == other) || (it.sender_id == other && it.receiver_id == me)
            }.sortedWith(compareByDescending<Message> { it.created_at }.thenByDescending { it.id.toIntOrNull() ?: 0 })
            ok("Success", "Result" to page(r, list.map { messageView(it) }, "total_record", 100), "total_record" to list.size)
        }
        "sendmessage" -> {
            val sender = r.str("sender_id")
            if (state.partner(sender) == null) refuse("User not found")
            val file = r.files.values.firstOrNull()?.takeIf { it.bytes.isNotEmpty() }
            val text = r["message"].orEmpty()
            if (text.isBlank() && file == null) refuse("Please type a message")
            val url = file?.let { store(it, "chat") }.orEmpty()
            val m = Message(state.newId(), sender, r.str("receiver_id").ifEmpty { r.str("vendor_id") }, text,
                url.substringAfterLast("/uploads/", ""), url, r.str("type").ifEmpty { "vendor" }, "1", State.now())
            state.messages += m
            ok("Message sent", "chat" to messageView(m), "Result" to listOf(messageView(m)))
        }
        else -> throw Refusal(404, "Unknown endpoint ${r.path}")
    }
}

/** Starts the stand-in on fixed ports: args http port, socket port, seed file (8080, 8081, stubs/server/seed.json). */
fun main(args: Array<String>) {
    val server = BackendServer(File(args.getOrNull(2) ?: "stubs/server/seed.json"))
    server.start(args.getOrNull(0)?.toInt() ?: 8080, args.getOrNull(1)?.toInt() ?: 8081)
    println("[server] API ${server.apiUrl}")
    println("[server] socket.io ${server.socketUrl}")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
}
