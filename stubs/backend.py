# Stand-in for the app's own radio backend (Retrofit ApiService, base path /api/v1/).
# Port: 8086 by default (optional first command-line argument), bound to 127.0.0.1.
# Data file: stubs/catalogue.json (countries, stations, streams). Per-device state is kept
# in memory only and is lost on restart.
# Rules:
# - speed-limit/{lat}/{long}: needs a non-empty Authorization header (else 401).
#   K = 30 + 10 * (int(abs(lat * 100)) % 10), M = round(K / 1.609).
# - A device becomes known with its first POST of any kind. Per-device GETs
#   (countries/device, last-played-station, favorite-station, favorite-country,
#   purchased-settings/device) answer 404 {"message": "device not found"} for unknown devices;
#   last-played-station also answers 404 when the device has none stored.
# - in-app-purchase / subscription: need an Authorization header (else 401); success when the
#   token is non-empty, package_name is com.torrodor.carradio.reloaded and the product or
#   subscription id is one of the known ones.
# - DELETE of something absent still answers 200 {}. Unknown path: 404.
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
CAT = json.load(open(os.path.join(HERE, "catalogue.json")))
PACKAGE = "com.torrodor.carradio.reloaded"
PRODUCTS = {"premium_pack", "color1_pack", "color2_pack", "arrow_buttons", "speed_volume", "timer"}
SUBSCRIPTIONS = {"subscription_month", "here_subscription"}

known = set()            # device ids that posted something
removed = {}             # device -> {station_id(str): bool}
countries = {}           # device -> [country_id(str)]
last_played = {}         # device -> {country_id(str): entry}, insertion order = posting order
favorites = {}           # device -> [entry]
playlist = {}            # device -> [entry]
settings = {}            # device -> {key: value}


def stations_for(device):
    flags = removed.get(device, {})
    return [dict(s, is_removed=flags.get(str(s["id"]), False)) for s in CAT["stations"]]


def as_bool(v):
    return v.lower() in ("true", "1") if isinstance(v, str) else bool(v)


class Handler(BaseHTTPRequestHandler):
    def send(self, code, obj):
        body = json.dumps(obj).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def parts(self):
        path = self.path.split("?")[0]
        if not path.startswith("/api/v1/"):
            return None
        return [p for p in path[len("/api/v1/"):].split("/") if p]

    def body(self):
        n = int(self.headers.get("Content-Length") or 0)
        try:
            return json.loads(self.rfile.read(n) or b"{}")
        except ValueError:
            return {}

    def do_GET(self):
        p = self.parts()
        if p is None:
            return self.send(404, {"message": "not found"})
        if len(p) == 3 and p[0] == "speed-limit":
            if not self.headers.get("Authorization"):
                return self.send(401, {"message": "unauthorized"})
            try:
                lat = float(p[1]); float(p[2])
            except ValueError:
                return self.send(400, {"message": "bad coordinates"})
            k = 30 + 10 * (int(abs(lat * 100)) % 10)
            return self.send(200, {"data": {"kilometers_per_hour": k, "miles_per_hour": round(k / 1.609)}})
        if p == ["stations"]:
            return self.send(200, {"data": stations_for(None)})
        if len(p) == 4 and p[:2] == ["station", "country"]:
            return self.send(200, {"data": [s for s in stations_for(p[3]) if s["country_id"] == p[2]]})
        if len(p) == 3 and p[:2] == ["station", "device"]:
            return self.send(200, {"data": stations_for(p[2])})
        if p == ["streams"]:
            return self.send(200, {"data": CAT["streams"]})
        if p == ["country"]:
            return self.send(200, {"data": CAT["countries"]})
        dev = p[-1] if p else ""
        per_device = {("countries", "device"): 3, ("last-played-station",): 2, ("favorite-station",): 2,
                      ("favorite-country",): 2, ("purchased-settings", "device"): 3}
        if per_device.get(tuple(p[:-1])) != len(p):
            return self.send(404, {"message": "not found"})
        if dev not in known:
            return self.send(404, {"message": "device not found"})
        if p[0] == "countries":
            ids = countries.get(dev, [])
            return self.send(200, {"data": [c for i in ids for c in CAT["countries"] if str(c["id"]) == i]})
        if p[0] == "last-played-station":
            entries = list(last_played.get(dev, {}).values())
            if not entries:
                return self.send(404, {"message": "no last played station"})
            return self.send(200, {"data": entries[-1]})
        if p[0] == "favorite-station":
            return self.send(200, {"data": favorites.get(dev, [])})
        if p[0] == "favorite-country":
            return self.send(200, {"data": playlist.get(dev, [])})
        return self.send(200, {"data": [{"preference_key": k, "preference_value": v}
                                        for k, v in settings.get(dev, {}).items()]})

    def do_POST(self):
        p = self.parts()
        b = self.body()
        dev = str(b.get("device_id", ""))
        if p in (["in-app-purchase"], ["subscription"]):
            if not self.headers.get("Authorization"):
                return self.send(401, {"message": "unauthorized"})
            item, allowed = (b.get("product_id"), PRODUCTS) if p == ["in-app-purchase"] else (b.get("subscription_id"), SUBSCRIPTIONS)
            ok = bool(b.get("token")) and b.get("package_name") == PACKAGE and item in allowed
            return self.send(200, {"success": ok})
        if p == ["station", "country"]:
            removed.setdefault(dev, {})[str(b.get("station_id"))] = as_bool(b.get("is_removed"))
        elif p == ["device", "country"]:
            ids = countries.setdefault(dev, [])
            if str(b.get("country_id")) not in ids:
                ids.append(str(b.get("country_id")))
        elif p == ["last-played-station"]:
            d = last_played.setdefault(dev, {})
            d.pop(str(b.get("country_id")), None)
            d[str(b.get("country_id"))] = {"device_id": dev, "country_id": str(b.get("country_id")),
                                          "station_id": b.get("station_id")}
        elif p == ["favorite-station"]:
            entry = {"station_id": b.get("station_id"), "country_id": str(b.get("country_id")),
                     "position": b.get("position"), "station_name": b.get("station_name")}
            favorites[dev] = [f for f in favorites.get(dev, []) if (f["country_id"], str(f["position"]))
                              != (entry["country_id"], str(entry["position"]))] + [entry]
        elif p == ["favorite-country"]:
            entry = {"country_id": str(b.get("country_id")), "station_id": b.get("station_id")}
            lst = playlist.setdefault(dev, [])
            if not any((e["country_id"], str(e["station_id"])) == (entry["country_id"], str(entry["station_id"])) for e in lst):
                lst.append(entry)
        elif p == ["purchased-settings", "device"]:
            settings.setdefault(dev, {})[b.get("preference_key")] = b.get("preference_value")
        else:
            return self.send(404, {"message": "not found"})
        known.add(dev)
        self.send(200, {})

    def do_DELETE(self):
        p = self.parts() or []
        if len(p) == 5 and p[0] == "favorite-station":
            dev, pos, sid, cid = p[1:]
            favorites[dev] = [f for f in favorites.get(dev, []) if
                              (str(f["position"]), str(f["station_id"]), f["country_id"]) != (pos, sid, cid)]
        elif len(p) == 4 and p[0] == "favorite-country":
            dev, cid, sid = p[1:]
            playlist[dev] = [e for e in playlist.get(dev, []) if (e["country_id"], str(e["station_id"])) != (cid, sid)]
        elif len(p) == 4 and p[:2] == ["device", "country"]:
            dev, cid = p[2:]
            countries[dev] = [i for i in countries.get(dev, []) if i != cid]
        else:
            return self.send(404, {"message": "not found"})
        self.send(200, {})


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8086
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
