# Stand-in for iTunes Search (Apple Music links) and Spotify (accounts token + Web API search).
# Port: 8088 by default (optional first command-line argument), bound to 127.0.0.1.
# Data file: stubs/songs.json.
# URL prefixes: iTunes base http://127.0.0.1:8088/itunes/ (GET search),
#   Spotify accounts base http://127.0.0.1:8088/spotify-accounts/ (POST api/token),
#   Spotify API base http://127.0.0.1:8088/spotify-api/ (GET v1/search).
# Rules:
# - A song matches a term when, case-insensitively, "artist - title" or the title contains
#   the term, or the term contains the title. At most `limit` results (default 50 iTunes, 20 Spotify).
# - api/token needs grant_type=client_credentials and
#   Authorization: Basic base64("YOUR_SPOTIFY_CLIENT_ID:YOUR_SPOTIFY_CLIENT_SECRET"), else
#   400 {"error": "invalid_client"}; each call issues a new random token (kept in memory).
# - v1/search needs Authorization: Bearer <issued token>, else 401.
import base64, json, os, secrets, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
SONGS = json.load(open(os.path.join(HERE, "songs.json")))
CREDENTIALS = "Basic " + base64.b64encode(b"YOUR_SPOTIFY_CLIENT_ID:YOUR_SPOTIFY_CLIENT_SECRET").decode()
tokens = set()


def search(term, limit):
    t = term.lower().strip()
    found = [s for s in SONGS if t and (t in ("%s - %s" % (s["artist"], s["title"])).lower()
                                        or t in s["title"].lower() or s["title"].lower() in t)]
    return found[:limit]


class Handler(BaseHTTPRequestHandler):
    def send(self, code, obj):
        body = json.dumps(obj).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def query(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        return url.path, q

    def do_GET(self):
        path, q = self.query()
        try:
            limit = int(q.get("limit", 0))
        except ValueError:
            limit = 0
        if path == "/itunes/search":
            found = search(q.get("term", ""), limit or 50)
            return self.send(200, {"resultCount": len(found), "results": [
                {"artistName": s["artist"], "trackName": s["title"], "trackViewUrl": s["apple"]} for s in found]})
        if path == "/spotify-api/v1/search":
            auth = self.headers.get("Authorization", "")
            if not auth.startswith("Bearer ") or auth[len("Bearer "):] not in tokens:
                return self.send(401, {"error": {"status": 401, "message": "Invalid access token"}})
            found = search(q.get("q", ""), limit or 20)
            return self.send(200, {"tracks": {"items": [
                {"name": s["title"], "artists": [{"name": s["artist"]}],
                 "external_urls": {"spotify": s["spotify"]}} for s in found]}})
        self.send(404, {"error": "not found"})

    def do_POST(self):
        path, _ = self.query()
        n = int(self.headers.get("Content-Length") or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(n).decode()).items()}
        if path != "/spotify-accounts/api/token":
            return self.send(404, {"error": "not found"})
        if self.headers.get("Authorization") != CREDENTIALS:
            return self.send(400, {"error": "invalid_client"})
        if form.get("grant_type") != "client_credentials":
            return self.send(400, {"error": "unsupported_grant_type"})
        token = secrets.token_urlsafe(24)
        tokens.add(token)
        self.send(200, {"access_token": token, "token_type": "Bearer", "expires_in": 3600})


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8088
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
