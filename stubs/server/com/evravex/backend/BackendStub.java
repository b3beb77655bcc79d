/*
 * Stand-in for the app's backend (the server behind getApiUrl() / getHostUrl(): api.example,
 * test.example, mock.example) and for the web, share, promo and download hosts it loads.
 */
package com.evravex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * An HTTP server on -Dbackend.address (default 127.0.0.1), port -Dbackend.port (default 80); the *.example hosts reach
 * it through -Djdk.net.hosts.file=stubs/server/hosts.
 * POST /safe/&lt;resource&gt; (form-encoded or multipart) answers {flag, msg, data}: flag 1 on
 * success, -200 when the Token is unknown, -1 with msg for an unknown resource or a missing
 * parameter. Users, cars, addresses, orders, gifts, feedback and profile edits are kept per
 * signed-in user; catalogue data and the quote rate table come from backend-data.json beside
 * this file, as do the seeds: what a member already has when first signed in (score records,
 * gifts, an agent review) that no request of the app makes. Any other path answers a small
 * placeholder (image, page or file).
 */
public final class BackendStub {

	private static HttpServer server;
	private static JsonObject data;
	private static final Map<String, User> usersByToken = new HashMap<String, User>();
	private static final Map<String, User> usersByMobile = new LinkedHashMap<String, User>();
	private static final Map<String, String> verifyCodes = new HashMap<String, String>();
	private static final Map<String, Integer> adStatistics = new HashMap<String, Integer>();
	private static final Map<String, String> hostsByResource = new HashMap<String, String>();
	private static final Random random = new Random();
	private static int nextId = 1000;

	/** One PNG pixel, answered for every image the app loads. */
	private static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC");

	private BackendStub() {
	}

	/** One signed-in user and what earlier requests stored for them. */
	private static final class User {
		String memberId;
		String mobile;
		String token;
		String invitationCode;
		String parentCode;
		String joined;
		JsonObject profile = new JsonObject();
		JsonObject agent;
		List<JsonObject> cars = new ArrayList<JsonObject>();
		List<JsonObject> addresses = new ArrayList<JsonObject>();
		List<JsonObject> orders = new ArrayList<JsonObject>();
		List<JsonObject> gifts = new ArrayList<JsonObject>();
		List<JsonObject> scores = new ArrayList<JsonObject>();
		List<JsonObject> messages = new ArrayList<JsonObject>();
		List<String> feedback = new ArrayList<String>();
		Set<String> readMessages = new HashSet<String>();
		Set<String> guessActivities = new HashSet<String>();
	}

	/** An answer with a negative flag: the handlers show its msg (or ask for login on -200). */
	private static final class Refusal extends Exception {
		final int flag;

		Refusal(int flag, String msg) {
			super(msg);
			this.flag = flag;
		}
	}

	/** Starts the server on -Dbackend.port (default 80); a second call does nothing. */
	public static synchronized void start() {
		start(Integer.getInteger("backend.port", 80));
	}

	public static synchronized void start(int port) {
		if (server != null) {
			return;
		}
		try {
			data = loadData();
			server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1")), port), 0);
			server.createContext("/", BackendStub::handle);
			server.setExecutor(Executors.newCachedThreadPool(runnable -> {
				Thread thread = new Thread(runnable, "backend-stub");
				thread.setDaemon(true);
				return thread;
			}));
			server.start();
			System.setProperty("backend.stub.running", String.valueOf(port));
		} catch (Exception e) {
			server = null;
			// Each Robolectric sandbox loads this class anew: the first one's server serves them all.
			if (e instanceof java.net.BindException && String.valueOf(port).equals(System.getProperty("backend.stub.running"))) {
				return;
			}
			throw new IllegalStateException("backend stand-in cannot start on port " + port, e);
		}
	}

	/** Stops the server and forgets every stored user. */
	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
		usersByToken.clear();
		usersByMobile.clear();
		verifyCodes.clear();
		adStatistics.clear();
		hostsByResource.clear();
	}

	/** The host (api.example, test.example or mock.example) the last request for a resource was sent to. */
	public static synchronized String hostOf(String resource) {
		return hostsByResource.get(resource);
	}

	private static JsonObject loadData() throws Exception {
		InputStream in = BackendStub.class.getResourceAsStream("/backend-data.json");
		if (in == null) {
			File file = new File(System.getProperty("backend.data", "stubs/server/backend-data.json"));
			in = Files.newInputStream(file.toPath());
		}
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	// ---------------------------------------------------------------- HTTP

	private static void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/safe/")) {
				Map<String, String> params = readParams(exchange);
				JsonObject reply;
				synchronized (BackendStub.class) {
					hostsByResource.put(path.substring("/safe/".length()), exchange.getRequestHeaders().getFirst("Host"));
					reply = answer(path.substring("/safe/".length()), params);
				}
				send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
			} else {
				sendPlaceholder(exchange, path);
			}
		} catch (Exception e) {
			try {
				send(exchange, "application/json; charset=utf-8",
						envelope(-1, "服务器错误: " + e, JsonNull.INSTANCE).toString().getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
			}
		} finally {
			exchange.close();
		}
	}

	private static void sendPlaceholder(HttpExchange exchange, String path) throws Exception {
		String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
		if (path.endsWith(".apk")) {
			send(exchange, "application/vnd.android.package-archive", "placeholder apk".getBytes(StandardCharsets.UTF_8));
		} else if (path.matches(".*\\.(png|jpg|jpeg|gif|webp)$") || path.startsWith("/upload/")) {
			send(exchange, "image/png", PLACEHOLDER_PNG);
		} else {
			String page = "<html><head><meta charset=\"utf-8\"><title>" + host + "</title></head><body><p>"
					+ host + path + "</p></body></html>";
			send(exchange, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Query string plus the body: form-encoded, or multipart (text fields kept, file parts noted by name). */
	private static Map<String, String> readParams(HttpExchange exchange) throws Exception {
		Map<String, String> params = new LinkedHashMap<String, String>();
		parseForm(exchange.getRequestURI().getRawQuery(), params);
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			in.transferTo(buffer);
		}
		byte[] body = buffer.toByteArray();
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data")) {
			String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
			String text = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
				int split = part.indexOf("\r\n\r\n");
				if (split < 0) {
					continue;
				}
				String headers = part.substring(0, split);
				String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
				if (name.equals(headers)) {
					continue;
				}
				String value = part.substring(split + 4);
				if (value.endsWith("\r\n")) {
					value = value.substring(0, value.length() - 2);
				}
				if (headers.contains("filename=")) {
					params.put(name, "file:" + value.length());
				} else {
					params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
				}
			}
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8), params);
		}
		return params;
	}

	private static void parseForm(String form, Map<String, String> params) throws Exception {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	private static JsonObject envelope(int flag, String msg, JsonElement body) {
		JsonObject reply = new JsonObject();
		reply.addProperty("flag", flag);
		reply.addProperty("msg", msg);
		reply.add("data", body == null ? JsonNull.INSTANCE : body);
		return reply;
	}

	// ---------------------------------------------------------------- resources

	private static JsonObject answer(String resource, Map<String, String> p) {
		String[] message = {"操作成功"};
		try {
			JsonElement body = dispatch(resource, p, message);
			return envelope(1, message[0], body);
		} catch (Refusal refusal) {
			return envelope(refusal.flag, refusal.getMessage(), JsonNull.INSTANCE);
		}
	}

	private static JsonElement dispatch(String resource, Map<String, String> p, String[] message) throws Refusal {
		JsonObject out = new JsonObject();
		User user;
		switch (resource) {
		// ---- sign-in
		case "login/get-verify-code": {
			String mobile = need(p, "Mobile");
			String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
			verifyCodes.put(mobile, code);
			out.addProperty("verifyCode", code);
			message[0] = "验证码已发送";
			return out;
		}
		case "login/do-login": {
			String mobile = need(p, "Mobile");
			String code = need(p, "VerifyCode");
			if (!code.equals(verifyCodes.get(mobile))) {
				throw new Refusal(-1, "验证码错误");
			}
			verifyCodes.remove(mobile);
			user = usersByMobile.get(mobile);
			if (user == null) {
				user = new User();
				user.memberId = String.valueOf(nextId++);
				user.mobile = mobile;
				user.invitationCode = "IV" + user.memberId;
				user.joined = now();
				user.profile.addProperty("MemberName", mobile);
				user.profile.addProperty("Sex", "0");
				seed(user);
				usersByMobile.put(mobile, user);
			}
			if (user.token != null) {
				usersByToken.remove(user.token);
			}
			user.token = java.util.UUID.randomUUID().toString().replace("-", "");
			usersByToken.put(user.token, user);
			out.addProperty("Token", user.token);
			out.addProperty("MemberID", user.memberId);
			message[0] = "登录成功";
			return out;
		}
		case "safe-my/log-out":
			user = user(p);
			usersByToken.remove(user.token);
			user.token = null;
			message[0] = "已退出登录";
			return null;

		// ---- profile
		case "safe-my/index":
			return mineIndex(user(p));
		case "safe-my/info": {
			user = user(p);
			// a city station's city answers its name, an area of the region table its names
			String home = cityName(text(user.profile, "HomeCityID"));
			if (home.isEmpty()) {
				for (String key : new String[] {"HomeProvinceID", "HomeCityID", "HomeAreaID"}) {
					home = (home + " " + text(data.getAsJsonObject("regions"), text(user.profile, key))).trim();
				}
			}
			out.addProperty("MemberID", user.memberId);
			out.addProperty("Avatar", text(user.profile, "Avatar"));
			out.addProperty("MemberName", text(user.profile, "MemberName"));
			out.addProperty("Gender", text(user.profile, "Sex"));
			out.addProperty("BaseCity", home);
			out.addProperty("Mobile", user.mobile);
			out.addProperty("Status", String.valueOf(agentStatus(user)));
			return out;
		}
		case "safe-my/update-info":
			user = user(p);
			for (String key : new String[] {"MemberName", "Sex", "HomeProvinceID", "HomeCityID", "HomeAreaID"}) {
				if (p.get(key) != null) {
					user.profile.addProperty(key, p.get(key));
				}
			}
			message[0] = "修改成功";
			return null;
		case "safe-my/avatar-info":
			user = user(p);
			requireFile(p);
			user.profile.addProperty("Avatar", "/upload/avatar/" + user.memberId + "-" + (nextId++) + ".png");
			out.addProperty("Avatar", text(user.profile, "Avatar"));
			out.addProperty("picPath", text(user.profile, "Avatar"));
			message[0] = "头像上传成功";
			return out;
		case "safe-my/feedback":
			user = user(p);
			user.feedback.add(need(p, "Content"));
			message[0] = "感谢您的反馈";
			return null;
		case "safe-my/invite-share": {
			user = user(p);
			JsonObject invite = data.getAsJsonObject("invite");
			out.addProperty("title", text(invite, "title"));
			out.addProperty("content", text(invite, "content") + " " + user.invitationCode);
			out.addProperty("link", text(invite, "link") + "?code=" + user.invitationCode);
			return out;
		}

		// ---- agent
		case "agent/show-prove":
			user = user(p);
			if (user.agent == null) {
				out.addProperty("TrueName", "");
				out.addProperty("Identification", "");
				out.addProperty("BankCard", "");
				out.addProperty("ManImg", "");
				out.addProperty("BackImg", "");
				out.addProperty("IsTrue", 0);
				out.addProperty("NoPass", "");
				return out;
			}
			return user.agent;
		case "agent/upload":
		case "v1/case/upload":
			user = user(p);
			requireFile(p);
			out.addProperty("picPath", "/upload/" + (resource.startsWith("agent") ? "agent/" : "case/")
					+ user.memberId + "-" + (nextId++) + ".jpg");
			message[0] = "上传成功";
			return out;
		case "agent/prove": {
			user = user(p);
			JsonObject agent = new JsonObject();
			agent.addProperty("TrueName", need(p, "TrueName"));
			agent.addProperty("Identification", need(p, "Identification"));
			agent.addProperty("BankCard", need(p, "BankCard"));
			agent.addProperty("ManImg", need(p, "ManImg"));
			agent.addProperty("BackImg", need(p, "BackImg"));
			agent.addProperty("IsTrue", 1);
			agent.addProperty("NoPass", "");
			user.agent = agent;
			message[0] = "资料已提交，请等待审核";
			return null;
		}

		// ---- home, cities, ads, mall
		case "index":
			out.add("Insturances", data.get("insurances").deepCopy());
			return out;
		case "index/check-apkhash":
			// -Dbackend.refusedVersions (versionCodes, comma-separated) names the builds refused as unofficial
			if (java.util.Arrays.asList(System.getProperty("backend.refusedVersions", "").split(",")).contains(need(p, "ApkVersion"))) {
				throw new Refusal(-1200, "当前版本非官方版本，存在风险，请前往官网下载");
			}
			return null;
		case "index/version": {
			// -Dbackend.version.<field> (versionCode, forceUpdate, downloadUrl, updateContent) publishes another version
			JsonObject version = new JsonObject();
			for (String key : data.getAsJsonObject("version").keySet()) {
				version.addProperty(key, System.getProperty("backend.version." + key, text(data.getAsJsonObject("version"), key)));
			}
			return version;
		}
		case "index/check-activity": {
			// a member's seed may carry the promotion shown to them; everyone else gets the current one
			user = usersByToken.get(p.get("Token"));
			JsonObject seed = user == null || !data.has("seeds") ? null : data.getAsJsonObject("seeds").getAsJsonObject(user.mobile);
			return (seed != null && seed.has("activity") ? seed.get("activity") : data.get("activity")).deepCopy();
		}
		case "index/score-check":
			user = usersByToken.get(p.get("Token"));
			out.addProperty("agentIdentify", user != null && agentStatus(user) == 2);
			return out;
		case "index/index-score":
			return indexScore(user(p));
		case "index/index-income":
			return income(user(p), p);
		case "index/cities": {
			JsonArray cities = new JsonArray();
			for (JsonElement city : data.getAsJsonArray("cities")) {
				JsonObject copy = city.getAsJsonObject().deepCopy();
				copy.remove("stations");
				cities.add(copy);
			}
			out.add("Cities", cities);
			return out;
		}
		case "product/city-station":
			out.add("stations", stations());
			return out;
		case "safe-ad/list": {
			String position = need(p, "Position");
			JsonArray ads = new JsonArray();
			for (JsonElement ad : data.getAsJsonArray("ads")) {
				if (position.equals(text(ad.getAsJsonObject(), "Position"))) {
					ads.add(ad.deepCopy());
				}
			}
			out.add("ads", ads);
			return out;
		}
		case "v2/ad-statistic/statistic": {
			String adCode = need(p, "AdCode");
			adStatistics.merge(adCode, 1, Integer::sum);
			out.addProperty("count", adStatistics.get(adCode));
			return out;
		}
		case "product/list": {
			// Type "2" asks for the categories; otherwise the products of a category at the city
			// station, only the hot ones when RebatePercent is "1", only the new ones when Comment is "1".
			if ("2".equals(p.get("Type"))) {
				out.add("categories", data.get("categories").deepCopy());
				return out;
			}
			String categoryId = p.getOrDefault("CategoryID", "");
			String stationId = p.getOrDefault("CityStationID", "");
			List<JsonObject> products = new ArrayList<JsonObject>();
			for (JsonElement element : data.getAsJsonArray("products")) {
				JsonObject product = element.getAsJsonObject();
				String tags = text(product, "Tags");
				if ((categoryId.isEmpty() || categoryId.equals(text(product, "CategoryID")))
						&& (!product.has("CityStationIDs") || text(product, "CityStationIDs").contains("\"" + stationId + "\""))
						&& (!"1".equals(p.get("RebatePercent")) || tags.contains("热"))
						&& (!"1".equals(p.get("Comment")) || tags.contains("新"))) {
					products.add(product);
				}
			}
			out.add("products", page(products, p));
			out.addProperty("total_count", products.size());
			return out;
		}
		case "product/show-product":
			return product(need(p, "ProductID")).deepCopy();
		case "order/generate-order":
			return generateOrder(user(p), p, message);

		// ---- quotes
		case "standard-price/insurance-quote":
			return quote(p, null);
		case "standard-price/insurance-detail":
			return quote(p, need(p, "InsuranceCompanyID"));
		case "standard-price/service": {
			JsonObject company = company(need(p, "InsuranceCompanyID"));
			out.add("InsuranceInfo", services(company, text(company, "InsuranceCompany")));
			JsonObject ant = data.getAsJsonObject("ant");
			out.add("antInsurance", services(ant, text(ant, "InsuranceCompany")));
			return out;
		}

		// ---- cars
		case "car/check-car-plate":
			user = usersByToken.get(p.get("Token"));
			out.addProperty("Step", user != null && car(user, "CarPlate", need(p, "CarPlate")) != null ? 3 : 2);
			return out;
		case "car/getCarList": {
			String brand = p.getOrDefault("CarBrand", "").trim();
			user = usersByToken.get(p.get("Token"));
			JsonObject known = user == null ? null : car(user, "CarPlate", p.getOrDefault("CarPlate", ""));
			if (brand.isEmpty() && known != null) {
				brand = text(known, "CarBrand");
			}
			String vin = p.getOrDefault("VinCode", "").trim().toUpperCase(Locale.ROOT);
			if (brand.isEmpty() && vin.length() >= 3 && data.getAsJsonObject("vinBrands").has(vin.substring(0, 3))) {
				brand = data.getAsJsonObject("vinBrands").get(vin.substring(0, 3)).getAsString();
			}
			List<JsonElement> models = new ArrayList<JsonElement>();
			for (JsonElement model : data.getAsJsonArray("carModels")) {
				if (model.getAsString().toLowerCase(Locale.ROOT).contains(brand.toLowerCase(Locale.ROOT))) {
					models.add(model);
				}
			}
			out.add("CarList", page(models, p));
			out.addProperty("Total", models.size());
			return out;
		}
		case "car/add-car-info": {
			user = user(p);
			// a new car may have no plate yet: it is always registered as another car; a field not sent keeps what is stored
			String plate = p.getOrDefault("CarPlate", "");
			need(p, "CarInfo");
			JsonObject car = plate.isEmpty() ? null : car(user, "CarPlate", plate);
			if (car == null) {
				car = new JsonObject();
				car.addProperty("SafeCarID", String.valueOf(nextId++));
				user.cars.add(car);
			}
			for (String key : new String[] {"InsureCity", "SaliStartTime", "BussinessStartTime", "CarPlate", "Name",
					"CarBrand", "VinCode", "EngineCode", "BuyTime", "CarInfo"}) {
				car.addProperty(key, p.getOrDefault(key, text(car, key)));
			}
			out.addProperty("SafeCarID", text(car, "SafeCarID"));
			return out;
		}
		case "": {
			user = user(p);
			JsonArray cars = new JsonArray();
			for (JsonObject car : user.cars) {
				// each row also in the mailing-address shape that the cars screen reads
				JsonObject row = car.deepCopy();
				row.addProperty("AddrID", text(car, "SafeCarID"));
				row.addProperty("Receiver", text(car, "Name"));
				row.addProperty("Mobile", user.mobile);
				row.addProperty("Addr", text(car, "CarPlate") + " " + text(car, "CarBrand"));
				row.addProperty("Area", text(car, "InsureCity"));
				row.addProperty("Default", "0");
				cars.add(row);
			}
			return cars;
		}

		// ---- mailing addresses
		case "address/list":
			user = user(p);
			out.add("List", page(user.addresses, p));
			out.addProperty("Total", user.addresses.size());
			return out;
		case "address/add": {
			user = user(p);
			String addrId = p.getOrDefault("AddrID", "");
			JsonObject address = addrId.isEmpty() ? null : existingAddress(user, addrId);
			String[] fields = {"Receiver", "Mobile", "Area", "Addr"};
			for (String key : fields) {
				need(p, key);
			}
			if (address == null) {
				address = new JsonObject();
				address.addProperty("AddrID", String.valueOf(nextId++));
				address.addProperty("MemberID", user.memberId);
				address.addProperty("IsDel", "0");
				address.addProperty("Default", "0");
				user.addresses.add(address);
			}
			for (String key : fields) {
				address.addProperty(key, p.get(key));
			}
			if ("1".equals(p.get("Default")) || user.addresses.size() == 1) {
				makeDefault(user, address);
			}
			message[0] = addrId.isEmpty() ? "地址添加成功" : "地址修改成功";
			return address.deepCopy();
		}
		case "address/do-default":
			user = user(p);
			makeDefault(user, existingAddress(user, need(p, "AddrID")));
			message[0] = "已设为默认地址";
			return null;
		case "address/delete": {
			user = user(p);
			JsonObject address = existingAddress(user, need(p, "AddrID"));
			user.addresses.remove(address);
			if ("1".equals(text(address, "Default")) && !user.addresses.isEmpty()) {
				makeDefault(user, user.addresses.get(0));
			}
			message[0] = "地址已删除";
			return null;
		}
		case "address/get-default-address":
			user = user(p);
			for (JsonObject address : user.addresses) {
				if ("1".equals(text(address, "Default"))) {
					return address.deepCopy();
				}
			}
			return null;

		// ---- orders
		case "order/creatOrder":
			return createOrder(user(p), p, message);
		case "order/list": {
			user = user(p);
			String status = p.getOrDefault("OrderStatus", "-1");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (int i = user.orders.size() - 1; i >= 0; i--) {
				JsonObject order = user.orders.get(i);
				// 1 and 2 are the cancelled states (已取消, 取消中); 3 (to pay) and 4 (paid) are valid
				boolean invalid = order.get("Status").getAsInt() <= 2;
				if ("-1".equals(status) || ("0".equals(status) && invalid) || ("1".equals(status) && !invalid)) {
					rows.add(orderRow(order));
				}
			}
			out.add("List", page(rows, p));
			out.addProperty("Total", rows.size());
			return out;
		}
		case "order/show-order":
			return order(user(p), need(p, "SafeOrderID")).deepCopy();
		case "order/show-insurance": {
			JsonObject order = order(user(p), need(p, "SafeOrderID"));
			for (String key : new String[] {"Price", "InsuranceCompany", "InsurancePrice", "AntName", "AntPrice",
					"AntProductArr", "InsuranceType"}) {
				if (order.has(key)) {
					out.add(key, order.get(key).deepCopy());
				}
			}
			return out;
		}
		case "order/order-ant-show": {
			// what the insurance order pays: its cover lines and add-ons, at the order's price
			JsonObject order = order(user(p), need(p, "SafeOrderID"));
			out.addProperty("Title", text(order, "InsuranceCompany"));
			out.addProperty("Price", text(order, "Price"));
			out.add("CutMoney", order.get("CutMoney"));
			JsonArray lines = new JsonArray();
			JsonObject types = order.has("InsuranceType") ? order.getAsJsonObject("InsuranceType") : new JsonObject();
			for (String key : types.keySet()) {
				lines.addAll(types.getAsJsonArray(key));
			}
			lines.addAll(order.getAsJsonArray("AntProductArr"));
			JsonArray groups = new JsonArray();
			for (JsonElement element : lines) {
				JsonObject item = element.getAsJsonObject();
				JsonObject group = new JsonObject();
				group.addProperty("Title", text(item, "Name"));
				group.addProperty("IsFree", Double.parseDouble(text(item, "Price")) == 0 ? 1 : 0);
				group.addProperty("Description", (text(item, "Range") + " " + text(item, "Description") + " ￥" + text(item, "Price")).trim());
				groups.add(group);
			}
			out.add("AntGroup", groups);
			return out;
		}
		case "order/go": {
			user = user(p);
			String uniteId = need(p, "UnitePayID");
			need(p, "Type");
			JsonObject order = null;
			for (JsonObject candidate : user.orders) {
				if (uniteId.equals(text(candidate, "UnitePayID"))) {
					order = candidate;
				}
			}
			if (order == null) {
				throw new Refusal(-1, "订单不存在");
			}
			out.addProperty("UnitePayID", uniteId);
			out.addProperty("NotifyUrl", "http://api.example/safe/pay/notify?UnitePayID=" + uniteId);
			// Type 3 (招商银行) pays in the bank's web page, the others with a trade number
			out.addProperty("CorePayData", "3".equals(p.get("Type")) ? "http://wap.service.example/#/cmbpay?UnitePayID=" + uniteId
					: "tn" + uniteId + "-" + p.get("Type"));
			out.addProperty("PayStatus", "0");
			return out;
		}
		case "order/del-order":
			user = user(p);
			user.orders.remove(order(user, need(p, "SafeOrderID")));
			message[0] = "订单已删除";
			return null;

		// ---- gifts, points, friends, messages
		case "safe-gift/get-my-safe-gift-list":
			user = user(p);
			out.addProperty("count", user.gifts.size());
			out.add("list", page(user.gifts, p));
			return out;
		case "guess-star/add-guess-star-gift": {
			user = user(p);
			String activityId = need(p, "ActivityID");
			if (!user.guessActivities.add(activityId)) {
				throw new Refusal(-1, "您已领取过该礼品");
			}
			giveGift(user, "guess-1", "", Integer.parseInt(activityId.replaceAll("\\D", "0")));
			message[0] = "礼品已发放到我的礼品";
			return null;
		}
		case "safe-score/total-score":
			user = user(p);
			out.addProperty("total_score", fmt(scoreSum(user, false)));
			out.addProperty("current_month_score", fmt(scoreSum(user, true)));
			return out;
		case "safe-score/score-income":
		case "safe-score/score-expense": {
			user = user(p);
			boolean income = resource.endsWith("income");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject score : user.scores) {
				if ((score.get("Score").getAsDouble() >= 0) == income) {
					rows.add(score);
				}
			}
			out.addProperty("total_count", rows.size());
			out.add(income ? "score_detail" : "score_expense", page(rows, p));
			return out;
		}
		case "safe-agent-level/add-safe-level": {
			user = user(p);
			String code = need(p, "code");
			if (user.parentCode != null) {
				throw new Refusal(-1, "您已使用过邀请码");
			}
			if (code.equals(user.invitationCode) || inviter(code) == null) {
				throw new Refusal(-1, "邀请码无效");
			}
			user.parentCode = code;
			message[0] = "邀请码使用成功";
			return null;
		}
		case "safe-agent-level/get-my-safe-level-list": {
			user = user(p);
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (User friend : usersByMobile.values()) {
				if (user.invitationCode.equals(friend.parentCode)) {
					JsonObject row = new JsonObject();
					row.addProperty("MemberID", friend.memberId);
					row.addProperty("ParentAgentID", user.memberId);
					row.addProperty("Instime", friend.joined);
					row.addProperty("MemberName", text(friend.profile, "MemberName"));
					rows.add(row);
				}
			}
			out.addProperty("total", rows.size());
			out.add("rows", page(rows, p));
			return out;
		}
		case "safe-agent-level/get-my-safe-month-rank-list": {
			user = user(p);
			List<User> members = new ArrayList<User>();
			members.add(user);
			for (User friend : usersByMobile.values()) {
				if (user.invitationCode.equals(friend.parentCode)) {
					members.add(friend);
				}
			}
			members.sort(Comparator.comparingDouble((User member) -> -scoreSum(member, true)));
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (User member : members) {
				JsonObject row = new JsonObject();
				row.addProperty("Score", fmt(scoreSum(member, true)));
				row.addProperty("MemberName", text(member.profile, "MemberName"));
				row.addProperty("Avatar", text(member.profile, "Avatar"));
				row.addProperty("RankNo", String.valueOf(rows.size() + 1));
				row.addProperty("sourceMemberID", member.memberId);
				rows.add(row);
			}
			JsonObject rank = new JsonObject();
			rank.add("scoreRank", page(rows, p));
			out.addProperty("total", rows.size());
			out.add("rows", rank);
			return out;
		}
		case "message/index": {
			user = user(p);
			List<JsonObject> rows = messages(user);
			out.addProperty("total_count", rows.size());
			out.add("message_detail", page(rows, p));
			return out;
		}
		case "message/update":
			user = user(p);
			String messageId = need(p, "MessageID");
			boolean found = false;
			for (JsonObject row : messages(user)) {
				found |= messageId.equals(text(row, "MessageID"));
			}
			if (!found) {
				throw new Refusal(-1, "消息不存在");
			}
			user.readMessages.add(messageId);
			return null;
		default:
			throw new Refusal(-1, "接口不存在: " + resource);
		}
	}

	// ---------------------------------------------------------------- quotes and orders

	/** Quotes every company (companyId null) or one company's detail from the chosen items and the car price. */
	private static JsonObject quote(Map<String, String> p, String companyId) throws Refusal {
		String city = need(p, "City");
		double carPrice = number(need(p, "Price"), "Price") * data.getAsJsonObject("rates").get("CarPriceUnit").getAsDouble();
		JsonArray chosen;
		try {
			chosen = JsonParser.parseString(need(p, "Insurances")).getAsJsonArray();
		} catch (RuntimeException e) {
			throw new Refusal(-1, "参数错误: Insurances");
		}
		if (chosen.size() == 0) {
			throw new Refusal(-1, "请选择险种");
		}
		JsonObject out = new JsonObject();
		JsonObject ant = data.getAsJsonObject("ant").deepCopy();
		ant.remove("Services");
		out.add("AntInsurance", ant);
		out.addProperty("City", city);
		if (companyId != null) {
			JsonObject company = company(companyId);
			double ratio = company.get("Ratio").getAsDouble();
			// An add-on stands in for the chosen cover of the same InsuranceID: InsurancePrice is what
			// this company asks for that cover (0 when it was not chosen).
			for (JsonElement item : ant.getAsJsonArray("Insurance")) {
				double replaced = 0;
				for (JsonElement element : chosen) {
					if (text(element.getAsJsonObject(), "InsuranceID").equals(text(item.getAsJsonObject(), "InsuranceID"))) {
						double[] price = itemPrice(element.getAsJsonObject(), carPrice);
						replaced = (price[0] + price[1]) * ratio;
					}
				}
				item.getAsJsonObject().addProperty("InsurancePrice", round(replaced));
			}
			JsonObject types = new JsonObject();
			for (String group : new String[] {"BaseInsurance", "ExtraInsurance", "StrictInsurance", "NoEven"}) {
				types.add(group, new JsonArray());
			}
			double market = 0;
			for (JsonElement element : chosen) {
				JsonObject q = element.getAsJsonObject();
				double[] price = itemPrice(q, carPrice);
				market += price[0] + price[1];
				JsonObject line = coverLine(q, price[0] * ratio);
				String group = types.has(text(q, "Category")) ? text(q, "Category") : "BaseInsurance";
				types.getAsJsonArray(group).add(line);
				if (price[1] > 0) {
					JsonObject noEven = coverLine(q, price[1] * ratio);
					noEven.addProperty("Name", "不计免赔(" + text(noEven, "Name") + ")");
					types.getAsJsonArray("NoEven").add(noEven);
				}
			}
			JsonObject detail = new JsonObject();
			detail.addProperty("InsuranceCompanyID", companyId);
			detail.addProperty("InsuranceCompany", text(company, "InsuranceCompany"));
			detail.addProperty("TotalPrice", round(market * ratio));
			detail.addProperty("MarketPrice", round(market));
			detail.addProperty("Ratio", ratio);
			detail.addProperty("RebatePercent", text(company, "RebatePercent"));
			detail.addProperty("Topic", text(company, "Topic"));
			JsonArray giftNames = new JsonArray();
			for (JsonElement giftId : company.getAsJsonArray("Gift")) {
				giftNames.add(text(data.getAsJsonObject("gifts").getAsJsonObject(giftId.getAsString()), "GiftName"));
			}
			detail.add("Gift", giftNames);
			out.add("InsuranceCompany", detail);
			out.add("InsuranceType", types);
			return out;
		}
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement element : data.getAsJsonArray("companies")) {
			JsonObject company = element.getAsJsonObject();
			double ratio = company.get("Ratio").getAsDouble();
			double market = 0;
			JsonArray details = new JsonArray();
			for (JsonElement item : chosen) {
				double[] price = itemPrice(item.getAsJsonObject(), carPrice);
				market += price[0] + price[1];
				JsonObject detail = new JsonObject();
				detail.add("InsuranceID", item.getAsJsonObject().get("InsuranceID"));
				detail.addProperty("Price", round((price[0] + price[1]) * ratio));
				details.add(detail);
			}
			// Add-ons whose cover was not chosen replace nothing: they reprice the row by their own price.
			for (JsonElement item : ant.getAsJsonArray("Insurance")) {
				boolean quoted = false;
				for (JsonElement detail : details) {
					quoted |= text(detail.getAsJsonObject(), "InsuranceID").equals(text(item.getAsJsonObject(), "InsuranceID"));
				}
				if (!quoted) {
					JsonObject detail = new JsonObject();
					detail.add("InsuranceID", item.getAsJsonObject().get("InsuranceID"));
					detail.addProperty("Price", 0);
					details.add(detail);
				}
			}
			JsonObject row = new JsonObject();
			for (String key : new String[] {"InsuranceCompanyID", "InsuranceCompany", "RebatePercent", "IsDiscount",
					"IsRebate", "IsGift", "Perporty1", "Perporty2", "Perporty3", "Star"}) {
				row.add(key, company.get(key));
			}
			row.addProperty("Ratio", String.valueOf(ratio));
			row.addProperty("MarketPrice", round(market));
			row.addProperty("OriginPrice", round(market));
			row.addProperty("Price", round(market * ratio));
			row.add("PriceDetail", details);
			rows.add(row);
		}
		String cate = p.getOrDefault("Cate", "1");
		if ("2".equals(cate)) {
			rows.sort(Comparator.comparingDouble(row -> row.get("Price").getAsDouble()));
		} else if ("3".equals(cate)) {
			rows.sort(Comparator.comparingDouble(row -> -row.get("RebatePercent").getAsDouble()));
		} else if ("4".equals(cate)) {
			rows.sort(Comparator.comparingInt(row -> -row.get("Star").getAsInt()));
		}
		JsonArray companies = new JsonArray();
		rows.forEach(companies::add);
		out.add("InsuranceCompany", companies);
		return out;
	}

	/** {item price, no-deductible surcharge} from the rate table. */
	private static double[] itemPrice(JsonObject q, double carPrice) throws Refusal {
		JsonObject rate = data.getAsJsonObject("rates").getAsJsonObject("items").getAsJsonObject(text(q, "InsuranceID"));
		if (rate == null) {
			throw new Refusal(-1, "险种不存在: " + text(q, "InsuranceID"));
		}
		String range = text(q, "Range").trim();
		double amount = 0;
		if (range.matches("[0-9.]+万?")) {
			amount = Double.parseDouble(range.replace("万", "")) * (range.endsWith("万") ? 10000 : 1);
		}
		double price = rate.get("Base").getAsDouble() + rate.get("Rate").getAsDouble() * carPrice
				+ rate.get("RangeRate").getAsDouble() * amount;
		boolean noEven = "1".equals(text(q, "NoEven"));
		return new double[] {price, noEven ? price * data.getAsJsonObject("rates").get("NoEvenRate").getAsDouble() : 0};
	}

	private static JsonObject coverLine(JsonObject q, double price) {
		JsonObject line = new JsonObject();
		line.add("InsuranceID", q.get("InsuranceID"));
		line.addProperty("Name", "");
		for (JsonElement item : data.getAsJsonArray("insurances")) {
			if (text(item.getAsJsonObject(), "InsuranceID").equals(text(q, "InsuranceID"))) {
				line.addProperty("Name", text(item.getAsJsonObject(), "Name"));
			}
		}
		line.addProperty("Category", text(q, "Category"));
		line.addProperty("Range", text(q, "Range"));
		line.addProperty("NoEven", "1".equals(text(q, "NoEven")) ? 1 : 0);
		line.addProperty("Price", round(price));
		return line;
	}

	private static JsonObject createOrder(User user, Map<String, String> p, String[] message) throws Refusal {
		JsonObject car = car(user, "SafeCarID", need(p, "SafeCarID"));
		if (car == null) {
			throw new Refusal(-1, "车辆不存在");
		}
		JsonObject quote = quote(p, need(p, "InsuranceCompanyID"));
		JsonObject company = quote.getAsJsonObject("InsuranceCompany");
		String[] people = {"CarOwnerName", "CarOwnerMobile", "CarOwnerIdCard", "InsurancerName", "InsurancerMobile",
				"InsurancerIdCard", "ApplicantName", "ApplicantMobile", "ApplicantIdCard"};
		JsonObject order = new JsonObject();
		for (String key : people) {
			order.addProperty(key, need(p, key));
		}
		JsonObject address = existingAddress(user, need(p, "AddrID"));
		Set<String> antIds = new HashSet<String>();
		for (String id : p.getOrDefault("AntInsurance", "").split(",")) {
			antIds.add(id.trim());
		}
		JsonArray antItems = new JsonArray();
		double antPrice = 0;
		double replaced = 0;
		for (JsonElement item : quote.getAsJsonObject("AntInsurance").getAsJsonArray("Insurance")) {
			if (antIds.contains(text(item.getAsJsonObject(), "InsuranceID"))) {
				JsonObject line = new JsonObject();
				line.addProperty("Name", text(item.getAsJsonObject(), "Name"));
				line.addProperty("Price", text(item.getAsJsonObject(), "Price"));
				line.addProperty("Description", text(item.getAsJsonObject(), "Description"));
				antItems.add(line);
				antPrice += item.getAsJsonObject().get("Price").getAsDouble();
				replaced += item.getAsJsonObject().get("InsurancePrice").getAsDouble();
			}
		}
		double insurancePrice = company.get("TotalPrice").getAsDouble() - replaced;
		String orderId = String.valueOf(nextId++);
		order.addProperty("SafeOrderID", orderId);
		order.addProperty("UnitePayID", "U" + orderId);
		order.addProperty("Type", 1);
		order.addProperty("Status", 3);
		order.addProperty("Instime", now());
		order.addProperty("InsuranceCity", cityName(p.get("City")));
		order.addProperty("CarPlate", text(car, "CarPlate"));
		order.addProperty("SaliStartTime", text(car, "SaliStartTime"));
		order.addProperty("BussinessStartTime", text(car, "BussinessStartTime"));
		order.addProperty("IsTransfer", p.getOrDefault("IsTransfer", "0"));
		order.add("Address", address.deepCopy());
		order.addProperty("InsuranceCompanyID", text(company, "InsuranceCompanyID"));
		order.addProperty("InsuranceCompany", text(company, "InsuranceCompany"));
		order.addProperty("BusinessID", text(company, "InsuranceCompanyID"));
		order.addProperty("Name", text(company, "InsuranceCompany"));
		order.addProperty("InsurancePrice", round(insurancePrice));
		order.addProperty("RebatePercent", text(company, "RebatePercent"));
		order.addProperty("AntCompany", antItems.size() == 0 ? "" : text(data.getAsJsonObject("ant"), "InsuranceCompany"));
		order.addProperty("AntName", text(order, "AntCompany"));
		order.addProperty("AntPrice", antItems.size() == 0 ? "" : round(antPrice));
		order.add("AntProductArr", antItems);
		order.addProperty("Price", round(insurancePrice + antPrice));
		order.add("InsuranceType", quote.get("InsuranceType"));
		order.addProperty("CutMoney", 0);
		order.addProperty("JoinStatus", 0);
		order.addProperty("IsPrize", 0);
		order.addProperty("ShowActivity", 0);
		order.addProperty("ActivityText", "");
		order.addProperty("ActivityUrl", "");
		// the company's promotion in the catalogue (cut, tow-service activity, share-for-prize) goes with its orders
		JsonObject promotion = company(text(company, "InsuranceCompanyID")).getAsJsonObject("Promotion");
		for (String key : promotion == null ? new HashSet<String>() : promotion.keySet()) {
			order.add(key, promotion.get(key).deepCopy());
		}
		order.add("Gift", new JsonArray());
		order.add("ProductList", new JsonArray());
		user.orders.add(order);
		for (JsonElement giftId : company(text(company, "InsuranceCompanyID")).getAsJsonArray("Gift")) {
			JsonObject gift = giveGift(user, giftId.getAsString(), orderId, 0);
			JsonObject line = new JsonObject();
			line.addProperty("GiftName", text(gift, "GiftTitle"));
			line.addProperty("Price", text(gift, "Price"));
			line.addProperty("ProductID", text(gift, "ProductID"));
			order.getAsJsonArray("Gift").add(line);
			JsonObject product = new JsonObject();
			product.addProperty("ProductName", text(gift, "GiftTitle"));
			product.addProperty("PropertyName", text(gift, "GiftDetail"));
			product.addProperty("Price", text(gift, "Price"));
			product.addProperty("Status", 0);
			product.addProperty("ExchangeCode", text(gift, "ExchangeCode"));
			product.addProperty("ExpireTime", text(gift, "ExpireTime") + " 23:59:59");
			order.getAsJsonArray("ProductList").add(product);
		}
		JsonObject notice = new JsonObject();
		notice.addProperty("MessageID", "m" + orderId);
		notice.addProperty("Title", "订单已提交");
		notice.addProperty("Content", text(order, "InsuranceCompany") + " " + text(order, "CarPlate") + " 待支付 " + text(order, "Price"));
		notice.addProperty("Type", "2");
		notice.addProperty("CoreData", orderId);
		notice.addProperty("Instime", text(order, "Instime"));
		user.messages.add(notice);
		message[0] = "订单提交成功";
		JsonObject out = new JsonObject();
		out.addProperty("SafeOrderID", orderId);
		out.add("ShowActivity", order.get("ShowActivity"));
		out.add("ActivityText", order.get("ActivityText"));
		return out;
	}

	/** A mall order for one product model; a city without a city station answers -618. */
	private static JsonObject generateOrder(User user, Map<String, String> p, String[] message) throws Refusal {
		JsonObject product = product(need(p, "ProductID"));
		String city = need(p, "City");
		String cityName = null;
		for (JsonElement element : stations()) {
			JsonObject station = element.getAsJsonObject();
			if (city.equals(text(station, "CityName")) || city.equals(text(station, "CityStationName"))) {
				cityName = text(station, "CityName");
			}
		}
		if (cityName == null) {
			throw new Refusal(-618, "当前定位城市尚未开通城市站\n确定购买?");
		}
		JsonObject property = null;
		for (JsonElement element : product.getAsJsonArray("Properties")) {
			if (text(element.getAsJsonObject(), "PropertyID").equals(p.getOrDefault("PropertyID", ""))
					|| (property == null && p.getOrDefault("PropertyID", "").isEmpty())) {
				property = element.getAsJsonObject();
			}
		}
		if (property == null) {
			throw new Refusal(-1, "商品型号不存在");
		}
		boolean deposit = "1".equals(text(product, "IsDepositProduct"));
		String orderId = String.valueOf(nextId++);
		JsonObject order = new JsonObject();
		order.addProperty("SafeOrderID", orderId);
		order.addProperty("UnitePayID", "U" + orderId);
		order.addProperty("Type", 2);
		order.addProperty("Status", 3);
		order.addProperty("Instime", now());
		order.addProperty("InsuranceCity", cityName);
		order.addProperty("BusinessID", text(product, "ProductID"));
		order.addProperty("Name", text(product, "Name"));
		order.addProperty("PropertyName", text(property, "PropertyName"));
		order.addProperty("ListImg", text(product, "ListImg"));
		order.addProperty("RebatePercent", text(product, "RebatePercent"));
		order.addProperty("Price", deposit ? text(product, "Deposit") : text(property, "Price"));
		order.addProperty("AntPrice", text(order, "Price"));
		order.addProperty("AntCompany", text(product, "Name"));
		order.add("AntProductArr", new JsonArray());
		order.addProperty("CutMoney", 0);
		JsonObject antProduct = new JsonObject();
		antProduct.addProperty("PropertyName", text(property, "PropertyName"));
		antProduct.addProperty("IsDepositProduct", text(product, "IsDepositProduct"));
		antProduct.addProperty("Name", text(product, "Name"));
		antProduct.addProperty("ListImg", text(product, "ListImg"));
		antProduct.addProperty("Price", text(property, "Price"));
		order.add("AntProduct", antProduct);
		order.add("ProductList", new JsonArray());
		user.orders.add(order);
		message[0] = "订单已生成";
		JsonObject out = new JsonObject();
		out.addProperty("SafeOrderID", orderId);
		out.addProperty("UnitePayID", "U" + orderId);
		return out;
	}

	private static JsonObject product(String productId) throws Refusal {
		for (JsonElement element : data.getAsJsonArray("products")) {
			if (productId.equals(text(element.getAsJsonObject(), "ProductID"))) {
				return element.getAsJsonObject();
			}
		}
		throw new Refusal(-1, "商品不存在");
	}

	private static JsonObject orderRow(JsonObject order) {
		JsonObject row = new JsonObject();
		for (String key : new String[] {"SafeOrderID", "CarOwnerName", "CarPlate", "Price", "Instime", "Status", "Type",
				"RebatePercent", "Name", "PropertyName", "ListImg"}) {
			row.addProperty(key, text(order, key));
		}
		row.addProperty("BusinessID", text(order, "Instime").replaceAll("\\D", "").substring(0, 8) + text(order, "SafeOrderID"));
		row.addProperty("Title", text(order, "Name"));
		row.addProperty("ActivityPrcie", text(order, "Price"));
		row.addProperty("Crossed", 0);
		row.addProperty("IsActivity", 0);
		JsonArray tags = new JsonArray();
		JsonObject types = order.has("InsuranceType") ? order.getAsJsonObject("InsuranceType") : new JsonObject();
		for (JsonElement item : types.has("BaseInsurance") ? types.getAsJsonArray("BaseInsurance") : new JsonArray()) {
			JsonObject tag = new JsonObject();
			tag.addProperty("color", "3399ff");
			tag.addProperty("text", text(item.getAsJsonObject(), "Name"));
			tags.add(tag);
		}
		row.add("TagText", tags);
		return row;
	}

	private static JsonObject giveGift(User user, String giftKey, String orderId, int activityId) {
		JsonObject template = data.getAsJsonObject("gifts").getAsJsonObject(giftKey);
		Calendar expire = Calendar.getInstance();
		expire.add(Calendar.DAY_OF_YEAR, template.get("ValidDays").getAsInt());
		JsonObject gift = new JsonObject();
		gift.addProperty("GiftID", String.valueOf(nextId++));
		gift.addProperty("ProductID", text(template, "ProductID"));
		gift.addProperty("ActivityID", activityId);
		gift.addProperty("OrderID", orderId);
		gift.addProperty("GiftTitle", text(template, "GiftName"));
		gift.addProperty("GiftDetail", text(template, "GiftDetail"));
		gift.addProperty("GiftGuide", text(template, "GiftGuide"));
		gift.addProperty("ExchangeCode", String.format(Locale.ROOT, "%08d", random.nextInt(100000000)));
		gift.addProperty("ExpireTime", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(expire.getTime()));
		gift.addProperty("Source", orderId.isEmpty() ? "活动" : "订单");
		gift.addProperty("Price", text(template, "Price"));
		gift.addProperty("Status", "0");
		JsonObject order = null;
		for (JsonObject candidate : user.orders) {
			if (orderId.equals(text(candidate, "SafeOrderID"))) {
				order = candidate;
			}
		}
		gift.addProperty("CarOwnerName", order == null ? "" : text(order, "CarOwnerName"));
		gift.addProperty("CarPlate", order == null ? "" : text(order, "CarPlate"));
		gift.addProperty("Company", order == null ? "" : text(order, "InsuranceCompany"));
		user.gifts.add(0, gift);
		return gift;
	}

	/** Copies what the data file's seeds give this mobile: score records, gifts, an agent review. */
	private static void seed(User user) {
		JsonObject seed = data.has("seeds") ? data.getAsJsonObject("seeds").getAsJsonObject(user.mobile) : null;
		if (seed == null) {
			return;
		}
		for (JsonElement score : seed.has("scores") ? seed.getAsJsonArray("scores") : new JsonArray()) {
			JsonObject row = score.getAsJsonObject().deepCopy();
			if (!row.has("Instime")) {
				row.addProperty("Instime", now());
			}
			row.addProperty("MemberID", user.memberId);
			row.addProperty("SourceMemberID", user.memberId);
			user.scores.add(row);
		}
		for (JsonElement gift : seed.has("gifts") ? seed.getAsJsonArray("gifts") : new JsonArray()) {
			user.gifts.add(gift.getAsJsonObject().deepCopy());
		}
		if (seed.has("agent")) {
			user.agent = seed.getAsJsonObject("agent").deepCopy();
		}
	}

	// ---------------------------------------------------------------- user summaries

	private static JsonObject mineIndex(User user) {
		JsonObject out = new JsonObject();
		double total = scoreSum(user, false);
		double friends = 0;
		for (User friend : usersByMobile.values()) {
			if (user.invitationCode.equals(friend.parentCode)) {
				friends += scoreSum(friend, false);
			}
		}
		out.addProperty("MemberID", user.memberId);
		out.addProperty("MemberName", text(user.profile, "MemberName"));
		out.addProperty("Avatar", text(user.profile, "Avatar"));
		out.addProperty("prove", String.valueOf(agentStatus(user)));
		JsonObject level = null;
		JsonObject next = null;
		for (JsonElement element : data.getAsJsonArray("levels")) {
			if (element.getAsJsonObject().get("MinScore").getAsDouble() <= total) {
				level = element.getAsJsonObject();
			} else if (next == null) {
				next = element.getAsJsonObject();
			}
		}
		JsonObject levelInfo = new JsonObject();
		levelInfo.addProperty("Level", text(level, "Level"));
		levelInfo.addProperty("LevelName", text(level, "LevelName"));
		double from = level.get("MinScore").getAsDouble();
		levelInfo.addProperty("Percent", String.valueOf(next == null ? 100
				: (int) (100 * (total - from) / (next.get("MinScore").getAsDouble() - from))));
		out.add("levelInfo", levelInfo);
		out.addProperty("scoreTotal", total + friends);
		out.addProperty("my_scoreTotal", total);
		out.addProperty("friend_scoreTotal", friends);
		out.addProperty("InvitationStatus", user.parentCode == null ? 0 : 1);
		out.addProperty("douleAllowStatus", 0);
		out.addProperty("douleAllowStatusMsg", "");
		out.addProperty("total_score", fmt(total));
		out.addProperty("InvitationCode", user.invitationCode);
		out.addProperty("order_count", String.valueOf(user.orders.size()));
		out.addProperty("score_count", user.scores.isEmpty() ? "" : fmt(scoreSum(user, true)));
		out.addProperty("current_month_score", fmt(scoreSum(user, true)));
		boolean unread = false;
		for (JsonObject row : messages(user)) {
			unread |= "0".equals(text(row, "Status"));
		}
		out.addProperty("message_red_point", unread);
		out.addProperty("red_point", unread);
		return out;
	}

	private static JsonObject indexScore(User user) {
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
		double todayTotal = 0;
		double self = 0;
		double agent = 0;
		for (JsonObject score : user.scores) {
			double value = score.get("Score").getAsDouble();
			if (value > 0 && text(score, "Instime").startsWith(today)) {
				todayTotal += value;
			}
			if (value > 0 && text(score, "SourceMemberID").equals(user.memberId)) {
				self += value;
			} else if (value > 0) {
				agent += value;
			}
		}
		int selfOrders = user.orders.size();
		int agentOrders = 0;
		for (User friend : usersByMobile.values()) {
			if (user.invitationCode.equals(friend.parentCode)) {
				agentOrders += friend.orders.size();
			}
		}
		int better = 0;
		for (User other : usersByMobile.values()) {
			if (scoreSum(other, true) < scoreSum(user, true)) {
				better++;
			}
		}
		JsonObject out = new JsonObject();
		out.addProperty("TodayTotal", round(todayTotal));
		out.addProperty("selfTotal", round(self));
		out.addProperty("StaticsTotal", round(self + agent));
		out.addProperty("Positon", String.valueOf(100 * better / Math.max(1, usersByMobile.size())));
		out.addProperty("IncomeMonthTotal", round(scoreSum(user, true)));
		out.addProperty("SelfWorkTotal", selfOrders);
		out.addProperty("AgentWorkTotal", agentOrders);
		out.addProperty("UsefulScore", fmt(scoreSum(user, false)));
		return out;
	}

	/** Earnings (Cate 1 settled, 2 unsettled, 3 per order) from the user's score records. */
	private static JsonObject income(User user, Map<String, String> p) {
		String cate = p.getOrDefault("Cate", "1");
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject score : user.scores) {
			boolean settled = "1".equals(text(score, "Settled"));
			if (score.get("Score").getAsDouble() > 0 && ("3".equals(cate) || settled == "1".equals(cate))) {
				// the earnings rows name a record Name and its lines ScoreDetail [{Name, Score}]
				JsonObject row = score.deepCopy();
				row.addProperty("Name", text(score, "title"));
				JsonArray lines = new JsonArray();
				for (JsonElement line : score.has("detail") ? score.getAsJsonArray("detail") : new JsonArray()) {
					JsonObject detail = new JsonObject();
					detail.addProperty("Name", text(line.getAsJsonObject(), "Insurance"));
					detail.addProperty("Score", text(line.getAsJsonObject(), "Score"));
					lines.add(detail);
				}
				row.add("ScoreDetail", lines);
				rows.add(row);
			}
		}
		JsonObject out = new JsonObject();
		out.addProperty("Total", rows.size());
		out.add("List", page(rows, p));
		return out;
	}

	/** Sum of the user's score records, all of them or this month's. */
	private static double scoreSum(User user, boolean thisMonth) {
		String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
		double sum = 0;
		for (JsonObject score : user.scores) {
			if (!thisMonth || text(score, "Instime").startsWith(month)) {
				sum += score.get("Score").getAsDouble();
			}
		}
		return sum;
	}

	private static List<JsonObject> messages(User user) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement element : data.getAsJsonArray("messages")) {
			rows.add(element.getAsJsonObject().deepCopy());
		}
		for (JsonObject own : user.messages) {
			rows.add(own.deepCopy());
		}
		rows.sort(Comparator.comparing((JsonObject row) -> text(row, "Instime")).reversed());
		for (JsonObject row : rows) {
			row.addProperty("MemberID", user.memberId);
			row.addProperty("Status", user.readMessages.contains(text(row, "MessageID")) ? "1" : "0");
		}
		return rows;
	}

	// ---------------------------------------------------------------- helpers

	private static User user(Map<String, String> p) throws Refusal {
		User user = usersByToken.get(p.get("Token"));
		if (user == null) {
			throw new Refusal(-200, "请先登录");
		}
		return user;
	}

	private static String need(Map<String, String> p, String name) throws Refusal {
		String value = p.get(name);
		if (value == null || value.trim().isEmpty()) {
			throw new Refusal(-1, "缺少参数: " + name);
		}
		return value;
	}

	private static void requireFile(Map<String, String> p) throws Refusal {
		for (String value : p.values()) {
			if (value.startsWith("file:")) {
				return;
			}
		}
		throw new Refusal(-1, "缺少上传文件");
	}

	private static double number(String value, String name) throws Refusal {
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			throw new Refusal(-1, "参数错误: " + name);
		}
	}

	private static JsonObject company(String id) throws Refusal {
		for (JsonElement element : data.getAsJsonArray("companies")) {
			if (id.equals(text(element.getAsJsonObject(), "InsuranceCompanyID"))) {
				return element.getAsJsonObject();
			}
		}
		throw new Refusal(-1, "保险公司不存在");
	}

	private static JsonArray services(JsonObject owner, String companyName) {
		JsonArray rows = new JsonArray();
		int id = 1;
		for (JsonElement element : owner.getAsJsonArray("Services")) {
			JsonObject row = element.getAsJsonObject().deepCopy();
			row.addProperty("InsuranceID", id++);
			row.addProperty("InsuranceCompany", companyName);
			rows.add(row);
		}
		return rows;
	}

	private static JsonArray stations() {
		JsonArray rows = new JsonArray();
		for (JsonElement element : data.getAsJsonArray("cities")) {
			JsonObject city = element.getAsJsonObject();
			for (JsonElement station : city.getAsJsonArray("stations")) {
				JsonObject row = station.getAsJsonObject().deepCopy();
				for (String key : new String[] {"CityID", "CityName", "IsDefault", "Locationx", "Locationy"}) {
					row.add(key, city.get(key));
				}
				rows.add(row);
			}
		}
		return rows;
	}

	private static String cityName(String cityId) {
		for (JsonElement element : data.getAsJsonArray("cities")) {
			if (text(element.getAsJsonObject(), "CityID").equals(cityId)) {
				return text(element.getAsJsonObject(), "CityName");
			}
		}
		return "";
	}

	private static JsonObject car(User user, String key, String value) {
		for (JsonObject car : user.cars) {
			if (text(car, key).equalsIgnoreCase(value)) {
				return car;
			}
		}
		return null;
	}

	private static JsonObject address(User user, String addrId) {
		for (JsonObject address : user.addresses) {
			if (addrId.equals(text(address, "AddrID"))) {
				return address;
			}
		}
		return null;
	}

	private static JsonObject existingAddress(User user, String addrId) throws Refusal {
		JsonObject address = address(user, addrId);
		if (address == null) {
			throw new Refusal(-1, "地址不存在");
		}
		return address;
	}

	private static void makeDefault(User user, JsonObject chosen) {
		for (JsonObject address : user.addresses) {
			address.addProperty("Default", address == chosen ? "1" : "0");
		}
	}

	private static JsonObject order(User user, String orderId) throws Refusal {
		for (JsonObject order : user.orders) {
			if (orderId.equals(text(order, "SafeOrderID"))) {
				return order;
			}
		}
		throw new Refusal(-1, "订单不存在");
	}

	private static User inviter(String code) {
		for (User user : usersByMobile.values()) {
			if (code.equals(user.invitationCode)) {
				return user;
			}
		}
		return null;
	}

	/** The agent review state: 0 none, 1 pending, 2 approved, 3 rejected. */
	private static int agentStatus(User user) {
		return user.agent == null ? 0 : user.agent.get("IsTrue").getAsInt();
	}

	/** One page of rows by the request's Page (from 1) and Limit (default 10). */
	private static JsonArray page(List<? extends JsonElement> rows, Map<String, String> p) {
		int page = Math.max(1, parseInt(p.get("Page"), 1));
		int limit = Math.max(1, parseInt(p.get("Limit"), 10));
		JsonArray out = new JsonArray();
		for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) {
			out.add(rows.get(i).deepCopy());
		}
		return out;
	}

	private static int parseInt(String value, int fallback) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	private static String text(JsonObject object, String key) {
		JsonElement value = object == null ? null : object.get(key);
		return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
	}

	private static String round(double value) {
		return String.format(Locale.ROOT, "%.2f", value);
	}

	private static String fmt(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : round(value);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
	}
}
