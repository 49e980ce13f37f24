# Stand-in for the internet radio stream hosts (the stream_link URLs of the backend catalogue).
# Port: 8087 by default (optional first command-line argument), bound to 127.0.0.1.
# Data file: stubs/songs.json (titles for the metadata).
# Rules:
# - GET /stream/<id>: 200, audio/wav, an endless PCM WAV (mono, 8000 Hz, 16-bit; RIFF size
#   0x7FFFFFF0, data size 0x7FFFFFF0 - 36) carrying a sine tone of
#   300 + 50 * (sum of the bytes of <id> % 8) Hz, sent at real-time pace (16000 bytes/s)
#   after a one-second head start.
# - With request header "Icy-MetaData: 1": response header icy-metaint: 8000; after every 8000
#   audio bytes (the WAV header counts as audio) one length byte N and N*16 bytes
#   "StreamTitle='Artist - Title';" NUL padded.
# - The title is songs[int(time.time() // 10) % len(songs)]: it changes every 10 s of wall
#   time, the same for every client.
# - GET /broken: 500. Anything else: 404.
import json, math, os, struct, sys, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
SONGS = json.load(open(os.path.join(HERE, "songs.json")))
RATE, METAINT, CHUNK = 8000, 8000, 1600
DATA_SIZE = 0x7FFFFFF0 - 36  # so the RIFF size is 0x7FFFFFF0
HEADER = (b"RIFF" + struct.pack("<I", DATA_SIZE + 36) + b"WAVEfmt " +
          struct.pack("<IHHIIHH", 16, 1, 1, RATE, RATE * 2, 2, 16) + b"data" + struct.pack("<I", DATA_SIZE))


def tone(freq):  # one second of sine; an integer frequency loops without a click
    return struct.pack("<%dh" % RATE, *[int(8000 * math.sin(2 * math.pi * freq * i / RATE)) for i in range(RATE)])


def metadata():
    song = SONGS[int(time.time() // 10) % len(SONGS)]
    text = ("StreamTitle='%s - %s';" % (song["artist"], song["title"])).encode()
    n = (len(text) + 15) // 16
    return bytes([n]) + text.ljust(n * 16, b"\0")


class Handler(BaseHTTPRequestHandler):
    def head(self):
        path = self.path.split("?")[0]
        if path == "/broken":
            self.send_response(500)
            self.send_header("Content-Type", "text/plain")
            self.end_headers()
            return None
        if not path.startswith("/stream/") or path == "/stream/":
            self.send_response(404)
            self.end_headers()
            return None
        sid = path[len("/stream/"):]
        icy = self.headers.get("Icy-MetaData", "").strip() == "1"
        self.send_response(200)
        self.send_header("Content-Type", "audio/wav")
        if icy:
            self.send_header("icy-metaint", str(METAINT))
        self.end_headers()
        return sid, icy

    def do_GET(self):
        r = self.head()
        if r is None:
            if self.path.split("?")[0] == "/broken":
                self.wfile.write(b"stream unavailable\n")
            return
        sid, icy = r
        one_second = tone(300 + 50 * (sum(sid.encode()) % 8))
        pending, count, sent, start = HEADER, 0, 0, time.time()
        try:
            while True:
                while len(pending) < CHUNK:
                    pending += one_second
                take = min(CHUNK, METAINT - count) if icy else CHUNK
                out, pending = pending[:take], pending[take:]
                count += take
                sent += take
                if icy and count == METAINT:
                    out += metadata()
                    count = 0
                self.wfile.write(out)
                ahead = sent / (RATE * 2) - (time.time() - start) - 1
                if ahead > 0:
                    time.sleep(ahead)
        except (BrokenPipeError, ConnectionResetError):
            return


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8087
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
